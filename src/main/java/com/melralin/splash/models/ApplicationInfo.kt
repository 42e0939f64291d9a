/*
 * Holds the app version bounds, download URL and displayLogin value, all non-null.
 */
package com.melralin.splash.models

data class ApplicationInfo(
    val maximumVersion: Int,
    val minimumVersion: Int,
    val downloadUrl: String,
    val displayLogin: Int,
)
