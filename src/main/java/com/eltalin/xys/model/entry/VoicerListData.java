/*
 * One voicer as Gson reads it, by field name, from a VoicerListResult's data array. Missing keys
 * leave ints at 0 and strings null.
 */
package com.eltalin.xys.model.entry;

public class VoicerListData {
    private int uid;
    /** The address of the voicer's voice clip. */
    private String voice;
    private String avatar;
    private String username;
    private String suggest;
    private int age;
    private int gender;
    private int voiceSeconds;
    /**
     * voiceTariff and isOnline are strings while the flags and levels below are ints, so any test
     * on isOnline works on text, not on a number or boolean.
     */
    private String voiceTariff;
    private String isOnline;
    /**
     * This is spelled goodseiyuu here but isGoodseiyuu in PersonalProfileResult.Profile; each must
     * match its own reply's key.
     */
    private int goodseiyuu;
    private int newUser;
    private int voiceLv;
    private int userLv;
    private int haoLv;

    public int getUid() {
        return uid;
    }

    public String getVoice() {
        return voice;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUsername() {
        return username;
    }

    public String getSuggest() {
        return suggest;
    }

    public int getAge() {
        return age;
    }

    public int getGender() {
        return gender;
    }

    public int getVoiceSeconds() {
        return voiceSeconds;
    }

    public String getVoiceTariff() {
        return voiceTariff;
    }

    public String getIsOnline() {
        return isOnline;
    }

    public int getGoodseiyuu() {
        return goodseiyuu;
    }

    public int getNewUser() {
        return newUser;
    }

    public int getVoiceLv() {
        return voiceLv;
    }

    public int getUserLv() {
        return userLv;
    }

    public int getHaoLv() {
        return haoLv;
    }
}
