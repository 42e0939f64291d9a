/*
 * Tab choices for the web comic pager; CURRENT_WEEKDAY means today's weekday.
 */
package com.pridalio.comico.th.ui.main.comic;

public enum WeeklySelectedTab {
    TOP50, MON, TUE, WED, THU, FRI, SAT, SUN, COMPLETED, CURRENT_WEEKDAY
}
