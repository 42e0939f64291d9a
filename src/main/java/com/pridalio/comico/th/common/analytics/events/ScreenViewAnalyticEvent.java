/*
 * Builds "view_screen" events whose screen_name is fixed by one of the static factories; the
 * constructor is private, so only these names can be produced.
 */
package com.pridalio.comico.th.common.analytics.events;

import com.pridalio.comico.th.common.analytics.events.base.AnalyticEvent;

public class ScreenViewAnalyticEvent extends AnalyticEvent {

    private ScreenViewAnalyticEvent(String screenName) {
        super("view_screen");
        addParameter("screen_name", screenName);
    }

    /**
     * Each call returns a new event; names are sent exactly as written, so "Home" and
     * "Webcomic_list" are capitalised while "bookshelf" and "profile" are not.
     */
    public static ScreenViewAnalyticEvent createHomeScreenEvent() {
        return new ScreenViewAnalyticEvent("Home");
    }

    public static ScreenViewAnalyticEvent createWebCommicListScreenEvent() {
        return new ScreenViewAnalyticEvent("Webcomic_list");
    }

    public static ScreenViewAnalyticEvent createWebNovelListScreenEvent() {
        return new ScreenViewAnalyticEvent("Webnovel_list");
    }

    /**
     * The E-prefixed factories send "Ecomic_list" and "Enovel_list", distinct from the web list
     * names above.
     */
    public static ScreenViewAnalyticEvent createECommicListScreenEvent() {
        return new ScreenViewAnalyticEvent("Ecomic_list");
    }

    public static ScreenViewAnalyticEvent createENovelListScreenEvent() {
        return new ScreenViewAnalyticEvent("Enovel_list");
    }

    public static ScreenViewAnalyticEvent createBookshelfScreenEvent() {
        return new ScreenViewAnalyticEvent("bookshelf");
    }

    public static ScreenViewAnalyticEvent createProfileScreenEvent() {
        return new ScreenViewAnalyticEvent("profile");
    }
}
