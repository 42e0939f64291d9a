/*
 * Shows a swipeable, wrap-around carousel of images identified by string ids. The image views are
 * never added as children: updateContents builds them and lays them out at the measured size, and
 * onDraw paints the previous, current and next image side by side, shifted by mDrawPositionX.
 * Touch handling turns drags into scrollChange calls. On release, ensureScrollWheelAdjusted picks
 * the target image and starts mAdjustScroller, whose progress computeScroll feeds back through
 * scrollChange until mDrawPositionX returns to zero. mCurrent, mDrawPositionX, mScrollX and
 * mScrollDirection are shared across these paths, and listeners hear of state changes and the
 * chosen index.
 */
package com.pridalio.comico.th.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Scroller;

import com.pridalio.comico.th.common.image_loader.ImageLoader;

import java.util.ArrayList;

public class SlideScrollView extends FrameLayout {
    private static final String TAG = "SlideScrollView";
    /**
     * Fraction of the width a slow release must have dragged before the carousel moves to a
     * neighbour; below it the image springs back. With a width of 1000, 300 px (0.30) springs back
     * and 400 px (0.40) moves on.
     */
    private static final float SPRING_BACK_RATIO = 0.35f;
    private static final int INVALID_POINTER = -1;

    /**
     * Values for mScrollDirection, where -1 means no direction has been chosen yet. FLING_LEFT
     * settles on the next image and FLING_RIGHT on the previous one.
     */
    private static final int FLING_LEFT = 0;
    private static final int FLING_RIGHT = 1;

    private static final int SCROLL_STATE_IDLE = 0;
    private static final int SCROLL_STATE_DRAGGING = 1;

    private static final int SELECTOR_ADJUSTMENT_DURATION_MILLIS = 800;
    private int mTouchSlop;
    private int mMinimumVelocity;
    private int mMaximumVelocity;
    private long mLastDownEventTime;
    private float mLastDownEventX;
    private float mLastDownOrMoveEventX;
    private int mLastDeltaX;

    private ArrayList<String> mImageIdList = new ArrayList<>();
    /**
     * Index of the image drawn in the middle slot. It wraps modulo the number of image views.
     */
    private int mCurrent;
    private ArrayList<ImageView> mChild = new ArrayList<>();
    private Scroller mFlingScroller;
    private Scroller mAdjustScroller;
    /**
     * Scroller position already applied through scrollChange, so each computeScroll step applies
     * only the difference. It is reset to 0 before each new adjust scroll.
     */
    private int mScrollX;
    /**
     * Offset of the drawn strip from the aligned position. Positive values pull the next image
     * into view and negative values the previous one; it is zero when an image sits exactly in
     * place.
     */
    private int mDrawPositionX;
    private int mScrollState;
    private int mScrollDirection = -1;
    private boolean mIsBeingDragged;
    private int mActivePointerId = INVALID_POINTER;
    /**
     * Size last used to build the image views, -1 until the first positive measurement.
     */
    private int mWidth = -1;
    private int mHeight = -1;

    private VelocityTracker mVelocityTracker;
    private OnScrollListener mOnScrollListener;
    private View.OnClickListener mOnClickListener;

    public SlideScrollView(Context context) {
        super(context);
        init();
    }

    public SlideScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SlideScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();

        // The views are rebuilt only when a positive size arrives with a new width; a change in
        // height alone keeps the old views.
        if ((measuredWidth > 0) && (measuredHeight > 0) && (mWidth != measuredWidth)) {
            updateContents(measuredWidth, measuredHeight);
            mWidth = measuredWidth;
            mHeight = measuredHeight;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int count = mChild.size();
        if (count > 0) {
            if (count > 1) {
                canvas.save();

                // Starts one width to the left, so the three slots land at -width, 0 and +width,
                // then shifts by the drag offset. With 3 images and mCurrent 0, the slots show
                // images 2, 0 and 1.
                canvas.translate(-mWidth - mDrawPositionX, 0);
                // Adding count keeps the index non-negative when mCurrent is 0.
                int index = ((mCurrent - 1) + count) % count;
                mChild.get(index).draw(canvas);

                canvas.translate(mWidth, 0);
                // mCurrent is checked against count before drawing. The wrapped neighbours stay
                // in range.
                if (mCurrent < count) {
                    mChild.get(mCurrent).draw(canvas);
                }

                canvas.translate(mWidth, 0);
                index = (mCurrent + 1) % count;
                mChild.get(index).draw(canvas);

                canvas.restore();
            } else {
                // A single image is drawn without offset, because scrollChange only moves
                // mDrawPositionX when there are two or more images.
                mChild.get(0).draw(canvas);
            }
        }
    }

