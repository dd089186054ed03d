package com.eltalin.xys.model.entry;

public class ShipInformationResult extends StatusResult {
    public static class ShipInformation {
        private String context;
        private String time;

        public String getContext() {
            return context;
        }

        public String getTime() {
            return time;
        }
    }
}
