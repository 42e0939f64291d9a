/*
 * Implements the login repository on top of remote services for login, push tokens, NeoID sign-in,
 * devices and user profiles. Each method runs its call inside Either.runSuspendWithCatchError with
 * a list of exception interceptors. It then checks header.isSuccessful, with null counting as
 * false. On success the response data becomes an Either.Success; otherwise it becomes a
 * Failure.ServerError built from resultCode (null gives 0) and resultMessage (null gives empty).
 * Only login writes shared state, by handing the mapped user state to SyncBaseVOManager.
 */
package com.melralin.repository.login

import com.melralin.common.enums.ExternalIDPType
import com.melralin.common_jvm.exception.ExceptionInterceptor
import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.login.KickOutDeviceEntity
import com.melralin.domain.entities.login.LoginUserStateEntity
import com.melralin.domain.repositories.LoginRepository
import com.melralin.domain.repositories.SyncBaseVOManager
import com.melralin.remote.MelraLinService
import com.melralin.remote.HomeService
import com.melralin.remote.LoginService
import com.melralin.remote.NeoIDService
import com.melralin.remote.entities.login.DeviceListResponse
import com.melralin.remote.entities.login.LoginResponse
import com.melralin.remote.entities.login.NeoIdLoginResponse
import com.melralin.remote.exception_interceptor.RemoteExceptionInterceptor
import com.melralin.repository.login.mapper.AccessTokenNeoIdLoginMapper
import com.melralin.repository.login.mapper.KickOutDeviceEntityMapper
import com.melralin.repository.login.mapper.UserStateEntityMapper
import com.melralin.repository.users.UserNickNameExceptionInterceptor

/**
 * Holds no mutable state of its own; every dependency is injected, so each method depends only on
 * its arguments and the services' replies.
 */
