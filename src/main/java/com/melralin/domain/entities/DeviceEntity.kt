/*
 * Describes one device with its type, token, identifier and current flag.
 */
package com.melralin.domain.entities

data class DeviceEntity(
    val deviceName: String,
    val deviceType: DeviceType,
    val deviceCurrent: Boolean,
    val deviceToken: String,
    val deviceIdentifier: String
)
