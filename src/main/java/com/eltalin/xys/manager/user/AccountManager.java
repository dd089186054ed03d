package com.eltalin.xys.manager.user;

/**
 * The signed-in account's unread forum counts, as the server last reported them.
 */
public class AccountManager {

    private static final AccountManager instance = new AccountManager();
    private int unreadReply;
    private int unreadMention;

    public static AccountManager getInstance() {
        return instance;
    }

    public int getUnreadReplyCount() {
        return unreadReply;
    }

    public int getUnreadMentionCount() {
        return unreadMention;
    }

    public void setUnreadCounts(int replies, int mentions) {
        unreadReply = replies;
        unreadMention = mentions;
    }
}
