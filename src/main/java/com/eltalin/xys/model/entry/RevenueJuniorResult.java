/*
 * Gson parses the reply's data array into RevenueJunior items by field name. avatar, username and
 * profitU are all strings, so profitU is not parsed as a number here.
 */
package com.eltalin.xys.model.entry;

import java.util.List;

public class RevenueJuniorResult extends StatusResult {
    private List<RevenueJunior> data;

    public List<RevenueJunior> getData() {
        return data;
    }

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
