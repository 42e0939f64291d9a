/*
 * Turns a nullable device-list response into domain device entities, one for each listed item and
 * in the same order, with string device codes translated to DeviceType by a private lookup.
 */
package com.melralin.repository.users.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.domain.entities.DeviceEntity
import com.melralin.domain.entities.DeviceType
import com.melralin.remote.entities.DeviceUserResponse

class DeviceUserResponseMapper {

    fun map(input: DeviceUserResponse?): List<DeviceEntity> {
        // A null response and a null list both become the defaultEmpty result, so the loop may run
        // zero times and an empty list comes back.
        val inputs = input?.list.defaultEmpty()
        val result = mutableListOf<DeviceEntity>()
        for (i in inputs) {
            val item = DeviceEntity(
                deviceName = i.deviceName.defaultEmpty(),
                deviceType = mapDeviceType(i.deviceType.defaultEmpty()),
                deviceCurrent = i.isCurrentDevice.defaultFalse(),
                deviceToken = i.pushToken.defaultEmpty(),
                deviceIdentifier = i.deviceIdentifier.defaultEmpty()
            )
            result.add(item)
        }
        return result
    }

    /**
     * Any code other than I, A or PC falls back to ANDROID, so ANDROID also serves as the default
     * type.
     */
    private fun mapDeviceType(deviceType: String): DeviceType {
        return when (deviceType) {
            "I" -> DeviceType.IPHONE
            "A" -> DeviceType.ANDROID
            "PC" -> DeviceType.PC
            else -> DeviceType.ANDROID
        }
    }
}
