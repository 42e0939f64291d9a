/*
 * Maps a nullable emoticon response to the domain emoticon entity, replacing each null string with
 * defaultEmpty and a null id with defaultZero; a null response yields an entity made entirely of
 * these defaults.
 */
package com.melralin.repository.login.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.login.LoginUserStateEntity
import com.melralin.remote.entities.login.LoginResponse

class EmotionEntityMapper : Mapper<LoginResponse.EmoticonResponse?, LoginUserStateEntity.EmoticonEntity>() {
    override fun map(input: LoginResponse.EmoticonResponse?): LoginUserStateEntity.EmoticonEntity {
       // The two filepath fields are copied independently, and neither falls back to the other
       // when null.
       return LoginUserStateEntity.EmoticonEntity(
            _type = input?._type.defaultEmpty(),
            id = input?.id.defaultZero(),
            filepath108 = input?.filepath108.defaultEmpty(),
            filepath204 = input?.filepath204.defaultEmpty(),
            description = input?.description.defaultEmpty()
       )
    }
}
