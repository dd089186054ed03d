/*
 * Shows the signed-in user's profile. The star count comes from the caller's intent, while the
 * picture, name, honour and photo grid come from one user-info request. Tapping a photo opens the
 * gallery on the full list of photo URLs, starting at the tapped one.
 */
package com.eltalin.xys.controller.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.eltalin.xys.adapter.LordPhotoAdapter;
import com.eltalin.xys.controller.base.BaseActivity;
import com.eltalin.xys.model.CouponRequest;
import com.eltalin.xys.model.callback.ResultCallback;
import com.eltalin.xys.model.entry.LordCenterInfoResult;
import com.xys.xys.R;

import java.util.ArrayList;

import app.image.ImageLoader;

/**
 * The signed-in user's profile: picture, name, honour, stars and photos.
 */
public class PersonalInfoActivity extends BaseActivity {

    /**
     * stars is only displayed here; this screen does not fetch it.
     */
    public static void startActivity(Context context, int stars) {
        context.startActivity(new Intent(context, PersonalInfoActivity.class).putExtra("stars", stars));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);
        customCommonActionBar("个人信息");
        ((TextView) findViewById(R.id.info_stars)).setText(getIntent().getIntExtra("stars", 0) + "星");
        // Only the stars are filled before the request; the other views stay as the layout has
        // them until the reply arrives.
        new CouponRequest(new InfoCallback()).requestUserInfo();
    }

    /**
     * An inner class, so its callback can reach the activity's views. The layout is already set in
     * onCreate before the request starts.
     */
    private class InfoCallback extends ResultCallback {
        @Override
        public void onUserInfoLoaded(LordCenterInfoResult result) {
            LordCenterInfoResult.LordUserInfo info = result.getData();
            ImageLoader.getInstance().loadImage(Glide.with(PersonalInfoActivity.this),
                    (ImageView) findViewById(R.id.info_avatar), info.getAvatar());
            ((TextView) findViewById(R.id.info_username)).setText(info.getUsername());
            ((TextView) findViewById(R.id.info_honor)).setText(info.getHonor());
            // Collected in grid order, so the gallery steps through the photos as the grid shows
            // them. The gallery falls back to the first photo when the tapped URL is not in this
            // list.
            final ArrayList<String> urls = new ArrayList<>();
            for (LordCenterInfoResult.LordUserInfo.Photos photo : info.getPhotos()) {
                // Each photo's getMag value is the URL the gallery shows.
                urls.add(photo.getMag());
            }
            LordPhotoAdapter adapter = new LordPhotoAdapter(PersonalInfoActivity.this, info.getPhotos());
            adapter.setOnPhotoClickListener(url -> ImageGalleryActivity.startActivity(PersonalInfoActivity.this, urls, url));
            ((GridView) findViewById(R.id.info_photos)).setAdapter(adapter);
        }
    }
}
