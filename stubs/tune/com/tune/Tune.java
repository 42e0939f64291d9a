package com.tune;

import android.app.Activity;
import android.util.Log;

/** Stand-in (Tune marketing SDK, not served): there is no attribution service; sessions and events go to the device log. */
public class Tune {
    private static final String TAG = "Tune";
    private static final Tune instance = new Tune();
    private String userId;

    public static Tune getInstance() {
        return instance;
    }

    public void setReferralSources(Activity activity) {
    }

    public void measureSession() {
        Log.d(TAG, "session");
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void measureEvent(String eventName) {
        Log.d(TAG, eventName + " (user " + userId + ")");
    }
}
