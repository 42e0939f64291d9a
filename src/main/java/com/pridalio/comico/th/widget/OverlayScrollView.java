/*
 * Implements a horizontal pager that paints a list of page ViewGroups itself in onDraw, showing
 * the pages around mCurrent shifted by mDrawPositionX. onInterceptTouchEvent claims a drag once
 * the finger passes the touch slop, and onTouchEvent feeds each finger delta into scrollChange,
 * which moves and clamps the offset. On release or cancel, ensureScrollWheelAdjusted either
 * springs back or steps mCurrent by one and starts mAdjustScroller. computeScroll pushes that
 * scroller's positions through scrollChange each frame until onScrollerFinished reports idle.
 * mScrollState (0 idle, 1 dragging, 2 settling after a page move or fling, 3 springing back) and
 * mScrollDirection are shared by all these steps and reported to the scroll listener.
 */
package com.pridalio.comico.th.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.Scroller;

import java.util.ArrayList;

public class OverlayScrollView extends FrameLayout {
    private static final String TAG = "OverlayScrollView";
    /**
     * Values for mMode, which picks one of the two drawing layouts in onDraw.
     */
    public static final int OVERLAY_MODE = 0;
    public static final int SLIDE_MODE = 1;

    /**
     * Fraction of mWidth that a slow release must have moved the page from rest to count as a page
     * change; with mWidth 400, a drag of 140 px is exactly enough.
     */
    private final float SPRING_BACK_RATIO = 0.35f;
    private final int INVALID_POINTER = -1;

    /**
     * Values of mScrollDirection besides -1 (unknown); FLING_LEFT means a positive scroll step,
     * with mDrawPositionX growing toward the next page, and FLING_RIGHT the reverse.
     */
    private final int FLING_LEFT = 0;
    private final int FLING_RIGHT = 1;
    /**
     * Length in ms of the snap started by ensureScrollWheelAdjusted; SNAP_SCROLL_DURATION is the
     * length of the run started by changeValueByOne.
     */
    private final int SELECTOR_ADJUSTMENT_DURATION_MILLIS = 800;
    private final int SNAP_SCROLL_DURATION = 300;

    private Scroller mFlingScroller;
    private Scroller mAdjustScroller;

    private int mTouchSlop;
    private int mMaximumVelocity;
    private int mMinimumVelocity;
    private VelocityTracker mVelocityTracker;

    private ColorDrawable mPaddingDrawable;

    private int mMode = SLIDE_MODE;

    // next value of scroller to adjust
    private int mScrollX;

    // last touch position
    private float mLastDownEventX;
    /**
     * Time of the down event, compared with the tap timeout on release.
     */
    private long mLastDownEventTime;
    /**
     * X of the previous down or move event; each move's delta is measured from here, while
     * mLastDownEventX keeps the down point for slop checks.
     */
    private float mLastDownOrMoveEventX;
    /**
     * Finger delta of the last move; on a fast release a positive value means FLING_RIGHT.
     */
    private int mLastDeltaX;
    private int mActivePointerId = INVALID_POINTER;
    private boolean mIsBeingDragged = false;

    /**
     * -1 until a direction is known; set by the first step in scrollChange or by a fast release,
     * and cleared after a snap ends.
     */
    private int mScrollDirection = -1;
    private int mScrollState = 0;

    private int mCurrent = 0;           // index of current selected item
    /**
     * Offset of the current page in px; positive values slide it left. Rest is 0 for every page
     * but the last, whose rest is mWidth minus the view width.
     */
    private int mDrawPositionX;

    /**
     * Limit when moving left from the second-to-last page, 2*mWidth minus the view width; -1 until
     * calculateMaxScroll sees a measured width.
     */
    private int mMaxScrollX = -1;

    /**
     * Pages in draw order; setViews prepends, so they end up reversed relative to its argument.
     */
    private ArrayList<ViewGroup> mChild;
    /**
     * Step between adjacent pages (plus mPadding) and the unit for the spring-back ratio.
     */
    private int mWidth;
    private int mPadding;
    private int mPaddingColor;
    /**
     * Height of one tappable row, used to turn a tap's Y into a row.
     */
    private int mChildHeight;
    private OnScrollListener mOnScrollListener;
    private android.view.View.OnClickListener mOnClickListener;

