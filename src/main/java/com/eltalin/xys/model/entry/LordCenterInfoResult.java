/*
 * Holds one user-info object with a username, an avatar, honor text and a list of Photos.
 */
package com.eltalin.xys.model.entry;

import java.util.List;

public class LordCenterInfoResult extends StatusResult {
    private LordUserInfo data;

    public LordUserInfo getData() {
        return data;
    }

    public static class LordUserInfo {
        private String username;
        private String avatar;
        /**
         * honor is a single string, not a list.
         */
        private String honor;
        private List<Photos> photos;

        public String getUsername() {
            return username;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getHonor() {
            return honor;
        }

        public List<Photos> getPhotos() {
            return photos;
        }

        /**
         * Each photo is a single string field named mag, and the list of them may be null rather
         * than empty.
         */
        public static class Photos {
            private String mag;

            public String getMag() {
                return mag;
            }
        }
    }
}
