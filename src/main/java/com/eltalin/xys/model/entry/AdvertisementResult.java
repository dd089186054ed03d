package com.eltalin.xys.model.entry;

public class AdvertisementResult extends StatusResult {
    public static class Advertisement {
        private String adCode;

        public String getAdCode() {
            return adCode;
        }
    }
}
