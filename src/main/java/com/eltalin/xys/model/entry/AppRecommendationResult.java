/*
 * Reply listing recommended apps. Each entry is a name, a content text and a picture, and no ID or
 * link is parsed.
 */
package com.eltalin.xys.model.entry;

import java.util.List;

public class AppRecommendationResult extends StatusResult {
    private List<AppRecommendationList> data;

    public List<AppRecommendationList> getData() {
        return data;
    }

    /**
     * A read-only row; fields not declared here are dropped when the reply is parsed.
     */
    public static class AppRecommendationList {
        private String name;
        private String content;
        private String pic;

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public String getPic() {
            return pic;
        }
    }
}
