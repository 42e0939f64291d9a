/*
 * Holds the linked-account JSON body, which Gson fills key by key through each SerializedName; any
 * key missing from the JSON leaves its property null.
 */
package com.melralin.remote.entities.user

import com.google.gson.annotations.SerializedName

/**
 * mobile is typed Any?, so Gson keeps whatever JSON type arrives, such as a string, number or
 * object.
 */
data class LinkAccountResponse(
    @SerializedName("birthday")
    val birthday: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("gender")
    val gender: String?,
    @SerializedName("mobile")
    val mobile: Any?,
    @SerializedName("mode")
    val mode: String?,
    @SerializedName("nickname")
    val nickname: String?,
    @SerializedName("profile")
    val profile: String?,
    @SerializedName("profile2")
    val profile2: String?,
    @SerializedName("svcUrl")
    val svcUrl: String?
)
