/*
 * Drives the delete-account flow through the app's own navigation. A host activity opens the
 * profile screen, the profile's delete link starts the delete screen, and each screen is built
 * from the intent the one before it started. The checkbox gates the delete button, and the
 * confirmation popup's OK performs the deletion. The screen then starts the login screen with
 * CLEAR_TOP set. SignedInApp supplies the signed-in user, whose token and nickname are checked
 * afterwards.
 */
package com.melralin.profile.views

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.melralin.common.BaseActivity
import com.melralin.login.LoginActivity
import com.melralin.navigation.profile.ProfileNavigator
import com.melralin.profile.R
import com.melralin.testing.AppKoin.Companion.waitUntil
import com.pridalio.comico.th.testing.SignedInApp
import com.pridalio.comico.th.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The account is deleted from the profile screen, then the app logs out to the login screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedInApp::class)
class ProfileDeleteAccountActivityTest {

    class HostActivity : BaseActivity()

    /**
     * A getter, so the application is looked up again on each use instead of being captured when
     * the test instance is built.
     */
    private val app get() = RuntimeEnvironment.getApplication() as SignedInApp

    @Test
    fun aTickedConfirmedDeletionRemovesTheAccountAndLogsOut() {
        // The user object is held before deletion so its fields can be read again once the logout
        // has run.
        val user = app.user
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // The navigator starts the profile activity on the host, and nextStartedActivity then
        // hands that intent to the next buildActivity.
        GlobalContext.get().koin.get<ProfileNavigator>().openProfileInfoScreen(host, 200, 0)
        val profile = Robolectric.buildActivity(ProfileInfoActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        profile.findViewById<View>(R.id.txtProfileDeleteAccount).performClick()
        val screen = Robolectric.buildActivity(ProfileDeleteAccountActivity::class.java, shadowOf(profile).nextStartedActivity).setup().get()

        // unticked, the button does nothing
        screen.findViewById<View>(R.id.txtProfileDeleteAccount).performClick()
        // Idling the main looper runs any posted work, so a null popup shows the click was ignored
        // rather than still pending.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(screen.popupDialog)

        screen.findViewById<CheckBox>(R.id.checkbox).isChecked = true
        screen.findViewById<View>(R.id.txtProfileDeleteAccount).performClick()
        // The popup opens asynchronously after the click, so the test polls for it instead of
        // checking at once.
        waitUntil { screen.popupDialog?.isShowing == true }
        assertEquals(screen.getString(R.string.delete_confirm_message),
            screen.popupDialog!!.findViewById<TextView>(R.id.tvQuestion)!!.text.toString())
        screen.popupDialog!!.findViewById<View>(R.id.btOK)!!.performClick()
        // peekNextStartedActivity waits without consuming the intent, so the next line can still
        // take it.
        waitUntil { shadowOf(screen).peekNextStartedActivity() != null }
        val login = shadowOf(screen).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        // Masking with and checks only that the CLEAR_TOP bit is set, whatever other flags the
        // intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, login.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Logout leaves the stored access token and the user's nickname both reading back as empty
        // strings.
        assertEquals("", Utils.getAccessToken())
        assertEquals("", user.nickname)
    }
}
