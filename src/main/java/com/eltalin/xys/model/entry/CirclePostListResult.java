/*
 * Models a circle's post list: a title plus one PostList per post, each with author details, a
 * nested BadgeList, text, attachments and counters. Everything is read through getters, and only
 * countAuthor and isrecommends can also be changed through setters, so those two are the only post
 * fields other code can adjust through this class after the list arrives. Nothing here computes or
 * checks a value, so fields that were never set read as null or 0.
 */
package com.eltalin.xys.model.entry;

import java.util.List;

public class CirclePostListResult extends StatusResult {
    private String title;
    /**
     * The getter hands back this list itself, so a caller that sorts or trims it changes the list
     * every later caller sees.
     */
    private List<PostList> data;

    public String getTitle() {
        return title;
    }

    public List<PostList> getData() {
        return data;
    }

    /**
     * One post in the list; tid and fid are stored as given, with no check that they match each
     * other or any other object.
     */
    public static class PostList {
        private int tid;
        private int fid;
        private String threadIcon;
        private String subject;
        private int authorid;
        private String avatar;
        private String author;
        private int age;
        private int gender;
        /**
         * The author's badge data; it is null, not an empty BadgeList, when nothing set it, so
         * callers must check it before reading a badge.
         */
        private BadgeList badgeList;
        /**
         * dateline and lastpost are kept as strings, so any ordering or date arithmetic needs
         * parsing by the caller.
         */
        private String dateline;
        private String lastpost;
        private String message;
        /**
         * attachmentV is a single string while attachmentL is a list of strings; either may be
         * null independently of the other.
         */
        private String attachmentV;
        private int soundLength;
        private List<String> attachmentL;
        private int isPoll;
        private int pollNum;
        private int countComment;
        private int countAuthor;
        private int isrecommends;
        private int handle;

        public int getTid() {
            return tid;
        }

        public int getFid() {
            return fid;
        }

        public String getThreadIcon() {
            return threadIcon;
        }

        public String getSubject() {
            return subject;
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

        public BadgeList getBadgeList() {
            return badgeList;
        }

        public String getDateline() {
            return dateline;
        }

        public String getLastpost() {
            return lastpost;
        }

        public String getMessage() {
            return message;
        }

        public String getAttachmentV() {
            return attachmentV;
        }

        public int getSoundLength() {
            return soundLength;
        }

        public List<String> getAttachmentL() {
            return attachmentL;
        }

        public int getIsPoll() {
            return isPoll;
        }

        public int getPollNum() {
            return pollNum;
        }

        public int getCountComment() {
            return countComment;
        }

        public int getCountAuthor() {
            return countAuthor;
        }

        /**
         * Replaces the count as given; it does not touch countComment or any other counter.
         */
        public void setCountAuthor(int countAuthor) {
            this.countAuthor = countAuthor;
        }

        public int getIsrecommends() {
            return isrecommends;
        }

        /**
         * The second of the two mutable post fields; it stores the int as given, with no range
         * check.
         */
        public void setIsrecommends(int isrecommends) {
            this.isrecommends = isrecommends;
        }

        public int getHandle() {
            return handle;
        }

        /**
         * Every badge value is a plain int with no range or meaning enforced here, and an absent
         * value reads as 0.
         */
        public static class BadgeList {
            private int official;
            private int is_goodseiyuu;
            private int grade;
            private int voiceLv;
            private int haoLv;
            private int newuser;
            private int totaltime;
            private int money;
            private int callsayutotal1;
            private int callsayutotal2;
            private int callsayutotal3;

            public int getOfficial() {
                return official;
            }

            public int getIs_goodseiyuu() {
                return is_goodseiyuu;
            }

            public int getGrade() {
                return grade;
            }

            public int getVoiceLv() {
                return voiceLv;
            }

            public int getHaoLv() {
                return haoLv;
            }

            public int getNewuser() {
                return newuser;
            }

            public int getTotaltime() {
                return totaltime;
            }

            public int getMoney() {
                return money;
            }

            public int getCallsayutotal1() {
                return callsayutotal1;
            }

            public int getCallsayutotal2() {
                return callsayutotal2;
            }

            public int getCallsayutotal3() {
                return callsayutotal3;
            }
        }
    }
}
