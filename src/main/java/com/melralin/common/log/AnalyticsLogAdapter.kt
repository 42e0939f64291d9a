package com.melralin.common.log

/**
 * One analytics service that AnalyticsLog forwards to.
 */
interface AnalyticsLogAdapter {
    fun logEvent(analyticsLogBody: AnalyticsLogBody)

    fun setUserId(userId: String)
}
