/*
 * Flags a title's states; every flag defaults to false, so StatusEntity() sets none.
 */
package com.melralin.domain.entities

data class StatusEntity(
    val isNew: Boolean = false,
    val isRested: Boolean = false,
    val isFinished: Boolean = false,
    val isUpdated: Boolean = false,
    val isOutOfContract: Boolean = false,
    val isShortStory: Boolean = false,
)
