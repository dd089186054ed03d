package com.eltalin.xys.model.entry;

public class CartListResult extends StatusResult {
    public static class CartGoods {
        private boolean editable;
        private boolean selected;
        private int num;
        private int itemId;
        private String name;
        private String price;
        private String icon;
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
