package com.asksira.loopingviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for LoopingViewPager (com.asksira.loopingviewpager, not served here): only the members the
 * app calls, written from its callers. A ViewPager that, with an infinite {@link LoopingPagerAdapter},
 * goes from the last page on to the first and back (it settles on the adapter's copy of a page, then
 * jumps to the page itself), turns a page every few seconds while auto-scroll runs, and tells an
 * indicator which item is coming into view.
 */
public class LoopingViewPager extends ViewPager {

    /** Hears the pager in list positions, that is without the copies that looping adds. */
    public interface IndicatorPageChangeListener {
        /** selectingPosition is the item nearest to view and progress (0.5 to 1) how far it is in. */
        void onIndicatorProgress(int selectingPosition, float progress);

        void onIndicatorPageChange(int newIndicatorPosition);
    }

    private static final long AUTO_SCROLL_INTERVAL_MS = 5000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable autoScroll = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                boolean last = getCurrentItem() == adapter.getCount() - 1;
                setCurrentItem(last ? 0 : getCurrentItem() + 1, !last);
            }
            handler.postDelayed(this, AUTO_SCROLL_INTERVAL_MS);
        }
    };
    private IndicatorPageChangeListener indicatorPageChangeListener;

    public LoopingViewPager(Context context) {
        this(context, null);
    }

    public LoopingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LoopingPagerAdapter<?> adapter = loopingAdapter();
                if (indicatorPageChangeListener == null || adapter == null || adapter.getListCount() == 0) return;
                int nearest = positionOffset <= 0.5f ? position : position + 1;
                float progress = positionOffset <= 0.5f ? 1 - positionOffset : positionOffset;
                int listPosition = adapter.getListPosition(Math.min(nearest, adapter.getCount() - 1));
                indicatorPageChangeListener.onIndicatorProgress(listPosition, progress);
            }

            @Override
            public void onPageSelected(int position) {
                LoopingPagerAdapter<?> adapter = loopingAdapter();
                if (indicatorPageChangeListener != null && adapter != null) {
                    indicatorPageChangeListener.onIndicatorPageChange(adapter.getListPosition(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                LoopingPagerAdapter<?> adapter = loopingAdapter();
                if (state != SCROLL_STATE_IDLE || adapter == null || !adapter.isLooping()) return;
                if (getCurrentItem() == 0) {
                    setCurrentItem(adapter.getListCount(), false);
                } else if (getCurrentItem() == adapter.getCount() - 1) {
                    setCurrentItem(1, false);
                }
            }
        });
    }

    @Override
    public void setAdapter(@Nullable PagerAdapter adapter) {
        super.setAdapter(adapter);
        LoopingPagerAdapter<?> looping = loopingAdapter();
        if (looping != null && looping.isLooping()) setCurrentItem(1, false);
    }

    /** The number of items the indicator shows, without the copies that looping adds. */
    public int getIndicatorCount() {
        LoopingPagerAdapter<?> adapter = loopingAdapter();
        return adapter == null ? 0 : adapter.getListCount();
    }

    public void setIndicatorPageChangeListener(IndicatorPageChangeListener listener) {
        indicatorPageChangeListener = listener;
    }

    /** (Re)starts auto-scroll: the next page comes after the interval, and so on. */
    public void resumeAutoScroll() {
        handler.removeCallbacks(autoScroll);
        handler.postDelayed(autoScroll, AUTO_SCROLL_INTERVAL_MS);
    }

    public void pauseAutoScroll() {
        handler.removeCallbacks(autoScroll);
    }

    private LoopingPagerAdapter<?> loopingAdapter() {
        PagerAdapter adapter = getAdapter();
        return adapter instanceof LoopingPagerAdapter ? (LoopingPagerAdapter<?>) adapter : null;
    }
}