class LoginRepositoryImpl(
    private val remoteExceptionInterceptor: RemoteExceptionInterceptor,
    private val loginService: LoginService,
    private val neoIDService: NeoIDService,
    private val userStateEntityMapper: UserStateEntityMapper,
    private val accessTokenNeoIdLoginMapper: AccessTokenNeoIdLoginMapper,
    private val kickOutDeviceEntityMapper: KickOutDeviceEntityMapper,
    private val melraLinService: MelraLinService,
    private val userNickNameExceptionInterceptor: UserNickNameExceptionInterceptor,
    private val syncBaseVOManager: SyncBaseVOManager,
    private val homeService: HomeService
): LoginRepository {
    /**
     * Logs in with a token and device name and returns the mapped LoginUserStateEntity.
     */
    override suspend fun login(token: String, deviceName: String): Either<Failure, LoginUserStateEntity> {
        // Only the remote interceptor is passed here, unlike the profile methods below, which also
        // pass the nickname interceptor.
        return Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            val wrappedResponse = loginService.login(
                token,
                deviceName
            )

            // The cast to LoginResponse is non-null, so a successful header with null or
            // differently typed data throws inside the wrapped block rather than reaching the Fail
            // branch.
            return@runSuspendWithCatchError if (wrappedResponse.header.isSuccessful.defaultFalse()) {
                Either.Success(
                    userStateEntityMapper.map((wrappedResponse.data as LoginResponse)).also {
                        // Sync runs inside also, before Success is built, so the shared user state
                        // is updated only when the header reports success and the mapping has
                        // completed.
                        syncBaseVOManager.syncLoginUserState(it)
                    }
                )
            } else
                Either.Fail(
                    Failure.ServerError(
                        wrappedResponse.header.resultCode.defaultZero(),
                        wrappedResponse.header.resultMessage.defaultEmpty()
                    )
                )
        }
    }

    /**
     * Sends only the push token to the service; userId is not part of the request and appears only
     * in the returned string.
     */
    override suspend fun pushToken(pushToken: String, userId: Int): Either<Failure, String> {
        return Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            val wrappedResponse = homeService.pushToken(
                pushToken
            )

            return@runSuspendWithCatchError if (wrappedResponse.header.isSuccessful.defaultFalse()) {
                // The result joins the two values with one space, e.g. pushToken "abc" and userId
                // 42 give "abc 42".
                Either.Success(pushToken + " " + userId)
            } else
                Either.Fail(
                    Failure.ServerError(
                        wrappedResponse.header.resultCode.defaultZero(),
                        wrappedResponse.header.resultMessage.defaultEmpty()
                    )
                )
        }
    }

    /**
     * Signs in through NeoID and returns the string produced by accessTokenNeoIdLoginMapper.
     */
    override suspend fun neoIDLogin(
        snsCd: String,
        deviceName: String,
        externalIdpAccessToken: String,
        guestUid: String,
        oauthTokenSecret: String,
        oauthToken: String,
        externalIDPType: String
    ): Either<Failure, String> {
        return Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            // The request body holds different keys depending on the provider type, so callers
            // must fill the parameter that matches externalIDPType.
            val body = mutableMapOf<String, String>()
            when (externalIDPType){
                // For a guest only guestUid is sent, and the token arguments are ignored.
                ExternalIDPType.GUEST.value -> {
                    body["guestUid"] = guestUid
                }
                // For Twitter the OAuth token is sent under the access-token key, together with
                // its secret. The externalIdpAccessToken argument is ignored.
                ExternalIDPType.TWITTER.value -> {
                    body["externalIdpAccessToken"] = oauthToken
                    body["externalIdpAccessTokenSecret"] = oauthTokenSecret
                }
                else -> {
                    // Any other type value, including an unknown string, falls through to sending
                    // externalIdpAccessToken alone.
                    body["externalIdpAccessToken"] = externalIdpAccessToken
                }
            }
            // The type string is sent as given, alongside the body built above.
            val wrappedResponse = neoIDService.neoIdLogin(
                "2.0",
                externalIDPType,
                body
            )

            return@runSuspendWithCatchError if (wrappedResponse.header.isSuccessful.defaultFalse()) {
                // As in login, the non-null cast means null data on a successful header throws
                // inside the wrapper.
                Either.Success(accessTokenNeoIdLoginMapper.map((wrappedResponse.data as NeoIdLoginResponse)))
            } else
                Either.Fail(
                    Failure.ServerError(
                        wrappedResponse.header.resultCode.defaultZero(),
                        wrappedResponse.header.resultMessage.defaultEmpty()
                    )
                )
        }
    }

    /**
     * Lists the devices tied to the token as KickOutDeviceEntity items.
     */
    override suspend fun getDeviceList(token: String): Either<Failure, List<KickOutDeviceEntity>> {
        return Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            val wrappedResponse = loginService.getDeviceList(
                token
            )

            return@runSuspendWithCatchError if (wrappedResponse.header.isSuccessful.defaultFalse()) {
                // The nullable cast and safe call pass null to mapList when data or its list is
                // missing, instead of throwing.
                Either.Success(kickOutDeviceEntityMapper.mapList((wrappedResponse.data as DeviceListResponse?)?.list))
            } else
                Either.Fail(
                    Failure.ServerError(
                        wrappedResponse.header.resultCode.defaultZero(),
                        wrappedResponse.header.resultMessage.defaultEmpty()
                    )
                )
        }
    }

    /**
     * Removes one device, identified by its token, identifier and type, from the account behind
     * the given token.
     */
    override suspend fun deleteDevice(
        token: String,
        deviceToken: String,
        deviceIdentifier: String,
        deviceType: String
    ): Either<Failure, String> {
        return Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            val wrappedResponse = loginService.deleteDevice(
                token,
                deviceToken,
                deviceIdentifier,
                deviceType
            )
            return@runSuspendWithCatchError if (wrappedResponse.header.isSuccessful.defaultFalse()) {
                // A null payload on success becomes an empty string through defaultEmpty.
                Either.Success((wrappedResponse.data as String?).defaultEmpty())
            } else
                Either.Fail(
                    Failure.ServerError(
                        wrappedResponse.header.resultCode.defaultZero(),
                        wrappedResponse.header.resultMessage.defaultEmpty()
                    )
                )
        }
    }

    /**
     * Updates the profile with only the fields the caller filled in; an empty string means "leave
     * unchanged".
     */
    override suspend fun updaterUser(
        nickName: String,
        gender: String,
        birthday: String,
        email: String
    ): Either<Failure, Boolean> {
        // The nickname interceptor comes before the remote one in the list, so nickname-specific
        // errors are given to it first.
        return Either.runSuspendWithCatchError(listOf<ExceptionInterceptor>(userNickNameExceptionInterceptor, remoteExceptionInterceptor)) {
            // Empty values are left out of the body rather than sent blank. For example, nickName
            // "kai" with gender, birthday and email all "" sends just {nickname=kai}.
            val body = mutableMapOf<String, String>()
            if (nickName.isNotEmpty()) {
                body["nickname"] = nickName
            }
            if (gender.isNotEmpty()) {
                body["gender"] = gender
            }
            if (birthday.isNotEmpty()) {
                body["birthday"] = birthday
            }
            if (email.isNotEmpty()) {
                body["email"] = email
            }
            val wrappedResponse = melraLinService.updateOrCreateUser(
                body
            )
            return@runSuspendWithCatchError if (wrappedResponse.header.isSuccessful.defaultFalse()) {
                // The Boolean is the service's data value, passed through unchanged.
                Either.Success(wrappedResponse.data)
            } else
                Either.Fail(
                    Failure.ServerError(
                        wrappedResponse.header.resultCode.defaultZero(),
                        wrappedResponse.header.resultMessage.defaultEmpty()
                    )
                )
        }
    }

    /**
     * Uses the same updateOrCreateUser endpoint as updaterUser, but never sends an email key.
     */
    override suspend fun registerUser(
        nickName: String,
        gender: String,
        birthday: String
    ): Either<Failure, Boolean> {
        return Either.runSuspendWithCatchError(listOf<ExceptionInterceptor>(userNickNameExceptionInterceptor, remoteExceptionInterceptor)) {
            // The same skip-if-empty rule applies, so registering with all three empty sends an
            // empty map.
            val body = mutableMapOf<String, String>()
            if (nickName.isNotEmpty()) {
                body["nickname"] = nickName
            }
            if (gender.isNotEmpty()) {
                body["gender"] = gender
            }
            if (birthday.isNotEmpty()) {
                body["birthday"] = birthday
            }
            val wrappedResponse = melraLinService.updateOrCreateUser(
                body
            )
            return@runSuspendWithCatchError if (wrappedResponse.header.isSuccessful.defaultFalse()) {
                Either.Success(wrappedResponse.data)
            } else
                Either.Fail(
                    Failure.ServerError(
                        wrappedResponse.header.resultCode.defaultZero(),
                        wrappedResponse.header.resultMessage.defaultEmpty()
                    )
                )
        }
    }

    /**
     * Asks the server whether a nickname can be used. The Boolean answer comes straight from the
     * response data.
     */
    override suspend fun checkNickNameAvailable(nickName: String): Either<Failure, Boolean> {
        // Shares the nickname-aware interceptor list with the profile methods, so nickname
        // rejections are handled the same way here.
        return Either.runSuspendWithCatchError(listOf<ExceptionInterceptor>(userNickNameExceptionInterceptor, remoteExceptionInterceptor)) {
            val wrappedResponse = melraLinService.checkNickName(nickName)
            return@runSuspendWithCatchError if (wrappedResponse.header.isSuccessful.defaultFalse()) {
                Either.Success(wrappedResponse.data)
            } else
                Either.Fail(
                    Failure.ServerError(
                        wrappedResponse.header.resultCode.defaultZero(),
                        wrappedResponse.header.resultMessage.defaultEmpty()
                    )
                )
        }
    }

    /**
     * Returns the server's Boolean device status for the token; a failed header yields ServerError
     * rather than false.
     */
    override suspend fun checkDeviceStatus(token: String): Either<Failure, Boolean> {
        return Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            val wrappedResponse = loginService.checkDeviceStatus(
                token
            )
            return@runSuspendWithCatchError if (wrappedResponse.header.isSuccessful.defaultFalse()) {
                Either.Success(wrappedResponse.data)
            } else
                Either.Fail(
                    Failure.ServerError(
                        wrappedResponse.header.resultCode.defaultZero(),
                        wrappedResponse.header.resultMessage.defaultEmpty()
                    )
                )
        }
    }
}
