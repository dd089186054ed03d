/*
 * Holds a list of hot themes, each only an int id, a name and a picture string.
 */
package com.eltalin.xys.model.entry;

import java.util.List;

public class MainMallHotThemeResult extends StatusResult {
    private List<MainMallHotTheme> data;

    public List<MainMallHotTheme> getData() {
        return data;
    }

    public static class MainMallHotTheme {
        /**
         * A missing id reads as 0, which this class cannot tell apart from a real 0.
         */
        private int id;
        private String name;
        private String pic;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }
    }
}
