package com.dinuscxj.pullzoom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for PullZoomRecyclerView's base view (com.dinuscxj:pullzoomrecyclerview, served by no
 * registry): holds one scrolling view; when that view is at its top and is pulled down, or at its
 * bottom and is pulled up, the zoom view grows by half the pull and the listener hears the start,
 * the distance and the end of the pull.
 */
public abstract class PullZoomBaseView<T extends View> extends FrameLayout {

    public interface OnPullZoomListener {
        void onPullZooming(float newScrollValue);

        void onPullStart();

        void onPullZoomEnd(float finalScrollValue);
    }

    protected final T mWrapperView;
    private View zoomView;
    private ViewGroup headerContainer;
    private OnPullZoomListener listener;
    private final int touchSlop;
    private float lastY;
    private float pulled;
    private int zoomBaseHeight = -1;
    private boolean pulling;

    public PullZoomBaseView(Context context) {
        this(context, null);
    }

    public PullZoomBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mWrapperView = createWrapperView(context, attrs);
        addView(mWrapperView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createWrapperView(Context context, AttributeSet attrs);

    /** True when the wrapped view can scroll no further in the given direction (-1 up, 1 down). */
    protected abstract boolean isAtEdge(int direction);

    public void setZoomView(View zoomView) {
        this.zoomView = zoomView;
        zoomBaseHeight = -1;
    }

    public void setHeaderContainer(ViewGroup headerContainer) {
        this.headerContainer = headerContainer;
    }

    public ViewGroup getHeaderContainer() {
        return headerContainer;
    }

    public void setOnPullZoomListener(OnPullZoomListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                if (zoomView != null && Math.abs(dy) > touchSlop
                        && ((dy > 0 && isAtEdge(-1)) || (dy < 0 && isAtEdge(1)))) {
                    lastY = ev.getY();
                    startPull();
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!pulling) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                pulled = Math.abs(ev.getY() - lastY) / 2f;
                zoom(pulled);
                if (listener != null) {
                    listener.onPullZooming(pulled);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                zoom(0);
                if (listener != null) {
                    listener.onPullZoomEnd(pulled);
                }
                pulled = 0;
                return true;
        }
        return true;
    }

    private void startPull() {
        pulling = true;
        pulled = 0;
        if (listener != null) {
            listener.onPullStart();
        }
    }

    private void zoom(float value) {
        ViewGroup.LayoutParams params = zoomView.getLayoutParams();
        if (params == null) {
            return;
        }
        if (zoomBaseHeight < 0) {
            zoomBaseHeight = zoomView.getHeight();
        }
        params.height = value > 0 ? zoomBaseHeight + (int) value : ViewGroup.LayoutParams.WRAP_CONTENT;
        zoomView.setLayoutParams(params);
    }
}
