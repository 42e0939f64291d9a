/*
 * Pairs an integer duration with a Kind and implements Java Serializable.
 */
package com.melralin.domain.entities.title_detail

import java.io.Serializable

data class FreeChargeDuration(
    val duration: Int,
    val kind: Kind
) : Serializable {
    enum class Kind { THREE_HOURS, SIX_HOURS, TWELVE_HOURS, DEFAULT }
}
