/*
 * Names the screens or sections whose popup banners can be requested.
 */
package com.melralin.navigation.main.popup

enum class PopupBannerGroup {
    GROUP_HOME, GROUP_COMIC_WEBTOON, GROUP_COMIC_ECOMIC, GROUP_NOVEL_WEBNOVEL, GROUP_DETAIL, GROUP_CHAPTER, GROUP_TOPUP, GROUP_PROFILE, GROUP_RANKING
}
