/*
 * Converts an Apple token response into the domain token entity by copying its id_token into
 * token.
 */
package com.melralin.repository.users.mapper

import com.melralin.domain.entities.user.AppleTokenEntity
import com.melralin.remote.entities.user.AppleTokenResponse

class AppleTokenResponseMapper {

    fun map(input: AppleTokenResponse): AppleTokenEntity {
        return AppleTokenEntity(
            token = input.id_token
        )
    }
}
