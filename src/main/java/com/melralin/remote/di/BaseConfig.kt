/*
 * Holds the base URL for remote calls as a single value object.
 */
package com.melralin.remote.di

data class BaseConfig(
    val baseUrl: String
)
