/*
 * Describes one picture folder for a folder list; the list shows it through toString, so setDir
 * must be called before the album is shown.
 */
package com.eltalin.xys.data.model;

import java.io.File;

/**
 * A folder of pictures: its path, its first picture and how many it holds.
 */
public class PhotoAlbum {
    private String dir;
    private String firstImagePath;
    private int count;

    public String getDir() {
        return dir;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public void setFirstImagePath(String firstImagePath) {
        this.firstImagePath = firstImagePath;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /** The folder's name and picture count, as the folder list shows it. */
    @Override
    public String toString() {
        // getName keeps only the last path part, so dir /sdcard/DCIM/Camera with count 12 reads
        // Camera(12); a null dir makes the File constructor throw.
        return new File(dir).getName() + "(" + count + ")";
    }
}
