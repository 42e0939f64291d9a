package com.melralin.common.log

/**
 * Sends each event and user id to every adapter added, in the order they were added.
 */
class AnalyticsLog {
    private val adapters = mutableListOf<AnalyticsLogAdapter>()

    fun addAdapter(adapter: AnalyticsLogAdapter) {
        adapters.add(adapter)
    }

    fun logEvent(analyticsLogBody: AnalyticsLogBody) {
        adapters.forEach { it.logEvent(analyticsLogBody) }
    }

    fun setUserId(userId: String) {
        adapters.forEach { it.setUserId(userId) }
    }
}
