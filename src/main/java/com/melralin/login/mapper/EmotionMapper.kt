/*
 * Converts a nullable emoticon entity into UserState.Emoticon. Because of the safe calls, a null
 * entity passes null to defaultZero for id and to defaultEmpty for the type, both file paths and
 * the description, so a model is still returned.
 */
package com.melralin.login.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.login.LoginUserStateEntity
import com.melralin.login.models.UserState

class EmotionMapper : Mapper<LoginUserStateEntity.EmoticonEntity?, UserState.Emoticon>() {

    override fun map(input: LoginUserStateEntity.EmoticonEntity?) = UserState.Emoticon(
        _type = input?._type.defaultEmpty(),
        id = input?.id.defaultZero(),
        filepath108 = input?.filepath108.defaultEmpty(),
        filepath204 = input?.filepath204.defaultEmpty(),
        description = input?.description.defaultEmpty()
    )
}
