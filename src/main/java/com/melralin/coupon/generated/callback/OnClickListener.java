package com.melralin.coupon.generated.callback;

/**
 * Forwards each click with a fixed sourceId, so one Listener can tell which view fired. The
 * listener is never null-checked and must be set.
 */
public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }


    @Override
    public final void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        /**
         * Listener callback called when the associated View is clicked.
         *
         * @param sourceId The ID that was provided when creating this OnClickListener.
         * @param callbackArg The View that is clicked.
         */
        void _internalCallbackOnClick(int sourceId, android.view.View callbackArg);
    }
}
