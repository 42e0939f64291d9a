/*
 * An ImageView that draws its drawable through its own matrix, fitted and centered in the view,
 * and lets the user pan, fling and pinch-zoom it. Touches arrive through sendTouchEvent, which
 * feeds the scale and double-tap detectors and, when the scaled image is larger than the view, the
 * drag and fling handling in procScroll. The pan offset lives in mScrollX/mScrollY and is applied
 * as a matrix translation, while mImageVisibleRect holds the scaled image size that bounds all
 * scrolling. fitScreen must run, from setImageDrawable or the deferred path in onMeasure, before
 * scaleByFactor has any effect. mTouchMode separates rest, fling and pinch so that drags are
 * ignored during the other two.
 */
package com.pridalio.comico.th.ui.detailview.ui;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.Scroller;

import com.pridalio.comico.th.ui.detailview.listener.ToonEventListener;

public class DetailPagerImageView extends ImageView
{
    /**
     * Drives the fling animation; computeScroll reads its position on each frame.
     */
    private Scroller mScroller;
    /**
     * Obtained on the first touch event and recycled in cancelDragging.
     */
    private VelocityTracker mVelocityTracker;
    private int mTouchSlop;
    private int mMinimumVelocity;
    private int mMaximumVelocity;
    private GestureDetector mDoubleTapGestureDector;
    private ScaleGestureDetector mScaleGestureDector;

    private Matrix mMatrix;
    private float[] mMatrixValues;

    /**
     * Pan offset in pixels of the scaled image, applied as a negative translation in mMatrix; the
     * View's own scroll fields are not used because scrollTo is overridden.
     */
    private int mScrollX;
    private int mScrollY;
    private float mLastMotionY;
    private float mLastMotionX;
    /**
     * Horizontal offset taken when a drag passes the slop; comparing it to 0 and to the right edge
     * decides whether the parent gets the drag.
     */
    private int mScrollStartX;

    private boolean mIsBeingDragged;

	private ToonEventListener mToonEventListener;

    private final int TOUCH_MODE_REST = 0;
	private final int TOUCH_MODE_FLING = 1;
    private final int TOUCH_MODE_SCALE = 2;

    /**
     * These bounds clamp only pinch zoom; direct calls to scaleByFactor are not clamped.
     */
    private float mMinScaleValue = 1.f;
    private float mMaxScaleValue = 2.f;

    private float[] mTempMatrix = new float[9];
    private RectF mTempSrc = new RectF();
    private RectF mTempDst = new RectF();
	/**
	 * Size of the image at the current scale in view pixels, always anchored at 0,0; it bounds
	 * scrolling and decides canScroll.
	 */
	private RectF mImageVisibleRect = new RectF();
    /**
     * Anchor for the next scaleByFactor call; it is reset to 0,0 after every scale.
     */
    private PointF mScaleCenter = new PointF(0, 0);
	private PointF mPinchCenter = new PointF();
    private int mViewWidth = 0;
    private int mViewHeight = 0;
    /**
     * Stay -1 until a drawable has been laid out in a measured view.
     */
    private int mDrawableWidth = -1;
    private int mDrawableHeight = -1;
    private float mCurrentScaleFactor = mMinScaleValue;
    /**
     * Scale to apply once the drawable is laid out; 0 means nothing is pending.
     */
    private float mInitScaleFactor = 0;
	private boolean mMoveToRightBottom = false;

    private int mTouchMode = TOUCH_MODE_REST;

	/**
	 * Set when a drawable arrives before the view is measured; onMeasure consumes it.
	 */
	private boolean mPendingUpdateScreenWithDrawable = false;

    public DetailPagerImageView(Context context)
    {
        super(context);
        init();
    }

    public DetailPagerImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public DetailPagerImageView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * MATRIX scale type is required for the image matrix to be used when drawing; mMatrix is the
     * view's matrix object, changed in place and then pushed back through setImageMatrix.
     */
    private void init()
    {
        mScroller = new Scroller(getContext());

        final ViewConfiguration configuration = ViewConfiguration.get(getContext());
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();

        super.setScaleType(ScaleType.MATRIX);
        mMatrix = super.getImageMatrix();

        mScaleGestureDector = new ScaleGestureDetector(getContext(), new ScaleGestureListener());
        mDoubleTapGestureDector = new GestureDetector(getContext(), new DoubleTapGestureListener());
    }

