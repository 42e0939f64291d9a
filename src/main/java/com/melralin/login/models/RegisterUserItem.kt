/*
 * Mutable registration fields that start as empty strings and can be set after construction.
 */
package com.melralin.login.models

data class RegisterUserItem(
    var nickName: String = "",
    var gender: String = "",
    var birthday: String = "",
    var email: String = "",
)
