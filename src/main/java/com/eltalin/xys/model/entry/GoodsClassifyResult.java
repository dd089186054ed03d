/*
 * Holds a two-level category tree: each Root has an id, a name and a list of Children with their
 * own id and name.
 */
package com.eltalin.xys.model.entry;

import java.util.List;

public class GoodsClassifyResult extends StatusResult {
    private List<Root> data;

    public List<Root> getData() {
        return data;
    }

    public static class Root {
        private int catId;
        private String catName;
        /**
         * children may be null rather than empty, and Children has no list of its own, so the tree
         * stops at two levels.
         */
        private List<Children> children;

        public int getCatId() {
            return catId;
        }

        public String getCatName() {
            return catName;
        }

        public List<Children> getChildren() {
            return children;
        }

        public static class Children {
            private int catId;
            private String catName;

            public int getCatId() {
                return catId;
            }

            public String getCatName() {
                return catName;
            }
        }
    }
}
