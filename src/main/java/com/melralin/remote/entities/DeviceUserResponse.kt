/*
 * Gson model of a titled list of devices; the list and each of its elements may be null, so
 * callers must check both before use.
 */
package com.melralin.remote.entities

import com.google.gson.annotations.SerializedName

data class DeviceUserResponse(
    @SerializedName("list")
    val list: List<Device?>?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("_type")
    val type: String?
) {
    /**
     * isCurrentDevice is nullable, so a missing value is distinct from false.
     */
    data class Device(
        @SerializedName("deviceIdentifier")
        val deviceIdentifier: String?,
        @SerializedName("deviceName")
        val deviceName: String?,
        @SerializedName("deviceType")
        val deviceType: String?,
        @SerializedName("isCurrentDevice")
        val isCurrentDevice: Boolean?,
        @SerializedName("pushToken")
        val pushToken: String?
    )
}
