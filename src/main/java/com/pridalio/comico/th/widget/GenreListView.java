/*
 * Wraps a pinned-section list so that it can report how far and in which direction its rows have
 * scrolled, draw around its children and swallow touches. The view registers itself as its own
 * scroll listener. Each onScroll takes a snapshot of the visible children's tops, keyed by adapter
 * position, and compares it with the previous snapshot through the inner tracker. The difference
 * becomes a direction and a running offset, and the event is then passed on to a delegate. Callers
 * who need scroll callbacks must use setOnScrollDelegate, because replacing the scroll listener
 * stops the tracking.
 */
package com.pridalio.comico.th.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.widget.AbsListView;

import dev.dworks.libs.astickyheader.ui.PinnedSectionListView;

public class GenreListView extends PinnedSectionListView implements AbsListView.OnScrollListener {
    /**
     * getScrollDirection returns one of these values: UP means the rows moved up on screen during
     * the last onScroll, and DOWN means they moved down.
     */
    public static final int SCROLL_DOWN = 2, SCROLL_UP = 1, SCROLL_NONE = 0;
    private int mScrollY = 0, mScrollDirection = SCROLL_NONE;
    private ScrollTacker mScrollTacker;
    private OnListDrawListener mOnListDrawListener;
    private OnScrollListener mScrollDelegate;
    private boolean mBlockTouch = false;

    public interface OnListDrawListener {
        void onListPreDraw(Canvas canvas);
        void onListDraw(Canvas canvas);
    }

    public GenreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GenreListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void setOnListDrawListener(OnListDrawListener listener) {
        mOnListDrawListener = listener;
        // Replacing the tracker throws away its last snapshot, so the next onScroll reports a
        // delta of 0.
        mScrollTacker = new ScrollTacker();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The pre-draw hook paints beneath the children and the later hook paints over them, both
        // on the same canvas.
        if(this.mOnListDrawListener != null) this.mOnListDrawListener.onListPreDraw(canvas);
        super.dispatchDraw(canvas);
        if(this.mOnListDrawListener != null) this.mOnListDrawListener.onListDraw(canvas);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if(mScrollDelegate != null) mScrollDelegate.onScrollStateChanged(view, scrollState);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        int deltaY = mScrollTacker.calculateScrollY(firstVisibleItem, visibleItemCount);
        if(deltaY < 0) {
            mScrollDirection = SCROLL_UP;
        } else if(deltaY > 0) {
            mScrollDirection = SCROLL_DOWN;
        } else {
            mScrollDirection = SCROLL_NONE;
        }

        // The offset moves opposite to the delta: a row whose top goes from 100 to 70 gives deltaY
        // -30 and direction UP, and raises mScrollY by 30.
        mScrollY -= deltaY;
        if(mScrollDelegate != null) mScrollDelegate.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While blocked, the list claims every touch so its children get none, and onTouchEvent
        // consumes the touch without scrolling.
        if(mBlockTouch) return true;
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(mBlockTouch) return true;
        return super.onTouchEvent(ev);
    }

    public void setOnScrollDelegate(OnScrollListener listener) {
        this.mScrollDelegate = listener;
    }

    public int getScrollPositionY() {
        return mScrollY;
    }

    public int getScrollDirection() {
        return mScrollDirection;
    }

    public void blockTouchEvent(boolean block) {
        mBlockTouch = block;
    }

    private void init() {
        mScrollTacker = new ScrollTacker();
        setOnScrollListener(this);
        setShadowVisible(false);
    }

    private class ScrollTacker {
        private SparseArray<Integer> mPositions;

        public ScrollTacker() {
        }

        /**
         * Returns the change in top for the lowest adapter position found in both snapshots. With
         * old {5:0, 6:120} and new {6:90, 7:210}, key 6 gives 90 - 120 = -30. Returns 0 on the
         * first call or when no position overlaps.
         */
        public int calculateScrollY(int fvIndex, int visibleCount) {
            SparseArray<Integer> oldPositions = mPositions;
            mPositions = new SparseArray<Integer>();
            for (int i = 0; i < visibleCount; i++) {
                mPositions.put(fvIndex + i, getChildAt(i).getTop());
            }
            if (oldPositions != null) {
                for (int i = 0; i < oldPositions.size(); i++) {
                    int key = oldPositions.keyAt(i);
                    int oldTop = oldPositions.get(key);
                    Integer newTop = mPositions.get(key);
                    if (newTop != null) {
                        oldPositions.clear();
                        return newTop - oldTop;
                    }
                }
            }
            if(oldPositions != null) {
                oldPositions.clear();
            }
            return 0;
        }

        public void clear() {
            mPositions.clear();
            mPositions = null;
        }
    }
}
