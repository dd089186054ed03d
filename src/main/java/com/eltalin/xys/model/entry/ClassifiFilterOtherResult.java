/*
 * Holds a list of filter categories, each with an int id, a name, an image string and a children
 * field.
 */
package com.eltalin.xys.model.entry;

import java.util.List;

public class ClassifiFilterOtherResult extends StatusResult {
    private List<ClassifiFilterOther> data;

    public List<ClassifiFilterOther> getData() {
        return data;
    }

    public static class ClassifiFilterOther {
        private int catId;
        private String catName;
        private String catImg;
        /**
         * children is a single String, not a list, so any nested structure in it has to be parsed
         * by the caller.
         */
        private String children;

        public int getCatId() {
            return catId;
        }

        public String getCatName() {
            return catName;
        }

        public String getCatImg() {
            return catImg;
        }

        public String getChildren() {
            return children;
        }
    }
}
