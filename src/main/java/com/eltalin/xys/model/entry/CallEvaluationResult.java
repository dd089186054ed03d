/*
 * Reply with at most one rating in data. The shown fields are the rater's name and avatar, a star
 * count and the comment text.
 */
package com.eltalin.xys.model.entry;

/**
 * The oldest rating of a call that the signed-in voicer hasn't seen yet; data is null when there
 * is none.
 */
public class CallEvaluationResult extends StatusResult {

    private CallEvaluation data;

    public CallEvaluation getData() {
        return data;
    }

    public static class CallEvaluation {
        /** The caller who rated. */
        private String username;
        private String avatar;
        /**
         * A plain int with no range check, so display code should clamp it before drawing stars.
         */
        private int stars;
        private String content;

        public String getUsername() {
            return username;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getStars() {
            return stars;
        }

        public String getContent() {
            return content;
        }
    }
}
