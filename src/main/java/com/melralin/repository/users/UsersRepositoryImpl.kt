/*
 * Wraps the user-account server endpoints of UsersService and MelraLinService as suspend calls
 * that return Either values, turning raw response data into domain entities through the injected
 * mappers. Every method runs inside Either.runSuspendWithCatchError with a list of exception
 * interceptors, and the account linking and unlinking calls add their own interceptor ahead of the
 * remote one. Most methods only map or read the header success flag, but getUserState also pushes
 * coin balances and the user state into SyncBaseVOManager and sets static flags on DateUtils.
 * getRecharge and resetRechargeReward share one cached RechargeEntity held in RechargeConfig.
 */
package com.melralin.repository.users

import com.melralin.common.utils.DateUtils
import com.melralin.common_jvm.exception.ExceptionInterceptor
import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.common_jvm.extension.nullable.defaultTrue
import com.melralin.common_jvm.extension.nullable.defaultZero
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
import com.melralin.domain.repositories.SyncBaseVOManager
import com.melralin.domain.repositories.UsersRepository
import com.melralin.local.dataservice.RechargeConfig
import com.melralin.remote.MelraLinService
import com.melralin.remote.UsersService
import com.melralin.remote.entities.DeviceUserResponse
import com.melralin.remote.entities.NotificationStatusResponse
import com.melralin.remote.entities.coupon.PremiumGachaResponse
import com.melralin.remote.entities.gift.NewGifts
import com.melralin.remote.entities.user.AppleTokenResponse
import com.melralin.remote.entities.user.NewGiftResponse
import com.melralin.remote.entities.user.RechargeResponse
import com.melralin.remote.entities.user.UserInfoResponse
import com.melralin.remote.entities.coupon.PremiumGachaItemResponse
import com.melralin.remote.entities.coupon.PremiumGachaRewardBody
import com.melralin.remote.exception_interceptor.RemoteExceptionInterceptor
import com.melralin.repository.users.mapper.AppleTokenResponseMapper
import com.melralin.repository.users.mapper.AvatarResponseMapper
import com.melralin.repository.users.mapper.DeviceUserResponseMapper
import com.melralin.repository.users.mapper.GiftListResponseMapper
import com.melralin.repository.users.mapper.LinkAccountMapper
import com.melralin.repository.users.mapper.NewGiftsResponseMapper
import com.melralin.repository.users.mapper.NotificationStatusMapper
import com.melralin.repository.users.mapper.PremiumGachaResponseMapper
import com.melralin.repository.users.mapper.PremiumGachaRewardResponseMapper
import com.melralin.repository.users.mapper.RechargeResponseMapper
import com.melralin.repository.users.mapper.UserStateResponseMapper
import java.util.Locale

/**
 * Holds no state of its own beyond the injected collaborators, so the recharge value cached in
 * RechargeConfig is the only data shared between calls.
 */
