/*
 * Reply listing blacklisted users, each with uid, avatar, username and two extra fields; all are
 * read-only.
 */
package com.eltalin.xys.model.entry;

import java.util.List;

public class BlacklistListResult extends StatusResult {
    private List<BlackList> data;

    public List<BlackList> getData() {
        return data;
    }

    public static class BlackList {
        private int uid;
        private String avatar;
        private String username;
        private String suggest;
        /**
         * An int parsed as it stands. No computation here derives it from anything.
         */
        private int nowyear;

        public int getUid() {
            return uid;
        }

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
