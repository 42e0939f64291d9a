/*
 * Handles a tap on a related title by logging its id, content type and subject when the id is
 * positive, then passing it to the fragment's related-title handler.
 */
package com.melralin.home.views

import com.melralin.home.viewbinder.related.HomeRelatedListItemViewBinder

class RelatedTitleClickCallback(private val relatedTitle: HomeRelatedListItemViewBinder.RelatedItemModel, private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        if (relatedTitle.titleId > 0)
            fragment.sendHomeGa4Event(
                relatedTitle.titleId.toString(),
                fragment.getTitleTypeString(relatedTitle.contentType),
                relatedTitle.titleSubject,
                "related"
            )
        fragment.onRelatedTitleClick(relatedTitle)
    }
}
