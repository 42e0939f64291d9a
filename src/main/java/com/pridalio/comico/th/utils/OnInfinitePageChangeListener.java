package com.pridalio.comico.th.utils;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Wraps the pager around: dragging past the first or last page jumps to the other end.
 */
public class OnInfinitePageChangeListener implements ViewPager.OnPageChangeListener {
    private int mSelectedPageIndex = 0;
    private int mPrevPageIndex = 0;
    private boolean isHaveDragingBefore = false;
    private boolean isPageMovedWhileDraging = false;

    private ViewPager mViewPager;
    public OnInfinitePageChangeListener(ViewPager viewPager) {
        mViewPager = viewPager;
    }

    private int getItemSize() {
        PagerAdapter topBannerAdapter = mViewPager.getAdapter();
        return topBannerAdapter != null ? topBannerAdapter.getCount() : 0;
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (isHaveDragingBefore && positionOffsetPixels != 0) isPageMovedWhileDraging = true;
    }

    @Override
    public void onPageSelected(int position) {
        mSelectedPageIndex = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // A missing adapter or one with no pages disables the wrap-around entirely.
        int itemSize = getItemSize();
        if (itemSize == 0) return;

        // Only a user drag arms the wrap, so the smooth scroll started below settles without
        // setting this flag and cannot trigger another jump.
        if (state == ViewPager.SCROLL_STATE_DRAGGING) isHaveDragingBefore = true;
        if (state == ViewPager.SCROLL_STATE_IDLE && isHaveDragingBefore) {
            // An unchanged index after a drag that never moved the page means an edge drag on the
            // first or last page, so it jumps to the other end. With 5 pages, dragging back on page
            // 0 moves to page 4; a short drag forward that springs back stays on page 0.
            if (mSelectedPageIndex == mPrevPageIndex && !isPageMovedWhileDraging) {
                if (mPrevPageIndex == 0) {
                    mSelectedPageIndex = mPrevPageIndex = (itemSize - 1);
                } else {
                    if (mPrevPageIndex == (itemSize - 1)) {
                        mPrevPageIndex = 0;
                        mSelectedPageIndex = 0;
                    }
                }
            } else {
                // The page did change, so the new page becomes the reference for the next drag.
                mPrevPageIndex = mSelectedPageIndex;
            }

            if (mViewPager != null) {
                mViewPager.setCurrentItem(mSelectedPageIndex, true);
            }

            isHaveDragingBefore = false;
            isPageMovedWhileDraging = false;
        }
    }
}
