/*
 * Reply whose bannerlist holds Banner entries; CommentResultCallback relays it to
 * onCircleBannerResult.
 */
package com.eltalin.xys.model.entry;

import java.util.List;

public class CircleBannerResult extends StatusResult {
    private List<Banner> bannerlist;

    public List<Banner> getBannerlist() {
        return bannerlist;
    }
}
