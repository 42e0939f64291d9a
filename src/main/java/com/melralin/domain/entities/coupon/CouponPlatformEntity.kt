/*
 * Maps coupon platform names to entries by exact, case-sensitive match against typeName.
 */
package com.melralin.domain.entities.coupon

enum class CouponPlatformEntity(
    var typeCode: Int,
    var typeName: String
) {
    ANDROID(0, "ANDROID"),
    IOS(1, "IOS"),
    WEB(2, "WEB"),
    HUAWEI(3, "HUAWEI"),
    AOS(4, "AOS"),
    AOSPLUS(5, "AOSPLUS");

    companion object{
        fun findPlatform(name:String): CouponPlatformEntity {
            values().forEach {
                if (it.typeName == name) return it
            }
            // Any unmatched name, such as lowercase "ios", falls back to ANDROID rather than
            // failing.
            return ANDROID
        }

    }
}
