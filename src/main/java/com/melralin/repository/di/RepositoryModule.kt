package com.melralin.repository.di

import com.melralin.domain.repositories.SplashRepository
import com.melralin.local.service.HistoryRestoreService
import com.melralin.remote.ApiDataSource
import com.melralin.remote.MelraLinService
import com.melralin.remote.MaintenanceService
import com.melralin.remote.SplashService
import com.melralin.remote.exception_interceptor.RemoteExceptionInterceptor
import com.melralin.repository.splash.SplashRepositoryImpl
import com.melralin.repository.splash.mapper.ApplicationInfoEntityMapper
import com.melralin.repository.splash.mapper.HistoryRestoreEntityMapper
import com.melralin.repository.splash.mapper.ServerStatusEntityMapper
import org.koin.dsl.module

/**
 * Every binding here is a factory, so each resolution builds a fresh mapper or repository instance
 * and nothing is shared between callers.
 */
fun createRepositoryModuleMainThread() = module {
    factory<ApplicationInfoEntityMapper> { ApplicationInfoEntityMapperFactory(this, it) }
    factory<ServerStatusEntityMapper> { ServerStatusEntityMapper() }
    factory<HistoryRestoreEntityMapper> { HistoryRestoreEntityMapper() }
    factory<SplashRepository> {
        // Dependencies are resolved in this order before the repository is built
        val splashService: SplashService = get()
        val applicationInfoEntityMapper: ApplicationInfoEntityMapper = get()
        val serverStatusEntityMapper: ServerStatusEntityMapper = get()
        val historyRestoreEntityMapper: HistoryRestoreEntityMapper = get()
        val remoteExceptionInterceptor: RemoteExceptionInterceptor = get()
        val historyRestoreService: HistoryRestoreService = get()
        val maintenanceService: MaintenanceService = get()
        val melraLinService: MelraLinService = get()
        val apiDataSource: ApiDataSource = get()
        // Arguments are passed by position, so their order must follow SplashRepositoryImpl's
        // parameters, not the get() order above. Several of them share no type, so a swap would
        // not compile; matching types could swap silently.
        SplashRepositoryImpl(
            remoteExceptionInterceptor,
            splashService,
            maintenanceService,
            serverStatusEntityMapper,
            applicationInfoEntityMapper,
            historyRestoreEntityMapper,
            historyRestoreService,
            apiDataSource,
            melraLinService
        )
    }
}
