/*
 * Builds a "pop_up_banner" event carrying the banner id given to the constructor as banner_id.
 */
package com.pridalio.comico.th.common.analytics.events;

import com.pridalio.comico.th.common.analytics.events.base.AnalyticEvent;

public class ShowPopupBannerAnalyticEvent extends AnalyticEvent {
    public ShowPopupBannerAnalyticEvent(String bannerId) {
        super("pop_up_banner");
        addParameter("banner_id", bannerId);
    }
}
