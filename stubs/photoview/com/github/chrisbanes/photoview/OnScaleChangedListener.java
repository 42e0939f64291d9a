package com.github.chrisbanes.photoview;

/** Stand-in for PhotoView's OnScaleChangedListener (com.github.chrisbanes:PhotoView, JitPack only). */
public interface OnScaleChangedListener {
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
