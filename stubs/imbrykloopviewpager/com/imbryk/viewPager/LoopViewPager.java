package com.imbryk.viewPager;

/*
 * Stand-in for LoopViewPager (com.imbryk.viewPager, served by no registry here): a ViewPager that
 * wraps around. The adapter's n pages sit at pager positions 1..n, with a copy of the last page
 * before them (position 0) and of the first page after them (position n + 1); when the pager comes
 * to rest on a copy it moves without animation to the page the copy stands for. Adapters map a
 * pager position to their own index with toRealPosition. getCurrentItem and setCurrentItem speak
 * in the adapter's indexes. Only the members the app calls.
 */

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class LoopViewPager extends ViewPager {

    private PagerAdapter realAdapter;
    private DurationScroller scroller;

    public LoopViewPager(Context context) {
        this(context, null);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (state != SCROLL_STATE_IDLE || realAdapter == null) return;
                int count = realAdapter.getCount();
                int position = LoopViewPager.super.getCurrentItem();
                if (count > 1 && position == 0) LoopViewPager.super.setCurrentItem(count, false);
                if (count > 1 && position == count + 1) LoopViewPager.super.setCurrentItem(1, false);
            }
        });
    }

    /** The adapter's index of a pager position: 0 and n + 1 are copies of n - 1 and 0. */
    public static int toRealPosition(int position, int count) {
        position = position - 1;
        if (position < 0) {
            position += count;
        } else {
            position = position % count;
        }
        return position;
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        realAdapter = adapter;
        super.setAdapter(adapter == null ? null : new LoopAdapter(adapter));
        if (adapter != null && adapter.getCount() > 1) super.setCurrentItem(1, false);
    }

    @Override
    public int getCurrentItem() {
        if (realAdapter == null || realAdapter.getCount() <= 1) return super.getCurrentItem();
        return toRealPosition(super.getCurrentItem(), realAdapter.getCount());
    }

    @Override
    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        boolean loops = realAdapter != null && realAdapter.getCount() > 1;
        super.setCurrentItem(loops ? item + 1 : item, smoothScroll);
    }

    /** Page changes scroll scrollFactor times as long as the platform's default. */
    public void setScrollDurationFactor(double scrollFactor) {
        if (scroller == null) {
            scroller = new DurationScroller(getContext());
            try {
                Field field = ViewPager.class.getDeclaredField("mScroller");
                field.setAccessible(true);
                field.set(this, scroller);
            } catch (NoSuchFieldException | IllegalAccessException e) {
                return;
            }
        }
        scroller.factor = scrollFactor;
    }

    private static class DurationScroller extends Scroller {
        double factor = 1;

        DurationScroller(Context context) {
            super(context, new DecelerateInterpolator());
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, (int) (duration * factor));
        }
    }

    /** Shows the real adapter's pages with a copy at each end; the real adapter maps positions. */
    private static class LoopAdapter extends PagerAdapter {
        private final PagerAdapter real;

        LoopAdapter(PagerAdapter real) {
            this.real = real;
        }

        @Override
        public int getCount() {
            int count = real.getCount();
            return count > 1 ? count + 2 : count;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            return real.instantiateItem(container, position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            real.destroyItem(container, position, object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return real.isViewFromObject(view, object);
        }

        @Override
        public void startUpdate(@NonNull ViewGroup container) {
            real.startUpdate(container);
        }

        @Override
        public void finishUpdate(@NonNull ViewGroup container) {
            real.finishUpdate(container);
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            real.setPrimaryItem(container, position, object);
        }

        @Override
        public Parcelable saveState() {
            return real.saveState();
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
            real.restoreState(state, loader);
        }
    }
}
