package com.melralin.common.mapper

import com.melralin.common_jvm.mapper.Mapper
import com.melralin.navigation.login.LoginManager

/**
 * Turns the login type stored by the older code ("FB", "GG", "TW", "LI", "APPLE", "GU") back into
 * the code LoginManager uses. Any other value, such as the empty one before a login, is kept.
 */
class LoginTypeFromOldSystemMapper : Mapper<String, String>() {
    override fun map(input: String): String = when (input) {
        "FB" -> LoginManager.NEOID_SNSCD_FACEBOOK
        "GG" -> LoginManager.NEOID_SNSCD_GOOGLE
        "TW" -> LoginManager.NEOID_SNSCD_TWITTER
        "LI" -> LoginManager.NEOID_SNSCD_LINE
        "APPLE" -> LoginManager.NEOID_SNSCD_APPLE
        "GU" -> LoginManager.NEOID_SNSCD_GUEST
        else -> input
    }
}
