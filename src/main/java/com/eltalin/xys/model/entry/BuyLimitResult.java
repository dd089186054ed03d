/*
 * Reply listing limited-time goods. It is separate from MainMallBuyLimitResult, and
 * CommentResultCallback's onBuyLimitResult hook does not receive it.
 */
package com.eltalin.xys.model.entry;

import java.util.List;

public class BuyLimitResult extends StatusResult {
    private List<BuyData> data;

    public List<BuyData> getData() {
        return data;
    }

    public static class BuyData {
        private int goodsId;
        private String goodsThumb;
        private String goodsName;
        /**
         * Both prices are strings, so computing a discount such as market minus promote needs
         * parsing first.
         */
        private String promotePrice;
        private String marketPrice;

        public int getGoodsId() {
            return goodsId;
        }

        public String getGoodsThumb() {
            return goodsThumb;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getPromotePrice() {
            return promotePrice;
        }

        public String getMarketPrice() {
            return marketPrice;
        }
    }
}
