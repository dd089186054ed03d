/*
 * Wraps Glide request building in one shared instance. Each overload starts from the caller's
 * RequestManager, so the load follows that manager's lifecycle, and it always disables animation
 * before adding a priority, an override size or centre cropping.
 */
package app.image;

import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.ViewTarget;
import com.xys.xys.R;

/**
 * Loads pictures by address into image views through Glide; a picture shows at once, without
 * Glide's fade-in.
 */
public class ImageLoader {

    /**
     * Eager static creation means the constructor, and with it the tag id setting, runs when the
     * class is first used.
     */
    private static final ImageLoader instance = new ImageLoader();

    private ImageLoader() {
        // the app's lists tag their image views themselves
        ViewTarget.setTagId(R.id.glide_tag);
    }

    public static ImageLoader getInstance() {
        return instance;
    }

    public void loadImage(RequestManager glide, ImageView view, String url) {
        glide.load(url).dontAnimate().into(view);
    }

    public void loadImage(RequestManager glide, ImageView view, String url, Priority priority) {
        glide.load(url).dontAnimate().priority(priority).into(view);
    }

    /**
     * centerCrop fills the view, cutting what overflows.
     */
    public void loadImage(RequestManager glide, boolean centerCrop, ImageView view, String url) {
        // centerCrop returns a builder with the crop added, and the ternary only chooses which
        // builder's into is called.
        DrawableRequestBuilder<String> request = glide.load(url).dontAnimate();
        (centerCrop ? request.centerCrop() : request).into(view);
    }

    public void loadImage(RequestManager glide, ImageView view, String url, int width, int height) {
        // override makes Glide decode at width by height pixels instead of the view's measured
        // size.
        glide.load(url).dontAnimate().override(width, height).into(view);
    }

    public void loadImage(RequestManager glide, ImageView view, String url, int width, int height,
                          boolean centerCrop) {
        DrawableRequestBuilder<String> request = glide.load(url).dontAnimate().override(width, height);
        (centerCrop ? request.centerCrop() : request).into(view);
    }
}
