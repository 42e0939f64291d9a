/*
 * A plain holder for the five non-null strings that ServerStatusMapper fills.
 */
package com.melralin.splash.models

data class ServerStatus(
    val startAt: String,
    val endAt: String,
    val msg: String,
    val extra1: String,
    val extra2: String,
)
