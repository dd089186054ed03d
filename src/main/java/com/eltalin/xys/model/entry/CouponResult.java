/*
 * Holds a list of coupons, each with an id, a type name, a float price and a start and end time.
 */
package com.eltalin.xys.model.entry;

import java.util.List;

public class CouponResult extends StatusResult {
    private List<Coupon> data;

    public List<Coupon> getData() {
        return data;
    }

    public static class Coupon {
        private int bonusId;
        private String typeName;
        private float price;
        /**
         * Both times are longs stored as given; nothing here checks that startTime comes before
         * endTime.
         */
        private long startTime;
        private long endTime;

        public int getBonusId() {
            return bonusId;
        }

        public String getTypeName() {
            return typeName;
        }

        public float getPrice() {
            return price;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }
    }
}
