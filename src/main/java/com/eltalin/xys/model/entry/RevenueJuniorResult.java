package com.eltalin.xys.model.entry;

public class RevenueJuniorResult extends StatusResult {
    public static class RevenueJunior {
        private String avatar;
        private String username;
        private String profitU;

        public String getAvatar() {
            return avatar;
        }

        public String getUsername() {
            return username;
        }

        public String getProfitU() {
            return profitU;
        }
    }
}
