/*
 * Forwards an activity's resume and pause to static resume and pause methods that take a Context,
 * on a class looked up by name at run time, passing the activity. If that class or method cannot
 * be found, the call does nothing.
 */
package com.pridalio.android.paycoid.util;

import android.app.Activity;
import android.content.Context;

import java.lang.reflect.Method;

/**
 * Forwards resume/pause events to the AppStateManager, if present, via reflection.
 */
public class AppStateCheckHelper {
    private Activity activity = null;

    public AppStateCheckHelper(Activity activity) {
        this.activity = activity;
    }

    public void callOnResume() {
        invokeAppStateManager("resume");
    }

    public void callOnPause() {
        // The pause call is posted to the decor view's message queue, so it runs on the UI thread
        // after the current pause handling returns; the activity must still have a window.
        activity.getWindow().getDecorView().post(mPauseCheckRunnable);
    }

    protected final Runnable mPauseCheckRunnable = new Runnable()
    {
        public void run()
        {
            invokeAppStateManager("pause");
        }
    };

    private void invokeAppStateManager(String name) {
        try {
            Class appStateManagerClass = Class.forName("com.pridalio.android.nesystem.AppStateManager");
            if (appStateManagerClass != null) {
                Method targetMethod = appStateManagerClass.getMethod(name, Context.class);
                if (targetMethod != null) {
                    // The class object is passed as the receiver, which reflection ignores for a
                    // static method.
                    targetMethod.invoke(appStateManagerClass, activity);
                }
            }
        }
        catch (Exception e) {
            // Any failure, including a missing class, is swallowed; this line only reads the stack
            // trace and logs nothing.
            e.getStackTrace();
        }
    }
}
