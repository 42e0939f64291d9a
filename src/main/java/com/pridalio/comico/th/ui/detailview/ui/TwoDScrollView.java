/*
 * Touch flows through onInterceptTouchEvent, which takes over a gesture once it passes the touch
 * slop or a fling is running, then onTouchEvent, which drags with scrollTo and ends in fling.
 * Flings and smooth scrolls run on an OverScroller that computeScroll advances each frame; every
 * scroll is clamped to the child's overflow beyond the padded frame. mIsBeingDragged and
 * mLastMotionX/Y are shared by both touch methods, and setFlingStateChanged reports fling start
 * and end to subclasses.
 */
package com.pridalio.comico.th.ui.detailview.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.OverScroller;

/**
 * Frame that scrolls its single child both horizontally and vertically, by drag and fling.
 * mTouchMode: 0 idle, 1 dragged or flung by touch, 2 and 3 are set by subclasses (pinch, auto
 * scroll). A touch-preemptive child (a horizontal strip inside the content) keeps the touches
 * that start on it.
 */
public class TwoDScrollView extends FrameLayout {

    /**
     * Protected so subclasses can set their own modes; computeScroll only resets mode 1.
     */
    protected int mTouchMode = 0;

    private final OverScroller mScroller;
    /**
     * Obtained at the first touch event and recycled on up or cancel, so each gesture starts from
     * a fresh tracker.
     */
    private VelocityTracker mVelocityTracker;
    private final int mTouchSlop;
    private final int mMinimumVelocity;
    private final int mMaximumVelocity;
    private float mLastMotionX;
    private float mLastMotionY;
    /**
     * Set by either touch method; once true, intercept returns true and the rest of the gesture
     * goes to onTouchEvent.
     */
    private boolean mIsBeingDragged = false;
    private View mTouchPreemptiveChild;
    private final Rect mPreemptiveRect = new Rect();

    public TwoDScrollView(Context context) {
        this(context, null);
    }

    public TwoDScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public void setTouchPreemptivieChild(View child) {
        mTouchPreemptiveChild = child;
    }

    public void clearTouchPreemprivieChild() {
        mTouchPreemptiveChild = null;
    }

    /** Called when a fling starts (mTouchMode 1) and when it ends (mTouchMode 0). */
    public void setFlingStateChanged(int currentPosition) {
    }

