/*
 * Shows one review picture from its path and deletes its upload by imageId through
 * EvaluationImageDeleteClickListener and the package-visible deleter. On an ok reply it returns
 * its own start intent as the result, so the caller gets back the imagePath, imageId and index it
 * passed. On a failed reply the screen stays.
 */
package com.eltalin.xys.controller.mall;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.eltalin.xys.model.ShopApi;
import com.eltalin.xys.model.entry.StatusResult;
import com.xys.xys.R;

import app.image.ImageLoader;

/**
 * A review picture, large, with a button that drops its upload; the screen that opened it is told
 * which picture went (its id and goods index, as given).
 */
public class EvaluationImageDeleteActivity extends MallBaseActivity {

    /**
     * Request code used by start. A caller matches its onActivityResult on this code.
     */
    static final int REQUEST = 1;
    final ShopApi deleter = new ShopApi(new MallCallback() {
        /** The reply to the delete. */
        @Override
        public void onDeleteUploadComment(StatusResult result) {
            if (ok(result)) {
                setResult(RESULT_OK, getIntent());
                finish();
            }
        }
    });
    /** The upload id of the picture, which the delete takes. */
    int imageId;

    /**
     * index is not read here; it only rides back in the result.
     */
    public static void start(Activity activity, String imagePath, int imageId, int index) {
        activity.startActivityForResult(new Intent(activity, EvaluationImageDeleteActivity.class)
                .putExtra("imagePath", imagePath).putExtra("imageId", imageId).putExtra("index", index), REQUEST);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation_image);
        customCommonActionBar("查看图片");
        // 0 when the extra is missing.
        imageId = getIntent().getIntExtra("imageId", 0);
        ImageLoader.getInstance().loadImage(Glide.with(this), (ImageView) findViewById(R.id.evaluation_image),
                getIntent().getStringExtra("imagePath"));
        findViewById(R.id.evaluation_image_delete).setOnClickListener(new EvaluationImageDeleteClickListener(this));
    }
}
