package com.eltalin.xys.model;

import com.eltalin.xys.model.callback.ResultCallback;
import com.eltalin.xys.model.entry.AlbumListResult;
import com.eltalin.xys.model.entry.CouponResult;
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

    public void requestProfile() {
        RequestManager.getInstance().request(api("profile"), PersonalProfileResult.class, callback::onProfileLoaded);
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

    /**
     * The signed-in user's unused coupons; type 1: only those an order of orderPrice may use. The
     * callers pass "" as extra, and the server reads nothing from it.
     */
    public void requestCouponList(int page, int size, int type, float orderPrice, String extra) {
        RequestManager.getInstance().request(api("couponList").put("page", page).put("size", size).put("type", type)
                .put("amount", orderPrice), CouponResult.class, callback::onSuccess);
    }
}
