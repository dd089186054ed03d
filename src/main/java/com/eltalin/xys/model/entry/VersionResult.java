/*
 * Only versionCode is read from the data object. Gson ignores any other key there, and a missing
 * versionCode leaves the code at 0.
 */
package com.eltalin.xys.model.entry;

/**
 * The reply to the version check: the newest version of the app that the server knows.
 */
public class VersionResult extends StatusResult {

    private Version data;

    public Version getData() {
        return data;
    }

    public static class Version {
        private int versionCode;

        public int getVersionCode() {
            return versionCode;
        }
    }
}
