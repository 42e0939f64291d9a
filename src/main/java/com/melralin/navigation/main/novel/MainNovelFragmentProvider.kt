package com.melralin.navigation.main.novel

import androidx.fragment.app.Fragment
import com.melralin.navigation.main.comic.MainWeekItemTab

/**
 * getENovel accepts a null sectionId, while getWebNovel always needs a tab.
 */
interface MainNovelFragmentProvider {
    fun getWebNovel(itemType: MainWeekItemTab): Fragment
    fun getENovel(sectionId: Int?): Fragment
}
