/*
 * Swaps ViewPager's private Scroller, through reflection in the constructor, for one that
 * multiplies each requested scroll duration by a factor. If the field cannot be found or set,
 * mScroller is cleared and setScrollDurationFactor does nothing.
 */
package com.pridalio.comico.th.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * ViewPager whose page change scrolls setScrollDurationFactor times slower than the platform's
 * default, for page changes made by code as well as by swipes.
 */
public class ViewPagerCustomDuration extends ViewPager {

    private ScrollerCustomDuration mScroller;

    public ViewPagerCustomDuration(Context context) {
        this(context, null);
    }

    public ViewPagerCustomDuration(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new ScrollerCustomDuration(context);
        try {
            // ViewPager keeps its Scroller private and offers no setter.
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            scroller.set(this, mScroller);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            mScroller = null;
        }
    }

    public void setScrollDurationFactor(double scrollFactor) {
        if (mScroller != null) {
            mScroller.mScrollFactor = scrollFactor;
        }
    }

    private static class ScrollerCustomDuration extends Scroller {
        /**
         * Quintic ease-out: t = 0 gives 0, t = 0.5 gives 1 - 0.03125 = 0.96875, and t = 1 gives 1,
         * so most of the travel happens early.
         */
        private static final Interpolator INTERPOLATOR = t -> {
            t -= 1.0f;
            return t * t * t * t * t + 1.0f;
        };
        /**
         * Stays 1 until set, which leaves durations as ViewPager requests them.
         */
        double mScrollFactor = 1;

        ScrollerCustomDuration(Context context) {
            super(context, INTERPOLATOR);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // A factor of 2 turns 600 ms into 1200 ms, and the int cast drops any fraction.
            super.startScroll(startX, startY, dx, dy, (int) (duration * mScrollFactor));
        }
    }
}
