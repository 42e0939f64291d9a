/*
 * Records analytics. The two traceEventWithParams overloads pass their arguments straight to
 * Utils.ToastAnalyticTrace, one with three values and one with four. traceEvent turns a page id
 * into the matching screen-view event and logs it through the AppAnalytics singleton.
 */
package com.pridalio.comico.th.utils;

import com.pridalio.comico.th.common.analytics.AppAnalytics;
import com.pridalio.comico.th.common.analytics.events.ScreenViewAnalyticEvent;
import com.pridalio.comico.th.enums.PageId;

/**
 * <pre>
 *      file: TraceEventUtil.java
 * </pre>
 */

public class TraceEventUtil {
    /**
     * Three values, passed on in the same order.
     */
    public static void traceEventWithParams(String paramName, String paramValue, String value) {
        Utils.ToastAnalyticTrace(paramName, paramValue, value);
    }

    /**
     * Four values, passed on in the same order as the three-value form.
     */
    public static void traceEventWithParams(String sectionID, String param_device, String param_uuid, String runtime) {
        Utils.ToastAnalyticTrace(sectionID, param_device, param_uuid, runtime);
    }

    public static void traceEvent(PageId pageId) {
        // Switching on a null pageId throws NullPointerException. Only the five pages below create
        // an event.
        switch (pageId) {
            case PAGE_HOME: {
                ScreenViewAnalyticEvent event = ScreenViewAnalyticEvent.createHomeScreenEvent();
                // Each case builds its own event from a factory and logs it right away; nothing is
                // kept between calls.
                AppAnalytics.getInstance().logEvent(event);

                break;
            }
            case PAGE_COMIC_WEBTOON: {
                ScreenViewAnalyticEvent event = ScreenViewAnalyticEvent.createWebCommicListScreenEvent();
                AppAnalytics.getInstance().logEvent(event);

                break;
            }
            case PAGE_COMIC_ECOMIC: {
                ScreenViewAnalyticEvent event = ScreenViewAnalyticEvent.createECommicListScreenEvent();
                AppAnalytics.getInstance().logEvent(event);

                break;
            }
            case PAGE_NOVEL_WEBNOVEL: {
                ScreenViewAnalyticEvent event = ScreenViewAnalyticEvent.createWebNovelListScreenEvent();
                AppAnalytics.getInstance().logEvent(event);

                break;
            }
            case PAGE_NOVEL_ENOVEL: {
                ScreenViewAnalyticEvent event = ScreenViewAnalyticEvent.createENovelListScreenEvent();
                AppAnalytics.getInstance().logEvent(event);

                break;
            }
            // Any other page id logs nothing.
            default: {
                break;
            }
        }
    }
}
