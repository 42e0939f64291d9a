package com.melralin.profile.views

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.melralin.common.BaseActivity
import com.melralin.common.bus.HomeBadgeNewBus
import com.melralin.common.log.AnalyticsLog
import com.melralin.navigation.UtilsNavigator
import com.melralin.navigation.login.LoginManager
import com.melralin.navigation.login.LoginNavigator
import com.melralin.navigation.main.MainNavigator
import com.melralin.navigation.profile.ProfileNavigator
import com.melralin.popups.di.createPopupsModule
import com.melralin.profile.R
import com.melralin.profile.di.createProfileModule
import com.melralin.testing.AppKoin
import com.melralin.testing.AppKoin.Companion.handedIn
import com.melralin.testing.AppKoin.Companion.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J14: the account is deleted from the profile screen, then the app logs out to the login screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileDeleteAccountActivityTest {

    class HostActivity : BaseActivity()

    private val calls = mutableListOf<String>()
    private val app = AppKoin()
    private val koin = app.start(createProfileModule("", ""), createPopupsModule, module {
        single { recording<UtilsNavigator>(calls) }
        single { handedIn<LoginManager>() }
        single { recording<LoginNavigator>(calls) }
        single { handedIn<MainNavigator>() }
        single { handedIn<AnalyticsLog>() }
        factory { HomeBadgeNewBus.Sender() }
    })

    @After
    fun stop() {
        stopKoin()
        app.stop()
    }

    @Test
    fun aTickedConfirmedDeletionRemovesTheAccountAndLogsOut() {
        val user = app.server.store.userByToken(app.token)
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        koin.get<ProfileNavigator>().openProfileInfoScreen(host, 200, 0)
        val profile = Robolectric.buildActivity(ProfileInfoActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        profile.findViewById<View>(R.id.txtProfileDeleteAccount).performClick()
        val screen = Robolectric.buildActivity(ProfileDeleteAccountActivity::class.java, shadowOf(profile).nextStartedActivity).setup().get()

        // unticked, the button does nothing
        screen.findViewById<View>(R.id.txtProfileDeleteAccount).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(screen.popupDialog)

        screen.findViewById<CheckBox>(R.id.checkbox).isChecked = true
        screen.findViewById<View>(R.id.txtProfileDeleteAccount).performClick()
        waitUntil { screen.popupDialog?.isShowing == true }
        assertEquals(screen.getString(R.string.delete_confirm_message),
            screen.popupDialog!!.findViewById<TextView>(R.id.tvQuestion)!!.text.toString())
        screen.popupDialog!!.findViewById<View>(R.id.btOK)!!.performClick()
        waitUntil { calls.isNotEmpty() }
        assertEquals(listOf("logout()", "openLoginClearTop(ProfileDeleteAccountActivity,0,false,0)"), calls)
        assertEquals("", user.nickname)
    }
}
