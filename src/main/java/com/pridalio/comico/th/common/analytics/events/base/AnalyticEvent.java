package com.pridalio.comico.th.common.analytics.events.base;

import android.os.Bundle;

/**
 * An analytics event: its name and the text parameters the subclasses add, handed to each AnalyticAdapter.
 */
public abstract class AnalyticEvent {
    private final String eventName;
    private final Bundle bundleParameters = new Bundle();

    protected AnalyticEvent(String eventName) {
        this.eventName = eventName;
    }

    protected void addParameter(String key, String value) {
        bundleParameters.putString(key, value);
    }

    public String getEventName() {
        return eventName;
    }

    public Bundle getBundleParameters() {
        return bundleParameters;
    }
}
