/*
 * Gson parses each entry of the reply's data array into a UMessage holding its dateline and money,
 * both strings kept as sent.
 */
package com.eltalin.xys.model.entry;

import java.util.List;

public class RewardRecordsResult extends StatusResult {
    private List<UMessage> data;

    public List<UMessage> getData() {
        return data;
    }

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
