/*
 * Builds a "register_nick" event with the caller's service code as its only parameter,
 * service_code.
 */
package com.pridalio.comico.th.common.analytics.events;

import com.pridalio.comico.th.common.analytics.events.base.AnalyticEvent;

public class RegisterAnalyticEvent extends AnalyticEvent {
    public RegisterAnalyticEvent(String serviceCode) {
        super("register_nick");
        addParameter("service_code", serviceCode);
    }
}
