/*
 * Reply with an album count and a list of pictures. The count is kept apart from the list, so
 * nothing here makes it equal homeAlbumInfo's size.
 */
package com.eltalin.xys.model.entry;

import java.util.List;

public class AlbumListResult extends StatusResult {
    private int homeAlbumTotal;
    private List<AlbumList> homeAlbumInfo;

    public int getHomeAlbumTotal() {
        return homeAlbumTotal;
    }

    public List<AlbumList> getHomeAlbumInfo() {
        return homeAlbumInfo;
    }
}
