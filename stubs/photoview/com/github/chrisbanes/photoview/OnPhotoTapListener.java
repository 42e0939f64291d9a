package com.github.chrisbanes.photoview;

import android.widget.ImageView;

/** Stand-in for PhotoView's OnPhotoTapListener (com.github.chrisbanes:PhotoView, JitPack only). */
public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
