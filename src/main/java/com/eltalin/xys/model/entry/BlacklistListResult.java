package com.eltalin.xys.model.entry;

public class BlacklistListResult extends StatusResult {
    public static class BlackList {
        private String avatar;
        private String username;
        private String suggest;
        private int nowyear;

        public String getAvatar() {
            return avatar;
        }

        public String getUsername() {
            return username;
        }

        public String getSuggest() {
            return suggest;
        }

        public int getNowyear() {
            return nowyear;
        }
    }
}
