/*
 * Holds a circle-forum reply: a list of ThreadInfo entries, a list of Banner objects and two
 * unread counters, each read through a getter and never assigned inside this class.
 */
package com.eltalin.xys.model.entry;

import java.util.List;

public class CircleForumResult extends StatusResult {
    /**
     * The getter returns this list itself, not a copy, so a caller that edits it changes what
     * every later caller sees.
     */
    private List<ThreadInfo> data;
    private List<Banner> bannerlist;
    /**
     * Both counters read 0 when nothing set them, the same as having nothing unread.
     */
    private int unreadReply;
    private int unreadMention;

    public List<ThreadInfo> getData() {
        return data;
    }

    public List<Banner> getBannerlist() {
        return bannerlist;
    }

    public int getUnreadReply() {
        return unreadReply;
    }

    public int getUnreadMention() {
        return unreadMention;
    }

    public static class ThreadInfo {
        private int fid;
        private String icon;
        private String name;
        private String description;
        private int hardness;
        private int hot;

        public int getFid() {
            return fid;
        }

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public int getHardness() {
            return hardness;
        }

        public int getHot() {
            return hot;
        }
    }
}
