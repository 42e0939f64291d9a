/*
 * Handles a tap on a home event item by logging an analytics event under the "event" source and
 * then passing the item to the fragment's event handler.
 */
package com.melralin.home.views

import com.melralin.home.viewbinder.events.HomeEventListItemViewBinder

class EventClickCallback(private val event: HomeEventListItemViewBinder.EventItemModel, private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        // When the title id is positive, the title and its mapped type are logged; otherwise only
        // the target URL is logged.
        if (event.titleId > 0)
            fragment.sendHomeGa4Event(
                event.titleId.toString(),
                fragment.getTitleTypeString(fragment.mapTitleType(event.target)),
                "",
                "event"
            )
        else {
            fragment.sendHomeGa4Event(
                event.targetUrl,
                "event"
            )
        }
        fragment.onEventClick(event)
    }
}
