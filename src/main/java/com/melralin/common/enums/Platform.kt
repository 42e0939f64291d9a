/*
 * Chooses the platform entry for the running device. get() only ever returns HUAWEI or ANDROID,
 * while getName() returns the HUAWEI, AOSPLUS or AOS name. On a non-Huawei device the two
 * therefore disagree: ANDROID versus AOS or AOSPLUS.
 */
package com.melralin.common.enums

import com.melralin.common.utils.DeviceUtil

enum class Platform(var typeCode: Int, var typeName: String) {
    ANDROID(0, "ANDROID"),
    HUAWEI(1, "HUAWEI"),
    AOS(2, "AOS"),
    AOSPLUS(3, "AOSPLUS");

    companion object {
        private const val PLUS_SERVICE_HAS_RELEASE: Boolean = true

        fun get(): Platform {
            return if (DeviceUtil.isHuaweiDevice()) {
                HUAWEI
            } else {
                ANDROID
            }
        }

        fun getName(): String {
            return if (DeviceUtil.isHuaweiDevice()) {
                HUAWEI.typeName
            } else {
                if (DeviceUtil.isPlusApp()) AOSPLUS.typeName else AOS.typeName
            }
        }
    }
}
