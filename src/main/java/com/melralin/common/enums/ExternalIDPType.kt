/*
 * Lists the external identity providers; each value string is identical to its entry name.
 */
package com.melralin.common.enums

enum class ExternalIDPType (var value: String) {
    FACEBOOK("FACEBOOK"),
    GOOGLE("GOOGLE"),
    LINE("LINE"),
    GUEST("GUEST"),
    TWITTER("TWITTER"),
}
