/*
 * Handles a tap on a for-you item by logging an analytics event when the item has a title id, then
 * navigating to its chapter with the item's content type.
 */
package com.melralin.home.views

import com.melralin.home.viewbinder.foryou.HomeForYouListItemViewBinder

class ForYouClickCallback(private val forYou: HomeForYouListItemViewBinder.ForYouItemModel, private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        // Only positive ids are logged, but the navigation below runs for any id, including zero.
        if (forYou.id > 0)
            fragment.sendHomeGa4Event(
                forYou.id.toString(),
                fragment.getTitleTypeString(forYou.contentType),
                "",
                "forYou"
            )
        fragment.navigateTo(
            HomeFragment.ChapterNavigateAction(
                forYou.id,
                forYou.contentType
            )
        )
    }
}
