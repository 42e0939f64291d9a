/*
 * Converts a UserStateEntity into the UserInfo model in one pass. Most fields are copied as they
 * are, and nullable ones go through the default helpers. The two coin expiry dates and the
 * birthday are reformatted, and a guest's nickname gets a leading '#'.
 */
package com.melralin.profile.mapper

import com.melralin.common_jvm.extension.date.formatDateCoinExpired
import com.melralin.common_jvm.extension.nullable.default
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.extension.number.toBirthDayString
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.user.UserStateEntity
import com.melralin.domain.entities.verify_age.VerifyAgeTypeEntity
import com.melralin.profile.model.UserInfo

/**
 * Holds no state of its own, so one instance can map any number of entities.
 */
class UserInfoMapper : Mapper<UserStateEntity, UserInfo>() {
    override fun map(input: UserStateEntity): UserInfo {
        // For dates, the ?. call skips formatting when the value is null, leaving defaultEmpty to
        // supply the result. The raw ...FromAPI dates are kept beside the formatted ones. Example:
        // a guest whose nickname is abc maps to "#abc". The gender value fills the genre field.
        return UserInfo(
            coin = input.balance.defaultZero(),
            rewardCoin = input.rewardCoin,
            nearlyExpireBalance = input.nearlyExpireBalance,
            nearlyExpireDate = input.nearlyExpireDate?.formatDateCoinExpired().defaultEmpty(),
            rewardCoinNearExpired = input.rewardCoinNearExpired,
            nickName = if (input.isGuest) "#${input.nickName}" else input.nickName,
            avatar = input.avatar,
            isGuest = input.isGuest,
            rewardCoinExpiredDate = input.rewardCoinExpiredDate?.formatDateCoinExpired().defaultEmpty(),
            nearlyExpireDateFromAPI = input.nearlyExpireDateFromAPI,
            rewardCoinExpiredDateFromAPI = input.rewardCoinExpiredDateFromAPI,
            verifyAgeTypeEntity = input.verifyAgeTypeEntity.default(VerifyAgeTypeEntity.NOT_VERIFIED),
            birthday = input.birthday?.toBirthDayString().defaultEmpty(),
            genre = input.gender.defaultEmpty(),
            email = input.email.defaultEmpty()
        )
    }

}
