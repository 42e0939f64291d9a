package com.github.chrisbanes.photoview;

import android.widget.ImageView;

/** Stand-in for PhotoView's OnOutsidePhotoTapListener (com.github.chrisbanes:PhotoView, JitPack only). */
public interface OnOutsidePhotoTapListener {
    void onOutsidePhotoTap(ImageView imageView);
}
