/*
 * One album picture with its picid and two paths, the full file and its thumbnail; used as
 * homeAlbumInfo entries.
 */
package com.eltalin.xys.model.entry;

public class AlbumList {
    private int picid;
    private String filePath;
    private String thumbPath;

    public int getPicid() {
        return picid;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getThumbPath() {
        return thumbPath;
    }
}
