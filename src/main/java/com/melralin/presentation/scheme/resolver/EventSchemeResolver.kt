/*
 * Handles event-page links by reading an event type and a numeric event id from the URL and
 * opening that event through an EventNavigator from the Koin root scope.
 */
package com.melralin.presentation.scheme.resolver

import android.app.Activity
import android.util.Log
import com.melralin.navigation.EventNavigator
import com.melralin.navigation.scheme.SchemeManager
import org.koin.core.KoinComponent

class EventSchemeResolver : SchemeManager.AbstractSchemeResolver(DEEP_LINK, APP_LINK), KoinComponent {
    companion object {
        const val DEEP_LINK = "melralin://eventpage/"
        const val APP_LINK = "https://www.comics-th.example/eventpage/"

        const val LINK_EVENT_ID = "/eventno"
    }

    private val rootScope = getKoin().rootScope
    private val eventNavigator: EventNavigator by lazy { rootScope.get() }

    override fun process(activity: Activity, params: Map<String, String>, url: String): Boolean {
        // Takes the text after /eventno/, so a URL ending in /eventno/42 gives 42; without that
        // marker the whole URL fails to parse, no event opens, and true is still returned.
        val eventId = url.substringAfter(LINK_EVENT_ID + "/").toIntOrNull()
        val eventType = if (deepLink.isNotEmpty() && url.startsWith(deepLink)) {
            url.substringAfter(deepLink).substringBefore(LINK_EVENT_ID)
        } else {
            url.substringAfter(appLink).substringBefore(LINK_EVENT_ID)
        }


        eventId?.let {
            Log.d("EventSchemeResolver", "eventId $it")
            Log.d("EventSchemeResolver", "eventType $eventType")

            eventNavigator.openEvent(activity, eventType, it)
        }

        return true
    }

    override val deeplinkType: SchemeManager.DeeplinkType get() = SchemeManager.DeeplinkType.EVENT_PAGE
}
