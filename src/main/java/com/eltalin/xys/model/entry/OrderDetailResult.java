/*
 * Gson reads one order from the reply's data object: its number, status and total, the delivery
 * address in the AddressQuery shape, and its goods. Goods is nested in OrderDetailResult itself,
 * not inside OrderDetail, so other code names it OrderDetailResult.Goods.
 */
package com.eltalin.xys.model.entry;

import java.util.List;

public class OrderDetailResult extends StatusResult {
    private OrderDetail data;

    public OrderDetail getData() {
        return data;
    }

    public static class OrderDetail {
        private String orderSn;
        private int status;
        /**
         * Money comes as a string here and in goodsPrice, so any sum needs parsing first.
         */
        private String totalFee;
        private AddressQueryResult.AddressQuery address;
        /**
         * This is null if the reply has no goods key.
         */
        private List<Goods> goods;

        public String getOrderSn() {
            return orderSn;
        }

        public int getStatus() {
            return status;
        }

        public String getTotalFee() {
            return totalFee;
        }

        public AddressQueryResult.AddressQuery getAddress() {
            return address;
        }

        public List<Goods> getGoods() {
            return goods;
        }
    }

    public static class Goods {
        private String goodsName;
        private String goodsImg;
        private String goodsAttr;
        private String goodsPrice;
        private int goodsNumber;

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public String getGoodsAttr() {
            return goodsAttr;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public int getGoodsNumber() {
            return goodsNumber;
        }
    }
}
