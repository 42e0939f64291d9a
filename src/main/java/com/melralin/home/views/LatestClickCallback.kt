/*
 * Handles a tap on a latest item by logging its title id, mapped type and name, then passing the
 * item to the fragment.
 */
package com.melralin.home.views

import com.melralin.home.viewbinder.latest.ItemLatestModel

class LatestClickCallback(private val latest: ItemLatestModel, private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        // Items without a positive title id skip logging but are still handled.
        if (latest.titleId > 0)
            fragment.sendHomeGa4Event(
                latest.titleId.toString(),
                fragment.getTitleTypeString(fragment.mapTitleType(latest.contentType)),
                latest.name,
                "latest"
            )
        fragment.onLatestClick(latest)
    }
}
