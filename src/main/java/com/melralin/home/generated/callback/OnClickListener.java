/*
 * Adapts the platform click callback to one shared listener: each instance holds a listener and a
 * source id, and every click passes that id and the clicked view on.
 */
package com.melralin.home.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final com.melralin.home.generated.callback.OnClickListener.Listener mListener;

    /**
     * Fixed per instance, so one listener can tell apart the views it serves.
     */
    final int mSourceId;

    public OnClickListener(com.melralin.home.generated.callback.OnClickListener.Listener mListener, int mSourceId) {
        this.mListener = mListener;
        this.mSourceId = mSourceId;
    }

    @Override
    public void onClick(android.view.View v) {
        mListener._internalCallbackOnClick(mSourceId, v);
    }

    public static interface Listener {
        void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
    }
}
