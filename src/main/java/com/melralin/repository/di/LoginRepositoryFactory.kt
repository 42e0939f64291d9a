/*
 * Builds the login repository for Koin by resolving ten collaborators from the calling scope and
 * handing them to LoginRepositoryImpl. These are four remote services, three mappers, two
 * exception interceptors and a sync manager. The definition parameters are never read, so a caller
 * cannot override any dependency at injection time.
 */
package com.melralin.repository.di

import com.melralin.domain.repositories.LoginRepository
import com.melralin.domain.repositories.SyncBaseVOManager
import com.melralin.remote.MelraLinService
import com.melralin.remote.HomeService
import com.melralin.remote.LoginService
import com.melralin.remote.NeoIDService
import com.melralin.remote.exception_interceptor.RemoteExceptionInterceptor
import com.melralin.repository.login.LoginRepositoryImpl
import com.melralin.repository.login.mapper.AccessTokenNeoIdLoginMapper
import com.melralin.repository.login.mapper.KickOutDeviceEntityMapper
import com.melralin.repository.login.mapper.UserStateEntityMapper
import com.melralin.repository.users.UserNickNameExceptionInterceptor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Each get call fails if its type has no definition reachable from koinScope, so all ten types
 * must be registered. The order of resolution is free, but the constructor takes its arguments by
 * position. For example, the interceptor resolved sixth goes first and loginService goes second,
 * so keep the call aligned with the LoginRepositoryImpl constructor.
 */
internal val LoginRepositoryFactory: (Scope, DefinitionParameters) -> LoginRepository =
    { koinScope, _ ->
        val loginService = koinScope.get<LoginService>()
        val neoIDService = koinScope.get<NeoIDService>()
        val userStateMapper = koinScope.get<UserStateEntityMapper>()
        val accessTokenNeoIdLoginMapper = koinScope.get<AccessTokenNeoIdLoginMapper>()
        val kickOutDeviceEntityMapper = koinScope.get<KickOutDeviceEntityMapper>()
        val exceptionInterceptor = koinScope.get<RemoteExceptionInterceptor>()
        val melralinService = koinScope.get<MelraLinService>()
        val userNickNameExceptionInterceptor = koinScope.get<UserNickNameExceptionInterceptor>()
        val syncBaseVOManager = koinScope.get<SyncBaseVOManager>()
        val homeService = koinScope.get<HomeService>()
        LoginRepositoryImpl(
            exceptionInterceptor,
            loginService,
            neoIDService,
            userStateMapper,
            accessTokenNeoIdLoginMapper,
            kickOutDeviceEntityMapper,
            melralinService,
            userNickNameExceptionInterceptor,
            syncBaseVOManager,
            homeService,
        )
    }
