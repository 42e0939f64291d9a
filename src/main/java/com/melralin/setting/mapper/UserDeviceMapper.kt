package com.melralin.setting.mapper

import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.DeviceEntity
import com.melralin.setting.models.UserDevice

/**
 * The user's devices in the server's order; deviceCurrent marks the device in use.
 */
class UserDeviceMapper : Mapper<List<DeviceEntity>, List<UserDevice>>() {
    override fun map(input: List<DeviceEntity>): List<UserDevice> = input.map {
        UserDevice(
            deviceName = it.deviceName,
            deviceType = it.deviceType,
            isUsing = it.deviceCurrent,
            deviceToken = it.deviceToken,
            deviceIdentifier = it.deviceIdentifier
        )
    }
}
