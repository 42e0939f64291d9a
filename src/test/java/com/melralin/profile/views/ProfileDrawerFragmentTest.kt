package com.melralin.profile.views

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.melralin.common.BaseActivity
import com.melralin.login.LoginActivity
import com.melralin.navigation.main.MainProfileFragmentProvider
import com.melralin.profile.R
import com.melralin.testing.AppKoin.Companion.waitUntil
import com.pridalio.comico.th.testing.SignedInApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J70 and J15: the drawer as the main shell's provider gives it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedInApp::class)
class ProfileDrawerFragmentTest {

    class HostActivity : BaseActivity()

    private val app get() = RuntimeEnvironment.getApplication() as SignedInApp

    private fun openDrawer(): HostActivity {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, GlobalContext.get().koin.get<MainProfileFragmentProvider>().get()).commitNow()
        return host
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theDrawerShowsTheUsersNameAndBalance() {
        val user = app.user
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
        waitUntil { shadowOf(host).peekNextStartedActivityForResult() != null }
        val login = shadowOf(host).nextStartedActivityForResult
        assertEquals(LoginActivity::class.java.name, login.intent.component!!.className)
        assertEquals(201, login.requestCode)
        assertTrue(login.intent.getBooleanExtra("CHANGE_ACCOUNT", false))
    }
}
