/*
 * Turns a RecyclerRefreshLayout refresh event into a call on Listener, passing the sourceId fixed
 * at construction so one receiver can serve several refresh sources.
 */
package com.melralin.comic_novel.generated.callback;

public final class OnRefreshListener implements com.dinuscxj.refresh.RecyclerRefreshLayout.OnRefreshListener {
    final Listener mListener;
    final int mSourceId;
    public OnRefreshListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onRefresh() {
        mListener._internalCallbackOnRefresh(mSourceId);
    }

    public interface Listener {
        void _internalCallbackOnRefresh(int sourceId);
    }
}
