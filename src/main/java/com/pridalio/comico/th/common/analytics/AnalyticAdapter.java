/*
 * Contract for a sink that receives AnalyticEvent objects, one call per event.
 */
package com.pridalio.comico.th.common.analytics;

import com.pridalio.comico.th.common.analytics.events.base.AnalyticEvent;

public interface AnalyticAdapter {
    void logEvent(AnalyticEvent analyticEvent);
}
