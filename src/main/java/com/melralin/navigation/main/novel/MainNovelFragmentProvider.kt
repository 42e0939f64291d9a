package com.melralin.navigation.main.novel

import androidx.fragment.app.Fragment
import com.melralin.navigation.main.comic.MainWeekItemTab

/**
 * Both accept null: a null sectionId or tab opens the fragment's default.
 */
interface MainNovelFragmentProvider {
    fun getWebNovel(itemType: MainWeekItemTab?): Fragment
    fun getENovel(sectionId: Int?): Fragment
}
