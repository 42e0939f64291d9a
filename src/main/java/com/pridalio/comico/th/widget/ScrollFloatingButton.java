/*
 * Draws a vertical stack of image buttons straight onto the canvas and lets the user drag, fling
 * or tap to rotate them; the button in the top slot is the current one. Touch events in
 * onTouchEvent pass drag distances to scrollChange. On release the code either flings with
 * mFlingScroller, snaps with changeValueByOne, or springs back to the nearest slot with
 * ensureScrollWheelAdjusted and mAdjustScroller. computeScroll advances whichever scroller is
 * running and feeds each frame's change to scrollChange, which reorders mChild each time a full
 * slot is crossed. mDrawPositionY, mScrollDirection and mScrollState are shared by the drawing,
 * touch and scroller paths. setButtons and setTitleOptions must run before layout so that onLayout
 * can compute the slot spacing.
 */
package com.pridalio.comico.th.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Scroller;

import java.util.ArrayList;

/**
 * The buttons are ImageViews kept in lists and painted by onDraw; they are not added as child
 * views of this FrameLayout.
 */
public class ScrollFloatingButton extends FrameLayout
{
	/*********************************************************************************
	 * private 변수들
	 *********************************************************************************/
	private static final String             TAG                                = "ScrollFloatingButton";

	/**
	 * FLING_UP and FLING_DOWN are the values of mScrollDirection besides -1, which means no
	 * direction has been picked since the view was last idle.
	 */
	private final int                       INVALID_POINTER                    = -1;
	private final int                       FLING_UP                           = 0;
	private final int                       FLING_DOWN                         = 1;

	/**
	 * Used both as the length of spring-back and animateByOne scrolls and as the delay for the
	 * runnables that end those phases, so each scroll and its timer finish together.
	 */
	private final int                       SELECTOR_ADJUSTMENT_DURATION_MILLIS = 800;
	private final int                       SNAP_SCROLL_DURATION               = 300;

	private int                             mTopMargin                         = 0;
	private ImageView                       mTitle;
	/**
	 * Vertical distance between neighbouring slots, recomputed in onLayout; a scroll of this many
	 * pixels rotates the list by one button.
	 */
	private int                             mChildOffset                       = 0;

	private int                             mTouchSlop;
	private int                             mMinimumVelocity;
	private int                             mMaximumVelocity;
	private VelocityTracker                 mVelocityTracker;
	private float                           mLastDownEventY;
	private float                           mLastDownOrMoveEventY;
	private long                            mLastDownEventTime;

	private Scroller                        mFlingScroller;
	private Scroller                        mAdjustScroller;
	/**
	 * Partial scroll within the current slot, in pixels. scrollChange keeps its size below
	 * mChildOffset; it is positive while moving up and negative while moving down.
	 */
	private int                             mDrawPositionY;
	/**
	 * Last scroller position already applied, so computeScroll passes only the change since the
	 * previous frame. It is reset to 0 before each new scroll because every scroll here starts at
	 * y 0.
	 */
	private int                             mScrollY;
	/**
	 * Destination given to animateByOne; -1 means no animation is pending.
	 */
	private int                             mAnimateTarget                     = -1;

	/**
	 * Set during a spring-back so that animateByOne calls are dropped until mBlockAnimateByOne
	 * clears it.
	 */
	private boolean                         mBlockAnimate                      = false;
	private boolean                         mBlockTouch                        = false;
	private boolean                         mIsBeingDragged                    = false;

	private int                             mScrollDirection                   = -1;
	// 0: idle, 1: touch scroll, 2: fling
	private int                             mScrollState                       = 0;

	/**
	 * Holds one of the three mode constants below, which decides how onDraw fades and wraps the
	 * buttons.
	 */
	private int                             mScrollMode                        = FOCUS_ON_TOP_MODE;

