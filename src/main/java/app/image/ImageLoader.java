package app.image;

import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestManager;

/**
 * Loads pictures by address into image views through Glide.
 */
public class ImageLoader {

    private static final ImageLoader instance = new ImageLoader();

    public static ImageLoader getInstance() {
        return instance;
    }

    public void loadImage(RequestManager glide, ImageView view, String url) {
        glide.load(url).into(view);
    }

    public void loadImage(RequestManager glide, ImageView view, String url, Priority priority) {
        glide.load(url).priority(priority).into(view);
    }

    /**
     * centerCrop fills the view, cutting what overflows.
     */
    public void loadImage(RequestManager glide, boolean centerCrop, ImageView view, String url) {
        DrawableRequestBuilder<String> request = glide.load(url);
        (centerCrop ? request.centerCrop() : request).into(view);
    }

    public void loadImage(RequestManager glide, ImageView view, String url, int width, int height) {
        glide.load(url).override(width, height).into(view);
    }

    public void loadImage(RequestManager glide, ImageView view, String url, int width, int height,
                          boolean centerCrop) {
        DrawableRequestBuilder<String> request = glide.load(url).override(width, height);
        (centerCrop ? request.centerCrop() : request).into(view);
    }
}
