/*
 * Reply listing brands by ID, name and logo; the brandId of an entry is what links it to a brand's
 * details.
 */
package com.eltalin.xys.model.entry;

import java.util.List;

public class BrandListResult extends StatusResult {
    private List<BrandDetail> data;

    public List<BrandDetail> getData() {
        return data;
    }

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
