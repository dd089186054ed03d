package com.eltalin.xys.model.entry;

public class RewardRecordsResult extends StatusResult {
    public static class UMessage {
        private String dateline;
        private String money;

        public String getDateline() {
            return dateline;
        }

        public String getMoney() {
            return money;
        }
    }
}
