package com.eltalin.xys.model.entry;

public class BuyLimitResult extends StatusResult {
    public static class BuyData {
        private String goodsThumb;
        private String goodsName;
        private String promotePrice;
        private String marketPrice;

        public String getGoodsThumb() {
            return goodsThumb;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getPromotePrice() {
            return promotePrice;
        }

        public String getMarketPrice() {
            return marketPrice;
        }
    }
}
