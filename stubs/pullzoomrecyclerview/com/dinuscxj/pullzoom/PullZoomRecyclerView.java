package com.dinuscxj.pullzoom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for com.dinuscxj:pullzoomrecyclerview's PullZoomRecyclerView (served by no registry):
 * a RecyclerView whose zoom view stretches when the list is pulled past its top or bottom.
 */
public class PullZoomRecyclerView extends PullZoomBaseView<RecyclerView> {

    public PullZoomRecyclerView(Context context) {
        super(context);
    }

    public PullZoomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected RecyclerView createWrapperView(Context context, AttributeSet attrs) {
        return new RecyclerView(context);
    }

    @Override
    protected boolean isAtEdge(int direction) {
        return !mWrapperView.canScrollVertically(direction);
    }

    public RecyclerView getRecyclerView() {
        return mWrapperView;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mWrapperView.setAdapter(adapter);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mWrapperView.setLayoutManager(layoutManager);
    }
}
