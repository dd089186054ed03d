/*
 * Reply holding thread types grouped in nested lists. Each inner list is one group, and each
 * ThreadInfo is one choosable type with fid, icon, name, description and hardness.
 */
package com.eltalin.xys.model.entry;

import java.util.List;

public class ChooseTypeResult extends StatusResult {
    /**
     * A list of lists. The outer index picks a group and the inner index a type within it, so
     * data.get(1).get(0) is the first type of the second group.
     */
    private List<List<ThreadInfo>> data;

    public List<List<ThreadInfo>> getData() {
        return data;
    }

    public static class ThreadInfo {
        private int fid;
        private String icon;
        private String name;
        private String description;
        /**
         * A plain int with no range enforced here.
         */
        private int hardness;

        public int getFid() {
            return fid;
        }

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public int getHardness() {
            return hardness;
        }
    }
}
