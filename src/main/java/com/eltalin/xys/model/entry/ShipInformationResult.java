/*
 * Gson parses the reply's data array into ShipInformation items, kept in the array's order. Each
 * item holds the strings context and time exactly as sent.
 */
package com.eltalin.xys.model.entry;

import java.util.List;

public class ShipInformationResult extends StatusResult {
    private List<ShipInformation> data;

    public List<ShipInformation> getData() {
        return data;
    }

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
