/*
 * Holds one advert with a picture, an int linkType and a link; GoodsListAdvertiseResult reuses
 * this nested type in a list.
 */
package com.eltalin.xys.model.entry;

public class MainMallTopAdvertiseResult extends StatusResult {
    private MainMallTopAdvertise data;

    public MainMallTopAdvertise getData() {
        return data;
    }

    public static class MainMallTopAdvertise {
        private String pic;
        /**
         * linkType is read as given, with no check against link.
         */
        private int linkType;
        private String link;

        public String getPic() {
            return pic;
        }

        public int getLinkType() {
            return linkType;
        }

        public String getLink() {
            return link;
        }
    }
}
