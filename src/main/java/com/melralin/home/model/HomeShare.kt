/*
 * Carries the chosen share target as a single ShareType value.
 */
package com.melralin.home.model

data class HomeShare(
    val type: ShareType,
)
