/*
 * Gson reads the profile from the reply's data object by field name, and any key the server leaves
 * out stays 0 or null. The fields are read only, through getters.
 */
package com.eltalin.xys.model.entry;

public class PersonalProfileResult extends StatusResult {
    private Profile data;

    public Profile getData() {
        return data;
    }

    public static class Profile {
        private String username;
        private String avatar;
        private String tips;
        private String honor;
        private int gender;
        private int stars;
        private int weibofeng;
        /**
         * This is a string next to the int weibofeng. It is kept as sent and not computed from
         * that count here.
         */
        private String weibofengPoor;
        private int weiboguan;
        private int notificationInfo;
        private int visitorTotal;
        /**
         * Likewise, this is a string next to the int visitorTotal, held as the server sends it.
         */
        private String visitorPoor;
        /**
         * Flags and levels are plain ints with no range checked here, so a 0 can mean either a
         * real zero or a missing key.
         */
        private int isGoodseiyuu;
        private int newUser;
        private int voiceLv;
        private int userLv;
        private int haoLv;

        public String getUsername() {
            return username;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getTips() {
            return tips;
        }

        public String getHonor() {
            return honor;
        }

        public int getGender() {
            return gender;
        }

        public int getStars() {
            return stars;
        }

        public int getWeibofeng() {
            return weibofeng;
        }

        public String getWeibofengPoor() {
            return weibofengPoor;
        }

        public int getWeiboguan() {
            return weiboguan;
        }

        public int getNotificationInfo() {
            return notificationInfo;
        }

        public int getVisitorTotal() {
            return visitorTotal;
        }

        public String getVisitorPoor() {
            return visitorPoor;
        }

        public int getIsGoodseiyuu() {
            return isGoodseiyuu;
        }

        public int getNewUser() {
            return newUser;
        }

        public int getVoiceLv() {
            return voiceLv;
        }

        public int getUserLv() {
            return userLv;
        }

        public int getHaoLv() {
            return haoLv;
        }
    }
}
