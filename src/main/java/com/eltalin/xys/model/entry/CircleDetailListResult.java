/*
 * Reply for one thread's detail page. It joins the thread header, reused from
 * CirclePostListResult's PostList, with a list of floor posts. Each floor can carry a short
 * preview of nested replies in fthreadInfotwo and a moreCount of those not shown. Only the like
 * fields pfavCount and isPfav have setters, so a screen can update them in place after a like
 * instead of reloading.
 */
package com.eltalin.xys.model.entry;

import java.util.List;

public class CircleDetailListResult extends StatusResult {
    /**
     * Reuses CirclePostListResult.PostList, so the header has the same shape as a row of the post
     * list.
     */
    private CirclePostListResult.PostList thread;
    private List<FthreadInfo> data;

    public CirclePostListResult.PostList getThread() {
        return thread;
    }

    public List<FthreadInfo> getData() {
        return data;
    }

    /**
     * One floor of the thread, holding the author's details, its lcnumber, the message and the
     * like state.
     */
    public static class FthreadInfo {
        private int pid;
        private int authorid;
        private String avatar;
        private String author;
        private int age;
        private int gender;
        /**
         * An int flag, not a boolean, so callers compare its value themselves; the nested replies
         * use the same field.
         */
        private int ismy;
        private int lcnumber;
        private String dateline;
        private String message;
        /**
         * Writable so that a like toggle can adjust it, for example from 4 to 5, together with
         * setIsPfav, keeping the two fields in step.
         */
        private int pfavCount;
        private int isPfav;
        /**
         * Counted apart from fthreadInfotwo, so nothing here ties it to that list's size.
         */
        private int moreCount;
        private List<FthreadInfotwo> fthreadInfotwo;

        public int getPid() {
            return pid;
        }

        public int getAuthorid() {
            return authorid;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getAuthor() {
            return author;
        }

        public int getAge() {
            return age;
        }

        public int getGender() {
            return gender;
        }

        public int getIsmy() {
            return ismy;
        }

        public int getLcnumber() {
            return lcnumber;
        }

        public String getDateline() {
            return dateline;
        }

        public String getMessage() {
            return message;
        }

        public int getPfavCount() {
            return pfavCount;
        }

        public void setPfavCount(int pfavCount) {
            this.pfavCount = pfavCount;
        }

        public int getIsPfav() {
            return isPfav;
        }

        public void setIsPfav(int isPfav) {
            this.isPfav = isPfav;
        }

        public int getMoreCount() {
            return moreCount;
        }

        public List<FthreadInfotwo> getFthreadInfotwo() {
            return fthreadInfotwo;
        }

        /**
         * A nested reply shown under a floor. It names the reply author and the author being
         * replied to, and has no ID fields.
         */
        public static class FthreadInfotwo {
            private String author;
            private int ismy;
            private String replyAuthor;
            private String message;
            private String dateline;

            public String getAuthor() {
                return author;
            }

            public int getIsmy() {
                return ismy;
            }

            public String getReplyAuthor() {
                return replyAuthor;
            }

            public String getMessage() {
                return message;
            }

            public String getDateline() {
                return dateline;
            }
        }
    }
}
