/*
 * Gson parses each line of the scrolling text into a TodayCheapScrollText. Each holds the content
 * string, an int linkType that reads 0 when the key is absent, and the link string.
 */
package com.eltalin.xys.model.entry;

import java.util.List;

public class TodayCheapScrollTextResult extends StatusResult {
    private List<TodayCheapScrollText> data;

    public List<TodayCheapScrollText> getData() {
        return data;
    }

    public static class TodayCheapScrollText {
        private String content;
        private int linkType;
        private String link;

        public String getContent() {
            return content;
        }

        public int getLinkType() {
            return linkType;
        }

        public String getLink() {
            return link;
        }
    }
}
