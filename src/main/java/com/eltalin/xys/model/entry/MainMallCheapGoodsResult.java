/*
 * Holds a list of cheap-goods adverts, each a picture, an int linkType and an adLink string.
 */
package com.eltalin.xys.model.entry;

import java.util.List;

public class MainMallCheapGoodsResult extends StatusResult {
    private List<MainMallCheapGoods> data;

    public List<MainMallCheapGoods> getData() {
        return data;
    }

    public static class MainMallCheapGoods {
        private String pic;
        /**
         * linkType is an int read as given; how adLink is opened for each value is decided outside
         * this class.
         */
        private int linkType;
        private String adLink;

        public String getPic() {
            return pic;
        }

        public int getLinkType() {
            return linkType;
        }

        public String getAdLink() {
            return adLink;
        }
    }
}
