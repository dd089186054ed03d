/*
 * Wraps one Login object holding uid, token, user type and avatar, all read back unchanged.
 */
package com.eltalin.xys.model.entry;

/**
 * The reply to a sign-in: the user's id and the token that later requests carry.
 */
public class LoginResult extends StatusResult {

    private Login data;

    public Login getData() {
        return data;
    }

    public static class Login {
        /**
         * uid reads 0 and the strings null when the object was not filled, so callers should check
         * for null data first.
         */
        private int uid;
        private String token;
        private String userType;
        private String avatar;

        public int getUid() {
            return uid;
        }

        public String getToken() {
            return token;
        }

        public String getUserType() {
            return userType;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
