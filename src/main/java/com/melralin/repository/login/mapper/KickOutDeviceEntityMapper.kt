/*
 * Converts a nullable device entry from a device-list response into a KickOutDeviceEntity,
 * returning the entity's no-argument default when the entry is null.
 */
package com.melralin.repository.login.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.login.KickOutDeviceEntity
import com.melralin.remote.entities.login.DeviceListResponse

class KickOutDeviceEntityMapper : Mapper<DeviceListResponse.DeviceResponse?, KickOutDeviceEntity>(){
    override fun map(input: DeviceListResponse.DeviceResponse?): KickOutDeviceEntity {
        // Only deviceName is defaulted here; deviceType, pushToken, deviceIdentifier and
        // isCurrentDevice pass through as received, so the entity's constructor must accept their
        // values unchanged.
        return input?.run {
            KickOutDeviceEntity(
                deviceName = deviceName.defaultEmpty(),
                deviceType = deviceType,
                pushToken  = pushToken,
                deviceIdentifier = deviceIdentifier,
                isCurrentDevice = isCurrentDevice
            )
        } ?: KickOutDeviceEntity()
    }
}
