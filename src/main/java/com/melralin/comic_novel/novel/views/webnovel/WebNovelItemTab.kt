/*
 * Lists the ranking, seven weekdays and completed pages in pager order.
 */
package com.melralin.comic_novel.novel.views.webnovel

enum class WebNovelItemTab {
    RANKING, MON, TUE, WED, THU, FRI, SAT, SUN, COMPLETED
}
