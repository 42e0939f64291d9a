package com.melralin.profile.views

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.melralin.common.BaseActivity
import com.melralin.common.bus.HomeBadgeNewBus
import com.melralin.common.log.AnalyticsLog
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
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J11: the profile screen as the drawer's navigator opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileInfoActivityTest {

    class HostActivity : BaseActivity()

    private val app = AppKoin()
    private val koin = app.start(createProfileModule("", ""), createPopupsModule, module {
        single { handedIn<LoginManager>() }
        single { handedIn<LoginNavigator>() }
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
    fun aTakenNicknameShowsItsMessageAndAFreeOneIsSavedAndClosesTheScreen() {
        app.server.store.newUser("line").nickname = "taken"
        val user = app.server.store.userByToken(app.token)
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        koin.get<ProfileNavigator>().openProfileInfoScreen(host, 200, 0)
        val screen = Robolectric.buildActivity(ProfileInfoActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val nickname = screen.findViewById<EditText>(R.id.txtProfileNickName)
        // a guest's nickname shows with a leading #
        waitUntil { nickname.text.toString() == "#${user.nickname}" }

        nickname.setText("taken")
        screen.findViewById<View>(R.id.btn_update_continue).performClick()
        waitUntil { screen.popupDialog?.isShowing == true }
        assertEquals(screen.getString(R.string.nickname_error_duplicated),
            screen.popupDialog!!.findViewById<TextView>(R.id.tvQuestion)!!.text.toString())
        assertEquals("reader1", user.nickname)

        nickname.setText("newname")
        screen.findViewById<View>(R.id.btn_update_continue).performClick()
        waitUntil { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("newname", user.nickname)
    }
}
