/*
 * Holds one device's name, type, token, identifier and isUsing flag for the settings screens.
 */
package com.melralin.setting.models

import com.melralin.domain.entities.DeviceType

data class UserDevice(
    val deviceName: String,
    val deviceType: DeviceType,
    val isUsing: Boolean,
    val deviceToken: String,
    val deviceIdentifier: String
)
