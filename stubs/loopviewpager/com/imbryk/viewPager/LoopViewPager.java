/*
 * Stand-in for LoopViewPager (com.imbryk.viewPager, not served here): a ViewPager whose adapters map
 * any page position onto their real pages with toRealPosition. This stand-in adds no boundary
 * pages, so a position maps to itself modulo the page count.
 */
package com.imbryk.viewPager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class LoopViewPager extends ViewPager {

    public LoopViewPager(Context context) {
        super(context);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static int toRealPosition(int position, int count) {
        if (count <= 0) {
            return 0;
        }
        return ((position % count) + count) % count;
    }
}
