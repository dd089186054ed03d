/*
 * Reply holding the cart's goods plus one link block. Each CartGoods row can be changed after
 * parsing: editable, selected and num have setters. A screen can therefore keep selection and
 * quantity edits in the parsed objects themselves instead of in a separate copy.
 */
package com.eltalin.xys.model.entry;

import java.util.List;

public class CartListResult extends StatusResult {
    private List<CartGoods> data;
    private LinkInfo linkInfo;

    public List<CartGoods> getData() {
        return data;
    }

    public LinkInfo getLinkInfo() {
        return linkInfo;
    }

    /** The cart's link: its title, and what it opens (MainActivity.openLink). */
    public static class LinkInfo {
        private String title;
        private int linkType;
        private String link;

        public String getTitle() {
            return title;
        }

        public int getLinkType() {
            return linkType;
        }

        public String getLink() {
            return link;
        }
    }

    /**
     * The only entry here with setters. A row's selected flag and num are meant to change in
     * place, so re-parsing the reply discards them.
     */
    public static class CartGoods {
        /**
         * Writable through setEditable, but this class has no getter for it.
         */
        private boolean editable;
        private boolean selected;
        /**
         * setNum stores any int without checking, so callers must keep it positive themselves.
         */
        private int num;
        private int itemId;
        private String name;
        /**
         * Kept as text, so a line total such as price times num must parse it first.
         */
        private String price;
        private String icon;
        /**
         * A single String apart from icon, so one row holds both a small icon and a separate
         * images value.
         */
        private String images;

        public void setEditable(boolean editable) {
            this.editable = editable;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getItemId() {
            return itemId;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getIcon() {
            return icon;
        }

        public String getImages() {
            return images;
        }
    }
}
