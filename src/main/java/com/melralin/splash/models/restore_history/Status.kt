/*
 * Five boolean flags, each defaulting to false when a caller omits it.
 */
package com.melralin.splash.models.restore_history

data class Status(
    val isNew: Boolean = false,
    val isRested: Boolean = false,
    val isFinished: Boolean = false,
    val isUpdated: Boolean = false,
    val isOutOfContract: Boolean = false
)
