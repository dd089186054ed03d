/*
 * Gson fills this reply from JSON by field name. status and content come from StatusResult, and
 * data holds one WeiboInfo per fan. No field has a setter except selected, so renaming a field
 * silently leaves it at 0 or null after parsing.
 */
package com.eltalin.xys.model.entry;

import java.util.List;

public class MyFansResult extends StatusResult {
    private List<WeiboInfo> data;

    public List<WeiboInfo> getData() {
        return data;
    }

    public static class WeiboInfo {
        private int uid;
        private String avatar;
        private String userName;
        private String suggest;
        private int age;
        private int gender;
        private int stars;
        private int isFans;
        /**
         * This is the one field with a setter, so a list screen can mark items; it stays false
         * unless the reply carries the key.
         */
        private boolean selected;

        public int getUid() {
            return uid;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getUserName() {
            return userName;
        }

        public String getSuggest() {
            return suggest;
        }

        public int getAge() {
            return age;
        }

        public int getGender() {
            return gender;
        }

        public int getStars() {
            return stars;
        }

        public int getIsFans() {
            return isFans;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
