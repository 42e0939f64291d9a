/*
 * Handles a tap on a ranking item that is always treated as a web comic. It logs the item under
 * the "webcomicHomeRanking" source and then navigates to its chapter.
 */
package com.melralin.home.views

import com.melralin.home.viewbinder.ranking.HomeRankingOtmListItemViewBinder
import com.melralin.navigation.title_detail.TitleContentType

class RankingOtmClickCallback(private val item: HomeRankingOtmListItemViewBinder.RankingOtmItemModel, private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        if (item.id > 0)
            fragment.sendHomeGa4Event(
                item.id.toString(),
                fragment.getTitleTypeString(TitleContentType.WEB_COMIC),
                "",
                "webcomicHomeRanking"
            )
        // Navigation runs even when the id is not positive, and the content type is always
        // WEB_COMIC.
        fragment.navigateTo(
            HomeFragment.ChapterNavigateAction(
                item.id,
                TitleContentType.WEB_COMIC
            )
        )
    }
}