	/**
	 * Buttons in display order. Index 0 is drawn at the top slot and is the current button. Each
	 * tag holds the button's position in the list given to setButtons and stays with it through
	 * rotations.
	 */
	private ArrayList<ImageView>            mChild                             = new ArrayList<ImageView>();
	/**
	 * computeTitle indexes this list by button tag, so it needs one entry for each tag.
	 */
	private ArrayList<ImageView>            mTitleList                         = new ArrayList<ImageView>();
	/**
	 * Alpha factor for each display position rather than each button; onDraw reads indexes up to
	 * childrenCount - 1.
	 */
	private ArrayList<Float>                mChildAlpha                        = new ArrayList<Float>();

	private OnScrollListener                mOnScrollListener;
	private View.OnClickListener            mOnClickListener;

	private OnAnimateListener               mOnAnimateListener;

	private Handler                         mHandler                           = new Handler();	

	/**
	 * Ends an animateByOne cycle once its scroll duration has passed. The listener is cleared
	 * after it is called, so each listener fires at most once.
	 */
	private Runnable                        mClearAnimateByOne                 = new Runnable()
	{
		@Override
		public void run()
		{
			mAnimateTarget = -1;

			if (mOnAnimateListener != null)
				mOnAnimateListener.finishAnimate();

			mOnAnimateListener = null;
		}
	};

	/**
	 * Lets animateByOne run again once a spring-back's duration is over.
	 */
	private Runnable                        mBlockAnimateByOne                 = new Runnable()
	{
		@Override
		public void run()
		{
			mBlockAnimate = false;
		}
	};

	/*********************************************************************************
	 * public 변수
	 *********************************************************************************/
	/**
	 * ScrollFloatingButton 의 스크롤 모드 중 하나
	 */
	public static final int                 LOOP_MODE                          = 1;
	/**
	 * ScrollFloatingButton 의 스크롤 모드 중 하나
	 */
	public static final int                 FADE_MODE                          = 0;
	/**
	 * ScrollFloatingButton 의 스크롤 모드 중 하나
	 */
	public static final int                 FOCUS_ON_TOP_MODE                  = 2;

	/*********************************************************************************
	 * 생성자
	 *********************************************************************************/
    public ScrollFloatingButton(Context context)
    {
        super(context);

        init();
    }

