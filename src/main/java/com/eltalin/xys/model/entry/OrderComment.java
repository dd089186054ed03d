/*
 * Each field keeps its default, 0 or null, until its setter runs, so a rating the user never
 * touched stays 0. There are no getters; the fields are only written here.
 */
package com.eltalin.xys.model.entry;

// The review of one goods that the evaluate screen fills in as the user rates and writes.
public class OrderComment {
    private int goodsId;
    private String content;
    private int goodsRank;
    private int postRank;

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGoodsRank(int goodsRank) {
        this.goodsRank = goodsRank;
    }

    public void setPostRank(int postRank) {
        this.postRank = postRank;
    }
}
