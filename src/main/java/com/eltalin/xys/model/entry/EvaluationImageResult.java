/*
 * Holds one evaluation image as an int id and a url string.
 */
package com.eltalin.xys.model.entry;

public class EvaluationImageResult extends StatusResult {
    private EvaluationImage data;

    public EvaluationImage getData() {
        return data;
    }

    public static class EvaluationImage {
        /**
         * A missing id reads as 0, which this class cannot tell apart from a real id of 0.
         */
        private int id;
        private String url;

        public int getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }
    }
}
