/*
 * Wraps one DailyLogin object as its data; its three ints are only read back, never computed here.
 */
package com.eltalin.xys.model.entry;

/**
 * The daily sign-in reward: the experience it added, the experience now and the next level's.
 */
public class DailyLoginResult extends StatusResult {
    private DailyLogin data;

    public DailyLogin getData() {
        return data;
    }

    /**
     * When data is absent the getter returns null, so callers must check it before reading plus,
     * current or total.
     */
    public static class DailyLogin {
        private int plus;
        private int current;
        private int total;

        public int getPlus() {
            return plus;
        }

        public int getCurrent() {
            return current;
        }

        public int getTotal() {
            return total;
        }
    }
}
