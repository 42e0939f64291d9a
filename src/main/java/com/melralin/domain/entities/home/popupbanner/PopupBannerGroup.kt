/*
 * Enumerates nine fixed popup banner group constants, declared in order from GROUP_HOME to
 * GROUP_RANKING.
 */
package com.melralin.domain.entities.home.popupbanner

enum class PopupBannerGroup {
    GROUP_HOME,
    GROUP_COMIC_WEBTOON,
    GROUP_COMIC_ECOMIC,
    GROUP_NOVEL_WEBNOVEL,
    GROUP_DETAIL,
    GROUP_CHAPTER,
    GROUP_TOPUP,
    GROUP_PROFILE,
    GROUP_RANKING
}
