package com.dinuscxj.refresh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ProgressBar;

/**
 * Stand-in for RecyclerRefreshLayout (com.dinuscxj:recyclerrefreshlayout, not served here): only the
 * members the app calls, written from its callers. It hosts one scrolling view and a refresh view.
 * Pulling down while the scrolling view is at its top brings the refresh view in; letting go past the
 * refresh distance starts a refresh and calls the listener. A refresh view that implements
 * {@link IRefreshStatus} hears each stage. Nested scrolls of the content are passed on to the parent.
 */
public class RecyclerRefreshLayout extends ViewGroup {

    public interface OnRefreshListener {
        void onRefresh();
    }

    /** NORMAL moves the content down with the pull; FLOAT keeps it still and slides the refresh view over it. */
    public enum RefreshStyle {
        NORMAL, FLOAT
    }

    private static final float DRAG_RATE = 0.5f;
    private static final int REFRESH_DISTANCE_DP = 64;
    private static final int DEFAULT_REFRESH_VIEW_DP = 40;
    private static final long SETTLE_DURATION_MS = 200;

    private final int touchSlop;
    private final float refreshDistance;
    private View refreshView;
    private OnRefreshListener onRefreshListener;
    private RefreshStyle refreshStyle = RefreshStyle.NORMAL;
    private ValueAnimator settleAnimator;
    private boolean refreshing;
    private boolean dragging;
    private float initialY;
    private float offset;

    public RecyclerRefreshLayout(Context context) {
        this(context, null);
    }

    public RecyclerRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshDistance = REFRESH_DISTANCE_DP * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Added after the content, so it is drawn over it, until a caller sets its own.
        if (refreshView == null) {
            int size = (int) (DEFAULT_REFRESH_VIEW_DP * getResources().getDisplayMetrics().density);
            setRefreshView(new ProgressBar(getContext()), new LayoutParams(size, size));
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    /** A null view (the caller had no context to make one) keeps the current one. */
    public void setRefreshView(View view, ViewGroup.LayoutParams params) {
        if (view == null) {
            return;
        }
        if (refreshView != null) {
            removeView(refreshView);
        }
        refreshView = view;
        addView(view, params);
        place();
    }

    public RefreshStyle getRefreshStyle() {
        return refreshStyle;
    }

    public void setRefreshStyle(RefreshStyle style) {
        refreshStyle = style;
        place();
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** Shows or hides the refresh state from code; the listener is called only for a user's pull. */
    public void setRefreshing(boolean refreshing) {
        if (refreshing == this.refreshing) {
            return;
        }
        if (refreshing) {
            startRefresh(false);
        } else {
            this.refreshing = false;
            if (status() != null) {
                status().refreshComplete();
            }
            settleTo(0, true);
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != refreshView) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private IRefreshStatus status() {
        return refreshView instanceof IRefreshStatus ? (IRefreshStatus) refreshView : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View content = content();
        if (content != null) {
            content.measure(
                    MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
        }
        if (refreshView != null) {
            measureChild(refreshView, widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = content();
        if (content != null) {
            content.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + content.getMeasuredWidth(), getPaddingTop() + content.getMeasuredHeight());
        }
        if (refreshView != null) {
            // Rests just above the top edge; the pull offset moves it down into view.
            int left = (getWidth() - refreshView.getMeasuredWidth()) / 2;
            refreshView.layout(left, getPaddingTop() - refreshView.getMeasuredHeight(),
                    left + refreshView.getMeasuredWidth(), getPaddingTop());
        }
    }

    private boolean canPull() {
        View content = content();
        return isEnabled() && !refreshing && content != null && !content.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return canPull() && track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Taking the down event keeps the rest of a gesture that the content did not want.
        return canPull() && (track(ev) || ev.getActionMasked() == MotionEvent.ACTION_DOWN);
    }

    private boolean track(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (settleAnimator != null) {
                    settleAnimator.cancel();
                }
                initialY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - initialY;
                if (!dragging && dy > touchSlop) {
                    dragging = true;
                    initialY += touchSlop;
                    dy -= touchSlop;
                    if (status() != null) {
                        status().pullToRefresh();
                    }
                }
                if (dragging) {
                    pullTo(Math.max(0, dy * DRAG_RATE));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (offset >= refreshDistance) {
                        startRefresh(true);
                    } else {
                        settleTo(0, true);
                    }
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    private void pullTo(float to) {
        boolean wasPast = offset >= refreshDistance;
        offset = Math.min(to, 2 * refreshDistance);
        place();
        IRefreshStatus status = status();
        if (status != null) {
            boolean past = offset >= refreshDistance;
            if (past != wasPast) {
                if (past) {
                    status.releaseToRefresh();
                } else {
                    status.pullToRefresh();
                }
            }
            status.pullProgress(offset, offset / refreshDistance);
        }
    }

    private void startRefresh(boolean notify) {
        refreshing = true;
        settleTo(refreshDistance, false);
        if (status() != null) {
            status().refreshing();
        }
        if (notify && onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
    }

    private void settleTo(float to, final boolean resetAtEnd) {
        if (settleAnimator != null) {
            settleAnimator.cancel();
        }
        settleAnimator = ValueAnimator.ofFloat(offset, to).setDuration(SETTLE_DURATION_MS);
        settleAnimator.addUpdateListener(animation -> {
            offset = (float) animation.getAnimatedValue();
            place();
        });
        if (resetAtEnd) {
            settleAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!refreshing && offset == 0 && status() != null) {
                        status().reset();
                    }
                }
            });
        }
        settleAnimator.start();
    }

    private void place() {
        if (refreshView != null) {
            refreshView.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
            refreshView.setTranslationY(offset);
        }
        View content = content();
        if (content != null) {
            content.setTranslationY(refreshStyle == RefreshStyle.NORMAL ? offset : 0);
        }
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        return isEnabled() && (axes & SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        super.onNestedScrollAccepted(child, target, axes);
        // ViewGroup hands the scrolls and flings that follow on to the parent that accepts this one.
        startNestedScroll(axes);
    }
}
