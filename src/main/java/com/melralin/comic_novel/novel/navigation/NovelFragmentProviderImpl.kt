/*
 * Implements MainNovelFragmentProvider by building a new fragment on each call, one for the
 * e-novel screen and one for the web novel screen.
 */
package com.melralin.comic_novel.novel.navigation

import androidx.fragment.app.Fragment

import com.melralin.comic_novel.novel.views.enovel.ENovelFragment
import com.melralin.comic_novel.novel.views.webnovel.WebNovelFragment
import com.melralin.navigation.main.comic.MainWeekItemTab
import com.melralin.navigation.main.novel.MainNovelFragmentProvider

class NovelFragmentProviderImpl: MainNovelFragmentProvider {
    /**
     * sectionId is ignored; every call builds an ENovelFragment without arguments.
     */
    override fun getENovel(sectionId: Int?): Fragment {
        return ENovelFragment.newInstance()
    }

    /**
     * itemType, null included, is passed straight through to WebNovelFragment.newInstance.
     */
    override fun getWebNovel(itemType: MainWeekItemTab?): Fragment {
        return WebNovelFragment.newInstance(itemType)
    }
}