    private class ScaleGestureListener implements ScaleGestureDetector.OnScaleGestureListener
    {
        @Override
        public boolean onScale(ScaleGestureDetector detecter)
        {
            boolean handled = false;

            if (mTouchMode == TOUCH_MODE_SCALE)
            {
				setScaleCenter(mPinchCenter.x, mPinchCenter.y);

                // Adds the detector's per-event ratio minus one to the current factor, then
                // clamps. Example: current 1.5 and ratio 1.1 give 1.6; current 1.95 and ratio 1.2
                // give 2.15, clamped to 2.
                scaleByFactor(Math.max(mMinScaleValue, Math.min( mMaxScaleValue, mCurrentScaleFactor + detecter.getScaleFactor() -1.0f)));
                handled = true;
            }

            return handled;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector)
        {
            boolean handled = true;

            // A pinch is refused during a fling; returning false makes the detector ignore this
            // gesture.
            if (mTouchMode != TOUCH_MODE_FLING)
            {
                mTouchMode = TOUCH_MODE_SCALE;
				// Converts the focus to unscaled image coordinates. Example: scroll 100, focus x
				// 200, scale 2 give 150.
				mPinchCenter.set(
					(mScrollX + detector.getFocusX()) / mCurrentScaleFactor,
					(mScrollY + detector.getFocusY()) / mCurrentScaleFactor);

				if (mToonEventListener != null)
				{
					mToonEventListener.onScaleBegin();
				}
            }
            else
            {
                handled = false;
            }
            return handled;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector)
        {
			if (mToonEventListener != null)
			{
				mToonEventListener.onScaleEnd(mCurrentScaleFactor);
			}
        }
    }

    private class DoubleTapGestureListener extends GestureDetector.SimpleOnGestureListener
    {
        @Override
        public boolean onDown(MotionEvent e)
        {
            return super.onDown(e);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e)
        {
			// Fires only after the double-tap timeout confirms that no second tap followed.
			if (mToonEventListener != null)
			{
				mToonEventListener.onSingleTap();
			}
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e)
        {
			if (mToonEventListener != null)
			{
				mToonEventListener.onDoubleTap(e.getX(), e.getY());
			}
			return super.onDoubleTap(e);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
        {
            return super.onFling(e1, e2, velocityX, velocityY);
        }
    };

    /**
     * Computes a uniform centered fit of the drawable into the view and sets the visible rect to
     * the fitted size.
     */
    private void fitScreen()
    {
        mMatrix.reset();
        mTempSrc.set(0, 0, mDrawableWidth, mDrawableHeight);
        mTempDst.set(0, 0, mViewWidth, mViewHeight);
        mMatrix.setRectToRect(mTempSrc, mTempDst, Matrix.ScaleToFit.CENTER);
		// Each call captures the fitted scale and translation. scaleByFactor reuses those base
		// values.
		if (mMatrixValues == null)
		{
			mMatrixValues = new float[9];
		}
		mMatrix.getValues(mMatrixValues);
		mImageVisibleRect.set(0, 0, mDrawableWidth * mMatrixValues[Matrix.MSCALE_X], mDrawableHeight * mMatrixValues[Matrix.MSCALE_Y]);
    }

    /**
     * The same centered fit as fitScreen, but without capturing values; scaleByFactor uses it as
     * its base matrix.
     */
    private void fitCenter(int drawableWidth, int drawableHeight)
    {
        mMatrix.reset();
        mTempSrc.set(0, 0, drawableWidth, drawableHeight);
        mTempDst.set(0, 0, mViewWidth, mViewHeight);
        mMatrix.setRectToRect(mTempSrc, mTempDst, Matrix.ScaleToFit.CENTER);
    }

    private void updateMatrix()
    {
        super.setImageMatrix(mMatrix);
    }

