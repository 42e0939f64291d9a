/*
 * A text-only KickOutDeviceModel entry whose content defaults to an empty string.
 */
package com.melralin.login.models

data class KickOutDeviceHeader(
    val content: String = ""
) : KickOutDeviceModel
