/*
 * Holds a list of mall sections, each with a category id and name, a list of Banner objects and a
 * list of MainMallGoods holding only an id and a picture.
 */
package com.eltalin.xys.model.entry;

import java.util.List;

public class MainMallGenderGoodsResult extends StatusResult {
    private List<MainMallGenderGoods> data;

    public List<MainMallGenderGoods> getData() {
        return data;
    }

    public static class MainMallGenderGoods {
        private int catId;
        private String catName;
        private List<Banner> banner;
        /**
         * banner and goods are separate lists with no link between their positions or sizes.
         */
        private List<MainMallGoods> goods;

        public int getCatId() {
            return catId;
        }

        public String getCatName() {
            return catName;
        }

        public List<Banner> getBanner() {
            return banner;
        }

        public List<MainMallGoods> getGoods() {
            return goods;
        }
    }

    public static class MainMallGoods {
        private int id;
        private String pic;

        public int getId() {
            return id;
        }

        public String getPic() {
            return pic;
        }
    }
}
