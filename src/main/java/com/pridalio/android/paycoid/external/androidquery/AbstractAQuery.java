package com.pridalio.android.paycoid.external.androidquery;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.pridalio.android.paycoid.external.androidquery.callback.AjaxCallback;

/**
 * Starts ajax requests for a context (an activity, a view's context or an application context).
 *
 * @param <T> the concrete query type, returned by the request methods
 */
public abstract class AbstractAQuery<T extends AbstractAQuery<T>> {

    private final Context context;

    public AbstractAQuery(Activity act) {
        this.context = act;
    }

    public AbstractAQuery(Activity act, View root) {
        this.context = act;
    }

    public AbstractAQuery(Context context) {
        this.context = context;
    }

    public AbstractAQuery(View root) {
        this.context = root.getContext();
    }

    public Context getContext() {
        return context;
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    /**
     * Requests url and hands the response, as type, to callback on the main thread.
     */
    public <K> T ajax(String url, Class<K> type, AjaxCallback<K> callback) {
        callback.type(type).url(url).async();
        return self();
    }

    /**
     * As ajax(url, type, callback); responses are not cached, so expire is not used.
     */
    public <K> T ajax(String url, Class<K> type, long expire, AjaxCallback<K> callback) {
        return ajax(url, type, callback);
    }
}
