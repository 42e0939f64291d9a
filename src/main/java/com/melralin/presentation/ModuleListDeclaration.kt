/*
 * Registers six objects created outside Koin as singletons on a given module, so code that
 * resolves these types gets the exact instances passed to the constructor. It has the shape of a
 * module declaration block, a function that receives a Module.
 */
package com.melralin.presentation

import com.melralin.common.log.AnalyticsLog
import com.melralin.local.service.HistoryRestoreService
import com.melralin.navigation.OfflineModeNavigator
import com.melralin.navigation.main.MainNavigator
import com.melralin.remote.exception_interceptor.ChuckerInterceptorProvider
import com.melralin.remote.exception_interceptor.ComicoInterceptorProvider
import org.koin.core.module.Module

internal class ModuleListDeclaration(
    private val mainNavigator: MainNavigator,
    private val offlineModeNavigator: OfflineModeNavigator,
    private val historyRestoreService: HistoryRestoreService,
    private val chuckerInterceptorProvider: ChuckerInterceptorProvider,
    private val comicoInterceptorProvider: ComicoInterceptorProvider,
    private val analyticsLog: AnalyticsLog
) : Function1<Module, Unit> {
    /**
     * Each single lambda captures an existing instance instead of building one, so it returns the
     * same object on every resolution. The explicit type argument registers each definition under
     * that declared type.
     */
    override fun invoke(module: Module) {
        module.apply {
            single<MainNavigator> { mainNavigator }
            single<OfflineModeNavigator> { offlineModeNavigator }
            single<HistoryRestoreService> { historyRestoreService }
            single<ChuckerInterceptorProvider> { chuckerInterceptorProvider }
            single<ComicoInterceptorProvider> { comicoInterceptorProvider }
            single<AnalyticsLog> { analyticsLog }
        }
    }
}
