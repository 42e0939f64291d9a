package com.melralin.common.log

import android.os.Bundle

/**
 * One analytics event: its name (the action) and its parameters.
 */
class AnalyticsLogBody(action: String) {
    val eventName: String = action
    val bundleParameters = Bundle()

    fun addParameter(key: String, value: String?) {
        bundleParameters.putString(key, value)
    }

    fun addInt(key: String, value: Int) {
        bundleParameters.putInt(key, value)
    }

    fun addDouble(key: String, value: Double) {
        bundleParameters.putDouble(key, value)
    }

    /**
     * The revenue of a purchase event, under the "value" key that analytics reads it from.
     */
    fun addPrice(price: Double) {
        bundleParameters.putDouble("value", price)
    }
}
