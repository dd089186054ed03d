package com.eltalin.xys.model.entry;

public class AppRecommendationResult extends StatusResult {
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
