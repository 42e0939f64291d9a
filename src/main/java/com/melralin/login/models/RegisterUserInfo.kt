/*
 * An immutable set of registration fields, and unlike RegisterUserItem every value must be
 * supplied.
 */
package com.melralin.login.models

data class RegisterUserInfo(
    val birthDay: String,
    val nickName: String,
    val avatar: String,
    val isGuest: Boolean,
    val gender: String,
    val email: String
)
