/*
 * Runs the login screens in FreshInstallApp, against the data held in that app's server store.
 * Each test either builds LoginActivity directly or lets LoginNavigator start a screen from a bare
 * host, then builds the activity from the captured intent. AppDataUtil.guestToken is global and is
 * cleared before each test; the device-limit test then sets it so that the sign-in reaches an
 * account it prepared. Results are read from the next started intent, the result code, the token
 * and type LoginManager stores, and the server's user store.
 */
package com.melralin.login

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.melralin.comicobaselib.preference.BasePreference
import com.melralin.common.BaseActivity
import com.melralin.common.utils.AppDataUtil
import com.melralin.main.MainActivity
import com.melralin.navigation.login.LoginManager
import com.melralin.navigation.login.LoginNavigator
import com.melralin.navigation.main.MainChildScreen
import com.melralin.testing.AppKoin.Companion.waitUntil
import com.pridalio.comico.th.core.Constant
import com.pridalio.comico.th.testing.FreshInstallApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The login package's screens as LoginNavigator opens them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FreshInstallApp::class)
class LoginScreensTest {

    class HostActivity : BaseActivity()

    private val app get() = RuntimeEnvironment.getApplication() as FreshInstallApp

    @Before
    fun start() {
        // The token lives in AppDataUtil, outside the test instance, so it is reset to keep one
        // test's value from reaching the next.
        AppDataUtil.guestToken = ""
    }

    /**
     * Getters, so each use resolves from the Koin context that is current at that moment.
     */
    private val loginNavigator get() = GlobalContext.get().koin.get<LoginNavigator>()
    private val loginManager get() = GlobalContext.get().koin.get<LoginManager>()

    /** What the navigator starts from a screen. */
    private fun opened(open: (Activity) -> Unit): Intent {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        open(host)
        return shadowOf(host).nextStartedActivity
    }

    @Test
    fun onboardingStartGoesToLogin() {
        val intent = opened { loginNavigator.openOnBoardScreen(it, deepLinkUrl = "") }
        val onboarding = Robolectric.buildActivity(OnBoardingActivity::class.java, intent).setup().get()

        onboarding.findViewById<View>(R.id.btnOnBoardingClose).performClick()

        assertEquals(LoginActivity::class.java.name, shadowOf(onboarding).nextStartedActivity.component!!.className)
        // Onboarding finishes itself after it starts login.
        assertTrue(onboarding.isFinishing)
    }

    @Test
    fun guestSignInKeepsTheGuestTokenAndOpensMain() {
        // a total left from before, which the login's answer replaces with the account's coins
        Constant.currentCoin = -1
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

        activity.findViewById<View>(R.id.btn_login_guest).performClick()
        // Waits until the login answer has arrived and an activity has been started; peek leaves
        // the intent queued for the next line.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }

        val main = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertEquals(MainChildScreen.HOME, main.getSerializableExtra("mainChildScreen"))
        assertEquals("guest", loginManager.loginType())
        // the token kept is the one the backend gave this device's new guest account
        assertEquals("guest", app.server.store.userByToken(loginManager.accessToken()).loginType)
        // The flag defaults to true, so a missing key also fails the check; the sign-in must have
        // written false.
        assertFalse(BasePreference(activity, "login.dat")["PREFERENCE_KEY_IS_FIRST_LOGIN", true])
        // a new guest has no coins yet
        assertEquals(0L, Constant.currentCoin)
    }

    @Test
    fun registeringSavesTheNicknameAndAnswersLogin() {
        // A guest user is created directly in the server's store; registration then sets the
        // nickname of this user.
        val token = app.server.store.newUser("guest").token
        // as the sign-in keeps it before it opens registration
        loginManager.setAccessToken(token)
        val intent = opened { loginNavigator.openRegisterScreen(it, 9010, true, token, "guest") }
        val register = Robolectric.buildActivity(RegisterActivity::class.java, intent).setup().get()

        register.findViewById<EditText>(R.id.register_edit_nick_name).setText("Reader_01")
        register.findViewById<View>(R.id.register_btn_confirm).performClick()
        // Confirm sends the nickname, and the screen finishes once the answer has been handled.
        waitUntil { register.isFinishing }

        assertEquals(9000, shadowOf(register).resultCode)
        assertEquals("Reader_01", app.server.store.userByToken(token).nickname)
        assertEquals(token, loginManager.accessToken())
    }

    @Test
    fun aSignInPastTheDeviceLimitListsTheDevicesToKickOut() {
        val user = app.server.store.newUser("guest")
        // The user's guestUid matches the guest token set below, so the guest sign-in reaches this
        // user, which already lists three devices.
        user.state("guestUid") { arrayOfNulls<String>(1) }[0] = "uid-of-a-full-account"
        val devices = user.state("devices") { ArrayList<MutableMap<String, Any>>() }
        repeat(3) { devices += mutableMapOf("deviceIdentifier" to "phone-$it", "deviceType" to "A", "deviceName" to "Phone $it") }
        AppDataUtil.guestToken = "uid-of-a-full-account"
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

        activity.findViewById<View>(R.id.btn_login_guest).performClick()
        val list = { (activity.supportFragmentManager.findFragmentByTag("KICK_OUT_DEVICE") as DialogFragment?)
            ?.view?.findViewById<RecyclerView>(R.id.rv_kick_out_device) }
        // 4 items: a header row and the three devices.
        waitUntil { list()?.adapter?.itemCount == 4 }
        // Position 1 is the first device after the header, phone-0, which is why phone-1 and
        // phone-2 remain.
        list()!!.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.kick_out_btn).performClick()
        waitUntil { list()!!.adapter!!.itemCount == 3 }

        // the header and the two devices left
        assertEquals(listOf("phone-1", "phone-2"), devices.map { it["deviceIdentifier"] })
        assertEquals(3, list()!!.adapter!!.itemCount)
        // No activity is started, so the sign-in stays on the login screen after a device has been
        // removed.
        assertNull(shadowOf(activity).peekNextStartedActivity())
    }
}
