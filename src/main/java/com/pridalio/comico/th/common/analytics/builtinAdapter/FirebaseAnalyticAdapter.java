/*
 * Forwards each AnalyticEvent to Firebase Analytics, prefixing its name with a string resource
 * read once at construction, and passes the event's bundle unchanged.
 */
package com.pridalio.comico.th.common.analytics.builtinAdapter;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.common.analytics.AnalyticAdapter;
import com.pridalio.comico.th.common.analytics.events.base.AnalyticEvent;

public class FirebaseAnalyticAdapter implements AnalyticAdapter {
    private final FirebaseAnalytics firebaseAnalytics;
    private final String prefixEventName;

    public FirebaseAnalyticAdapter(Context context) {
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        this.prefixEventName = context.getResources().getString(R.string.firebase_event_prefix);
    }

    @Override
    public void logEvent(AnalyticEvent analyticEvent) {
        // The Firebase event name is the resource prefix followed directly by the event's own
        // name, with no separator added here.
        String eventName = prefixEventName + analyticEvent.getEventName();
        this.firebaseAnalytics.logEvent(eventName, analyticEvent.getBundleParameters());
    }
}
