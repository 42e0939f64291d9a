/*
 * Implements the navigation module's comic provider by building each comic screen through its
 * fragment's newInstance factory. The optional tab or section argument is passed on unchanged,
 * null included, and every call returns a fresh Fragment rather than a cached one.
 */
package com.melralin.comic_novel.comic.navigation

import androidx.fragment.app.Fragment
import com.melralin.comic_novel.comic.views.ecomic.EComicFragment
import com.melralin.comic_novel.comic.views.sale.SaleTitleFragment
import com.melralin.comic_novel.comic.views.webcomic.WebComicFragment
import com.melralin.navigation.main.comic.MainComicFragmentProvider
import com.melralin.navigation.main.comic.MainWeekItemTab

class ComicFragmentProviderImpl : MainComicFragmentProvider {
    override fun getWebComic(itemType: MainWeekItemTab?): Fragment {
        return WebComicFragment.newInstance(itemType)
    }

    override fun getSale(): Fragment {
        return SaleTitleFragment.newInstance()
    }

    override fun getEComic(sectionId: Int?): Fragment {
        return EComicFragment.newInstance(sectionId)
    }

}
