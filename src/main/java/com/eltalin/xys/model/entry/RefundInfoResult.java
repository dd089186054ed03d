/*
 * Gson fills one RefundInfo from the reply's data object. money, state and time are all strings as
 * sent, so none of them is checked or parsed here.
 */
package com.eltalin.xys.model.entry;

public class RefundInfoResult extends StatusResult {
    private RefundInfo data;

    public RefundInfo getData() {
        return data;
    }

    public static class RefundInfo {
        private String money;
        private String state;
        private String time;

        public String getMoney() {
            return money;
        }

        public String getState() {
            return state;
        }

        public String getTime() {
            return time;
        }
    }
}
