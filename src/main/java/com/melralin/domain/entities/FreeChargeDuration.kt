/*
 * Pairs an integer duration with a Kind label and implements java.io.Serializable, so instances
 * can go through Java serialization.
 */
package com.melralin.domain.entities

import java.io.Serializable

data class FreeChargeDuration(
    val duration : Int,
    val kind : Kind
) : Serializable {
    enum class Kind {
        THREE_HOURS, SIX_HOURS, TWELVE_HOURS, DEFAULT
    }
}