class UsersRepositoryImpl (
    private val remoteExceptionInterceptor: RemoteExceptionInterceptor,
    private val linkAccountExceptionInterceptor: LinkAccountExceptionInterceptor,
    private val unLinkAccountExceptionInterceptor: UnLinkAccountExceptionInterceptor,
    private val linkAccountMapper: LinkAccountMapper,
    private val avatarResponseMapper: AvatarResponseMapper,
    private val deviceUserResponseMapper: DeviceUserResponseMapper,
    private val giftListResponseMapper: GiftListResponseMapper,
    private val userStateResponseMapper: UserStateResponseMapper,
    private val newGiftsResponseMapper: NewGiftsResponseMapper,
    private val usersService: UsersService,
    private val melraLinService: MelraLinService,
    private val rechargeResponseMapper: RechargeResponseMapper,
    private val rechargeConfig: RechargeConfig,
    private val syncBaseVOManager: SyncBaseVOManager,
    private val notificationStatusMapper: NotificationStatusMapper,
    private val appleTokenResponseMapper: AppleTokenResponseMapper,
    private val premiumGachaResponseMapper: PremiumGachaResponseMapper,
    private val premiumGachaRewardResponseMapper: PremiumGachaRewardResponseMapper
) : UsersRepository {

    /**
     * Only this method checks header.isSuccessful before mapping; when the flag is false or null
     * it returns Failure.ServerError with the header's result code and message, and it neither
     * maps nor syncs anything.
     */
    override suspend fun getUserState(): Either<Failure, UserStateEntity> =
        Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            usersService.getUserState().run {
                // The no-ad flags are copied into DateUtils before mapping, and only when data
                // really is a UserInfoResponse and the field is non-null, so a missing field
                // leaves the earlier DateUtils value in place.
                if (header.isSuccessful.defaultFalse()) {
                    (data as? UserInfoResponse)?.noad?.let { DateUtils.setNoAdStatus(it) }
                    (data as? UserInfoResponse)?.productNoadShow?.let { DateUtils.setProductNoadShow(it) }
                    // The nullable cast lets a null data through to the mapper, but a non-null
                    // data of another type throws here, unlike the safe casts above.
                    val userStateEntity = userStateResponseMapper.map(data as UserInfoResponse?)
                    // A null balance or reward coin is synced as 0. The coins are synced before
                    // the whole entity, and all three syncs finish before Success is returned.
                    syncBaseVOManager.syncCurrentCoin(userStateEntity.balance.defaultZero())
                    syncBaseVOManager.syncCurrentRewardCoin(userStateEntity.rewardCoin.defaultZero())
                    syncBaseVOManager.syncUserState(userStateEntity)
                    return@runSuspendWithCatchError Either.Success(userStateEntity)
                }
                return@runSuspendWithCatchError Either.Fail(Failure.ServerError(header.resultCode, header.resultMessage))
            }
        }

    /**
     * The result is the header flag itself, so a missing flag reads as false and does not become a
     * Fail.
     */
    override suspend fun receivingAttendanceBonus(attId: Int): Either<Failure, Boolean> =
        Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            Either.Success(usersService.receiveAttendanceBonus(attId).header.isSuccessful.defaultFalse())
        }

    override suspend fun checkNewGift(): Either<Failure, UseNewGiftEntity> =
        Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            usersService.checkNewGift().run {
                // The header is not checked, and a null data makes this non-null cast throw inside
                // the wrapper; null counts and flags become 0 and false.
                val unreceivedGifts = (data as NewGiftResponse).unreceivedGifts.defaultZero()
                val hasNewGift = (data as NewGiftResponse).hasNewGift.defaultFalse()
                return@runSuspendWithCatchError Either.Success(UseNewGiftEntity(hasNewGift, unreceivedGifts))

            }
        }

    override suspend fun getListLinkAccount(): Either<Failure, LinkAccountEntity> =
        Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            // Data is passed to the mapper uncast, so the mapper decides how to handle a null or
            // unexpected body.
            melraLinService.getLinkedSNSAccount().run {
                Either.Success(linkAccountMapper.map(data))
            }
        }

    /**
     * Adds linkAccountExceptionInterceptor to the remote one, so account-link errors can be turned
     * into their own failures.
     */
    override suspend fun linkAccount(
        snsCd: String,
        linkAccountMap: Map<String, String>
    ): Either<Failure, Boolean> =
        Either.runSuspendWithCatchError(
            listOf<ExceptionInterceptor>(linkAccountExceptionInterceptor, remoteExceptionInterceptor)
        ) {
            // Locale.ENGLISH keeps the uppercase SNS code stable on devices with locales such as
            // Turkish, and the map is copied into a mutable map for the service call.
            melraLinService.linkAccount(
                snsCd.uppercase(Locale.ENGLISH),
                linkAccountMap.toMutableMap()
            ).run {
                Either.Success(header.isSuccessful.defaultFalse())
            }
        }

    /**
     * Uses the same interceptor pair as linkAccount. The non-null cast throws if the body is
     * absent.
     */
    override suspend fun appleToken(linkAccountMap: Map<String, String>): Either<Failure, AppleTokenEntity> =
        Either.runSuspendWithCatchError(
            listOf<ExceptionInterceptor>(linkAccountExceptionInterceptor, remoteExceptionInterceptor)
        ) {
            melraLinService.appleToken(linkAccountMap.toMutableMap()).run {
                Either.Success(appleTokenResponseMapper.map(data as AppleTokenResponse))
            }
        }

    override suspend fun unLinkAccount(snsCd: String, token: String): Either<Failure, Boolean> =
        Either.runSuspendWithCatchError(
            listOf<ExceptionInterceptor>(unLinkAccountExceptionInterceptor, remoteExceptionInterceptor)
        ) {
            // The service takes the token before the SNS code, the reverse of this method's
            // parameters. The code is uppercased the same way as in linkAccount.
            melraLinService.unLinkAccount(token, snsCd.uppercase(Locale.ENGLISH)).run{
                    Either.Success(header.isSuccessful.defaultFalse())
            }
        }

    override suspend fun getListAvatarProfile(): Either<Failure, AvatarEntity> =
        Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            melraLinService.getListAvatars().run {
                // The mapped list is wrapped in a single AvatarEntity rather than returned bare.
                Either.Success(AvatarEntity(avatarResponseMapper.mapList(data)))
            }
        }


    override suspend fun updateAvatar(id: Int): Either<Failure, Boolean> =
        Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            // Sends the id under the body key "avatarId" and reports only the header success flag.
            melraLinService.updateAvatar(mapOf("avatarId" to id)).run {
                Either.Success(header.isSuccessful.defaultFalse())
            }
        }

    /**
     * A null body reaches the mapper as null through the nullable cast.
     */
    override suspend fun getListUserDevice(deviceToken: String): Either<Failure, List<DeviceEntity>> =
        Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            usersService.getListUserDevice(deviceToken).run {
                Either.Success(deviceUserResponseMapper.map(data as DeviceUserResponse?))
            }
        }

    override suspend fun updateSettingReceiveNotification(enable: Boolean): Either<Failure, Boolean> =
        Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            // Sends the flag under the body key "receivePush" and reports only the header success
            // flag.
            melraLinService.updateSettingReceiveNotification(mapOf("receivePush" to enable)).run {
                Either.Success(header.isSuccessful.defaultFalse())
            }
        }

    override suspend fun getGiftList(): Either<Failure, List<GiftListEntity>> =
        Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            usersService.getGiftList().run {
                // Data goes to mapList without a cast, as in getListLinkAccount.
                Either.Success(giftListResponseMapper.mapList(data))
            }
        }

    override suspend fun getPremiumGachaList(couponBoxId: String): Either<Failure, PremiumGachaDetailEntity> =
        Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            usersService.getPremiumGachaList(couponBoxId).run {
                // The non-null cast requires a PremiumGachaResponse body and throws inside the
                // wrapper otherwise.
                Either.Success(premiumGachaResponseMapper.map(data as PremiumGachaResponse))
            }
        }

    override suspend fun requestPremiumGachaReward(
        couponBoxId: String?,
        gachaId: String
    ): Either<Failure, PremiumGachaDetailItemEntity> =
        Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            // A null couponBoxId is passed into the request body unchanged, while gachaId is
            // always required.
            usersService.requestPremiumGachaReward(PremiumGachaRewardBody(couponBoxId, gachaId)).run {
                Either.Success(premiumGachaRewardResponseMapper.map(data as PremiumGachaItemResponse))
            }
        }

    override suspend fun receivingGift(giftId: Int): Either<Failure, Boolean> =
        Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            usersService.receiveGiftList(giftId).run {
                // Data is read as a nullable Int and success means a value above zero: null
                // becomes 0 and gives false, 0 gives false, and 3 gives true.
                Either.Success((data as Int?).defaultZero() > 0)
            }
        }

    override suspend fun receivingGiftBonus(giftId: Int): Either<Failure, Boolean> =
        Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            usersService.receiveGiftBonus(giftId).run {
                // Uses the same count rule as receivingGift, only against the gift bonus endpoint.
                Either.Success((data as Int?).defaultZero() > 0)
            }
        }

    override suspend fun receiveAllGift(): Either<Failure, Boolean> =
        Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            // Passes the literal "all" to the service and applies the same count-above-zero rule
            // as receivingGift.
            usersService.receiveAllGift("all").run {
                Either.Success((data as Int?).defaultZero() > 0)
            }
        }

    override suspend fun checkUserDevice(): Either<Failure, Boolean> =
        Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            usersService.checkUserDevice().run {
                // defaultTrue makes a null body read as true, the opposite default to the boolean
                // checks elsewhere in this class.
                Either.Success((data as Boolean?).defaultTrue())
            }
        }

    override suspend fun getNewGifts(): Either<Failure, NewGiftsEntity> =
        Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            usersService.getNewGifts().run {
                Either.Success(newGiftsResponseMapper.map(data as NewGifts?))
            }
        }

    /**
     * Serves the cached RechargeEntity unless forceRefresh is true or nothing is cached. For
     * example, forceRefresh=false with a cached value returns it with no network call, and
     * forceRefresh=true always fetches.
     */
    override suspend fun getRecharge(
        deviceIdentifier: String,
        forceRefresh: Boolean
    ): Either<Failure, RechargeEntity> =
        Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            val recharge = rechargeConfig.recharge
            if (forceRefresh.not() && recharge != null) {
                return@runSuspendWithCatchError Either.Success(recharge)
            }
            usersService.getRecharge(deviceIdentifier).run {
                val rechargeEntity = rechargeResponseMapper.map(data as RechargeResponse?)
                // Only entities with showRewardEvent set are cached, so a response without the
                // event is fetched again on every call, and an older cached value is not replaced
                // by it.
                if (rechargeEntity.showRewardEvent) {
                    rechargeConfig.recharge = rechargeEntity
                }
                Either.Success(rechargeEntity)
            }
        }

    /**
     * Clears the cached recharge so that the next getRecharge fetches from the server. It makes no
     * network call and always returns Success(true).
     */
    override suspend fun resetRechargeReward(): Either<Failure, Boolean> =
        Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            rechargeConfig.recharge = null
            Either.Success(true)
        }

    override suspend fun getNotificationStatus(): Either<Failure, NotificationStatusEntity> =
        Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            usersService.getNotificationStatus().run {
                Either.Success(notificationStatusMapper.map(data as NotificationStatusResponse?))
            }
        }

    /**
     * Only one setting is sent per call. The when takes the first non-null argument in the order
     * chapter, rcReminder, benefit. For example, chapter=null, rcReminder=false and benefit=true
     * send only setNotificationReminder(0), and benefit is ignored.
     */
    override suspend fun setNotificationStatus(
        chapter: Boolean?,
        rcReminder: Boolean?,
        benefit: Boolean?
    ): Either<Failure, NotificationStatusEntity> =
        Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            when {
                // Each Boolean is sent as 1 or 0. If all three are null, the
                // IllegalArgumentException is thrown inside the wrapper rather than to the caller
                // directly.
                chapter != null -> usersService.setNotificationChapter(if (chapter) 1 else 0)
                rcReminder != null -> usersService.setNotificationReminder(if (rcReminder) 1 else 0)
                benefit != null -> usersService.setNotificationBenefit(if (benefit) 1 else 0)
                else -> throw IllegalArgumentException()
            }.run {
                // Every branch yields a response with the same shape, so one mapping serves all
                // three endpoints.
                Either.Success(notificationStatusMapper.map(data as NotificationStatusResponse?))
            }
        }

    override suspend fun deleteUser(): Either<Failure, Boolean> =
        Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            // Passes the fixed string "2.0" to the service and reports only the header success
            // flag.
            melraLinService.deleteUser("2.0").run {
                Either.Success(header.isSuccessful.defaultFalse())
            }
        }
}
