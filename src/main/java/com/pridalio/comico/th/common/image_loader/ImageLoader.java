/*
 * Wraps Glide to load a url into an ImageView as a Bitmap, and to look up the disk-cached file of
 * a url. load adds the view's own placeholder and error images when the view is a GlideImageView.
 * It reports the outcome to an optional listener, and one shared instance serves all callers.
 */
package com.pridalio.comico.th.common.image_loader;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pridalio.comico.th.ComicoApplication;
import com.pridalio.comico.th.common.image.GlideImageView;

import java.io.File;

/**
 * Loads images from their urls into views through Glide; a GlideImageView shows its placeholder and failure images.
 */
public class ImageLoader {
    private static final ImageLoader instance = new ImageLoader();

    public static ImageLoader getInstance() {
        return instance;
    }

    public void load(String url, ImageView imageView) {
        load(url, imageView, null);
    }

    public void load(String url, ImageView imageView, ImageLoaderListener imageLoaderListener) {
        // Glide is bound to the application context, not the view's activity, so the request
        // follows the application's lifecycle rather than the screen's.
        RequestBuilder<Bitmap> request = Glide.with(imageView.getContext().getApplicationContext()).asBitmap().load(url);
        if (imageView instanceof GlideImageView) {
            GlideImageView glideImageView = (GlideImageView) imageView;
            request = request.placeholder(glideImageView.getPlaceholderImage()).error(glideImageView.getFailureImage());
        }
        if (imageLoaderListener != null) {
            request = request.listener(new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    imageLoaderListener.onFail();
                    // Returning false lets Glide carry on as usual, setting the error image on
                    // failure and the bitmap on success; the listener only observes.
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    imageLoaderListener.onSuccess(resource);
                    return false;
                }
            });
        }
        // into on a view also replaces any earlier Glide request on that same view.
        request.into(imageView);
    }

    /**
     * The file Glide keeps for the url, or null when it is not in the disk cache (call it off the main thread).
     */
    public File getDiskCacheFile(String url) {
        try {
            // onlyRetrieveFromCache makes a cache miss fail instead of downloading. get blocks
            // until the request is done, and any failure, including a miss or an interrupted wait,
            // becomes null.
            return Glide.with(ComicoApplication.getInstance()).asFile().load(url).onlyRetrieveFromCache(true).submit().get();
        } catch (Exception e) {
            return null;
        }
    }

    public interface ImageLoaderListener {
        void onSuccess(Bitmap bitmap);

        void onFail();
    }
}
