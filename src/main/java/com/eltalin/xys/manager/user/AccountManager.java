/*
 * Reads and writes account-level values in LoginChecker's account preferences file, so logout,
 * which clears that file, wipes them too.
 */
package com.eltalin.xys.manager.user;

/**
 * The signed-in account's settings and unread counts, kept with the user (log-out forgets them).
 */
public class AccountManager {

    private static final AccountManager instance = new AccountManager();

    public static AccountManager getInstance() {
        return instance;
    }

    /**
     * Null while privacy protection is off.
     */
    public String getPrivacySetting() {
        return LoginChecker.getInstance().prefs().getString("privacy", null);
    }

    public void setPrivacySetting(String setting) {
        LoginChecker.getInstance().prefs().edit().putString("privacy", setting).apply();
    }

    public int getUnreadReplyCount() {
        // 0 when never set or after log-out.
        return LoginChecker.getInstance().prefs().getInt("unreadReply", 0);
    }

    public int getUnreadMentionCount() {
        return LoginChecker.getInstance().prefs().getInt("unreadMention", 0);
    }

    public void setUnreadCounts(int replies, int mentions) {
        // Both counts go in one edit, so readers never see one new and one old.
        LoginChecker.getInstance().prefs().edit().putInt("unreadReply", replies).putInt("unreadMention", mentions).apply();
    }
}
