/*
 * Maps a provider name string to its ExternalIDPType value.
 */
package com.melralin.login.mapper

import com.melralin.common.enums.ExternalIDPType
import com.melralin.common_jvm.mapper.Mapper

class ExternalIDPTypeMapper : Mapper<String, String>() {

    /**
     * Matching is exact and case-sensitive, so any other string, such as Line or apple, falls back
     * to the guest value.
     */
    override fun map(input: String) = when (input) {
        "line" -> ExternalIDPType.LINE.value
        "google" -> ExternalIDPType.GOOGLE.value
        "facebook" -> ExternalIDPType.FACEBOOK.value
        "guest" -> ExternalIDPType.GUEST.value
        "twitter" -> ExternalIDPType.TWITTER.value
        else -> ExternalIDPType.GUEST.value
    }
}
