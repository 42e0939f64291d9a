/*
 * Turns a device entity into a KickOutDeviceItem by copying fields directly and adding a display
 * name that the nested DeviceType enum looks up from the type code.
 */
package com.melralin.login.mapper

import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.login.KickOutDeviceEntity
import com.melralin.login.models.KickOutDeviceItem

class KickOutDeviceMapper : Mapper<KickOutDeviceEntity, KickOutDeviceItem>() {
    override fun map(input: KickOutDeviceEntity): KickOutDeviceItem {
        return KickOutDeviceItem(
            name = input.deviceName,
            token = input.pushToken,
            type = input.deviceType,
            typeName = DeviceType.findTypeNameByCode(input.deviceType),
            identifier = input.deviceIdentifier,
            isCurrent = input.isCurrentDevice,
        )
    }

    enum class DeviceType(var typeCode: String, var typeName: String) {
        ANDROID("A", "แอนดรอยด์"),
        IPHONE("I", "ไอโฟน"),
        PC("P", "PC");

        companion object {
            /**
             * Codes are compared ignoring case, so p returns PC's name. An unmatched code such as
             * X falls back to ANDROID's name, while the item's type field keeps the raw code.
             */
            fun findTypeNameByCode(value: String): String {
                values().forEach {
                    if (it.typeCode.equals(value, true))
                        return it.typeName
                }
                return ANDROID.typeName
            }
        }
    }
}
