/*
 * Shows a list of image URLs one at a time with a position counter, starting at the URL the caller
 * names. Tapping the image moves to the next one and wraps from the last back to the first.
 * Callers pass either album entries, which are reduced to their file paths, or plain URLs. Both go
 * through the intent extras that onCreate reads.
 */
package com.eltalin.xys.controller.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.eltalin.xys.controller.base.BaseActivity;
import com.eltalin.xys.model.entry.AlbumList;
import com.xys.xys.R;

import java.util.ArrayList;

import app.image.ImageLoader;

/**
 * Shows photos one at a time, from the one tapped; a tap on the photo shows the next.
 */
public class ImageGalleryActivity extends BaseActivity {

    private ArrayList<String> urls;
    /**
     * Zero-based position in urls of the photo on screen.
     */
    private int index;
    private ImageView imageView;
    private TextView indexView;

    /**
     * mine: the photos are the user's own album's; they are shown the same either way.
     */
    public static void startActivity(Context context, ArrayList<AlbumList> albums, String current, boolean mine) {
        ArrayList<String> urls = new ArrayList<>();
        for (AlbumList album : albums) {
            urls.add(album.getFilePath());
        }
        startActivity(context, urls, current);
    }

    public static void startActivity(Context context, ArrayList<String> urls, String current) {
        context.startActivity(new Intent(context, ImageGalleryActivity.class).putStringArrayListExtra("urls", urls)
                .putExtra("current", current));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_gallery);
        urls = getIntent().getStringArrayListExtra("urls");
        // indexOf gives -1 when current is not in the list, and max turns that into the first
        // photo. For example, an unknown URL in a 3-photo list opens at 1/3.
        index = Math.max(0, urls.indexOf(getIntent().getStringExtra("current")));
        imageView = (ImageView) findViewById(R.id.gallery_image);
        indexView = (TextView) findViewById(R.id.gallery_index);
        imageView.setOnClickListener(v -> {
            // Wraps around: with 3 photos, index 2 becomes (2 + 1) % 3 = 0.
            index = (index + 1) % urls.size();
            showPhoto();
        });
        showPhoto();
    }

    private void showPhoto() {
        // The counter is one-based: index 0 of 3 photos shows 1/3.
        indexView.setText((index + 1) + "/" + urls.size());
        ImageLoader.getInstance().loadImage(Glide.with(this), imageView, urls.get(index));
    }
}
