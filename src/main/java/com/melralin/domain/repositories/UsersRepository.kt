/*
 * Declares the account-facing calls: linked accounts and Apple token exchange, devices,
 * notification settings, recharge rewards, avatars, gifts and bonuses, user state, premium gacha
 * rewards and account deletion. Every call suspends and returns an Either of Failure or result, so
 * a failing request surfaces as a value rather than an exception.
 */
package com.melralin.domain.repositories

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.DeviceEntity
import com.melralin.domain.entities.coupon.PremiumGachaDetailEntity
import com.melralin.domain.entities.coupon.PremiumGachaDetailItemEntity
import com.melralin.domain.entities.gift.NewGiftsEntity
import com.melralin.domain.entities.gift_list.GiftListEntity
import com.melralin.domain.entities.user.AppleTokenEntity
import com.melralin.domain.entities.user.AvatarEntity
import com.melralin.domain.entities.user.LinkAccountEntity
import com.melralin.domain.entities.user.NotificationStatusEntity
import com.melralin.domain.entities.user.RechargeEntity
import com.melralin.domain.entities.user.UseNewGiftEntity
import com.melralin.domain.entities.user.UserStateEntity

interface UsersRepository {

    suspend fun getListLinkAccount(): Either<Failure, LinkAccountEntity>
    /**
     * linkAccount and appleToken both take a string map, so the fields sent depend on the map's
     * contents rather than on typed parameters.
     */
    suspend fun linkAccount(
        snsCd: String,
        linkAccountMap: Map<String, String>
    ): Either<Failure, Boolean>

    suspend fun unLinkAccount(
        snsCd: String,
        token: String
    ): Either<Failure, Boolean>

    suspend fun appleToken(linkAccountMap: Map<String, String>): Either<Failure, AppleTokenEntity>

    suspend fun getListUserDevice(deviceToken: String): Either<Failure, List<DeviceEntity>>

    /**
     * Each flag is nullable, so a call can leave any of the three unset; the result is a
     * NotificationStatusEntity.
     */
    suspend fun setNotificationStatus(
        chapter: Boolean?,
        rcReminder: Boolean?,
        benefit: Boolean?
    ): Either<Failure, NotificationStatusEntity>

    suspend fun getNotificationStatus(): Either<Failure, NotificationStatusEntity>

    suspend fun resetRechargeReward(): Either<Failure, Boolean>

    /**
     * Takes a deviceIdentifier and a forceRefresh flag, unlike resetRechargeReward, which takes no
     * input.
     */
    suspend fun getRecharge(deviceIdentifier: String, forceRefresh: Boolean): Either<Failure, RechargeEntity>

    suspend fun getListAvatarProfile(): Either<Failure, AvatarEntity>

    suspend fun updateAvatar(id: Int): Either<Failure, Boolean>

    suspend fun getGiftList(): Either<Failure, List<GiftListEntity>>

    /**
     * receivingGift, receivingGiftBonus and receivingAttendanceBonus each take an Int id and
     * report only a Boolean.
     */
    suspend fun receivingGift(giftId: Int): Either<Failure, Boolean>

    suspend fun getUserState(): Either<Failure, UserStateEntity>

    suspend fun checkUserDevice(): Either<Failure, Boolean>

    suspend fun receivingGiftBonus(giftId: Int): Either<Failure, Boolean>

    suspend fun receivingAttendanceBonus(attId: Int): Either<Failure, Boolean>

    suspend fun getNewGifts(): Either<Failure, NewGiftsEntity>

    suspend fun checkNewGift(): Either<Failure, UseNewGiftEntity>

    suspend fun receiveAllGift(): Either<Failure, Boolean>

    suspend fun getPremiumGachaList(couponBoxId: String): Either<Failure, PremiumGachaDetailEntity>

    /**
     * couponBoxId is nullable here but required in getPremiumGachaList, so a reward request may
     * omit it.
     */
    suspend fun requestPremiumGachaReward(
        couponBoxId: String?,
        gachaId: String
    ): Either<Failure, PremiumGachaDetailItemEntity>

    suspend fun updateSettingReceiveNotification(enable: Boolean): Either<Failure, Boolean>

    suspend fun deleteUser():Either<Failure,Boolean>

}
