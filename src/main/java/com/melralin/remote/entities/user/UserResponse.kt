/*
 * Wraps the user payload and the response header from a single Gson-parsed reply.
 */
package com.melralin.remote.entities.user

import com.melralin.remote.entities.Header
import com.google.gson.annotations.SerializedName

data class UserResponse (

    @SerializedName("data")
    val data: UserInfoResponse?,
    @SerializedName("header")
    val header: Header
)
