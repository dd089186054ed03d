/*
 * Holds a list of MineGift entries, each only an assetsFlowers string.
 */
package com.eltalin.xys.model.entry;

import java.util.List;

public class MineGiftResult extends StatusResult {
    private List<MineGift> data;

    public List<MineGift> getData() {
        return data;
    }

    public static class MineGift {
        /**
         * A String, so any count in it must be parsed.
         */
        private String assetsFlowers;

        public String getAssetsFlowers() {
            return assetsFlowers;
        }
    }
}