    /**
     * True when the scaled image exceeds the view on either axis.
     */
    private boolean canScroll()
    {
        return mViewHeight < mImageVisibleRect.height() || mViewWidth < mImageVisibleRect.width();
    }

    private void startFling(int velocityX, int velocityY)
    {
		mTouchMode = TOUCH_MODE_FLING;
		mIsBeingDragged = false;

		// These are the scaled image size; the fling maxima are this size minus the view size.
		final int bottom = (int) mImageVisibleRect.height();
		final int right = (int) mImageVisibleRect.width();
        // Bounds span the image extent. computeScroll clamps each step to the image
        // anyway.
        mScroller.fling(mScrollX, mScrollY, velocityX, velocityY, 0, right - mViewWidth, 0, bottom - mViewHeight);
        awakenScrollBars(mScroller.getDuration());
        invalidate();
    }

    private void endFling()
    {
        mScroller.abortAnimation();
        mTouchMode = TOUCH_MODE_REST;
    }

    /**
     * Keeps a window of size view starting at value inside 0..max, and returns 0 when the window
     * does not fit. Example: view 1080, max 2160 and value 1500 give 1080.
     */
    private int clamp(int value, int view, int max)
    {
        if (view < max)
        {
            if (value < 0)
            {
                value = 0;
            }
            else if (view + value > max)
            {
                value = max - view;
            }
        }
        else
        {
            value = 0;
        }
        return value;
    }

	/**
	 * Reads the measured size, so it is only meaningful after measurement; that is why
	 * setImageDrawable can defer it.
	 */
	private void updateScreenWithDrawable(Drawable drawable)
	{
		mViewWidth = getMeasuredWidth();
		mViewHeight = getMeasuredHeight();
		mDrawableWidth = drawable.getIntrinsicWidth();
		mDrawableHeight = drawable.getIntrinsicHeight();
		fitScreen();
		updateMatrix();
	}

    @Override
    public void scrollBy(int x, int y)
    {
        // Only the lower bound of zero is enforced here; callers limit the upper bound through the
        // deltas in procScroll and clamp in computeScroll.
        scrollTo(Math.max(0, mScrollX + x), Math.max(0, mScrollY + y));
    }

    @Override
    public void scrollTo(int x, int y)
    {
        // Undoes the old translation and applies the new one, so the matrix changes only by the
        // difference. Example: moving from 0,0 to 100,50 posts 0,0 and then -100,-50.
        if (mScrollX != x || mScrollY != y)
        {
            int offsetX = mScrollX;
            int offsetY = mScrollY;
            mScrollX = x;
            mScrollY = y;
            mMatrix.postTranslate(offsetX, offsetY);
            mMatrix.postTranslate(-mScrollX, -mScrollY);
            updateMatrix();
        }
    }

