package com.pridalio.comico.th.ui.chapterViewer.fragments.horizental;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The horizontal reader's pager. Paging by swipe can be turned off (setPagingEnable(false)), as
 * while a page is zoomed, so that a drag moves the image instead of turning the page.
 */
public class HorizentalViewPager extends ViewPager {

    private boolean pagingEnable = true;

    public HorizentalViewPager(Context context) {
        super(context);
    }

    public HorizentalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnable(boolean enable) {
        this.pagingEnable = enable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return pagingEnable && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return pagingEnable && super.onTouchEvent(ev);
    }
}
