package com.eltalin.xys.model.entry;

public class GoodEvalutionResult extends StatusResult {
    public static class GoodEvalution {
        private String userName;
        private long addTime;
        private String content;

        public String getUserName() {
            return userName;
        }

        public long getAddTime() {
            return addTime;
        }

        public String getContent() {
            return content;
        }
    }
}
