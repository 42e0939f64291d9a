package com.melralin.splash

import android.app.Application
import android.os.Looper
import com.melralin.common.log.AnalyticsLog
import com.melralin.comicobaselib.preference.BasePreference
import com.melralin.navigation.LibrariesNavigator
import com.melralin.navigation.OfflineModeNavigator
import com.melralin.navigation.login.LoginManager
import com.melralin.navigation.login.LoginNavigator
import com.melralin.navigation.main.MainNavigator
import com.melralin.remote.ApiDataSource
import com.melralin.splash.di.createSplashModule
import com.melralin.splash.views.splash.SplashActivity
import com.melralin.testing.AppKoin
import com.melralin.testing.AppKoin.Companion.handedIn
import java.lang.reflect.Proxy
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** J2: the splash asks the backend stand-in for the stop banner, maintenance and the app version, then opens the next screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SplashGateTest {

    private val app = AppKoin()
    private val opened = mutableListOf<String>()

    @After
    fun stop() {
        stopKoin()
        app.stop()
    }

    private inline fun <reified T> recorded(): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, method, _ -> opened += method.name; null } as T

    @Test
    fun notUnderMaintenanceAndAnAllowedVersionGoOnToMain() {
        app.start(createSplashModule(0), module {
            // R.string.url_forward names the stand-in's fixed port; this one listens on its own.
            factory(override = true) { ApiDataSource(get(), "http://127.0.0.1:${app.server.port()}/static-web/forward.json") }
            single { AnalyticsLog() }
            single { handedIn<LoginManager>() }
            single { handedIn<LibrariesNavigator>() }
            single { handedIn<OfflineModeNavigator>() }
            single { recorded<LoginNavigator>() }
            single { recorded<MainNavigator>() }
        })
        // a returning user: not the first start, so no onboarding
        BasePreference(RuntimeEnvironment.getApplication(), "login.dat").put("PREFERENCE_KEY_IS_FIRST_LOGIN", false)

        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val deadline = System.currentTimeMillis() + 10_000
        while (opened.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }

        assertEquals(listOf("openMain"), opened)
        // neither the network-error nor the update dialog came up
        assertNull(ShadowDialog.getLatestDialog())
    }
}
