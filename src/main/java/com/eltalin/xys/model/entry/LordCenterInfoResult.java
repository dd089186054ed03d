package com.eltalin.xys.model.entry;

public class LordCenterInfoResult extends StatusResult {
    public static class LordUserInfo {
        public static class Photos {
            private String mag;

            public String getMag() {
                return mag;
            }
        }
    }
}
