/*
 * Immutable record of start and end strings, a message and two extra strings.
 */
package com.melralin.domain.entities.splash

data class ServerStatusEntity(
    val startAt: String,
    val endAt: String,
    val msg: String,
    val extra1: String,
    val extra2: String
)