    @Override
    protected void measureChild(View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
        // The child gets its natural size unbounded in both directions, which is what lets it be
        // larger than the frame and scroll.
        child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    }

    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed,
            int parentHeightMeasureSpec, int heightUsed) {
        // FrameLayout measures through this path: a fixed size stays exact, MATCH_PARENT width
        // takes the parent's width, and any other height is unbounded.
        final LayoutParams lp = (LayoutParams) child.getLayoutParams();
        int width = lp.width >= 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(parentWidthMeasureSpec),
                        lp.width == LayoutParams.MATCH_PARENT ? MeasureSpec.EXACTLY : MeasureSpec.UNSPECIFIED);
        int height = lp.height >= 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        child.measure(width, height);
    }

    private int getScrollRangeX() {
        if (getChildCount() == 0) return 0;
        // Example: a 1500 px wide child in a 1080 px frame without padding gives a range of 420; a
        // narrower child gives 0.
        return Math.max(0, getChildAt(0).getWidth() - (getWidth() - getPaddingLeft() - getPaddingRight()));
    }

    private int getScrollRangeY() {
        if (getChildCount() == 0) return 0;
        return Math.max(0, getChildAt(0).getHeight() - (getHeight() - getPaddingTop() - getPaddingBottom()));
    }

    private int clamp(int value, int max) {
        return value < 0 ? 0 : (value > max ? max : value);
    }

    @Override
    public void scrollTo(int x, int y) {
        if (getChildCount() > 0) {
            x = clamp(x, getScrollRangeX());
            y = clamp(y, getScrollRangeY());
        }
        if (x != getScrollX() || y != getScrollY()) {
            super.scrollTo(x, y);
        }
    }

    /** Scrolls at once after the content was resized (rotation, zoom): stops a running fling first. */
    public void scrollToForRotate(int x, int y) {
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
        }
        // Measuring and laying out at the current size first makes the scroll ranges use the
        // child's new size; with stale sizes the clamp would cut the new position.
        measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
        layout(getLeft(), getTop(), getRight(), getBottom());
        scrollTo(x, y);
    }

    public void smoothScrollTo(int x, int y) {
        if (getChildCount() == 0) return;
        x = clamp(x, getScrollRangeX());
        y = clamp(y, getScrollRangeY());
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
        }
        // Starts from the current position with the distance to the clamped target; mTouchMode is
        // left as it is.
        mScroller.startScroll(getScrollX(), getScrollY(), x - getScrollX(), y - getScrollY());
        postInvalidateOnAnimation();
    }

    public void fling(int velocityX, int velocityY) {
        if (getChildCount() == 0) return;
        mScroller.fling(getScrollX(), getScrollY(), velocityX, velocityY, 0, getScrollRangeX(), 0, getScrollRangeY());
        mTouchMode = 1;
        setFlingStateChanged(getScrollY());
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            // Each frame moves to the scroller's position and asks for the next frame until the
            // scroller finishes.
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidateOnAnimation();
        } else if (mTouchMode == 1 && !mIsBeingDragged) {
            mTouchMode = 0;
            setFlingStateChanged(getScrollY());
        }
    }

    private boolean inPreemptiveChild(MotionEvent ev) {
        if (mTouchPreemptiveChild == null || mTouchPreemptiveChild.getVisibility() != VISIBLE) return false;
        if (!mTouchPreemptiveChild.getGlobalVisibleRect(mPreemptiveRect)) return false;
        return mPreemptiveRect.contains((int) ev.getRawX(), (int) ev.getRawY());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastMotionX = ev.getX();
                mLastMotionY = ev.getY();
                // A touch that lands during a fling is taken at once, so the fling can be stopped
                // instead of the touch passing to a child.
                mIsBeingDragged = !mScroller.isFinished();
                break;
            case MotionEvent.ACTION_MOVE:
                final float dx = Math.abs(ev.getX() - mLastMotionX);
                final float dy = Math.abs(ev.getY() - mLastMotionY);
                // A mostly horizontal move on the preemptive child stays with that child.
                if (inPreemptiveChild(ev) && dx > dy) {
                    break;
                }
                // dx and dy run from the down point until the slop is crossed; the last position
                // is then reset so the drag starts without a jump.
                if (dx > mTouchSlop || dy > mTouchSlop) {
                    mIsBeingDragged = true;
                    mLastMotionX = ev.getX();
                    mLastMotionY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                break;
        }
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                mLastMotionX = ev.getX();
                mLastMotionY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE: {
                final float x = ev.getX();
                final float y = ev.getY();
                int deltaX = (int) (mLastMotionX - x);
                int deltaY = (int) (mLastMotionY - y);
                if (!mIsBeingDragged && (Math.abs(deltaX) > mTouchSlop || Math.abs(deltaY) > mTouchSlop)) {
                    mIsBeingDragged = true;
                }
                if (mIsBeingDragged) {
                    mTouchMode = 1;
                    mLastMotionX = x;
                    mLastMotionY = y;
                    // The delta is the last position minus the new one: a finger moving from y 500
                    // to 520 gives -20, so scrollY drops by 20.
                    scrollTo(getScrollX() + deltaX, getScrollY() + deltaY);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
                if (mIsBeingDragged) {
                    // Velocity in pixels per second, capped at the maximum; it is negated for
                    // fling because content moves opposite to the finger.
                    mVelocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);
                    int vx = (int) mVelocityTracker.getXVelocity();
                    int vy = (int) mVelocityTracker.getYVelocity();
                    mIsBeingDragged = false;
                    if (Math.abs(vx) > mMinimumVelocity || Math.abs(vy) > mMinimumVelocity) {
                        fling(-vx, -vy);
                    } else {
                        // A slow release ends the touch mode here and reports the resting
                        // position.
                        mTouchMode = 0;
                        setFlingStateChanged(getScrollY());
                    }
                }
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                break;
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                // Cancel clears only the touch-driven mode, leaving other modes as they are, and
                // reports nothing.
                if (mTouchMode == 1) {
                    mTouchMode = 0;
                }
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                break;
        }
        return true;
    }
}