    @Override
    public void computeScroll() {
        Scroller flingScroller = mFlingScroller;
        // Steps whichever scroller is still running, preferring mFlingScroller. The scroller's x
        // becomes a delta against mScrollX, which scrollChange applies and which also brings
        // mScrollX up to that x.
        if (!flingScroller.isFinished() || !mAdjustScroller.isFinished()) {
            if (flingScroller.isFinished()) {
                flingScroller = mAdjustScroller;
            }
            if (flingScroller.computeScrollOffset()) {
                int newScrollX = flingScroller.getCurrX();
                if (mScrollX == 0) {
                    mScrollX = flingScroller.getStartX();
                }
                if (mScrollX != newScrollX) {
                    scrollChange(newScrollX, mScrollX);
                }
                // A finished scroller hands off to onScrollerFinished; otherwise invalidate asks
                // for another frame, and with it another computeScroll.
                if (flingScroller.isFinished()) {
                    onScrollerFinished(flingScroller);
                } else {
                    invalidate();
                }
            }
        } else if (mScrollState == SCROLL_STATE_IDLE) {
            // With nothing animating and no drag, the direction is cleared so the next drag picks
            // a fresh one.
            mScrollDirection = -1;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // With no images, touches are left to the normal child dispatch.
        if (mChild.size() < 1) {
            return false;
        }

        final int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mLastDownEventX = mLastDownOrMoveEventX = event.getX();
                mLastDownEventTime = event.getEventTime();

                // A touch during a running scroll stops it and claims the gesture at once, so the
                // strip freezes under the finger.
                if (mFlingScroller.isFinished() && mAdjustScroller.isFinished()) {
                    mIsBeingDragged = false;
                } else {
                    mFlingScroller.forceFinished(true);
                    mAdjustScroller.forceFinished(true);
                    mIsBeingDragged = true;
                }
                mActivePointerId = event.getPointerId(0);
                mScrollDirection = -1;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mActivePointerId != INVALID_POINTER) {
                    final int pointerIndex = event.findPointerIndex(mActivePointerId);
                    if (pointerIndex == INVALID_POINTER) {
                        break;
                    }
                    final int x = (int)event.getX(pointerIndex);
                    // Distance is measured from the down point. Past the touch slop the gesture
                    // becomes a drag, and the reference moves to the current x.
                    final int deltaX = (int)Math.abs(x - mLastDownEventX);
                    if (deltaX > mTouchSlop) {
                        mIsBeingDragged = true;
                        mLastDownEventX = x;
                        // With one image there is nothing to scroll, so the parent may still take
                        // the gesture.
                        if (mChild.size() > 1) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                mIsBeingDragged = false;
                break;
        }

        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mChild.size() < 1) {
            return false;
        }
        // The tracker is created lazily for each gesture and recycled on ACTION_UP.
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);

