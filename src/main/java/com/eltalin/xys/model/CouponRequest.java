/*
 * Builds the user's requests from named api entries, sends them through the shared RequestManager
 * and hands each typed reply to one ResultCallback method. Most go through send, which wraps the
 * listener in checked(false, …); actions that only report success go through change and land in
 * onChanged. The profile, album list and coupon list call RequestManager directly without that
 * wrapper, so their replies reach the callback whatever their status. An instance holds only its
 * callback.
 */
package com.eltalin.xys.model;

import com.android.volley.Response;
import com.eltalin.xys.model.callback.ResultCallback;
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
import com.eltalin.xys.net.RequestManager;

import java.io.File;

import app.image.ApiClient;

/**
 * The user's requests (profile, album, coupons, the social lists, customer service); each reply
 * goes to its ResultCallback method. The user's details and the social requests hand on only
 * replies of status 1 and show the message of the others.
 */
public class CouponRequest extends BaseModel {

    private final ResultCallback callback;

    public CouponRequest(ResultCallback callback) {
        this.callback = callback;
    }

    public void requestProfile() {
        RequestManager.getInstance().request(api("profile"), PersonalProfileResult.class, callback::onProfileLoaded);
    }

    public void requestAlbumList(int page, int size) {
        // page and size pass through as given; nothing here checks their range.
        RequestManager.getInstance().request(api("albumList").put("page", page).put("size", size),
                AlbumListResult.class, callback::onAlbumListLoaded);
    }

    /**
     * The signed-in user's details with their photos.
     */
    public void requestUserInfo() {
        send(api("userInfo"), LordCenterInfoResult.class, callback::onUserInfoLoaded);
    }

    /**
     * Shared path of the checked requests; the flag is false here where CircleRequest passes true,
     * and T is bounded by StatusResult so only replies that carry a status go this way.
     */
    private <T extends StatusResult> void send(ApiClient api, Class<T> type, Response.Listener<T> listener) {
        RequestManager.getInstance().request(api, type, checked(false, listener));
    }

    /**
     * Every success-only action, from deleting photos to unfollowing, ends in the single
     * onChanged, so a screen issuing several must tell them apart itself.
     */
    private void change(ApiClient api) {
        send(api, StatusResult.class, callback::onChanged);
    }

    public void addAlbumPhoto(File photo) {
        // Uses the file overload with the photo under the field "file", wrapped by checked(false,
        // …) and answered in onChanged like the other changes.
        RequestManager.getInstance().request(api("albumAdd"), "file", photo, checked(false, callback::onChanged));
    }

    public void deleteAlbumPhotos(int[] picids) {
        // The whole picid array goes in one request, so several photos are removed with a single
        // reply.
        change(api("albumDelete").put("picid", picids));
    }

    /** The users who follow uid, each marked 1 when uid follows them back. */
    public void requestFans(int uid) {
        // Fans and follows both arrive in onUsersLoaded as MyFansResult, so the caller must
        // remember which list it asked for.
        send(api("userFans").put("uid", uid), MyFansResult.class, callback::onUsersLoaded);
    }

    /** The users whom uid follows, each marked 1 when they follow uid back. */
    public void requestFollows(int uid) {
        send(api("userFollows").put("uid", uid), MyFansResult.class, callback::onUsersLoaded);
    }

    public void follow(int uid) {
        change(api("userFollow").put("uid", uid));
    }

    public void unfollow(int uid) {
        change(api("userUnfollow").put("uid", uid));
    }

    public void requestBlacklist() {
        send(api("blacklist"), BlacklistListResult.class, callback::onBlacklistLoaded);
    }

    public void removeFromBlacklist(int uid) {
        change(api("blacklistRemove").put("uid", uid));
    }

    /** The posts of uid; the user's own list also holds their deleted and unchecked ones. */
    public void requestPosts(int uid) {
        send(api("userPosts").put("uid", uid), MinePostResult.class, callback::onPostsLoaded);
    }

    public void deletePost(int tid) {
        change(api("postDelete").put("tid", tid));
    }

    public void requestBadges() {
        send(api("badges"), BadgeResult.class, callback::onBadgesLoaded);
    }

    public void requestAppRecommendations() {
        send(api("appRecommendation"), AppRecommendationResult.class, callback::onAppsLoaded);
    }

    /** The juniors who earned the user U-coins: level 1 invited by the user, level 2 by those. */
    public void requestJuniors(int level) {
        // The lambda captures level so that onJuniorsLoaded learns which list it receives; e.g.
        // requestJuniors(2) delivers (2, result), as both levels share one callback method.
        send(api("revenueJunior").put("level", level), RevenueJuniorResult.class,
                result -> callback.onJuniorsLoaded(level, result));
    }

    public void requestRewardRecords() {
        send(api("rewardRecords"), RewardRecordsResult.class, callback::onRewardRecordsLoaded);
    }

    public void requestGifts() {
        send(api("mineGifts"), MineGiftResult.class, callback::onGiftsLoaded);
    }

    /** The conversation with customer service. */
    public void requestServiceChat() {
        // Same serviceChat endpoint as sendServiceMessage but sent without a message, and answered
        // in the same onServiceChatLoaded.
        send(api("serviceChat"), ServiceChatResult.class, callback::onServiceChatLoaded);
    }

    /** Sends the message to customer service; the reply is the conversation with its answer. */
    public void sendServiceMessage(String message) {
        send(api("serviceChat").put("message", message), ServiceChatResult.class, callback::onServiceChatLoaded);
    }

    /**
     * The signed-in user's unused coupons; type 1: only those an order of orderPrice may use. The
     * callers pass "" as extra, and the server reads nothing from it.
     */
    public void requestCouponList(int page, int size, int type, float orderPrice, String extra) {
        // orderPrice goes out under "amount"; e.g. type 1 with 99.5 asks for the coupons an order
        // of 99.5 may use. The reply skips the status check and goes straight to onSuccess.
        RequestManager.getInstance().request(api("couponList").put("page", page).put("size", size).put("type", type)
                .put("amount", orderPrice), CouponResult.class, callback::onSuccess);
    }
}
