/*
 * Converts one avatar response into a domain avatar, passing the id through defaultZero and the
 * image URL through defaultEmpty.
 */
package com.melralin.repository.users.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.user.AvatarEntity
import com.melralin.remote.entities.user.AvatarResponse

class AvatarResponseMapper : Mapper<AvatarResponse, AvatarEntity.Avatar>() {

    override fun map(input: AvatarResponse): AvatarEntity.Avatar {
        // The input itself is non-null, and only its id and imageUrl fields go through the default
        // helpers.
        return AvatarEntity.Avatar(
            id = input.id.defaultZero(),
            url = input.imageUrl.defaultEmpty()
        )
    }
}
