/*
 * Holds a list of orders, each with an id, an order number, a status, three money strings, a count
 * and its goods lines; MallPayResultResult reuses GoodsOrder as its single data object.
 */
package com.eltalin.xys.model.entry;

import java.util.List;

public class GoodOrderListResult extends StatusResult {
    private List<GoodsOrder> data;

    public List<GoodsOrder> getData() {
        return data;
    }

    public static class GoodsOrder {
        private int orderId;
        private String orderSn;
        /**
         * status is a plain int; no codes are defined or checked in this class.
         */
        private int status;
        /**
         * totalFee, shippingFee and discount are strings, so adding or comparing them needs
         * parsing first.
         */
        private String totalFee;
        private String shippingFee;
        private String discount;
        /**
         * count is stored apart from goods, so nothing keeps it equal to goods.size() or to the
         * sum of num.
         */
        private int count;
        private List<Goods> goods;

        public int getOrderId() {
            return orderId;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public int getStatus() {
            return status;
        }

        public String getTotalFee() {
            return totalFee;
        }

        public String getShippingFee() {
            return shippingFee;
        }

        public String getDiscount() {
            return discount;
        }

        public int getCount() {
            return count;
        }

        public List<Goods> getGoods() {
            return goods;
        }

        /**
         * One line of an order; price is a string and num an int, and no line total is computed
         * here.
         */
        public static class Goods {
            private String goodsThumb;
            private String goodsName;
            private String goodsAttr;
            private String price;
            private int num;

            public String getGoodsThumb() {
                return goodsThumb;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsAttr() {
                return goodsAttr;
            }

            public String getPrice() {
                return price;
            }

            public int getNum() {
                return num;
            }
        }
    }
}
