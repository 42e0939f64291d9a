/*
 * Immutable value holding version bounds, a download URL and an integer login setting.
 */
package com.melralin.domain.entities.splash

data class ApplicationInfoEntity(
    val maximumVersion: String,
    val minimumVersion: String,
    val downloadUrl: String,
    val displayLogin: Int
)