    // Returns false when a horizontal drag started at an image edge, so the parent can take the touch.
    private boolean procScroll(MotionEvent ev)
    {
        // getAction keeps the pointer index bits, so secondary-pointer events match none of the
        // cases below.
        final int action = ev.getAction();
        final float y = ev.getY();
        final float x = ev.getX();
        boolean canParentsScrollTouch = false;

        if (mVelocityTracker == null)
        {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);

        switch (action)
        {
        case MotionEvent.ACTION_DOWN:
            // A touch stops a running fling and returns to rest so that dragging can resume.
            if (!mScroller.isFinished())
            {
                mScroller.abortAnimation();
				endFling();
            }

            mLastMotionY = y;
            mLastMotionX = x;
            break;

        case MotionEvent.ACTION_MOVE:
            if (!mIsBeingDragged)
            {
                // A drag begins only after the finger moves beyond the touch slop on either axis;
                // that first move scrolls nothing.
                final int yDiff = (int) Math.abs(y - mLastMotionY);
                final int xDiff = (int) Math.abs(x - mLastMotionX);
                if (yDiff > mTouchSlop || xDiff > mTouchSlop)
                {
                    mIsBeingDragged = true;
                    mScrollStartX = mScrollX;
                }
            }
            else if (mTouchMode == TOUCH_MODE_REST)
            {
                // A positive delta means the finger moved left or up, which increases the scroll
                // offset.
                int deltaY = (int) (mLastMotionY - y);
                int deltaX = (int) (mLastMotionX - x);
                mLastMotionX = x;
                mLastMotionY = y;

                if (deltaX < 0)
                {
					if (mScrollX < 0)
					{
						deltaX = 0;
					}

					// The drag began at the left edge and is moving right, so it is handed to the
					// parent.
					if (mScrollStartX == 0)
					{
						canParentsScrollTouch = true;
					}
					
					// Moving right from the right edge pushes the start marker off that edge, so a
					// later leftward move in the same drag is not handed to the parent.
					if (mScrollStartX == (int)mImageVisibleRect.width() - getWidth())
					{
						mScrollStartX -= deltaX;
					}
				}
                else if (deltaX > 0)
				{
					// Pixels left before the right edge; the delta is cut to this and is zero at
					// the edge.
					final int right = (int) mImageVisibleRect.width() - mScrollX - getWidth();
					if (right > 0)
        	        {
						deltaX = Math.min(right, deltaX);
					}
					else
					{
						deltaX = 0;
					}

					// Zero when the drag began flush with the right edge.
					final int rightStart = (int) mImageVisibleRect.width() - mScrollStartX - getWidth();;
					if (rightStart == 0)
					{
						canParentsScrollTouch = true;
					}
					
					if (mScrollStartX == 0)
					{
						mScrollStartX += deltaX;
					}
				}

                if (deltaY < 0)
                {
					if (mScrollY < 0)
					{
						deltaY = 0;
					}
				}
                else if (deltaY > 0)
				{
					// Pixels left before the bottom edge, handled the same way as the right edge.
					final int bottom = (int) mImageVisibleRect.height() - mScrollY - getHeight();
					if (bottom > 0)
        	        {
						deltaY = Math.min(bottom, deltaY);
					}
					else
					{
						deltaY = 0;
					}
				}

                if ((deltaY != 0 || deltaX != 0) &&
                    mTouchMode == TOUCH_MODE_REST)
                {
                    scrollBy(deltaX, deltaY);
                }
            }
            break;

        case MotionEvent.ACTION_UP:
        {
            final VelocityTracker velocityTracker = mVelocityTracker;
            // Velocity in pixels per second, capped at the system maximum.
            velocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);

            final int initialXVelocity = (int) velocityTracker.getXVelocity();
            final int initialYVelocity = (int) velocityTracker.getYVelocity();
            // A fling starts only from rest, when the summed speed exceeds the minimum; velocities
            // are negated because content moves opposite to the finger.
            if (mTouchMode == TOUCH_MODE_REST &&
                (Math.abs(initialXVelocity) + Math.abs(initialYVelocity) > mMinimumVelocity))
            {
                startFling(-initialXVelocity, -initialYVelocity);
            }

			cancelDragging();
            break;
        }

        case MotionEvent.ACTION_CANCEL:
			cancelDragging();
            break;
        }
        return mIsBeingDragged && !canParentsScrollTouch;
    }

