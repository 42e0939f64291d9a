/*
 * Turns a SwipeRefreshLayout pull-to-refresh into a call on one shared Listener carrying the
 * source id fixed at construction, so one Listener can serve several refresh sources and tell them
 * apart by id.
 */
package com.melralin.bookshelf.generated.callback;

public final class OnRefreshListener implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
    final Listener mListener;
    final int mSourceId ;
    public OnRefreshListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    @Override
    public void onRefresh() {
        mListener._internalCallbackOnRefresh(mSourceId );
    }
    public interface Listener {
        void _internalCallbackOnRefresh(int sourceId);
    }
}
