/*
 * Returns the floating banner validity flag captured at construction, unchanged on every call.
 */
package com.melralin.home.views

class ShouldDisplayFloatingBannerCallback(private val isValidFloatBanner: Boolean) :
    () -> Boolean {
    override fun invoke(): Boolean {
        return isValidFloatBanner
    }
}
