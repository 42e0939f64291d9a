package com.melralin.presentation

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.melralin.common.log.AnalyticsLog
import com.melralin.main.navigation.MainNavigatorImpl
import com.melralin.navigation.UtilsNavigator
import com.melralin.navigation.main.MainNavigator
import com.melralin.remote.exception_interceptor.ChuckerInterceptorProvider
import com.melralin.remote.exception_interceptor.ComicoInterceptorProvider
import com.melralin.search.navigation.SearchNavigatorImpl
import com.melralin.subscription.navigation.SubscriptionNavigatorImpl
import com.melralin.testing.AppKoin.Companion.handedIn
import com.melralin.testing.LayoutInflation
import com.melralin.topup.navigation.TopUpNavigatorImpl
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Koin as ComicoApplication sets it up: ConfigureDi.start, then ConfigureDi.configureDi with every
 * feature module, the newer code's own navigators, and stand-ins for what the app module hands in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfigureDiTest {

    @After
    fun stop() = stopKoin()

    companion object {
        /**
         * Koin as ComicoApplication builds it through ConfigureDi, against the backend at [url] as
         * the user of [token]; what the app module hands in is [handedIn] but for [utilsNavigator].
         */
        fun configure(app: Application, url: String, token: String, utilsNavigator: UtilsNavigator = handedIn()) {
            val passThrough = Interceptor { it.proceed(it.request()) }
            val chucker = object : ChuckerInterceptorProvider {
                override fun getChuckerInterceptor() = passThrough
            }
            val comico = object : ComicoInterceptorProvider {
                override fun getComicoInterceptor(includingToken: Boolean) = passThrough
            }
            ConfigureDi.start(
                app, MainNavigatorImpl(), chucker, comico, url, url, url, handedIn(), token, "",
                handedIn(), url, 0L, AnalyticsLog()
            )
            // A type that two loaded modules bind makes this load throw.
            ConfigureDi.configureDi(
                app, LayoutInflation.PlainTypeFaces, true, handedIn(), handedIn(), SubscriptionNavigatorImpl(),
                SearchNavigatorImpl(), TopUpNavigatorImpl(), handedIn(), handedIn(), handedIn(), url, url, "", token,
                "", chucker, 0, 0L, handedIn(), url, url, handedIn(), utilsNavigator, handedIn(), handedIn(),
                handedIn(), handedIn(), url, handedIn(), handedIn(), handedIn(), handedIn(), handedIn(), handedIn(),
                handedIn(), handedIn(), handedIn(), handedIn(), handedIn(), handedIn(), handedIn(), handedIn(),
                handedIn(), handedIn(), handedIn(), handedIn(), handedIn(), handedIn(), handedIn(), url, url
            )
        }
    }

    @Test
    fun everyDefinitionOfEveryModuleResolves() {
        configure(RuntimeEnvironment.getApplication(), "http://127.0.0.1/", "")
        val koin = GlobalContext.get().koin
        // The bus receivers take the lifecycle of the screen that injects them.
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override fun getLifecycle(): Lifecycle = registry
        }
        koin.rootScope.beanRegistry.getAllDefinitions().forEach {
            koin.get<Any>(it.primaryType, it.qualifier) { parametersOf(owner.lifecycle) }
        }
        // Bindings of what the caller hands in are those very instances.
        assertTrue(koin.get<MainNavigator>() is MainNavigatorImpl)
    }
}
