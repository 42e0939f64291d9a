/*
 * Holds the auth token and header value in memory. Outside code can read both but can change them
 * only through the two update methods.
 */
package com.melralin.remote

class HeaderManager(
    authToken: String,
    comicoHeader: String
) {
    var authToken: String = authToken
            private set

    var comicoHeader: String = comicoHeader
            private set

    fun updateToken(authToken: String) {
        this.authToken = authToken
    }

    fun updateComicoHeader(comicoHeader: String) {
        this.comicoHeader = comicoHeader
    }
}
