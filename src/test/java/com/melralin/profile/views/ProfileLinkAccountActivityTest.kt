package com.melralin.profile.views

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import com.facebook.FacebookSdk
import com.linecorp.linesdk.auth.LineLoginActivity
import com.melralin.common.BaseActivity
import com.melralin.common.bus.HomeBadgeNewBus
import com.melralin.common.log.AnalyticsLog
import com.melralin.navigation.UtilsNavigator
import com.melralin.navigation.login.LoginManager
import com.melralin.navigation.login.LoginNavigator
import com.melralin.navigation.main.MainNavigator
import com.melralin.navigation.profile.ProfileInfoNavigator
import com.melralin.popups.di.createPopupsModule
import com.melralin.profile.R
import com.melralin.profile.di.createProfileModule
import com.melralin.testing.AppKoin
import com.melralin.testing.AppKoin.Companion.handedIn
import com.melralin.testing.AppKoin.Companion.waitUntil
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J12: a guest links a LINE account from the link-accounts screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileLinkAccountActivityTest {

    class HostActivity : BaseActivity()

    private val app = AppKoin()
    private val koin = app.also {
        // as the Facebook SDK's own start-up does in the app
        FacebookSdk.setApplicationId("0")
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
    }.start(createProfileModule("", ""), createPopupsModule, module {
        single { handedIn<UtilsNavigator>() }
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
    fun aGuestLinksLineAndIsSentOnToTheProfile() {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        koin.get<ProfileInfoNavigator>().openProfileLinkAccount(host, 0)
        val screen = Robolectric.buildActivity(ProfileLinkAccountActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        waitUntil { screen.findViewById<View>(R.id.mRootLayoutLinkAccount).visibility == View.VISIBLE }

        screen.findViewById<View>(R.id.layoutLinkLine).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val notice = screen.supportFragmentManager.findFragmentByTag("NoticeLinkAccountDialogBundle") as DialogFragment
        notice.requireView().findViewById<View>(R.id.btnFirstLinkAccountConfirm).performClick()

        // the LINE login screen answers the token that the test gives it
        val lineLogin = shadowOf(screen).nextStartedActivityForResult.intent
        LineLoginActivity.answerNextForTest("line-token-1")
        val line = Robolectric.buildActivity(LineLoginActivity::class.java, lineLogin).setup().get()
        shadowOf(screen).receiveResult(lineLogin, shadowOf(line).resultCode, shadowOf(line).resultIntent)

        waitUntil { screen.findViewById<View>(R.id.imgProfileLine).isSelected }
        val links = app.server.store.userByToken(app.token).state("links") { LinkedHashMap<String, String>() }
        assertEquals(mapOf("LINE" to "line-token-1"), links)
        // a guest's first link goes on to the profile, to set a nickname
        assertEquals(ProfileInfoActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertEquals(Activity.RESULT_OK, shadowOf(line).resultCode)
    }
}
