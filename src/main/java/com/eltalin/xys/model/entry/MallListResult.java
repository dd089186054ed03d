package com.eltalin.xys.model.entry;

public class MallListResult extends StatusResult {
    public static class MallList {
        private String name;
        private String img_thumb;
        private String brief;
        private String shop;
        private String market;

        public String getName() {
            return name;
        }

        public String getImg_thumb() {
            return img_thumb;
        }

        public String getBrief() {
            return brief;
        }

        public String getShop() {
            return shop;
        }

        public String getMarket() {
            return market;
        }
    }
}
