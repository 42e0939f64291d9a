/*
 * Tracks the scroll as idle, touch-scroll or fling, and snaps it to a cell once it rests. Touch
 * events set mTouching, and onScrollChanged and fling move the state. Each move made without a
 * touch re-posts mIdleCheck, which runs only after IDLE_DELAY_MILLIS with no further change. The
 * check either starts a snapping smooth scroll, whose own moves post it again, or sets the state
 * to idle when the scroll is already on a boundary. The listener hears only real state changes.
 */
package com.pridalio.comico.th.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

/**
 * The viewer settings bar's sideways-scrolling row of choices (text size, line space, theme,
 * colours); its one child is the LinearLayout that holds them, in cells of one width. Once a
 * scroll comes to rest it is adjusted onto a cell boundary (offset by the left padding unless
 * setUsePaddingWithAdjust(false)) and the listener hears SCROLL_STATE_IDLE.
 */
public class HorizontalScrollView extends android.widget.HorizontalScrollView {

    /** How long the offset must stay unchanged for a scroll to count as finished. */
    private static final int IDLE_DELAY_MILLIS = 80;

    private OnScrollListener mOnScrollListener;
    private OnLayoutListener mOnLayoutListener;
    private boolean mUsePaddingWithAdjust = true;
    private boolean mTouching;
    private int mScrollState = OnScrollListener.SCROLL_STATE_IDLE;

    private final Runnable mIdleCheck = new Runnable() {

        @Override
        public void run() {
            if (mTouching) {
                return;
            }
            // Idle is set only once adjust finds nothing left to move, so a snap animation still
            // running is not reported as idle.
            if (!adjust()) {
                setScrollState(OnScrollListener.SCROLL_STATE_IDLE);
            }
        }
    };

    public HorizontalScrollView(Context context) {
        super(context);
    }

    public HorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePaddingWithAdjust(boolean usePaddingWithAdjust) {
        mUsePaddingWithAdjust = usePaddingWithAdjust;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        mOnScrollListener = listener;
    }

    public void setOnLayoutListener(OnLayoutListener listener) {
        mOnLayoutListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouching = true;
                // A new touch cancels any pending check, so a snap does not start under the
                // finger.
                removeCallbacks(mIdleCheck);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTouching = false;
                // onScrollChanged posts nothing while touching, so a drag that ends without a
                // fling needs this post to be snapped and to reach idle.
                if (mScrollState != OnScrollListener.SCROLL_STATE_IDLE) {
                    postDelayed(mIdleCheck, IDLE_DELAY_MILLIS);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void fling(int velocityX) {
        super.fling(velocityX);
        setScrollState(OnScrollListener.SCROLL_STATE_FLING);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (l == oldl) {
            return;
        }
        if (mTouching) {
            setScrollState(OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        } else if (mScrollState == OnScrollListener.SCROLL_STATE_IDLE) {
            // A move with no touch and no fling, such as a smoothScrollTo from code, counts as a
            // fling.
            setScrollState(OnScrollListener.SCROLL_STATE_FLING);
        }
        // Each move pushes the check back, so it runs IDLE_DELAY_MILLIS after the last move.
        removeCallbacks(mIdleCheck);
        if (!mTouching) {
            postDelayed(mIdleCheck, IDLE_DELAY_MILLIS);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mOnLayoutListener != null) {
            mOnLayoutListener.onLayout();
        }
    }

    /** Starts a smooth scroll onto the nearest cell boundary; false when already on one. */
    private boolean adjust() {
        if (getChildCount() == 0 || !(getChildAt(0) instanceof ViewGroup)) {
            return false;
        }
        ViewGroup container = (ViewGroup) getChildAt(0);
        // Every cell is taken to be as wide as the first child. With no child, or a width of zero
        // before layout, nothing is snapped.
        int cellWidth = container.getChildCount() > 0 ? container.getChildAt(0).getWidth() : 0;
        if (cellWidth <= 0) {
            return false;
        }
        int offset = mUsePaddingWithAdjust ? getPaddingLeft() : 0;
        // Example: left padding 20, cell width 100 and scrollX 170 give round(1.5) = 2 and a
        // target of 220. scrollX 140 gives round(1.2) = 1 and a target of 120.
        int cell = Math.round((getScrollX() - offset) / (float) cellWidth);
        int target = cell * cellWidth + offset;
        // The farthest scroll is the content width minus the padded viewport. With content 600,
        // width 400 and paddings of 20, max is 240, so a target of 220 is kept.
        int max = Math.max(0, container.getWidth() - (getWidth() - getPaddingLeft() - getPaddingRight()));
        target = Math.max(0, Math.min(target, max));
        if (target == getScrollX()) {
            return false;
        }
        smoothScrollTo(target, getScrollY());
        return true;
    }

    private void setScrollState(int state) {
        if (mScrollState != state) {
            mScrollState = state;
            if (mOnScrollListener != null) {
                mOnScrollListener.onScrollStateChange(state);
            }
        }
    }
}
