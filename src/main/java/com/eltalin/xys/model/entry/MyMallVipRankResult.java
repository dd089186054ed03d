/*
 * Gson reads the reply's data object into a VipRank by field name. Absent keys leave the names
 * null and the points 0, so a missing next rank reads as null and 0.
 */
package com.eltalin.xys.model.entry;

public class MyMallVipRankResult extends StatusResult {
    private VipRank data;

    public VipRank getData() {
        return data;
    }

    /** The user's rank and points, and the next rank with the points it takes (none at the top). */
    public static class VipRank {
        private String rankName;
        private int points;
        private String nextRankName;
        private int nextPoints;

        public String getRankName() {
            return rankName;
        }

        public int getPoints() {
            return points;
        }

        public String getNextRankName() {
            return nextRankName;
        }

        public int getNextPoints() {
            return nextPoints;
        }
    }
}