    public ScrollFloatingButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        init();
    }

    public ScrollFloatingButton(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);

        init();
    }

	/*********************************************************************************
	 * ScrollFloatingButton 관련 핵심 소스가 요기부터
	 *********************************************************************************/
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
    	super.onLayout(changed, left, top, right, bottom);

    	final int bHeight = bottom - top;
    	final int childrenCount    = mChild.size();

    	// Example: height 500, top margin 50, a first button 90 tall and 4 buttons give (500 - 50
    	// - 90) / 3 = 120, so the bottom slot's button ends at the bottom edge. With fewer than
    	// two buttons the old offset is kept.
    	if (childrenCount > 1)
    		mChildOffset = (int) ((bHeight - mTopMargin - mChild.get(0).getMeasuredHeight()) / (float) (childrenCount - 1));
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
    	super.onDraw(canvas);

    	final int childrenCount = mChild.size();

        if (childrenCount > 0)
        {
        	// handle first child and last child
        	if (childrenCount > 1)
        	{
        		// While scrolling up in LOOP_MODE, the front button is also drawn in the bottom
        		// slot and fades in as mDrawPositionY grows, so it appears to wrap round before
        		// scrollChange moves it to the end.
        		if (mScrollDirection == FLING_UP)
        		{
            		if (mScrollMode == LOOP_MODE)
            		{
                    	final ImageView view = mChild.get(0);
                    	canvas.save();

                    	canvas.translate(0, mTopMargin + (mChildOffset * (childrenCount - 1)));
                    	view.getDrawable().setAlpha((int) (255 * (mDrawPositionY / (float) mChildOffset) * mChildAlpha.get(childrenCount - 1)));
                    	view.draw(canvas);

                    	canvas.restore();
            		}
        		}
        		else if (mScrollDirection == FLING_DOWN)
        		{
        			// In FOCUS_ON_TOP_MODE while moving down, the last button is drawn here,
        			// beneath the loop's buttons, unless computeTitle selected it. At rest it sits
        			// in the bottom slot; otherwise it sits at the top slot and fades in by
        			// -mDrawPositionY / mChildOffset.
        			if (mScrollMode == FOCUS_ON_TOP_MODE)
        			{
                    	final ImageView view = mChild.get(childrenCount - 1);

                    	if (!view.isSelected())
                    	{
                        	canvas.save();

                        	canvas.translate(0, mTopMargin);
                        	int k = (int) (255 * mChildAlpha.get(childrenCount - 1));
                        	if (mDrawPositionY == 0)
                        	{
                        		canvas.translate(0, mChildOffset * (childrenCount - 1));
                        	}
                        	else
                        		k = (int) (255 * mChildAlpha.get(0) * (-mDrawPositionY / (float) mChildOffset));

                        	view.getDrawable().setAlpha(k);
                        	view.draw(canvas);

                        	canvas.restore();
                    	}
        			}
        		}
        	}

        	// handle others
        	canvas.save();
        	// Starts at the bottom slot, shifted by the partial scroll, and moves up one
        	// mChildOffset per button. The last index therefore lands at the bottom, and index 0
        	// lands at the top margin and is painted last, over the rest.
        	canvas.translate(0, (-mDrawPositionY + mTopMargin) + (mChildOffset * (childrenCount - 1)));

        	for (int i = childrenCount - 1; i >= 0; i--)
        	{
        		final ImageView view = mChild.get(i);
        		// While moving up, the front button is pinned to the top slot because the
        		// translate cancels the shift, and it fades out: offset 120 with mDrawPositionY 30
        		// gives alpha 255 * 90 / 120 = 191.
        		if (mScrollDirection == FLING_UP && i == 0)
        		{
        			canvas.translate(0, mDrawPositionY);

        			if (mDrawPositionY == 0)
        				view.getDrawable().setAlpha(255);
        			else
        				view.getDrawable().setAlpha((int) (255 * ((mChildOffset - mDrawPositionY) / (float) mChildOffset)));

        			view.draw(canvas);
        			canvas.translate(0, -mDrawPositionY);
        		}
        		else if (mScrollDirection == FLING_DOWN)
        		{
        			if (mScrollMode == LOOP_MODE || mScrollMode == FADE_MODE)
        			{
        				// The last button stays pinned in the bottom slot and fades as the scroll
        				// moves down: mDrawPositionY -30 with offset 120 scales its alpha by 90 /
        				// 120.
        				if (i == childrenCount - 1)
        				{
                			canvas.translate(0, mDrawPositionY);
                			if (mDrawPositionY == 0)
                			{
                				view.getDrawable().setAlpha((int) (255 * mChildAlpha.get(i)));
                			}
                			else
                			{
                				view.getDrawable().setAlpha((int) (255 * mChildAlpha.get(i) * ((float) (mChildOffset + mDrawPositionY) / mChildOffset)));
                			}

                			view.draw(canvas);
                			canvas.translate(0, -mDrawPositionY);
        				}
        				else
        				{
        					view.getDrawable().setAlpha((int) (255 * mChildAlpha.get(i)));
        					view.draw(canvas);
        				}
        			}
        			else if (mScrollMode == FOCUS_ON_TOP_MODE)
        			{
        				// The last button is skipped here; it is drawn before or after this loop
        				// depending on whether it is selected.
        				if (i < childrenCount - 1)
        				{
        					if (mDrawPositionY == 0)
        					{
        						view.getDrawable().setAlpha((int) (255 * mChildAlpha.get(i)));
        					}
        					else
        					{
        						final float value0 = mChildAlpha.get(i);
        						final float value1 = childrenCount > (i + 1) ? mChildAlpha.get(i + 1) : value0;
        						// Blends from this position's alpha toward the next position's as
        						// the scroll grows: alphas 1.0 and 0.5 with mDrawPositionY -60 and
        						// offset 120 give 0.5 + 0.5 * 0.5 = 0.75.
        						final float value = ((value0 - value1) * ((float)(mChildOffset + mDrawPositionY) / mChildOffset)) + value1;

        						view.getDrawable().setAlpha((int) (255 * value));
        					}
        					view.draw(canvas);
        				}
        			}
        		}
        		else
        		{
        			view.getDrawable().setAlpha((int) (255 * mChildAlpha.get(i)));
        			view.draw(canvas);
        		}

        		canvas.translate(0, -mChildOffset);
        	}

        	canvas.restore();

        	// last child re-draw if need
        	if (childrenCount > 1 && mScrollDirection == FLING_DOWN)
        	{
            	// Drawn after the loop so that a selected last button, the one moving to the
            	// front, paints over the others. At rest it sits one slot below the top.
            	if (mScrollMode == FOCUS_ON_TOP_MODE)
            	{
            		final ImageView view = mChild.get(childrenCount - 1);
            		
                	if (view.isSelected())
                	{
                    	canvas.save();

                    	canvas.translate(0, mTopMargin);
                    	int k = (int) (255 * mChildAlpha.get(1));
                    	if (mDrawPositionY == 0)
                    	{
                    		canvas.translate(0, mChildOffset);
                    	}
                    	else
                    		k = (int) (255 * mChildAlpha.get(0) * (-mDrawPositionY / (float) mChildOffset));

                    	view.getDrawable().setAlpha(k);
                    	view.draw(canvas);

                    	canvas.restore();
                	}
            	}
            	else if (mScrollMode == LOOP_MODE)
            	{
                	final ImageView view = mChild.get(childrenCount - 1);
                	canvas.save();

                	canvas.translate(0, mTopMargin);
                	view.getDrawable().setAlpha((int) (255 * mChildAlpha.get(0) * ((-mDrawPositionY) / (float) mChildOffset)));
                	view.draw(canvas);

                	canvas.restore();
            	}
        	}
        }

        // The title is painted last, over the buttons, at the bounds set in setTitles.
        if (mTitle != null)
        {
        	mTitle.draw(canvas);
        }
    }

	@Override
    public void computeScroll()
    {
    	Scroller scroller;
        // The fling scroller takes priority when both are running.
        if (!mFlingScroller.isFinished())
            scroller = mFlingScroller;
        else if (!mAdjustScroller.isFinished())
            scroller = mAdjustScroller;
        else
        {
    		// Both scrollers are idle. The direction is cleared only when no drag is in progress,
    		// so the next movement picks the direction afresh.
    		if (mScrollState == 0)
    			mScrollDirection = -1;
            return;
        }

        computeTitle();

        if (!scroller.computeScrollOffset())
            return;

        int y = scroller.getCurrY();
        // Every scroll here starts at y 0, so this seed keeps the first delta relative to the
        // start.
        if (mScrollY == 0)
        {
            mScrollY = scroller.getStartY();
        }

        if (mScrollY != y)
        {
            // Passes only this frame's change; scrollChange adds it to mScrollY, which then equals
            // y.
            scrollChange(y, mScrollY);
        }

    	if (scroller.isFinished())
        {
        	onScrollerFinished(scroller);
        }
        else
        {
            invalidate();
        }
    }

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev)
	{
		final int childSize = mChild.size();
		// With one button or none there is nothing to rotate, so touches go to the parent.
		if (childSize <= 1)
			return false;

		// While touch is blocked or a spring-back is running, every event is intercepted and then
		// ignored by onTouchEvent.
		if (!mBlockTouch && mAdjustScroller.isFinished())
		{
			final int actionMasked = ev.getActionMasked();

            switch(actionMasked)
            {
                case MotionEvent.ACTION_DOWN:
                	mLastDownOrMoveEventY = mLastDownEventY = ev.getY();
                	mLastDownEventTime = ev.getEventTime();

                    mIsBeingDragged = false;

                    // Keeps ancestors, such as a scrolling parent, from taking over the gesture.
                    this.getParent().requestDisallowInterceptTouchEvent(true);

                    // A touch down stops any running fling or adjustment where it is;
                    // mDrawPositionY keeps its partial value for the release handling.
                    if (!mFlingScroller.isFinished())
                    {
                    	mFlingScroller.forceFinished(true);
                    	mAdjustScroller.forceFinished(true);
                    }
                    else if (!mAdjustScroller.isFinished())
                    {
                    	mFlingScroller.forceFinished(true);
                    	mAdjustScroller.forceFinished(true);
                    }
                    break;

                // Other actions are not intercepted here, because the DOWN above already routed
                // the rest of the gesture to onTouchEvent.
                default:
                	return false;
            }
		}

		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev)
	{
		final int childSize = mChild.size();
		if (childSize <= 1)
			return false;

		if (!mBlockTouch && mAdjustScroller.isFinished())
		{
			if (mVelocityTracker == null)
			{
				mVelocityTracker = VelocityTracker.obtain();
			}

			mVelocityTracker.addMovement(ev);

			final int actionMasked = ev.getActionMasked();

            switch(actionMasked)
            {
                case MotionEvent.ACTION_MOVE:
				{ 
                	float y = ev.getY();

                	// Scrolling starts only after the finger passes the touch slop; the move that
                	// crosses it updates the last y but does not scroll.
                	if (mScrollState != 1)
                	{
	                	if ((int) Math.abs(y - mLastDownEventY) > mTouchSlop)
	                	{
	                		onScrollStateChange(1);
	                		mIsBeingDragged = true;
	                	}
                	}
                	else
                    {
                    	// A finger moving down gives a negative value, which scrollChange treats
                    	// as FLING_DOWN.
                    	int scrollY = -(int)(y - mLastDownOrMoveEventY);
	                	scrollChange(scrollY, 0);
	                	computeTitle();
                    }

	                mLastDownOrMoveEventY        = y;
	                
	                break;
				}

                case MotionEvent.ACTION_UP:

                	final VelocityTracker velocityTracker = mVelocityTracker;
	                // Velocity in pixels per second, capped at the platform maximum.
	                velocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);
	                final int initialVelocity = (int) velocityTracker.getYVelocity();
	                
	                if (Math.abs(initialVelocity) > mMinimumVelocity)
	                {
	                	// Negated to match the drag sign convention, so an upward flick scrolls
	                	// up.
	                	fling(-initialVelocity);
	                	onScrollStateChange(2);
	                }
	                else
	                {
	        			final int eventY = (int) Math.abs((int)ev.getY() - mLastDownEventY);
	        			final long eventTime = ev.getEventTime() - mLastDownEventTime;
	                	// A short release without movement runs changeValueByOne; a slower or
	                	// longer release springs back to the nearest slot.
	                	if ((eventY <= mTouchSlop) && (eventTime < ViewConfiguration.getTapTimeout()))
	                	{
	                		changeValueByOne();
	                	}
	                	else
	                	{
	                		// clicking a button or re-arrange all item
	                		ensureScrollWheelAdjusted();
	                	}

	                	// State 0 means the slop was never passed, so the release also counts as a
	                	// click on this view.
	                	if (mScrollState == 0)
	                	{
		                	if (mOnClickListener != null)
		                	{
		                		final OnClickListener onClickListener = mOnClickListener;
		                		onClickListener.onClick(ScrollFloatingButton.this);
		                	}
	                	}

	                	onScrollStateChange(0);
	                }

	                mVelocityTracker.recycle();
	                mVelocityTracker = null;
	                
	                mIsBeingDragged = false;
	                break;

                // A cancelled gesture springs back as a release does, but never clicks or flings.
                case MotionEvent.ACTION_CANCEL:
                	ensureScrollWheelAdjusted();
                	onScrollStateChange(0);

	                mVelocityTracker.recycle();
	                mVelocityTracker = null;

	                mIsBeingDragged = false;
	                break;
            }

		}
		// Consumes every event, including those ignored while blocked.
		return true;		
	}

	/*********************************************************************************
	 * 기타 요기부터
	 *********************************************************************************/
	public int getScrollMode()
	{
		return mScrollMode;
	}

	public void setScrollMode(int mode)
	{
		mScrollMode = mode;
	}

	public void setOnScrollListener(OnScrollListener onScrollListener)
	{
		mOnScrollListener = onScrollListener;
	}

	@Override
	public void setOnClickListener(View.OnClickListener clickHandler) {
		mOnClickListener = clickHandler;
	}

	/**
	 * While true, touches are consumed without scrolling.
	 */
	public void blockTouch(boolean doBlock)
	{
		mBlockTouch = doBlock;
	}

	/**
	 * An empty list keeps the previous titles. Each title is sized width by height at 0,0, and its
	 * index must match a button tag.
	 */
	public void setTitles(int width, int height, ArrayList<Integer> resources)
	{
		final Context context = getContext();

		if (context == null)
			return;

		if (resources.size() > 0)
		{
			mTitleList.clear();
			// The images are measured and laid out by hand because they are never attached to a
			// parent and are drawn directly.
			int widthSpec  = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
			int heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);

			final Resources res = context.getResources();
			for (int resource : resources)
			{
				ImageView image = new ImageView(context);
				image.setImageDrawable(res.getDrawable(resource));
				image.measure(widthSpec, heightSpec);
				image.layout(0, 0, width, height);
				mTitleList.add(image);
			}
			mTitle = mTitleList.get(0);
		}
	}

	/**
	 * Must be set before layout, because onLayout uses it to compute mChildOffset.
	 */
	public void setTitleOptions(int topMargin)
	{
		mTopMargin = topMargin;
	}

	/**
	 * resources must not be empty, because the first button is selected right away. Buttons start
	 * in list order, each tagged with its index.
	 */
	public void setButtons(int width, int height, ArrayList<Integer> resources)
	{
		final Context context = getContext();

		if (context == null)
			return;

		mChild.clear();
		int widthSpec  = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
		int heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);

		int i = 0;
		final Resources res = context.getResources();
		for (int resource : resources)
		{
			ImageView image = new ImageView(context);
			image.setTag(new Integer(i));
			image.setImageDrawable(res.getDrawable(resource));
			image.measure(widthSpec, heightSpec);
			image.layout(0, 0, width, height);
			mChild.add(image);
			i++;
		}

		mChild.get(0).setSelected(true);
	}

	/**
	 * Stores the caller's list; onDraw needs at least one entry per button.
	 */
	public void setChildAlphaValues(ArrayList<Float> values)
	{
		mChildAlpha = values;
	}

	/**
	 * Returns 0 when there are no buttons; otherwise returns the front button's tag.
	 */
	public int getCurrentButtonIndex()
	{
		if (mChild.size() == 0) return 0;
		return ((Integer)mChild.get(0).getTag()).intValue();
	}

	public void animateByOne(int dst, boolean doFling)
	{
		animateByOne(null, dst, doFling);
	}

	/**
	 * dst only suppresses repeated calls for the same target while one is pending; the move itself
	 * is one slot. Presetting mDrawPositionY to 1 and scrolling offset - 1 brings it to exactly
	 * mChildOffset (1 + 119 = 120), so scrollChange rotates once: doFling brings the next button
	 * to the front, otherwise the last one comes forward.
	 */
	public void animateByOne(OnAnimateListener listener, int dst, boolean doFling)
	{
		if (mBlockAnimate) return;

		if (mChild.size() > 0 && mAnimateTarget != dst)
		{
			mAnimateTarget = dst;
			mScrollY = 0;

			if (doFling)
			{
				mDrawPositionY = 1;
				mAdjustScroller.startScroll(0, 0, 0, mChildOffset - 1, SELECTOR_ADJUSTMENT_DURATION_MILLIS);
			}
			else
			{
				mDrawPositionY = -1;
				mAdjustScroller.startScroll(0, 0, 0, -mChildOffset + 1, SELECTOR_ADJUSTMENT_DURATION_MILLIS);
			}

			mOnAnimateListener = listener;
			mHandler.removeCallbacks(mClearAnimateByOne);
			// Fires after the scroll duration to reset mAnimateTarget and call the listener.
			mHandler.postDelayed(mClearAnimateByOne, SELECTOR_ADJUSTMENT_DURATION_MILLIS);
			invalidate();
		}
	}

	public void setCurrent(int value)
	{
		final int len = mChild.size();

		if (len > 0)
		{
			// Values past the end are clamped to the last index.
			while (value >= len) { value--; }
			// 선택된 버튼이 맨 앞에 올 때까지 회전
			while (((Integer)(mChild.get(0).getTag())).intValue() != value)
				mChild.add(mChild.remove(0));

			// Realigns the selection and title with the new front button.
			computeTitle();
		}
	}

	/*********************************************************************************
	 * 내부 함수
	 *********************************************************************************/
	private void init()
	{
		// The third argument enables flywheel, so a new fling in the same direction adds to the
		// running speed.
		mFlingScroller =
			new Scroller(getContext(), null, true);

		// Spring-backs and animateByOne use this scroller with a decelerating curve.
		mAdjustScroller =
			new Scroller(getContext(), new DecelerateInterpolator(2.5f));

		setFocusable(true);

		setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
		// FrameLayout skips onDraw by default, and the buttons exist only in onDraw.
		setWillNotDraw(false);

		final ViewConfiguration configure = ViewConfiguration.get(getContext());
		mTouchSlop = configure.getScaledTouchSlop();
		mMinimumVelocity = configure.getScaledMinimumFlingVelocity();
		mMaximumVelocity = configure.getScaledMaximumFlingVelocity();
	}

	private void fling(int velocityY)
	{
		mScrollY = 0;

		if (mChild.size() > 0)
		{
			// y has no bounds, so the fling runs until friction stops it, and the list rotates
			// once for every mChildOffset travelled.
			mFlingScroller.fling(0, 0, 0, velocityY, 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
			invalidate();
		}
	}

	private void scrollChange(int scroll, int startY)
	{
		// Example: offset 120, mDrawPositionY 100 and delta 30 give 130, which wraps to 10 and
		// moves the front button to the end. At most one rotation happens per call.
		final int delta = scroll - startY;

		if (mScrollDirection == -1)
		{
			// The first movement after idle fixes the direction.
			mScrollDirection = (delta < 0) ? FLING_DOWN : FLING_UP;
		}

		mScrollY += delta;
		mDrawPositionY += delta;

		if (Math.abs(mDrawPositionY) >= mChildOffset)
		{
			try
			{
				mDrawPositionY %= mChildOffset;
			}
			catch (ArithmeticException ex) 
			{
				// mChildOffset 이 0 인 경우 무시
			}

			if (mScrollDirection == FLING_UP)
			{
				mChild.add(mChild.remove(0));
			}
			else
			{
				mChild.add(0, mChild.remove(mChild.size() - 1));
			}
		}
		else
		{
			// When the partial offset crosses zero the other way, the direction flips so its sign
			// keeps matching mDrawPositionY.
			if ((mScrollDirection == FLING_UP) && (mDrawPositionY < 0))
			{
				mScrollDirection = FLING_DOWN;
			}
			else if ((mScrollDirection == FLING_DOWN) && (mDrawPositionY > 0))
			{
				mScrollDirection = FLING_UP;
			}
		}

		invalidate();
	}

	private void changeValueByOne()
	{
		if (mScrollDirection == -1) return;

		// When idle the snap scrolls by -mDrawPositionY back to the current slot; otherwise it
		// travels mDrawPositionY further in the same direction.
		final boolean doFling = (mScrollState == 0) ? true : false;

		if (!moveToFinalScrollerPosition(mFlingScroller))
		{
			moveToFinalScrollerPosition(mAdjustScroller);
		}

		mScrollY = 0;

		if (doFling)
		{
			mFlingScroller.startScroll(0, 0, 0, -mDrawPositionY, SNAP_SCROLL_DURATION);
		}
		else
		{
			mFlingScroller.startScroll(0, 0, 0, mDrawPositionY, SNAP_SCROLL_DURATION);
		}

		invalidate();
	}

	private void onScrollStateChange(int newState)
	{
		// Listeners hear only real state changes.
		if (mScrollState == newState)
			return;

		mScrollState = newState;

		if (mOnScrollListener != null)
		{
			OnScrollListener onScrollListener = mOnScrollListener;
			onScrollListener.onScrollStateChange(newState);
		}
	}

	private void onScrollerFinished(Scroller scroller)
	{
		if (scroller == mFlingScroller)
		{
			// A finished fling is followed by a spring-back to the nearest slot, then the state
			// returns to idle.
			ensureScrollWheelAdjusted();

			onScrollStateChange(0);
		}
		else if (scroller == mAdjustScroller)
		{
			if (mScrollState == 0)
				mScrollDirection = -1;
		}
	}

	private boolean ensureScrollWheelAdjusted()
	{
		Log.e("", "[RIG] ensureScrollWheelAdjusted() mDrawPositionY : " + mDrawPositionY);
		int delta = mDrawPositionY;

		final int moreCountX = mChild.size();
		int moreCount = getCurrentButtonIndex();
		// Adding the count keeps the value non-negative after a decrement, before the modulo
		// below.
		moreCount += moreCountX;

		// spring back first
		if ( Math.abs((mDrawPositionY / (float)mChildOffset)) >= 0.5f )
		{
			// Past half a slot the move is completed: offset 120 and mDrawPositionY 70 moving up
			// give delta 50, which reaches 120 and rotates, and the predicted index is the current
			// tag plus one. Moving down, -70 gives delta -50.
			if (mScrollDirection == FLING_UP)
			{
				delta =  -mDrawPositionY + mChildOffset;
				moreCount++;
			}
			else
			{
				delta = -(mDrawPositionY + mChildOffset);
				moreCount--;
			}
		}
		else
		{
			// Under half a slot the scroll returns to zero and the index stays the same.
			delta = -mDrawPositionY;
		}

		// Example: 4 buttons, front tag 0, moving down past half: (0 + 4 - 1) % 4 = 3.
		moreCount =  moreCount % moreCountX;
		
		// With a partial offset, the listener gets the predicted index before the adjust scroll
		// starts, and animateByOne stays blocked for the scroll's duration.
		if (mDrawPositionY != 0)
		{
			mScrollY = 0;
			mBlockAnimate = true;
			mHandler.removeCallbacks(mBlockAnimateByOne);

			if (mOnScrollListener != null)
				mOnScrollListener.onSpringBack(moreCount);

			mAdjustScroller.startScroll(0, 0, 0, delta, SELECTOR_ADJUSTMENT_DURATION_MILLIS);
			mHandler.postDelayed(mBlockAnimateByOne, SELECTOR_ADJUSTMENT_DURATION_MILLIS);
			invalidate();
			
			return true;
		}
		
		// Already exactly on a slot after a drag: no scroll is needed, but the listener still
		// hears the index and animateByOne is blocked briefly.
		if (mIsBeingDragged)
		{
			mBlockAnimate = true;

			if (mOnScrollListener != null)
				mOnScrollListener.onSpringBack(moreCount);

			mHandler.postDelayed(mBlockAnimateByOne, SELECTOR_ADJUSTMENT_DURATION_MILLIS);
			
			return true;
		}
		
		// Returns false when there was neither a partial offset nor a drag.
		return false;
	}


	private void computeTitle()
	{
		final int childrenCount = mChild.size();

		// Needs at least two buttons, a current title and at least two titles.
		if (childrenCount > 1 && mTitle != null && mTitleList.size() > 1)
		{
			for (ImageView view : mChild)
				view.setSelected(false);

			// Example: offset 120 gives a mark of 60. Once the partial scroll reaches 60 in either
			// direction, the button moving into the top slot is selected: index 1 going up, the
			// last index going down.
			int mTitleSelectMark = (mChildOffset / 2);
			ImageView title = mChild.get(0);

			if (mScrollDirection == FLING_UP)
			{
				if (mDrawPositionY >= mTitleSelectMark)
					title = mChild.get(1);
			}
			else
			{
				if (-mDrawPositionY >= mTitleSelectMark)
					title = mChild.get(childrenCount - 1);
			}

			title.setSelected(true);
			// The title comes from the selected button's tag, not its display position.
			mTitle = mTitleList.get(((Integer) title.getTag()).intValue());
		}
	}

	private boolean moveToFinalScrollerPosition(Scroller scroller)
	{
		return false;
	}


	/**
	 * Called once by mClearAnimateByOne after an animateByOne scroll's duration.
	 */
	public interface OnAnimateListener
	{
		public void finishAnimate();
	}
}
