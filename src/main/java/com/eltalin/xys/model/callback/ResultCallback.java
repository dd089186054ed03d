/*
 * Works as a base listener with one empty method for each kind of reply. A screen subclasses it
 * and overrides only what it reads, so any other reply is dropped silently. Unlike
 * CommentResultCallback it implements no interface, and its methods are named for the data loaded,
 * not for the request.
 */
package com.eltalin.xys.model.callback;

import com.eltalin.xys.model.entry.AlbumListResult;
import com.eltalin.xys.model.entry.AppRecommendationResult;
import com.eltalin.xys.model.entry.BadgeResult;
import com.eltalin.xys.model.entry.BlacklistListResult;
import com.eltalin.xys.model.entry.CouponResult;
import com.eltalin.xys.model.entry.LordCenterInfoResult;
import com.eltalin.xys.model.entry.MineGiftResult;
import com.eltalin.xys.model.entry.MinePostResult;
import com.eltalin.xys.model.entry.MyFansResult;
import com.eltalin.xys.model.entry.PersonalProfileResult;
import com.eltalin.xys.model.entry.RevenueJuniorResult;
import com.eltalin.xys.model.entry.RewardRecordsResult;
import com.eltalin.xys.model.entry.ServiceChatResult;
import com.eltalin.xys.model.entry.StatusResult;

/**
 * A CouponRequest listener that ignores every reply until a subclass overrides its method.
 */
public class ResultCallback {

    public void onProfileLoaded(PersonalProfileResult result) {
    }

    public void onAlbumListLoaded(AlbumListResult result) {
    }

    public void onUserInfoLoaded(LordCenterInfoResult result) {
    }

    /** A request that changed something (follow, blacklist, post, album) was done. */
    public void onChanged(StatusResult result) {
    }

    /**
     * Receives a MyFansResult under a general users name, so one override can serve any list whose
     * reply has that type.
     */
    public void onUsersLoaded(MyFansResult result) {
    }

    public void onBlacklistLoaded(BlacklistListResult result) {
    }

    public void onPostsLoaded(MinePostResult result) {
    }

    public void onBadgesLoaded(BadgeResult result) {
    }

    public void onAppsLoaded(AppRecommendationResult result) {
    }

    /**
     * The only hook taking an extra argument. The level arrives beside the result, so a single
     * override sees replies for every level and must branch on the value itself.
     */
    public void onJuniorsLoaded(int level, RevenueJuniorResult result) {
    }

    public void onRewardRecordsLoaded(RewardRecordsResult result) {
    }

    public void onGiftsLoaded(MineGiftResult result) {
    }

    public void onServiceChatLoaded(ServiceChatResult result) {
    }

    /**
     * Its name is generic, but only a CouponResult can be passed. Success of other requests is
     * reported through their own hooks or onChanged.
     */
    public void onSuccess(CouponResult result) {
    }
}
