/*
 * Base class for objects that listen to the app's Kbus bus. subscribe narrows the bus stream to
 * one event class and forwards each event to a listener. Every subscription joins one
 * CompositeDisposable, and unsubscribe disposes them all together.
 */
package com.pridalio.comico.th.common.eventbus;

import android.util.Log;

import com.melralin.common.bus.Kbus;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Receives the events of one class from the app's bus (Kbus) until unsubscribe.
 */
public abstract class EvenBusReceiver {
    private final CompositeDisposable disposables = new CompositeDisposable();

    protected <T> void subscribe(Class<T> eventClass, Listener<T> listener) {
        disposables.add(Kbus.INSTANCE.getPublishSubject().ofType(eventClass).subscribe(event -> {
            // A listener's RuntimeException is logged here instead of reaching the stream, where
            // it would end this subscription.
            try {
                listener.onEvent(event);
            } catch (RuntimeException e) {
                Log.e("EvenBusReceiver", "Listener failed for " + eventClass.getName(), e);
            }
        }, error -> {
            Log.e("EvenBusReceiver", "Bus stream error for " + eventClass.getName(), error);
        }));
    }

    public void unsubscribe() {
        // clear rather than dispose, so subscribe still works after unsubscribe.
        disposables.clear();
    }

    public interface Listener<T> {
        void onEvent(T event);
    }
}
