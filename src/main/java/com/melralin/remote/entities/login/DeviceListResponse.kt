/*
 * Models a titled device list of nested DeviceResponse entries, with a default for every field.
 */
package com.melralin.remote.entities.login

data class DeviceListResponse(
    val _type: String = "",
    val title: String = "",
    val list: List<DeviceResponse> = listOf()
) {
    /**
     * An entry built without isCurrentDevice reads as false.
     */
    data class DeviceResponse(
        val deviceName: String = "",
        val deviceType: String = "",
        val pushToken: String = "",
        val deviceIdentifier: String = "",
        val isCurrentDevice: Boolean = false,
    )
}