    public OverlayScrollView(Context context) {
        super(context);

        mChild = new ArrayList<>();

        init();
    }

    public OverlayScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mChild = new ArrayList<>();

        init();
    }

    public OverlayScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mChild = new ArrayList<>();

        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The max scroll is computed here only once, when the first measured width is available;
        // afterwards only setViews recomputes it.
        if (mMaxScrollX < 0) {
            calculateMaxScroll();
        }

        // Rebuilt on every measure so the strip follows the current height and color.
        mPaddingDrawable = new ColorDrawable(mPaddingColor);
        mPaddingDrawable.setBounds(0, 0, mPadding, getMeasuredHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 아이템들을 draw
        if (mChild == null) {
            return;
        }

        // An empty list draws nothing, and a single page is drawn unshifted.
        int count = mChild.size();
        if (count > 0) {
            if (count > 1) {
                // In the overlay layout the previous page normally stays at 0 under the current
                // one; on the last page it is shifted one step left instead.
                boolean isDrawnLastChild = mCurrent == (count - 1);

                // Translations below are relative and build on each other; restore() undoes them
                // all.
                canvas.save();

                if (mMode == SLIDE_MODE) {
                    // selector scroll
                    if (mScrollDirection == FLING_LEFT) {
                        // While moving left with at least two pages after the current one, the
                        // previous page is drawn at the current page's spot and covered by it.
                        // Otherwise it sits one step left: with offset 100, mWidth 400 and
                        // mPadding 10, it is at x = -510.
                        if (mScrollState == 2 || mCurrent >= (count - 2)) {
                            canvas.translate(-mDrawPositionX - mWidth - mPadding, 0);
                        } else {
                            canvas.translate(-mDrawPositionX, 0);
                        }
                    } else {
                        canvas.translate(-mDrawPositionX - mWidth - mPadding, 0);
                    }
                    if (mCurrent - 1 >= 0) {
                        mChild.get(mCurrent - 1).draw(canvas);
                    }

                    // fling
                    if (mScrollDirection == FLING_LEFT) {
                        // Undoes the previous page's shift so the origin is back at 0.
                        if (mScrollState == 2 || mCurrent >= (count - 2)) {
                            canvas.translate(mDrawPositionX + mWidth + mPadding, 0);
                        } else {
                            canvas.translate(mDrawPositionX, 0);
                        }
                    } else {
                        canvas.translate(mDrawPositionX + mWidth + mPadding, 0);
                    }
                    // The current page goes at -mDrawPositionX and the next page one step to its
                    // right.
                    canvas.translate(-mDrawPositionX, 0);
                    mChild.get(mCurrent).draw(canvas);

                    // fling next
                    canvas.translate(mWidth + mPadding, 0);
                    if (mCurrent + 1 < count) {
                        // padding
                        if ((mCurrent + 1) == (count - 1)) {
                            // The padding strip fills the gap just left of the last page, from
                            // -mPadding to 0 in that page's coordinates.
                            canvas.translate(-mPadding, 0);
                            mPaddingDrawable.draw(canvas);
                            canvas.translate(mPadding, 0);
                        }
                        mChild.get(mCurrent + 1).draw(canvas);
                    }
                } else {
                    // scroll direction
                    if (isDrawnLastChild) {
                        canvas.translate(-mDrawPositionX - mWidth - mPadding, 0);
                    }
                    if (mCurrent - 1 >= 0) {
                        mChild.get(mCurrent - 1).draw(canvas);
                    }
                    if (isDrawnLastChild) {
                        canvas.translate(mDrawPositionX + mWidth + mPadding, 0);
                    }
                    // The current page follows the offset only near the end of the list, while
                    // settling left, or, for other directions, while dragging; otherwise it stays
                    // at 0.
                    if (mScrollDirection == FLING_LEFT) {
                        if (mCurrent >= (count - 2)) {
                            canvas.translate(-mDrawPositionX, 0);
                        } else if (mScrollState == 2) {
                            canvas.translate(-mDrawPositionX, 0);
                        }
                    } else {
                        if (mCurrent >= (count - 2)) {
                            canvas.translate(-mDrawPositionX, 0);
                        } else if (mScrollState == 1) {
                            canvas.translate(-mDrawPositionX, 0);
                        }
                    }
                    mChild.get(mCurrent).draw(canvas);

                    // fling next
                    if (mScrollDirection == FLING_LEFT) {
                        // When the current page stayed put, subtracting mDrawPositionX here makes
                        // the next page slide over it instead.
                        if (mCurrent >= (count - 2)) {
                            canvas.translate(mWidth + mPadding, 0);
                        } else if (mScrollState == 2) {
                            canvas.translate(mWidth + mPadding, 0);
                        } else {
                            canvas.translate(mWidth + mPadding - mDrawPositionX, 0);
                        }
                    } else {
                        if (mCurrent >= (count - 2)) {
                            canvas.translate(mWidth + mPadding, 0);
                        } else if (mScrollState == 1) {
                            canvas.translate(mWidth + mPadding, 0);
                        } else {
                            canvas.translate(mWidth + mPadding - mDrawPositionX, 0);
                        }
                    }
                    if (mCurrent + 1 < count) {
                        // padding
                        if ((mCurrent + 1) == (count - 1)) {
                            canvas.translate(-mPadding, 0);
                            mPaddingDrawable.draw(canvas);
                            canvas.translate(mPadding, 0);
                        }
                        mChild.get(mCurrent + 1).draw(canvas);
                    }

                    // fling next + 1
                    if (mCurrent + 2 < count) {
                        canvas.translate(mWidth + mPadding, 0);
                        mChild.get(mCurrent + 2).draw(canvas);
                    }
                }

                canvas.restore();
            } else {
                mChild.get(0).draw(canvas);
            }
        }
    }

    @Override
    public void computeScroll()
    {
        // The fling scroller is used while it runs, and the adjust scroller only after that. With
        // both done, no frame is requested, which ends the animation loop.
        Scroller scroller = mFlingScroller;

        if (scroller.isFinished()) {
            scroller = mAdjustScroller;
            if (scroller.isFinished()) {
                if (mScrollState == 0) {
                    mScrollDirection = -1;
                }
                return;
            }
        }
        if (scroller.computeScrollOffset()) {
            int newX = scroller.getCurrX();
            // mScrollX holds the scroller X already applied; 0 means a fresh run, so it is seeded
            // with the start X (0 for every startScroll here). Example: 120 applied and current
            // 150 applies a step of 30.
            if (mScrollX == 0) {
                mScrollX = scroller.getStartX();
            }
            if (mScrollX != newX) {
                scrollChange(newX, mScrollX);
            }
            // The last offset is applied before the finish is handled, so the final frame still
            // moves the page; otherwise invalidate keeps computeScroll running.
            if (scroller.isFinished()) {
                onScrollerFinished(scroller);
            } else {
                invalidate();
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = ev.getActionMasked();

        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                final float x = ev.getX();

                mLastDownOrMoveEventX = mLastDownEventX = x;
                mLastDownEventTime = ev.getEventTime();

                // Start scrolling immediately if we're flinging and user grabs the selector
                if (mFlingScroller.isFinished() && mAdjustScroller.isFinished()) {
                    mIsBeingDragged = false;
                } else {
                    mFlingScroller.forceFinished(true);
                    mAdjustScroller.forceFinished(true);
                    mIsBeingDragged = true;
                }
                // Only the first pointer is followed, and the direction is cleared so scrollChange
                // takes it from the next step.
                mActivePointerId = ev.getPointerId(0);
                mScrollDirection = -1;
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                if (mActivePointerId != INVALID_POINTER) {
                    final int activePointerIndex = ev.findPointerIndex(mActivePointerId);
                    if (activePointerIndex == -1) {
                        break;
                    }
                    final int x = (int) ev.getX(activePointerIndex);
                    // Distance is measured from the down point. Once it exceeds the slop, the drag
                    // is claimed, the parent may no longer intercept, and mLastDownEventX moves to
                    // this X.
                    int deltaX = (int)Math.abs(x - mLastDownEventX);
                    if (deltaX > mTouchSlop) {
                        mIsBeingDragged = true;
                        mLastDownEventX = x;
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            }

            case MotionEvent.ACTION_UP:
                mIsBeingDragged = false;
                break;

            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                break;
        }

        // True routes the rest of the gesture to onTouchEvent.
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // One tracker collects every event of a gesture for the velocity read on ACTION_UP.
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);

        final int action = event.getActionMasked();

        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                if (mIsBeingDragged) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }

                // Running animations stop so the finger takes over at the current offset.
                if (!mFlingScroller.isFinished() || !mAdjustScroller.isFinished()) {
                    mFlingScroller.forceFinished(true);
                    mAdjustScroller.forceFinished(true);
                }

                mLastDeltaX = 0;
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                // With at most one page, moves are ignored and the last-move fields are not
                // updated.
                if (mChild.size() <= 1) {
                    break;
                }

                final float x = event.getX();
                // The delta is negated for scrollChange: a finger moving right by 12 px shifts
                // mDrawPositionX by -12, toward the previous page.
                final int deltaX = (int)(x - mLastDownOrMoveEventX);
                // When idle, a move counts only if no drag is flagged yet and the finger is at
                // least the slop from the down point; that move enters state 1.
                if (mScrollState == 0) {
                    int downDiff = (int)Math.abs(x - mLastDownEventX);

                    if (!mIsBeingDragged && downDiff >= mTouchSlop) {
                        mIsBeingDragged = true;
                        getParent().requestDisallowInterceptTouchEvent(true);
                        onScrollStateChange(1);
                        scrollChange(-deltaX, 0);
                    }
                } else {
                    if (mIsBeingDragged) {
                        scrollChange(-deltaX, 0);
                    }
                }

                mLastDeltaX = deltaX;
                mLastDownOrMoveEventX = x;
                break;
            }

            case MotionEvent.ACTION_UP: {
                boolean adjustScrollWheel = false;

                if (mIsBeingDragged) {
                    final VelocityTracker velocityTracker = mVelocityTracker;
                    // Velocity in px per second, capped at the system maximum.
                    velocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);
                    final int initialVelocity = (int)velocityTracker.getXVelocity();

                    // A fast release always moves to a neighbour. If no snap was needed, the state
                    // returns to idle at once.
                    if (Math.abs(initialVelocity) > mMinimumVelocity) {
                        if (mLastDeltaX > 0) {
                            mScrollDirection = FLING_RIGHT;
                        } else if(mLastDeltaX < 0) {
                            mScrollDirection = FLING_LEFT;
                        }

                        adjustScrollWheel = ensureScrollWheelAdjusted(true);
                        if (!adjustScrollWheel) {
                            mScrollState = 0;
                        }
                    } else {
                        // A slow release lets ensureScrollWheelAdjusted decide by distance; both
                        // branches make the same call.
                        int movedX = (int) event.getX();
                        int deltaX = (int) Math.abs(movedX - mLastDownEventX);
                        long eventTime = event.getEventTime();
                        long deltaTime = eventTime - mLastDownEventTime;

                        if (deltaX <= mTouchSlop && deltaTime < ViewConfiguration.getTapTimeout()) {
                            adjustScrollWheel = ensureScrollWheelAdjusted(false);
                        } else {
                            adjustScrollWheel = ensureScrollWheelAdjusted(false);
                        }

                        if (!adjustScrollWheel) {
                            mScrollState = 0;
                        }
                    }

                    mIsBeingDragged = false;
                } else if (mScrollState == 0 && mOnClickListener != null) { // click item when drag not move
                    // A tap picks a row (y / mChildHeight) and a page (the next one if x lies
                    // beyond mWidth + mPadding); the clicked view is child 2*row. Example:
                    // mChildHeight 100 and y 250 give row 2 and child index 4.
                    int line = (int) (event.getY() / mChildHeight);
                    int index = mCurrent;
                    if (event.getX() > (mWidth + mPadding)) {
                        index += 1;
                    }

                    if (index < mChild.size()) {
                        ViewGroup child = mChild.get(index);
                        int itemIndex = (line * 2);
                        if (itemIndex < child.getChildCount()) {
                            mOnClickListener.onClick(child.getChildAt(itemIndex));
                        }
                    }
                }

                // The tracker is recycled after every release, so the next gesture obtains a fresh
                // one.
                if (mVelocityTracker != null) {
                    mVelocityTracker.recycle();
                }
                mVelocityTracker = null;
                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                // A cancelled drag always resolves as a move to a neighbour, like a fast release.
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    ensureScrollWheelAdjusted(true);
                }

                break;
            }
        }

        // Returning true keeps the whole gesture here, taps included.
        return true;
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        mOnScrollListener = onScrollListener;
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        mOnClickListener = listener;
    }

    public void setCurrentIndex(int index) {
        // TODO: draw time check – index를 세팅했지만 draw(onDraw) 상태가 아닐때
        if (index >= 0 && index < mChild.size()) {
            if (mCurrent != index) {
                mCurrent = index;
                invalidate();
            }
        }
    }

    public int getCurrentIndex() {
        return mCurrent;
    }

    public void clearScroll() {
        // Resets the offset, the scroller bookkeeping and the index without requesting a redraw.
        mScrollX = 0;
        mDrawPositionX = 0;
        mCurrent = 0;
    }

    public void setViews(ArrayList<ViewGroup> views) {
        // Inserting at 0 turns [A, B, C] into [C, B, A], placed ahead of any pages already held.
        // The row height is read from the new first page and is 0 if that page has not been
        // measured.
        for (ViewGroup view : views) {
            mChild.add(0, view);
        }

        calculateMaxScroll();
        if (views.size() > 0) {
            mChildHeight = mChild.get(0).getMeasuredHeight();
        }
    }

    public ArrayList<ViewGroup> getViews() {
        // Returns the live list, so changes made through it change what is drawn.
        return mChild;
    }

    public int getPageCount() {
        if (mChild == null) {
            return 0;
        }

        return mChild.size();
    }

    public void removeViews(int count) {
        // Removes from the front, where the most recently added pages are; nothing is removed when
        // fewer than count exist.
        if (mChild != null && mChild.size() >= count) {
            while (count > 0) {
                mChild.remove(0);
                count--;
            }
        }
    }

    public void setOverlayWidth(int width) {
        // mMaxScrollX is not recomputed here; it keeps the value from the last setViews or first
        // measure.
        mWidth = width;
    }

    public void setOverlayPadding(int padding, int paddingColor) {
        mPadding = padding;
        mPaddingColor = paddingColor;
    }

    private void init() {
        // Flings use flywheel mode; snaps use a decelerating curve.
        mFlingScroller = new Scroller(getContext(), null, true);
        mAdjustScroller = new Scroller(getContext(), new DecelerateInterpolator(2.5f));

        setFocusable(true);
        setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        // FrameLayout skips onDraw unless this is cleared, and every page is painted there.
        setWillNotDraw(false);

        final ViewConfiguration configuration = ViewConfiguration.get(getContext());
        // Slop and fling limits come from the system configuration, scaled for the display.
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    private void calculateMaxScroll() {
        if (mChild == null) {
            return;
        }

        // Nothing changes before the view has a width. Example: mWidth 400 and a 600 px view give
        // 800 - 600 = 200.
        int itemWidth = getMeasuredWidth();
        if (itemWidth > 0) {
            if (mChild.size() > 1) {
                mMaxScrollX = ((mWidth * 2) - itemWidth);
            } else {
                mMaxScrollX = 0;
            }
        }
    }

    private void scrollChange(int newX, int oldX) {
        // The step to apply; positive moves toward the next page.
        int deltaX = newX - oldX;

        if (mScrollDirection == -1) {
            // Only the first step after a reset picks the direction; a negative step means
            // FLING_RIGHT.
            mScrollDirection = deltaX < 0 ? FLING_RIGHT : FLING_LEFT;
        }

        int itemWidth = getMeasuredWidth();
        int count = mChild.size();

        // 最後の一個はスクロールしてはいけない、MaxScrollXに戻す
        boolean isLastItem = (mCurrent == ( count - 1 ));

        if (count > 1) {
            if (mScrollDirection == FLING_LEFT) {
                // 終着点に戻す
                if (mCurrent == (count - 2)) {
                    // Moving left from the second-to-last page stops at mMaxScrollX: at 150 with a
                    // max of 200, a step of 80 is cut to 50.
                    if (mDrawPositionX + deltaX >= (mMaxScrollX - 0)) {
                        deltaX = mMaxScrollX - mDrawPositionX;
                    }
                } else if (isLastItem ) {                   // 最後の一枚を先にスクロールさせない
                    // On the last page the offset may not pass its rest, mWidth minus the view
                    // width (for example 400 - 600 = -200).
                    if (mDrawPositionX + deltaX > (mWidth - itemWidth)) {
                        deltaX = (mWidth - itemWidth) - mDrawPositionX;
                    }
                }
            } else {
                // Moving right on the first page stops at 0 and drops the step.
                if ((mDrawPositionX + deltaX) <= 0 && mCurrent == 0) {
                    mDrawPositionX = 0;
                    deltaX = 0;
                }
            }

            mScrollX += deltaX;

            mDrawPositionX += deltaX;
            // While dragging, crossing the page's rest flips the direction so clamping and drawing
            // follow the finger. A flip to right on the first page pins the offset at 0, and a
            // flip to left on the last page pins it at its rest.
            if (mScrollState == 1) {
                int reverseDeltaX = (isLastItem ? mWidth - itemWidth : 0) ;
                if (mScrollDirection == FLING_LEFT && mDrawPositionX < reverseDeltaX) {
                    mScrollDirection = FLING_RIGHT;

                    if (mCurrent == 0) {
                        mDrawPositionX = 0;
                    }
                } else if (mScrollDirection == FLING_RIGHT && mDrawPositionX > reverseDeltaX) {
                    mScrollDirection = FLING_LEFT;

                    if (isLastItem ) {                               // ItemオーバーしてはならないようにScrollXセット
                        mDrawPositionX = reverseDeltaX;
                    }
                }
            }
            // Nothing is redrawn when there is at most one page.
            invalidate();
        }
    }

    private void changeValueByOne() {
        if (mScrollDirection == -1) {
            return;     // do nothing if no scroll direction
        }

        boolean left = mScrollState == 0;
        if (!moveToFinalScrollerPosition(mFlingScroller)) {
            moveToFinalScrollerPosition(mAdjustScroller);
        }

        mScrollX = 0;
        // The idle state uses the negated offset as the run's distance, and any other state uses
        // the offset itself.
        if (left) {
            mFlingScroller.startScroll(0, 0, 0, -mDrawPositionX, SNAP_SCROLL_DURATION);
        } else {
            mFlingScroller.startScroll(0, 0, 0, mDrawPositionX, SNAP_SCROLL_DURATION);
        }

        invalidate();
    }

    private boolean moveToFinalScrollerPosition(Scroller scroller) {
        return false;
    }

    private void onScrollStateChange(int scrollState) {
        // Repeated states are dropped, so the listener hears each change once.
        if (mScrollState == scrollState) {
            return;
        }

        mScrollState = scrollState;
        if (mOnScrollListener != null) {
            mOnScrollListener.onScrollStateChange(scrollState);
        }
    }

    private void onScrollerFinished(Scroller scroller) {
        // After a fling, the offset may still start a snap before idle is reported; after a snap,
        // the direction is cleared too.
        if (scroller == mFlingScroller) {
            ensureScrollWheelAdjusted(false);
            onScrollStateChange(0);
        } else if (scroller == mAdjustScroller) {
            mScrollDirection = -1;
            onScrollStateChange(0);
        }
    }

    /**
     * @param bounceBack trueなら移動量に関係なく隣のアイテムへ移動する
     * @return 調整アニメーションを開始したか
     */
    private boolean ensureScrollWheelAdjusted(boolean bounceBack) {
        int itemWidth = getMeasuredWidth();
        int count = mChild.size();

        // 範囲内に戻す必要があるか
        boolean invalidated = ((mCurrent < (count - 1)) ? mDrawPositionX != 0 : mDrawPositionX != (mWidth -itemWidth));

        // No snap is needed at rest (offset 0, or mWidth minus the view width on the last page);
        // then false is returned and nothing changes.
        boolean result = invalidated;
        if (invalidated) {
            // Matches the new adjust run, whose X starts at 0.
            mScrollX = 0;

            // Adding count keeps the modulo below non-negative; the branches move the index by at
            // most one.
            int nextIndex = mCurrent + count;
            float position;
            int adjustPosition;
            // Offset from rest as a fraction of mWidth. On the last page, with mWidth 400, a view
            // width of 600 and offset -50, this is |(-50 + 600) - 400| / 400 = 0.375.
            if (mCurrent >= (count - 1)) {
                int maxMinDrawPositionDiff = (mDrawPositionX + itemWidth) - mWidth;
                position = Math.abs((float) maxMinDrawPositionDiff / (float) mWidth);
            } else {
                position = Math.abs((float) mDrawPositionX / (float) mWidth);
            }

            // 移動量が足りない場合は元の位置に戻す
            if (!bounceBack && !(position >= SPRING_BACK_RATIO) ) {
                onScrollStateChange(3);
                adjustPosition = -(mCurrent >= (count - 1) ? (mDrawPositionX + itemWidth) - mWidth : mDrawPositionX);
            } else {
                // Moving forward rebases the offset into the new page's frame. Example: mWidth 400
                // and offset 200 on page 1 give a run of 200, an offset of -200 and page 2, ending
                // at 0. From the second-to-last page it ends at the last page's rest, mMaxScrollX
                // - mWidth; on the last page it only returns to rest.
                if (mScrollDirection == FLING_LEFT) {
                    if (mCurrent == (count - 1)) {
                        adjustPosition = -((mDrawPositionX + itemWidth) - mWidth);
                    } else if (mCurrent == count - 2) {
                        adjustPosition = mMaxScrollX - mDrawPositionX;
                        mDrawPositionX -= mWidth;
                        ++nextIndex;
                    } else {
                        adjustPosition = mWidth - mDrawPositionX;
                        mDrawPositionX -= mWidth;
                        ++nextIndex;
                    }
                } else {
                    // Any other direction moves back the same way: offset -150 on page 2 with
                    // mWidth 400 is rebased to 250 and runs by -250 to 0 on page 1. On page 0 it
                    // only returns to 0.
                    if (mCurrent != 0) {
                        adjustPosition = -(mWidth + mDrawPositionX);
                        --nextIndex;
                        mDrawPositionX += mWidth;
                    } else {
                        adjustPosition = -mDrawPositionX;
                    }
                }
                onScrollStateChange(2);
            }

            mCurrent = nextIndex % count;

            // The listener hears the new index before the animation starts, for spring-backs too.
            if (mOnScrollListener != null) {
                mOnScrollListener.onSpringBack(mCurrent);
            }

            // computeScroll feeds this run through scrollChange, so mDrawPositionX changes by
            // adjustPosition in total, subject to its clamps.
            mAdjustScroller.startScroll(0, 0, adjustPosition, 0, SELECTOR_ADJUSTMENT_DURATION_MILLIS);
            invalidate();
            result = true;
        }

        return result;
    }
}
