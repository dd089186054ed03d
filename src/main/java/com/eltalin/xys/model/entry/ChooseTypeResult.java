package com.eltalin.xys.model.entry;

public class ChooseTypeResult extends StatusResult {
    public static class ThreadInfo {
        private String icon;
        private String name;
        private String description;
        private int hardness;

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
    }
}
