/*
 * Builds RegisterUserInfo from a user-state entity, formatting the birthday and choosing which
 * nickname to show.
 */
package com.melralin.login.mapper

import com.melralin.common_jvm.extension.date.formatBirthDay
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.user.UserStateEntity
import com.melralin.login.models.RegisterUserInfo

class RegisterUserInfoMapper : Mapper<UserStateEntity, RegisterUserInfo>() {
    /**
     * A null birthday skips formatBirthDay. A guest with a non-empty oldNickName keeps that name,
     * and everyone else gets nickName.
     */
    override fun map(input: UserStateEntity) = RegisterUserInfo(
        birthDay = input.birthday?.formatBirthDay().defaultEmpty(),
        nickName = if (input.isGuest && input.oldNickName.isNotEmpty()) input.oldNickName
        else input.nickName,
        avatar = input.avatar,
        isGuest = input.isGuest,
        gender = input.gender,
        email = input.email
    )
}
