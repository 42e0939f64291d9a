package com.pridalio.comico.th.ui.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.dinuscxj.refresh.RecyclerRefreshLayout;

/**
 * Pull-to-refresh layout whose owner decides when its content can still scroll up (a list inside a
 * pager, for one): while the listener says so, touches go to the content and no refresh starts.
 */
public class CustomSwipeRefreshLayout extends RecyclerRefreshLayout {
    private OnChildScrollUpListener onChildScrollUpListener;

    public CustomSwipeRefreshLayout(Context context) {
        super(context);
    }

    public CustomSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnChildScrollUpListener(OnChildScrollUpListener listener) {
        this.onChildScrollUpListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (onChildScrollUpListener != null && onChildScrollUpListener.canChildScrollUp()) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public interface OnChildScrollUpListener {
        boolean canChildScrollUp();
    }
}
