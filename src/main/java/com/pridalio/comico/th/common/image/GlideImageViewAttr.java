package com.pridalio.comico.th.common.image;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.pridalio.comico.th.R;

/**
 * Holds the aspect ratio and the placeholder, retry and failure drawables. The defaults are ratio
 * 0 and null drawables.
 */
public class GlideImageViewAttr {
    /**
     * 0 is the "no ratio" value that isSetAspectRatio tests against. It is also the fallback when
     * the XML value is unreadable.
     */
    public static final float DEFAULT_RATIO = 0;

    private double aspectRatio;
    private Drawable mPlaceholderImage;
    private Drawable mRetryImage;
    private Drawable mFailureImage;

    public GlideImageViewAttr() {
        init();
    }

    private void init() {
        aspectRatio = DEFAULT_RATIO;
        mPlaceholderImage = null;
        mRetryImage = null;
        mFailureImage = null;
    }

    /**
     * Restores the same defaults the constructor sets.
     */
    public void reset() {
        init();
    }

    /**
     * Sets or changes the aspect ratio to use with this view.
     *
     * @param aspectRatio set the aspect ratio to maintain when measuring
     */
    public void setAspectRatio(double aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    /**
     * Returns the aspect ratio used with this view.
     */
    public double getAspectRatio() {
        return aspectRatio;
    }

    /**
     * Only exactly 0 counts as unset. Any other value turns on ratio-based measuring.
     */
    public boolean isSetAspectRatio() {
        if (aspectRatio == 0) {
            return false;
        }

        return true;
    }

    /**
     * Set the drawable to be used for placeholder.
     *
     * @param placeholderDrawable
     */
    public void setPlaceholderImage(Drawable placeholderDrawable) {
        mPlaceholderImage = placeholderDrawable;
    }

    /**
     * Get the drawable to be used for placeholder.
     */
    public Drawable getPlaceholderImage() {
        return mPlaceholderImage;
    }

    /**
     * Set the drawable to be used for retry.
     *
     * @param retryDrawable
     */
    public void setRetryImage(Drawable retryDrawable) {
        mRetryImage = retryDrawable;
    }

    /**
     * Get the drawable to be used for retry.
     */
    public Drawable getRetryImage() {
        return mRetryImage;
    }

    /**
     * Set the drawable to be used for failure.
     *
     * @param failureDrawable
     */
    public void setFailureImage(Drawable failureDrawable) {
        mFailureImage = failureDrawable;
    }

    /**
     * Get the drawable to be used for failure.
     */
    public Drawable getFailureImage() {
        return mFailureImage;
    }

    /**
     * A null AttributeSet leaves every current value as it is. Only attributes present in the set
     * are visited, so absent ones keep their earlier values.
     */
    public void update(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GlideImageView);

        try {
            int count = typedArray.getIndexCount();
            for (int i = 0; i < count; ++i) {
                int attr = typedArray.getIndex(i);
                if (attr == R.styleable.GlideImageView_aspectRatio) {
                    setAspectRatio(typedArray.getFloat(attr, DEFAULT_RATIO));

                } else if (attr == R.styleable.GlideImageView_placeholderImage) {
                    setPlaceholderImage(getDrawable(context, typedArray, attr));

                } else if (attr == R.styleable.GlideImageView_retryImage) {
                    setRetryImage(getDrawable(context, typedArray, attr));

                } else if (attr == R.styleable.GlideImageView_failureImage) {
                    setFailureImage(getDrawable(context, typedArray, attr));

                }
            }
        } finally {
            // Recycled in finally so the TypedArray is returned even if reading a value throws.
            typedArray.recycle();
        }
    }

    private static Drawable getDrawable(Context context, TypedArray typedArray, int attr) {
        // A 0 id means the attribute holds no resource reference. In that case null is returned
        // instead of making a resource lookup.
        int id = typedArray.getResourceId(attr, 0);
        if (id == 0) {
            return null;
        }

        return context.getResources().getDrawable(id);
    }
}
