package com.eltalin.xys.model.entry;

import java.util.List;

public class GoodDetailResult extends StatusResult {
    public static class GoodData {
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
