package com.eltalin.xys.model.entry;

public class BadgeResult extends StatusResult {
    public static class BadgeData {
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
