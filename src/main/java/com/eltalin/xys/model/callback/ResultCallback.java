package com.eltalin.xys.model.callback;

import com.eltalin.xys.model.entry.AlbumListResult;
import com.eltalin.xys.model.entry.CouponResult;
import com.eltalin.xys.model.entry.LordCenterInfoResult;
import com.eltalin.xys.model.entry.PersonalProfileResult;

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

    public void onSuccess(CouponResult result) {
    }
}
