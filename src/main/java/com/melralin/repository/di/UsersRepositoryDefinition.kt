/*
 * Assembles the UsersRepository by resolving eighteen collaborators from the Koin scope and
 * passing them to UsersRepositoryImpl. They are two remote services, three exception interceptors,
 * eleven mappers, the local RechargeConfig and the SyncBaseVOManager. Every dependency is first
 * fetched into a typed local, then all are handed over in a single constructor call. The
 * definition parameters are never read.
 */
package com.melralin.repository.di

import com.melralin.domain.repositories.SyncBaseVOManager
import com.melralin.domain.repositories.UsersRepository
import com.melralin.local.dataservice.RechargeConfig
import com.melralin.remote.MelraLinService
import com.melralin.remote.UsersService
import com.melralin.remote.exception_interceptor.RemoteExceptionInterceptor
import com.melralin.repository.users.LinkAccountExceptionInterceptor
import com.melralin.repository.users.UnLinkAccountExceptionInterceptor
import com.melralin.repository.users.UsersRepositoryImpl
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
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UsersRepositoryDefinition : (Scope, DefinitionParameters) -> UsersRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UsersRepository {
        // The declared type of each local tells scope.get() which definition to resolve. If an
        // earlier lookup fails, the later lookups and the constructor never run.
        val usersService: UsersService = scope.get()
        val remoteExceptionInterceptor: RemoteExceptionInterceptor = scope.get()
        val linkAccountMapper: LinkAccountMapper = scope.get()
        val linkAccountExceptionInterceptor: LinkAccountExceptionInterceptor = scope.get()
        val unLinkAccountExceptionInterceptor: UnLinkAccountExceptionInterceptor = scope.get()
        val avatarResponseMapper: AvatarResponseMapper = scope.get()
        val deviceUserResponseMapper: DeviceUserResponseMapper = scope.get()
        val giftListResponseMapper: GiftListResponseMapper = scope.get()
        val userStateResponseMapper: UserStateResponseMapper = scope.get()
        val melraLinService: MelraLinService = scope.get()
        val newGiftsResponseMapper: NewGiftsResponseMapper = scope.get()
        val rechargeResponseMapper: RechargeResponseMapper = scope.get()
        // Unlike the other collaborators, RechargeConfig comes from the local data-service package
        // and SyncBaseVOManager from the domain layer. Both must still be resolvable from this
        // same scope.
        val rechargeConfig: RechargeConfig = scope.get()
        val syncBaseVOManager: SyncBaseVOManager = scope.get()
        val notificationStatusMapper: NotificationStatusMapper = scope.get()
        val appleTokenResponseMapper: AppleTokenResponseMapper = scope.get()
        val premiumGachaResponseMapper: PremiumGachaResponseMapper = scope.get()
        val premiumGachaRewardResponseMapper: PremiumGachaRewardResponseMapper = scope.get()
        // Arguments are positional, and their order differs from the lookups above. The three
        // interceptors lead, and the two services sit in the middle of the list. Any change to
        // UsersRepositoryImpl's parameter list has to be mirrored in this call.
        return UsersRepositoryImpl(
            remoteExceptionInterceptor,
            linkAccountExceptionInterceptor,
            unLinkAccountExceptionInterceptor,
            linkAccountMapper,
            avatarResponseMapper,
            deviceUserResponseMapper,
            giftListResponseMapper,
            userStateResponseMapper,
            newGiftsResponseMapper,
            usersService,
            melraLinService,
            rechargeResponseMapper,
            rechargeConfig,
            syncBaseVOManager,
            notificationStatusMapper,
            appleTokenResponseMapper,
            premiumGachaResponseMapper,
            premiumGachaRewardResponseMapper
        )
    }
}
