/*
 * Data for one device in a kick-out list, with a current-device flag; every field defaults to an
 * empty string or false.
 */
package com.melralin.domain.entities.login

data class KickOutDeviceEntity(
    val deviceName: String = "",
    val deviceType: String = "",
    val pushToken: String = "",
    val deviceIdentifier: String = "",
    val isCurrentDevice: Boolean = false
)
