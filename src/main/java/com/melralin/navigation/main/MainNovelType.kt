/*
 * Sealed novel subtype like the comic one but without Sale: an optional week tab or an optional
 * section id.
 */
package com.melralin.navigation.main

import com.melralin.navigation.main.comic.MainWeekItemTab

sealed class MainNovelType {
    data class WebMainNovel(val weekItemTab: MainWeekItemTab?) : MainNovelType()
    data class EMainNovel(val sectionId: Int?) : MainNovelType()
}
