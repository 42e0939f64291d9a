package com.pridalio.comico.th.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The text viewer's scroll container: tells a listener each new vertical position, and can be
 * put at a position directly (a restored bookmark or page).
 */
public class VerticalScrollView extends ScrollView {

    public interface OnScrollListener {
        void onScroll(int positionY);
    }

    private OnScrollListener mOnScrollListener;

    public VerticalScrollView(Context context) {
        super(context);
    }

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        mOnScrollListener = listener;
    }

    /** Moves straight to positionY, without a smooth scroll. */
    public void forceSetScrollY(int positionY) {
        scrollTo(getScrollX(), positionY);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollListener != null && t != oldt) {
            mOnScrollListener.onScroll(t);
        }
    }
}