        final int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                if (mChild.size() > 1) {
                    if (mIsBeingDragged) {
                        // disallow parent to intercept touch event
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }

                    if (!mFlingScroller.isFinished() || !mAdjustScroller.isFinished()) {
                        mFlingScroller.forceFinished(true);
                        mAdjustScroller.forceFinished(true);
                    }
                }
                mLastDeltaX = 0;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Scroll to follow the motion event
                final float moveX = event.getX();
                // Movement since the previous event. scrollChange gets it negated, so a finger
                // moving right lowers mDrawPositionX and brings the previous image in.
                final int deltaX = (int)(moveX - mLastDownOrMoveEventX);
                int scrollState = mScrollState;
                // When idle, a drag begins only once it passes the touch slop or was already
                // claimed by onInterceptTouchEvent. Beginning a drag switches the state to
                // dragging and notifies the listener.
                if (scrollState == SCROLL_STATE_IDLE) {
                    int stopSlope = (int)Math.abs(moveX - mLastDownEventX);
                    if (mIsBeingDragged || stopSlope > mTouchSlop) {
                        mIsBeingDragged = true;
                        if (mChild.size() > 1) {
                            getParent().requestDisallowInterceptTouchEvent(true);

                            onScrollStateChange(SCROLL_STATE_DRAGGING);
                            scrollChange(-deltaX, 0);
                        }
                    }
                } else if (mChild.size() > 1) {
                    if (mIsBeingDragged) {
                        scrollChange(-deltaX, 0);
                    }
                }
                // The last step's sign decides the fling direction on release.
                mLastDeltaX = deltaX;
                mLastDownOrMoveEventX = moveX;
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    // Passing true means any non-zero offset moves to a neighbour instead of
                    // springing back.
                    ensureScrollWheelAdjusted(true);
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (mIsBeingDragged) {
                    if (mChild.size() > 1) {
                        final VelocityTracker velocityTracker = mVelocityTracker;
                        velocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);
                        final int currentVelocity = (int)velocityTracker.getXVelocity();

                        // A release faster than the system minimum fling velocity moves to a
                        // neighbour whatever the distance. The last step's sign picks which one: a
                        // finger moving right (positive) goes to the previous image.
                        if (Math.abs(currentVelocity) > mMinimumVelocity) {
                            // Fling enough to move left or right
                            if (mLastDeltaX > 0) {
                                mScrollDirection = FLING_RIGHT;
                            } else if (mLastDeltaX < 0) {
                                mScrollDirection = FLING_LEFT;
                            }

                            // When the strip is already aligned, no adjust scroll runs, so the
                            // state is set to idle directly and the listener is not called.
                            if (!ensureScrollWheelAdjusted(true)) {
                                mScrollState = SCROLL_STATE_IDLE;
                            }
                        } else {
                            // Slower releases use the distance rule in ensureScrollWheelAdjusted:
                            // the drag must cover SPRING_BACK_RATIO of the width to change image.
                            final int eventX = (int)event.getX();
                            final int touchSlop = mTouchSlop;
                            final long tapTimeout = ViewConfiguration.getTapTimeout();
                            final int clickDuration = (int)Math.abs(eventX - mLastDownEventX);
                            final long elapsedTime = event.getEventTime() - mLastDownEventTime;

                            if ((clickDuration <= touchSlop) && (elapsedTime < tapTimeout)) {
                                if (!ensureScrollWheelAdjusted(false)) {
                                    mScrollState = SCROLL_STATE_IDLE;
                                }
                            } else {
                                if (!ensureScrollWheelAdjusted(false)) {
                                    mScrollState = SCROLL_STATE_IDLE;
                                }
                            }
                        }
                    }
                    mIsBeingDragged = false;
                } else if (mScrollState == SCROLL_STATE_IDLE) {
                    if (mOnClickListener != null) {
                        mOnClickListener.onClick(SlideScrollView.this);
                    }
                }
                if (mVelocityTracker != null) {
                    mVelocityTracker.recycle();
                }
                mVelocityTracker = null;
                break;
            }
        }

        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        mOnScrollListener = listener;
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        mOnClickListener = listener;
    }

    public void setImages(ArrayList<String> imageIdList) {
        mImageIdList = imageIdList;
        // mCurrent is reset to 0 when the new list is too short for it. For example, index 4 with
        // a 3-item list, or any index with an empty list, becomes 0.
        if (mCurrent >= mImageIdList.size()) {
            mCurrent = 0;
        }

        // If the view has not been measured yet, onMeasure builds the views later.
        if ((mWidth > 0) && (mHeight > 0)) {
            updateContents(mWidth, mHeight);
        }
    }

    /**
     * Advances with the same slide as a swipe. mCurrent moves on, the strip is pushed back one
     * width, and mAdjustScroller scrolls that width forward so mDrawPositionX returns to 0. With a
     * width of 1000, mDrawPositionX goes to -1000 and the scroll adds 1000 back.
     */
    public void cycleForward() {
        mScrollX = 0;

        int count = mChild.size();
        if (count > 1) {
            // Wraps from the last image to 0; with 3 images, index 2 becomes (2 + 3 + 1) % 3 = 0.
            mCurrent = (mCurrent + count + 1) % count;
            mDrawPositionX -= mWidth;
            mAdjustScroller.startScroll(0, 0, mWidth, 0, SELECTOR_ADJUSTMENT_DURATION_MILLIS);

            invalidate();
        }
    }

    private void init() {
        // The fling scroller uses flywheel mode, and the adjust scroller decelerates with factor
        // 2.5.
        mFlingScroller = new Scroller(getContext(), null, true);
        mAdjustScroller = new Scroller(getContext(), new DecelerateInterpolator(2.5f));
        setFocusable(true);
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
        // FrameLayout normally skips its own drawing; clearing this flag lets onDraw paint the
        // images.
        setWillNotDraw(false);
        final ViewConfiguration configuration = ViewConfiguration.get(getContext());
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    private void updateContents(int width, int height) {
        Context context = getContext();
        if (context == null) {
            return;
        }

        // The views are rebuilt from scratch and laid out by hand at full size, because they are
        // never attached. Each view's tag records its list position.
        mChild.clear();

        int index = 0;
        for (String imageId : mImageIdList) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setTag(index++);

            imageView.measure(width, height);
            imageView.layout(0, 0, width, height);

            ImageLoader.getInstance().load(imageId, imageView);
            mChild.add(imageView);
        }
    }

    private void scrollChange(int newX, int oldX) {
        int deltaX = newX - oldX;

        // The first movement of a gesture fixes the direction: a negative delta means FLING_RIGHT.
        if (mScrollDirection == -1) {
            mScrollDirection = deltaX < 0 ? FLING_RIGHT : FLING_LEFT;
        }

        if (mChild.size() > 1) {
            mScrollX += deltaX;
            mDrawPositionX += deltaX;

            // While dragging, crossing the aligned position flips the direction to the side now
            // showing. For example, FLING_LEFT with mDrawPositionX going from 20 to -30 becomes
            // FLING_RIGHT.
            if (mScrollState == SCROLL_STATE_DRAGGING) {
                if ((mScrollDirection == FLING_LEFT) && (mDrawPositionX < 0)) {
                    mScrollDirection = FLING_RIGHT;
                } else if ((mScrollDirection == FLING_RIGHT) && (mDrawPositionX > 0)) {
                    mScrollDirection = FLING_LEFT;
                }
            }
        }
        invalidate();
    }

    private void onScrollStateChange(int scrollState) {
        // Repeated states are dropped, so the listener hears only real transitions.
        if (mScrollState == scrollState) {
            return;
        }

        mScrollState = scrollState;
        if (mOnScrollListener != null) {
            mOnScrollListener.onScrollStateChange(scrollState);
        }
    }

    private void onScrollerFinished(Scroller scroller) {
        // The end of a fling still leaves the strip between images, so it is snapped. The end of
        // an adjust scroll means alignment is complete.
        if (scroller == mFlingScroller) {
            ensureScrollWheelAdjusted(false);
            onScrollStateChange(SCROLL_STATE_IDLE);
        } else if (scroller == mAdjustScroller) {
            mScrollDirection = -1;
            onScrollStateChange(SCROLL_STATE_IDLE);
        }
    }

    /**
     * Picks the image to settle on and starts the adjust scroll. It returns false when the strip
     * is already aligned or there is only one image. With a width of 1000, mDrawPositionX at 400
     * and FLING_LEFT, deltaX is 600, mCurrent goes up by one, mDrawPositionX becomes -600, and the
     * 600 scroll brings it back to 0.
     */
    private boolean ensureScrollWheelAdjusted(boolean isFling) {
        if (mDrawPositionX != 0) {
            mScrollX = 0;
            int deltaX = 0;
            int count = mChild.size();

            if (count <= 1) {
                return false;
            }

            // count is added first so that stepping back from index 0 stays non-negative before
            // the modulo.
            int offset = (mCurrent + count);
            float ratio = Math.abs((float)mDrawPositionX / mWidth);
            if (isFling || (ratio >= SPRING_BACK_RATIO)) {
                if (mScrollDirection == FLING_LEFT) {
                    deltaX = mWidth - mDrawPositionX;
                    ++offset;
                    mDrawPositionX -= mWidth;
                } else {
                    deltaX = -(mWidth + mDrawPositionX);
                    --offset;
                    mDrawPositionX += mWidth;
                }
            } else {
                // Spring back: scrolling by the negated offset returns to the same image.
                deltaX = -mDrawPositionX;
            }

            mCurrent = (offset % count);
            if (mOnScrollListener != null) {
                // The listener gets the settled index even when the image did not change.
                mOnScrollListener.onSpringBack(mCurrent);
            }

            mAdjustScroller.startScroll(0, 0, deltaX, 0, SELECTOR_ADJUSTMENT_DURATION_MILLIS);

            invalidate();
            return true;
        }

        return false;
    }

}
