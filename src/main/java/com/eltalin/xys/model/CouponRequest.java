package com.eltalin.xys.model;

import com.eltalin.xys.manager.user.AccountManager;
import com.eltalin.xys.model.callback.ResultCallback;
import com.eltalin.xys.model.entry.AlbumListResult;
import com.eltalin.xys.model.entry.LordCenterInfoResult;
import com.eltalin.xys.model.entry.PersonalProfileResult;
import com.eltalin.xys.net.RequestManager;

import app.image.ApiClient;

/**
 * The user's requests (profile, album, coupons); each reply goes to its ResultCallback method.
 */
public class CouponRequest extends BaseModel {

    private final ResultCallback callback;

    public CouponRequest(ResultCallback callback) {
        this.callback = callback;
    }

    private static ApiClient api(String action) {
        return new ApiClient(ApiClient.UrlType.catUrl).put("action", action);
    }

    /**
     * The signed-in user's profile; its unread counts are kept by AccountManager.
     */
    public void requestProfile() {
        RequestManager.getInstance().request(api("profile"), PersonalProfileResult.class, result -> {
            if (result.getStatus() == 1 && result.getData() != null) {
                AccountManager.getInstance().setUnreadCounts(result.getData().getUnreadReply(),
                        result.getData().getUnreadMention());
            }
            callback.onProfileLoaded(result);
        });
    }

    public void requestAlbumList(int page, int size) {
        RequestManager.getInstance().request(api("albumList").put("page", page).put("size", size),
                AlbumListResult.class, callback::onAlbumListLoaded);
    }

    /**
     * The signed-in user's details with their photos.
     */
    public void requestUserInfo() {
        RequestManager.getInstance().request(api("userInfo"), LordCenterInfoResult.class, callback::onUserInfoLoaded);
    }
}
