/*
 * Holds one goods detail: a name, two float prices, a main image, a picture list, name/value
 * property pairs, specification groups and a collect flag. Specifications nest two levels: each
 * Specification holds a list of Values, and each value has its own id, label, float price and
 * picture. The getters return the stored lists themselves, so changes made by callers persist on
 * this object.
 */
package com.eltalin.xys.model.entry;

import java.util.List;

public class GoodDetailResult extends StatusResult {
    private GoodData data;

    public GoodData getData() {
        return data;
    }

    public static class GoodData {
        private String goodsName;
        private float shopPrice;
        private float marketPrice;
        private String goodsImg;
        private List<String> pictures;
        private List<Properties> properties;
        private List<Specification> specifications;
        /**
         * isCollect is an int rather than a boolean, so callers compare it against numbers
         * themselves.
         */
        private int isCollect;

        public String getGoodsName() {
            return goodsName;
        }

        public float getShopPrice() {
            return shopPrice;
        }

        public float getMarketPrice() {
            return marketPrice;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public List<String> getPictures() {
            return pictures;
        }

        public List<Properties> getProperties() {
            return properties;
        }

        public List<Specification> getSpecifications() {
            return specifications;
        }

        public int getIsCollect() {
            return isCollect;
        }

        /**
         * One name/value pair, both strings, shown as given.
         */
        public static class Properties {
            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }
        }

        public static class Specification {
            private List<Values> values;

            public List<Values> getValues() {
                return values;
            }

            /**
             * One option value; show is an int flag and price is a float held per option, separate
             * from the goods' shopPrice.
             */
            public static class Values {
                private int id;
                private int show;
                private String label;
                private float price;
                private String pic;

                public int getId() {
                    return id;
                }

                public int getShow() {
                    return show;
                }

                public String getLabel() {
                    return label;
                }

                public float getPrice() {
                    return price;
                }

                public String getPic() {
                    return pic;
                }
            }
        }
    }
}
