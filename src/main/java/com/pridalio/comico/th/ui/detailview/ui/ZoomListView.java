/*
 * A RecyclerView that can scroll itself on request: startAutoScroll records the current vertical
 * scroll as a baseline and sets the auto-scroll mode, setAutoScroll smooth-scrolls by its offsets
 * minus that baseline, and endAutoScroll returns the mode to rest.
 */
package com.pridalio.comico.th.ui.detailview.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;

import com.pridalio.comico.th.core.Constant;

public class ZoomListView extends RecyclerView  {
    private static final int INVALID_POINTER_ID = -1;

    // --------------------------------------------------------------------------------------
    // 제스쳐(Gesture) 관련 지정
    // --------------------------------------------------------------------------------------
    private ScaleGestureDetector mScaleDetector;
    private float mScaleFactor = 1.f;

    private float mLastTouchX;
    private float mLastTouchY;
    private float mPosX;
    private float mPosY;
    private float height;
    private float width;
    private float maxHeight = 0;
    private float maxWidth = 0;

    private int mActivePointerId = INVALID_POINTER_ID;
    /**
     * Holds one of the TOUCH_MODE_ constants below; only the auto-scroll methods change it in this
     * class.
     */
    protected int mTouchMode = TOUCH_MODE_REST;

    protected static final int TOUCH_MODE_REST = 0;
    protected static final int TOUCH_MODE_FLING = 1;
    protected static final int TOUCH_MODE_SCALE = 2;
    protected static final int TOUCH_MODE_AUTOSCROLL = 3;
    private boolean isAutoScroll;
    public ZoomListView(Context context) {
        super(context);
    }

    public ZoomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZoomListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private int mAutoScrollY = 0;
    /**
     * The vertical distance is y minus the recorded baseline, so with a baseline of 100 a call
     * with y = 300 scrolls down 200 pixels.
     */
    public void setAutoScroll(int x , int y) {
        // Does nothing while the shared Constant.isAnimationNow flag is set.
        if (Constant.isAnimationNow) return;
        int measuredHeight = getMeasuredHeight();

        // A baseline below 0 or above the measured height skips the scroll entirely.
        if (mAutoScrollY < 0 || mAutoScrollY > measuredHeight) return;
        if (mAutoScrollY < 0) mAutoScrollY = 0;
        if (mAutoScrollY > measuredHeight) mAutoScrollY = measuredHeight;

        smoothScrollBy(x, y - mAutoScrollY);
    }

    public void startAutoScroll() {
        isAutoScroll = true;
        mTouchMode = TOUCH_MODE_AUTOSCROLL;
        // The baseline is taken once here and stays unchanged for every setAutoScroll call until
        // the next start.
        mAutoScrollY = getScrollY();
    }

    public void endAutoScroll() {
        isAutoScroll = false;
        mTouchMode = TOUCH_MODE_REST;
    }
}
