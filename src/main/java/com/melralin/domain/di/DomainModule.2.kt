package com.melralin.domain.di

import com.melralin.domain.usecases.login.PushTokenUseCase
import com.melralin.domain.usecases.splash.ChangeTokenUseCase
import com.melralin.domain.usecases.splash.CheckApplicationInfoUseCase
import com.melralin.domain.usecases.splash.CheckServerStatusUseCase
import com.melralin.domain.usecases.splash.RestoreHistoryUseCase
import com.melralin.domain.usecases.splash.StopStatusUseCase
import org.koin.dsl.module

/**
 * Each use case is a factory, so every injection builds a new instance; each get() needs its
 * dependency bound in another loaded module.
 */
fun createDomainModuleMainThread() = module {

    factory { CheckServerStatusUseCase(get()) }

    factory { StopStatusUseCase(get()) }

    factory { CheckApplicationInfoUseCase(get()) }

    factory { RestoreHistoryUseCase(get()) }

    factory { ChangeTokenUseCase(get()) }

    factory { PushTokenUseCase(get()) }
}
