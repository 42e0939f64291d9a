/*
 * Immutable profile and coin snapshot built by UserInfoMapper, with every field non-null. Expiry
 * dates appear both formatted and as the raw ...FromAPI strings.
 */
package com.melralin.profile.model

import com.melralin.domain.entities.verify_age.VerifyAgeTypeEntity

data class UserInfo(
    val coin: Int,
    val rewardCoin: Int,
    val nearlyExpireBalance: Int,
    val nearlyExpireDate: String,
    val rewardCoinNearExpired: Int,
    val rewardCoinExpiredDate: String,
    val nickName: String,
    val avatar: String,
    val isGuest: Boolean,
    val nearlyExpireDateFromAPI: String,
    val rewardCoinExpiredDateFromAPI: String,
    val birthday: String,
    val verifyAgeTypeEntity: VerifyAgeTypeEntity,
    val genre: String,
    val email: String
)
