package com.eltalin.xys.model.entry;

public class BrandListResult extends StatusResult {
    public static class BrandDetail {
        private int brandId;
        private String brandName;
        private String brandLogo;

        public int getBrandId() {
            return brandId;
        }

        public String getBrandName() {
            return brandName;
        }

        public String getBrandLogo() {
            return brandLogo;
        }
    }
}