    @Override
    public void setImageDrawable(Drawable drawable)
    {
        super.setImageDrawable(drawable);
        // If the view is not measured yet, the fit is deferred to onMeasure; otherwise the
        // drawable is fitted and any pending initial scale is applied once.
        if (drawable != null)
        {
			if (getMeasuredWidth() <= 0 || getMeasuredHeight() <= 0)
			{
				mPendingUpdateScreenWithDrawable = true;
			}
			else
			{
				updateScreenWithDrawable(drawable);
				if (mInitScaleFactor > 0)
				{
					scaleByFactor(mInitScaleFactor);
					mInitScaleFactor = 0;

					if (mMoveToRightBottom)
					{
						// The offset is the scaled size minus the view size. Example: image
						// 2160x3000 in view 1080x1920 gives 1080,1080.
						scrollTo((int)mImageVisibleRect.width() - mViewWidth, (int)mImageVisibleRect.height() - mViewHeight);
					}
					mMoveToRightBottom = false;
				}
			}
        }
    }

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Repeats the setImageDrawable setup for a drawable set before measurement; later measures
		// do nothing because the flag is cleared.
		if (mPendingUpdateScreenWithDrawable)
		{
			mPendingUpdateScreenWithDrawable = false;
			final Drawable drawable = getDrawable();
			if (drawable != null)
			{
				updateScreenWithDrawable(drawable);
				if (mInitScaleFactor > 0)
				{
					scaleByFactor(mInitScaleFactor);
					mInitScaleFactor = 0;
					if (mMoveToRightBottom)
					{
						scrollTo((int)mImageVisibleRect.width() - mViewWidth, (int)mImageVisibleRect.height() - mViewHeight);
					}
					mMoveToRightBottom = false;
				}
			}
		}
	}

    @Override
    public void computeScroll()
    {
        if (mScroller.computeScrollOffset())
        {
            final int oldX = mScrollX;
            final int oldY = mScrollY;
            final int x = mScroller.getCurrX();
            final int y = mScroller.getCurrY();
			// Each animation step is clamped to the image bounds before it is applied.
			scrollTo(clamp(x, mViewWidth, (int)mImageVisibleRect.width()), clamp(y, mViewHeight, (int)mImageVisibleRect.height()));
            if (oldX != mScrollX || oldY != mScrollY)
            {
                // Reported by hand because the View's own scroll fields never change.
                onScrollChanged(mScrollX, mScrollY, oldX, oldY);
            }
            postInvalidate();
        }
		else if (TOUCH_MODE_FLING == mTouchMode)
		{
			// Once the scroller finishes, fling mode is cleared so that drags and pinches work
			// again.
			endFling();
		}
    }

    public boolean sendTouchEvent(MotionEvent event)
    {
        // Both detectors see every event, including edge downs and events that arrive while the
        // image fits the view.
        mScaleGestureDector.onTouchEvent(event);
        mDoubleTapGestureDector.onTouchEvent(event);
		
        // A down event that touches a screen edge is not claimed by this view.
        if (event.getAction() == MotionEvent.ACTION_DOWN && event.getEdgeFlags() != 0)
        {
            return false;
        }

        return canScroll() ? procScroll(event) : false;
    }

    public void setToonEventListener(ToonEventListener listener)
    {
        mToonEventListener = listener;
    }

	public void initViewWithScaleFactor(float scale, boolean moveToRightBottom)
    {
        // Stored only; this is applied at the next setImageDrawable or deferred measure, so it
        // must come before the drawable is set.
        mInitScaleFactor = scale;
		mMoveToRightBottom = moveToRightBottom;
    }

    public void scaleByFactor(float scale)
    {
		// Does nothing until fitScreen has filled mMatrixValues. Scaled size is the drawable size
		// times the fit scale times scale.
		if (mMatrixValues != null)
		{
			mMatrix.reset();

			fitCenter(mDrawableWidth, mDrawableHeight);
			// Shifts the image so the anchor stays in place. Example: fitted width 1080, view
			// 1080, going from 1 to 2 with anchor x 540 and no scroll gives a shift of -540.
			float scaleOffset = scale - mCurrentScaleFactor;

			float scaledWidth = mDrawableWidth * mMatrixValues[Matrix.MSCALE_X] * scale ;
			float scaledHeight = mDrawableHeight * mMatrixValues[Matrix.MSCALE_Y] * scale ;
			boolean largeWidth = scaledWidth > mViewWidth;
			boolean largeHeight = scaledHeight > mViewHeight;

			// If the scaled image fits on both axes, the plain fitCenter matrix is kept and the
			// scroll is reset.
			if (!largeWidth && !largeHeight)
			{
				mScrollX = mScrollY = 0;
			}
			else
			{
				mMatrix.postTranslate(-mMatrixValues[Matrix.MTRANS_X], -mMatrixValues[Matrix.MTRANS_Y]);
				mMatrix.postScale(scale, scale);
				mMatrix.postTranslate
				(
					-(mDrawableWidth * mMatrixValues[Matrix.MSCALE_X] * scaleOffset * mScaleCenter.x) / mViewWidth - mScrollX,
					-(mDrawableHeight * mMatrixValues[Matrix.MSCALE_Y] * scaleOffset * mScaleCenter.y) / mViewHeight - mScrollY
				);

				mMatrix.getValues(mTempMatrix);
		
				if (largeWidth)
				{
					// Keeps the image covering the view, with translation between view minus width
					// and 0; the scroll offset is its negation.
					mTempMatrix[Matrix.MTRANS_X] = Math.min(0, Math.max((float)mViewWidth - scaledWidth, mTempMatrix[Matrix.MTRANS_X]));
					mScrollX = -(int)mTempMatrix[Matrix.MTRANS_X];
				}
				else
				{
					// A narrower axis is centered and cannot scroll.
					mTempMatrix[Matrix.MTRANS_X] = ((float)mViewWidth - scaledWidth) * 0.5f;
					mScrollX = 0;
				}
		
				if (largeHeight)
				{
					mTempMatrix[Matrix.MTRANS_Y] = Math.min(0, Math.max((float)mViewHeight - scaledHeight, mTempMatrix[Matrix.MTRANS_Y]));
					mScrollY = -(int)mTempMatrix[Matrix.MTRANS_Y];
				}
				else
				{
					mTempMatrix[Matrix.MTRANS_Y] = ((float)mViewHeight - scaledHeight) * 0.5f;
					mScrollY = 0;
				}
				
				mMatrix.setValues(mTempMatrix);
			}
			// Clearing the anchor means the next call without setScaleCenter scales from 0,0.
			mScaleCenter.set(0, 0);
			mImageVisibleRect.set(0, 0, scaledWidth, scaledHeight);
			mCurrentScaleFactor = scale;
			updateMatrix();
		}
    }

    public void setMinimumScaleValue(float scale)
    {
        mMinScaleValue = scale;
    }

    public void setMaximumScaleValue(float scale)
    {
        mMaxScaleValue = scale;
    }

    public void setScaleCenter(float x, float y)
    {
        mScaleCenter.set(x, y);
    }

	public void findPositionOnImage(float position[], float screenX, float screenY)
	{
		// Results go into position[0] and position[1]; they are -1 before the first fit.
		if (mMatrixValues == null)
		{
            position[0] = -1;
            position[1] = -1;
		}
		else
		{
			boolean largeWidth = mImageVisibleRect.width() > mViewWidth;
			boolean largeHeight = mImageVisibleRect.height() > mViewHeight;

            if (largeWidth)
            {
                // Example: width 2160, view 1080 and screenX 1080 give (1080-1080)*0.5+540=540.
                position[0] = (screenX -mImageVisibleRect.width() * 0.5f) * mViewWidth / mImageVisibleRect.width() + mViewWidth * 0.5f;
            }
            else
            {
                // On an axis that fits, the screen coordinate is returned unchanged and the scroll
                // field is rewritten without touching the matrix.
                float offset = (screenX - mViewWidth * 0.5f) * mImageVisibleRect.width() / mViewWidth + mViewWidth * 0.5f - screenX;
                position[0] = screenX;
                mScrollX = -(int)(mMatrixValues[Matrix.MTRANS_X] + offset);
            }

            if (largeHeight)
            {
                position[1] = (screenY - mImageVisibleRect.height() * 0.5f) * mViewHeight / mImageVisibleRect.height() + mViewHeight * 0.5f ;
            }
            else
            {
                float offset = (screenY - mViewHeight * 0.5f) * mImageVisibleRect.height() / mViewHeight + mViewHeight * 0.5f - screenY;
                position[1] = screenY;
                mScrollY = -(int)(mMatrixValues[Matrix.MTRANS_Y] + offset);
            }
		}
	}

	/**
	 * Releases the tracker and ends the drag; pinch mode returns to rest but fling mode is kept,
	 * so a fling started on ACTION_UP keeps running.
	 */
	public void cancelDragging()
	{
		if (mVelocityTracker != null)
        {
			mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
        mIsBeingDragged = false;

		if (mTouchMode == TOUCH_MODE_SCALE)
		{
			mTouchMode = TOUCH_MODE_REST;
		}
	}
}
