/*
 * Lists the web comic pages: ranking, each weekday, and completed titles.
 */
package com.melralin.comic_novel.comic.views.webcomic

enum class WebComicItemTab {
    RANKING,
    MON,
    TUE,
    WED,
    THU,
    FRI,
    SAT,
    SUN,
    COMPLETED
}
