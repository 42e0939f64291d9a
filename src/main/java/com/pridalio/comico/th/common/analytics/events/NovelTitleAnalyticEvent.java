/*
 * Builds a "noveltitleview_item" event; its only parameter is the title_id passed to the
 * constructor.
 */
package com.pridalio.comico.th.common.analytics.events;

import com.pridalio.comico.th.common.analytics.events.base.AnalyticEvent;

public class NovelTitleAnalyticEvent extends AnalyticEvent {
    public NovelTitleAnalyticEvent(String titleId) {
        super("noveltitleview_item");
        addParameter("title_id", titleId);
    }
}
