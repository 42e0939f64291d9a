/*
 * Tabs of the weekly comic list: ranking, the seven weekdays starting Monday, then completed.
 */
package com.melralin.navigation.main.comic

enum class MainWeekItemTab {
    RANKING, MON, TUE, WED, THU, FRI, SAT, SUN, COMPLETED,
}
