/*
 * Three nullable strings, so any field may be absent and needs a null check.
 */
package com.melralin.domain.entities.splash

data class StopStatusEntity(
    val open: String?,
    val imageUrl: String?,
    val forwardUrl: String?
)
