/*
 * Holds three mall blocks as separate fields rather than a data list: rush, with content, picture,
 * link and a long leftTime, and newProduct and youMayLike, which share the smaller
 * MainMallBuyLimitOther of picture and link.
 */
package com.eltalin.xys.model.entry;

public class MainMallBuyLimitResult extends StatusResult {
    private MainMallBuyLimit rush;
    private MainMallBuyLimitOther newProduct;
    private MainMallBuyLimitOther youMayLike;

    public MainMallBuyLimit getRush() {
        return rush;
    }

    public MainMallBuyLimitOther getNewProduct() {
        return newProduct;
    }

    public MainMallBuyLimitOther getYouMayLike() {
        return youMayLike;
    }

    public static class MainMallBuyLimit {
        private String content;
        private String pic;
        private String link;
        /**
         * leftTime is a long stored as given; nothing here counts it down, so a displayed timer
         * must work from its own clock.
         */
        private long leftTime;

        public String getContent() {
            return content;
        }

        public String getPic() {
            return pic;
        }

        public String getLink() {
            return link;
        }

        public long getLeftTime() {
            return leftTime;
        }
    }

    public static class MainMallBuyLimitOther {
        private String pic;
        private String link;

        public String getPic() {
            return pic;
        }

        public String getLink() {
            return link;
        }
    }
}
