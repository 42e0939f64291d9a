/*
 * Read-only user record: six non-null strings plus a lastRefreshed Date; no field has a default.
 */
package com.melralin.domain.entities

import java.util.Date

data class UserEntity(
        val id: String,
        val login: String,
        val avatarUrl: String,
        val name: String,
        val company: String,
        val blog: String,
        val lastRefreshed: Date
)
