package com.pridalio.comico.th.common.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.pridalio.comico.th.common.image_loader.ImageLoader;

/**
 * Image view whose XML attributes and drawables live in GlideImageViewAttr. When an aspect ratio
 * is set, the measured height follows the measured width.
 */
public class GlideImageView extends AppCompatImageView {

    private GlideImageViewAttr glideImageViewAttr = new GlideImageViewAttr();

    /**
     * This constructor skips init, so the view keeps the defaults: ratio 0 and no drawables.
     */
    public GlideImageView(Context context) {
        super(context);
    }

    public GlideImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public GlideImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        glideImageViewAttr.update(getContext(), attrs);
    }

    /**
     * Sets or changes the aspect ratio to use with this view.
     *
     * @param aspectRatio set the aspect ratio to maintain when measuring
     */
    public void setAspectRatio(double aspectRatio) {
        glideImageViewAttr.setAspectRatio(aspectRatio);
    }

    /**
     * Returns the aspect ratio used with this view.
     */
    public double getAspectRatio() {
        return glideImageViewAttr.getAspectRatio();
    }

    /**
     * Set the drawable to be used for placeholder.
     *
     * @param placeholderDrawable
     */
    public void setPlaceholderImage(Drawable placeholderDrawable) {
        glideImageViewAttr.setPlaceholderImage(placeholderDrawable);
    }

    /**
     * Get the drawable to be used for placeholder.
     */
    public Drawable getPlaceholderImage() {
        return glideImageViewAttr.getPlaceholderImage();
    }

    /**
     * Set the drawable to be used for retry.
     *
     * @param retryDrawable
     */
    public void setRetryImage(Drawable retryDrawable) {
        glideImageViewAttr.setRetryImage(retryDrawable);
    }

    /**
     * Get the drawable to be used for retry.
     */
    public Drawable getRetryImage() {
        return glideImageViewAttr.getRetryImage();
    }

    /**
     * Set the drawable to be used for failure.
     *
     * @param failureDrawable
     */
    public void setFailureImage(Drawable failureDrawable) {
        glideImageViewAttr.setFailureImage(failureDrawable);
    }

    /**
     * Get the drawable to be used for failure.
     */
    public Drawable getFailureImage() {
        return glideImageViewAttr.getFailureImage();
    }

    /**
     * Loading goes through the ImageLoader singleton, which is given this view as the target.
     */
    public void loadImageUrl(String url) {
        ImageLoader.getInstance().load(url, this);
    }

    public void loadImageUrl(String url, ImageLoader.ImageLoaderListener imageLoaderListener) {
        ImageLoader.getInstance().load(url, this, imageLoaderListener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // A ratio of 0 means none was set, so the measurement from the superclass stands.
        if (glideImageViewAttr.isSetAspectRatio() == false) {
            return;
        }

        double viewWidth = getMeasuredWidth();
        double viewHeight = getMeasuredHeight();

        // With no width there is nothing to derive a height from. A zero width with a positive
        // height also falls through unchanged.
        if (viewWidth == 0 && viewHeight == 0) {
            return;
        }

        // set by aspect ratio
        double aspectRatio = glideImageViewAttr.getAspectRatio();
        if (viewWidth > 0) {
            // Height is width divided by ratio. For example, a width of 300 at ratio 1.5 gives
            // 200. The int cast then truncates, so 100 / 3 becomes 33.
            viewHeight = viewWidth / aspectRatio;
            setMeasuredDimension((int) viewWidth, (int) viewHeight);
            return;
        }
    }
}
