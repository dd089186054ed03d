/*
 * Reply whose data list holds shop activities. Nothing in the class assigns its fields, so they
 * arrive already filled from the parsed reply and are read through getters only.
 */
package com.eltalin.xys.model.entry;

import java.util.List;

public class ActivitiesResult extends StatusResult {
    /**
     * Never assigned in this class; a missing array in the reply leaves it unset.
     */
    private List<ShopActivity> data;

    public List<ShopActivity> getData() {
        return data;
    }

    /** A shop activity: its title and the topic type whose goods it shows. */
    public static class ShopActivity {
        private String title;
        private String type;

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }
    }
}
