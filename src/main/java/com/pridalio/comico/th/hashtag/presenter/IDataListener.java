/*
 * Callback pair for one request: a typed result, or a failure with no detail.
 */
package com.pridalio.comico.th.hashtag.presenter;

public interface IDataListener<T> {
    void onComplete(T response);

    void onError();
}
