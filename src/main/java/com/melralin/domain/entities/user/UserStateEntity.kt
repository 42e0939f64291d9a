/*
 * Holds one immutable snapshot of a user's account: coin balance, expiring coin and reward
 * amounts, profile fields, push and promotion data, age-verification type and no-ad status; it has
 * no logic beyond the generated equals, hashCode, copy and component functions.
 */
package com.melralin.domain.entities.user

import com.melralin.domain.entities.topup.TopupItemEntity
import com.melralin.domain.entities.verify_age.VerifyAgeTypeEntity
import java.util.Date

/**
 * Each expiry is held twice, as a nullable Date and as a non-null String, so nothing here keeps
 * the two in step.
 */
data class UserStateEntity(
    val balance: Int?,
    val status: String?,
    val rewardCoin: Int,
    val nearlyExpireBalance: Int,
    val nearlyExpireDate: Date?,
    val rewardCoinNearExpired: Int,
    val rewardCoinExpiredDate: Date?,
    val nickName: String,
    val avatar: String,
    val isGuest: Boolean,
    val oldNickName: String,
    val birthday: Date?,
    val gender: String,
    val email: String,
    val isPushAllowed: Boolean,
    val promotionList: List<TopupItemEntity>,
    val nearlyExpireDateFromAPI: String,
    val rewardCoinExpiredDateFromAPI: String,
    val verifyAgeTypeEntity: VerifyAgeTypeEntity,
    val id: Long?,
    val noad: Boolean?,
    val noadExpireDate: Date?,
)
