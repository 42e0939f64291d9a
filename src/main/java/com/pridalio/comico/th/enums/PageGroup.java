/*
 * Groups app pages and works out, from today's weekday, which tab a group opens on first. The
 * result is a distance in PageId ordinals from the group's TOP50 entry. It therefore relies on
 * PageId keeping the TOP50 entry, the seven weekday entries and the COMPLETED entry next to each
 * other in that order. Bookshelf and ranking groups always start at 0, and every other group
 * returns -1.
 */
package com.pridalio.comico.th.enums;

import java.util.Calendar;

public enum PageGroup {
    /** 홈페이지 */
    GROUP_HOME,

    /** 웹툰, 코미코, 코미코 도전만화 회수 */
    GROUP_COMIC_WEBTOON,
    GROUP_COMIC_ECOMIC,
    GROUP_COMIC_CHALLENGE,

    /** 웹소설 전자소설 회수 */
    GROUP_NOVEL_WEBNOVEL,
    GROUP_NOVEL_ENOVEL,

    /** 마이만화, 마이소설 회수 */
    GROUP_BOOKSHELF_WEBTOON,
    GROUP_BOOKSHELF_NOVEL,

    /** 설정 페이지 회수 */
    GROUP_SETTING,

    /** 특가 탭 회수 */
    GROUP_SALE_TAB,

    /** 랭킹 페이지 회수 */
    GROUP_RANKING;

    /**
     * Gets the initial page offset, regarding the page group, according to the current day.
     */
    public int getInitialPageOffset() {
        // Calendar.getInstance uses the default time zone and locale, so the result follows the
        // local clock. DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7).
        int todayWeekOfDay = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        if (PageGroup.GROUP_COMIC_WEBTOON == this) { // Comic webtoon
            switch (todayWeekOfDay) {
                case Calendar.MONDAY:
                    // Monday gives PAGE_COMIC_WEBTOON_MON (3) minus PAGE_COMIC_WEBTOON_TOP50 (2) =
                    // 1. Each later day adds one, up to Sunday at 9 - 2 = 7.
                    return PageId.PAGE_COMIC_WEBTOON_MON.ordinal() - PageId.PAGE_COMIC_WEBTOON_TOP50.ordinal();
                case Calendar.TUESDAY:
                    return PageId.PAGE_COMIC_WEBTOON_TUE.ordinal() - PageId.PAGE_COMIC_WEBTOON_TOP50.ordinal();
                case Calendar.WEDNESDAY:
                    return PageId.PAGE_COMIC_WEBTOON_WED.ordinal() - PageId.PAGE_COMIC_WEBTOON_TOP50.ordinal();
                case Calendar.THURSDAY:
                    return PageId.PAGE_COMIC_WEBTOON_THU.ordinal() - PageId.PAGE_COMIC_WEBTOON_TOP50.ordinal();
                case Calendar.FRIDAY:
                    return PageId.PAGE_COMIC_WEBTOON_FRI.ordinal() - PageId.PAGE_COMIC_WEBTOON_TOP50.ordinal();
                case Calendar.SATURDAY:
                    return PageId.PAGE_COMIC_WEBTOON_SAT.ordinal() - PageId.PAGE_COMIC_WEBTOON_TOP50.ordinal();
                case Calendar.SUNDAY:
                    return PageId.PAGE_COMIC_WEBTOON_SUN.ordinal() - PageId.PAGE_COMIC_WEBTOON_TOP50.ordinal();
                default:
                    // Any weekday value not matched above falls back to the completed tab, at
                    // offset 10 - 2 = 8.
                    return PageId.PAGE_COMIC_WEBTOON_COMPLETED.ordinal() - PageId.PAGE_COMIC_WEBTOON_TOP50.ordinal(); // default is to be completed
            }
        } else if (PageGroup.GROUP_NOVEL_WEBNOVEL == this) { // Novel webnovel
            switch (todayWeekOfDay) {
                case Calendar.MONDAY:
                    // Same arithmetic as the webtoon group: 15 - 14 = 1. Both groups give the same
                    // offsets, 1 to 7 for the weekdays and 8 for completed.
                    return PageId.PAGE_NOVEL_WEBNOVEL_MON.ordinal() - PageId.PAGE_NOVEL_WEBNOVEL_TOP50.ordinal();
                case Calendar.TUESDAY:
                    return PageId.PAGE_NOVEL_WEBNOVEL_TUE.ordinal() - PageId.PAGE_NOVEL_WEBNOVEL_TOP50.ordinal();
                case Calendar.WEDNESDAY:
                    return PageId.PAGE_NOVEL_WEBNOVEL_WED.ordinal() - PageId.PAGE_NOVEL_WEBNOVEL_TOP50.ordinal();
                case Calendar.THURSDAY:
                    return PageId.PAGE_NOVEL_WEBNOVEL_THU.ordinal() - PageId.PAGE_NOVEL_WEBNOVEL_TOP50.ordinal();
                case Calendar.FRIDAY:
                    return PageId.PAGE_NOVEL_WEBNOVEL_FRI.ordinal() - PageId.PAGE_NOVEL_WEBNOVEL_TOP50.ordinal();
                case Calendar.SATURDAY:
                    return PageId.PAGE_NOVEL_WEBNOVEL_SAT.ordinal() - PageId.PAGE_NOVEL_WEBNOVEL_TOP50.ordinal();
                case Calendar.SUNDAY:
                    return PageId.PAGE_NOVEL_WEBNOVEL_SUN.ordinal() - PageId.PAGE_NOVEL_WEBNOVEL_TOP50.ordinal();
                default:
                    return PageId.PAGE_NOVEL_WEBNOVEL_COMPLETED.ordinal() - PageId.PAGE_NOVEL_WEBNOVEL_TOP50.ordinal(); // default is to be completed
            }
        } else if (PageGroup.GROUP_BOOKSHELF_WEBTOON == this) { // user bookshelf webtoon
            return 0;
        } else if (PageGroup.GROUP_BOOKSHELF_NOVEL == this) { // user bookshelf novel
            return 0;
        } else if (PageGroup.GROUP_RANKING == this) { // ranking
            return 0;
        }

        // The home, ecomic, challenge, enovel, setting and sale tab groups have no offset and get
        // -1.
        return -1;
    }
}
