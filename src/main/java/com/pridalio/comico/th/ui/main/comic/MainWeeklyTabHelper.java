/*
 * Turns a WeeklySelectedTab into a numeric page key and then into the position of the first pager
 * item carrying that key. CURRENT_WEEKDAY is resolved from Calendar at the moment of the call, so
 * the result depends on the device clock and default time zone.
 */
package com.pridalio.comico.th.ui.main.comic;

import androidx.annotation.NonNull;

import java.util.Calendar;
import java.util.List;

public class MainWeeklyTabHelper {

    /**
     * Linear search in which the first matching key wins. Example: WED gives key 4, found at index
     * 3 of the nine-item list. A key that is not present gives 0, and an empty list gives -1.
     */
    public int getTabIndex(List<MainWebTitlePagerItem> webTitlePagerItems, @NonNull WeeklySelectedTab selectedTab) {
        int requestTabKey = convertSelectedTabToKey(selectedTab);
        int index = -1;
        for (int i = 0; i < webTitlePagerItems.size(); i++) {
            if (webTitlePagerItems.get(i).getKey() == requestTabKey) {
                index = i;
                break;
            }
        }
        // if can not found index return 0
        if (index < 0 && !webTitlePagerItems.isEmpty()) {
            index = 0;
        }
        return index;
    }

    private int convertSelectedTabToKey(WeeklySelectedTab selectedTab) {
        int key;
        switch (selectedTab) {
            case MON:
                key = 2;
                break;
            case TUE:
                key = 3;
                break;
            case WED:
                key = 4;
                break;
            case THU:
                key = 5;
                break;
            case FRI:
                key = 6;
                break;
            case SAT:
                key = 7;
                break;
            case SUN:
                key = 8;
                break;
            case COMPLETED:
                key = 9;
                break;
            case CURRENT_WEEKDAY:
                key = getCurrentWeekDayKey();
                break;
            default:
            case TOP50:
                key = 1;
                break;
        }
        return key;
    }

    /**
     * Reads DAY_OF_WEEK from a Calendar in the default time zone and maps Monday to Sunday onto
     * keys 2 to 8. For example, Thursday gives 5. The switch covers all seven Calendar day
     * constants.
     */
    private int getCurrentWeekDayKey() {
        int key = 1;
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        switch (day) {
            case Calendar.MONDAY:
                key = 2;
                break;
            case Calendar.TUESDAY:
                key = 3;
                break;
            case Calendar.WEDNESDAY:
                key = 4;
                break;
            case Calendar.THURSDAY:
                key = 5;
                break;
            case Calendar.FRIDAY:
                key = 6;
                break;
            case Calendar.SATURDAY:
                key = 7;
                break;
            case Calendar.SUNDAY:
                key = 8;
                break;
            default:
                break;
        }
        return key;
    }
}
