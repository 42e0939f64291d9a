/*
 * Sealed comic subtype: web comics hold an optional week tab, E comics an optional section id, and
 * Sale holds nothing.
 */
package com.melralin.navigation.main

import com.melralin.navigation.main.comic.MainWeekItemTab

sealed class MainComicType {
    data class WebMainComic(val weekItemTab: MainWeekItemTab?) : MainComicType()
    data class EMainComic(val sectionId: Int?) : MainComicType()
    object Sale : MainComicType()
}
