/*
 * Builds a "comictitleview_item" event; its only parameter is the title_id passed to the
 * constructor.
 */
package com.pridalio.comico.th.common.analytics.events;

import com.pridalio.comico.th.common.analytics.events.base.AnalyticEvent;

public class ComicTitleAnalyticEvent extends AnalyticEvent {
    public ComicTitleAnalyticEvent(String titleId) {
        super("comictitleview_item");
        addParameter("title_id", titleId);
    }
}
