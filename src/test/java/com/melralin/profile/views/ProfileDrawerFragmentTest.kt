package com.melralin.profile.views

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.facebook.FacebookSdk
import com.melralin.common.BaseActivity
import com.melralin.common.bus.HomeBadgeNewBus
import com.melralin.common.log.AnalyticsLog
import com.melralin.navigation.UtilsNavigator
import com.melralin.navigation.login.LoginManager
import com.melralin.navigation.login.LoginNavigator
import com.melralin.navigation.main.MainNavigator
import com.melralin.navigation.main.MainProfileFragmentProvider
import com.melralin.popups.di.createPopupsModule
import com.melralin.profile.R
import com.melralin.profile.di.createProfileModule
import com.melralin.testing.AppKoin
import com.melralin.testing.AppKoin.Companion.handedIn
import com.melralin.testing.AppKoin.Companion.waitUntil
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Like [handedIn], and writes each call down as "name(args)" (activities as their class name). */
inline fun <reified T> recording(calls: MutableList<String>): T = Proxy.newProxyInstance(
    T::class.java.classLoader, arrayOf(T::class.java)
) { _, method, args ->
    calls += method.name + (args ?: emptyArray()).joinToString(",", "(", ")") { if (it is Activity) it.javaClass.simpleName else "$it" }
    if (method.returnType == String::class.java) "" else if (method.returnType == java.lang.Boolean.TYPE) false else null
} as T

/** J70 and J15: the drawer as the main shell's provider gives it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileDrawerFragmentTest {

    class HostActivity : BaseActivity()

    private val logins = mutableListOf<String>()
    private val app = AppKoin()
    private val koin = app.also {
        FacebookSdk.setApplicationId("0")
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
    }.start(createProfileModule("", ""), createPopupsModule, module {
        single { recording<UtilsNavigator>(mutableListOf()) }
        single { handedIn<LoginManager>() }
        single { recording<LoginNavigator>(logins) }
        single { handedIn<MainNavigator>() }
        single { handedIn<AnalyticsLog>() }
        factory { HomeBadgeNewBus.Sender() }
    })

    @After
    fun stop() {
        stopKoin()
        app.stop()
    }

    private fun openDrawer(): HostActivity {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, koin.get<MainProfileFragmentProvider>().get()).commitNow()
        return host
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theDrawerShowsTheUsersNameAndBalance() {
        val user = app.server.store.userByToken(app.token)
        user.coin = 1234
        val host = openDrawer()
        val name = host.findViewById<TextView>(R.id.txtProfileEdit)
        waitUntil { name.text.toString() == "#${user.nickname}" }
        assertEquals("#${user.nickname}", name.text.toString())
        assertTrue(texts(host.findViewById(android.R.id.content)).contains("1,234"))
        assertEquals(host.getString(R.string.drawer_account_linked_guest),
            host.findViewById<TextView>(R.id.linkedHintTextView).text.toString())
    }

    @Test
    fun aGuestSwitchesAccountThroughTheLoginScreen() {
        val host = openDrawer()
        val change = host.findViewById<View>(R.id.txtGuestChangeAccount)
        waitUntil { change.visibility == View.VISIBLE }
        change.performClick()
        waitUntil { logins.isNotEmpty() }
        assertEquals(listOf("openLoginScreen(HostActivity,201,true,0)"), logins)
    }
}
