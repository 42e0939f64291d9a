/*
 * Clears the favorite flag on the cached title detail when a removed favorite matches it,
 * converting the shared content type into the app's page type code for the cache lookup.
 */
package com.pridalio.comico.th.navigation

import com.melralin.navigation.title_detail.ContentRepositoryProvider
import com.melralin.navigation.title_detail.TitleContentType
import com.pridalio.comico.th.chapterData.repository.ContentRepository

class ContentRepositoryImpl: ContentRepositoryProvider {
    override fun deleteFavoriteTitleDetailCached(titleIds: List<Int>, titleContentType: TitleContentType) {
        titleIds.forEach {
            // Only the first id that matches the cached detail under that code is handled, because
            // the return ends the loop.
            if (ContentRepository.instance.hasTitleDetail(it, mapFragmentType(titleContentType))) {
                ContentRepository.instance.titleDetail?.setFavorite(false)
                return
            }
        }
    }

    // Page type codes of the title detail screen
    private fun mapFragmentType(titleContentType: TitleContentType): Int =
        when (titleContentType) {
            TitleContentType.WEB_COMIC -> 100
            TitleContentType.WEB_NOVEL -> 101
            TitleContentType.E_COMIC -> 103
            TitleContentType.E_NOVEL -> 105
        }

}
