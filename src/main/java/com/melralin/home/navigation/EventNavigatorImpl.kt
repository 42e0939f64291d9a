package com.melralin.home.navigation

import android.app.Activity
import com.melralin.home.views.event.EventActivity
import com.melralin.navigation.EventNavigator

class EventNavigatorImpl : EventNavigator {
    override fun openEvent(activity: Activity, eventType: String, eventId: Int) {
        // The intent built by EventActivity carries both the event type and id.
        activity.startActivity(EventActivity.newIntent(activity, eventType, eventId))
    }
}
