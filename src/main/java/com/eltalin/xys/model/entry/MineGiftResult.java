package com.eltalin.xys.model.entry;

public class MineGiftResult extends StatusResult {
    public static class MineGift {
        private String assetsFlowers;

        public String getAssetsFlowers() {
            return assetsFlowers;
        }
    }
}
