/*
 * Accepts file names that end in .jpg, .jpeg or .png in any letter case, so PHOTO.JPG passes and
 * photo.gif does not.
 */
package com.eltalin.xys.controller;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Takes the JPEG and PNG pictures of a folder, the kinds the scan asks the media store for.
 */
class PhotoFilter implements FilenameFilter {

    PhotoFilter(PhotoScanRunnable scan) {
    }

    @Override
    public boolean accept(File dir, String filename) {
        String name = filename.toLowerCase();
        return name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png");
    }
}
