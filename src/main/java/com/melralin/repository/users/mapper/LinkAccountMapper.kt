/*
 * Collapses a nullable list of linked external accounts into five booleans, one for each supported
 * identity-provider code.
 */
package com.melralin.repository.users.mapper

import com.melralin.domain.entities.user.LinkAccountEntity
import com.melralin.remote.entities.user.LinkAccount

class LinkAccountMapper {

    fun map(input: List<LinkAccount>?): LinkAccountEntity {
        var google = false
        var facebook = false
        var line = false
        var twitter = false
        var appleId = false
        // A null list leaves every flag false. Each entry is compared by exact, case-sensitive
        // string match, so unknown codes are ignored and a duplicate only sets the same flag
        // again.
        input?.let {
            for (i in it) {
                if (i.externalIdpCode == "GOOGLE") {
                    google = true
                }
                if (i.externalIdpCode == "FACEBOOK") {
                    facebook = true
                }
                if (i.externalIdpCode == "LINE") {
                    line = true
                }
                if (i.externalIdpCode == "TWITTER") {
                    twitter = true
                }
                if (i.externalIdpCode == "APPLE_ID") {
                    appleId = true
                }
            }
        }
        // For example, codes GOOGLE and LINE give isGoogle and isLine true and the other three
        // false.
        return LinkAccountEntity(
            isGoogle = google,
            isFacebook = facebook,
            isLine = line,
            isTwitter = twitter,
            isApple = appleId
        )
    }
}
