/*
 * Parcelable tag choosing between an ENovel section, by optional id, and a web novel tab.
 */
package com.melralin.comic_novel.novel

import android.os.Parcelable
import com.melralin.navigation.main.comic.MainWeekItemTab
import kotlinx.parcelize.Parcelize

sealed class NovelType : Parcelable {
    @Parcelize
    data class ENovel(val sectionId: Int?) : NovelType()

    @Parcelize
    data class WebNovel(val webNovelType: MainWeekItemTab?) : NovelType()
}
