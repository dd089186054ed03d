/*
 * Reply wrapping one BadgeData object whose sex list holds the rows to display in order. Each row
 * is a content text and a picture.
 */
package com.eltalin.xys.model.entry;

import java.util.List;

public class BadgeResult extends StatusResult {
    private BadgeData data;

    public BadgeData getData() {
        return data;
    }

    /** The badges in order, each section led by its header row. */
    public static class BadgeData {
        private List<Sex> sex;

        public List<Sex> getSex() {
            return sex;
        }

        /**
         * One row, either a header or a badge. Both kinds use the same content and pic fields, so
         * nothing in the type tells them apart.
         */
        public static class Sex {
            private String content;
            private String pic;

            public String getContent() {
                return content;
            }

            public String getPic() {
                return pic;
            }
        }
    }
}
