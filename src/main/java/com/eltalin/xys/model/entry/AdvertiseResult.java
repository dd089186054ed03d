/*
 * Reply holding a list of banners, each with a picture and a topic ID; all fields are read-only.
 */
package com.eltalin.xys.model.entry;

import java.util.List;

public class AdvertiseResult extends StatusResult {
    private List<Advertise> data;

    public List<Advertise> getData() {
        return data;
    }

    /** A banner and the topic it opens. */
    public static class Advertise {
        private String pic;
        /**
         * A primitive int, so a missing value reads as 0, not null.
         */
        private int topicId;

        public String getPic() {
            return pic;
        }

        public int getTopicId() {
            return topicId;
        }
    }
}
