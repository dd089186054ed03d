package com.eltalin.xys.model.entry;

public class CircleForumResult extends StatusResult {
    public static class ThreadInfo {
        private int fid;
        private String icon;
        private String name;
        private String description;
        private int hardness;
        private int hot;

        public int getFid() {
            return fid;
        }

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public int getHardness() {
            return hardness;
        }

        public int getHot() {
            return hot;
        }
    }
}
