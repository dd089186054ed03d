/*
 * Holds one chat message; only getters are declared, so whatever fills it sets the private fields
 * directly, and an unset field reads as null or 0.
 */
package com.eltalin.xys.entry;

/**
 * A chat message. msgType "1" text, "3" picture by address, "4" local picture, "5" system line;
 * direction 1 is from the other party; selfDesturbStatu 1 locked, 2 counting down (burn after
 * reading); sendTime in seconds since 1970.
 */
public class IMMessage {
    private String msgId;
    /**
     * A String, so compare types with equals, not ==.
     */
    private String msgType;
    private String content;
    /**
     * Seconds, not milliseconds: multiply by 1000 before comparing with System.currentTimeMillis.
     */
    private long sendTime;
    private int direction;
    /**
     * Unset reads 0, which is neither locked nor counting down.
     */
    private int selfDesturbStatu;
    private int remainSeconds;
    private String imgLocalUrl;
    private String imgBigUrl;
    private String otherHeadImg;

    public String getMsgId() {
        return msgId;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getContent() {
        return content;
    }

    public long getSendTime() {
        return sendTime;
    }

    public int getDirection() {
        return direction;
    }

    public int getSelfDesturbStatu() {
        return selfDesturbStatu;
    }

    public int getRemainSeconds() {
        return remainSeconds;
    }

    public String getImgLocalUrl() {
        return imgLocalUrl;
    }

    public String getImgBigUrl() {
        return imgBigUrl;
    }

    public String getOtherHeadImg() {
        return otherHeadImg;
    }
}
