/*
 * Singleton that fans each AnalyticEvent out to every adapter registered through
 * addAnalyticAdapter; with none registered, logEvent does nothing.
 */
package com.pridalio.comico.th.common.analytics;

import com.pridalio.comico.th.common.analytics.events.base.AnalyticEvent;

import java.util.ArrayList;
import java.util.List;

public class AppAnalytics implements AnalyticAdapter {
    private final static AppAnalytics instance = new AppAnalytics();
    private final List<AnalyticAdapter> analyticAdapters = new ArrayList<>();

    public static AppAnalytics getInstance() {
        return instance;
    }

    private AppAnalytics() {
    }

    @Override
    public void logEvent(AnalyticEvent analyticEvent) {
        for (AnalyticAdapter analyticAdapter : analyticAdapters) {
            analyticAdapter.logEvent(analyticEvent);
        }
    }

    /**
     * Adapters are called in the order they were added; adding the same one twice makes it receive
     * each event twice.
     */
    public void addAnalyticAdapter(AnalyticAdapter analyticAdapter) {
        this.analyticAdapters.add(analyticAdapter);
    }
}
