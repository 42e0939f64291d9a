/*
 * Opens the profile screen through ProfileNavigator and submits three nicknames in turn. A second
 * user with the nickname "taken" is created in the server store first, so that name is refused as
 * a duplicate, while the empty name is refused as blank. Each refusal shows a popup with its
 * message and leaves both the screen and the user's nickname unchanged. A free name finishes the
 * screen with RESULT_OK and updates the user.
 */
package com.melralin.profile.views

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.melralin.common.BaseActivity
import com.melralin.navigation.profile.ProfileNavigator
import com.melralin.profile.R
import com.melralin.testing.AppKoin.Companion.waitUntil
import com.pridalio.comico.th.testing.SignedInApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The profile screen as the drawer's navigator opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedInApp::class)
class ProfileInfoActivityTest {

    class HostActivity : BaseActivity()

    private val app get() = RuntimeEnvironment.getApplication() as SignedInApp

    @Test
    fun anEmptyOrTakenNicknameShowsItsMessageAndStaysAndAFreeOneIsSavedAndClosesTheScreen() {
        // Creating a second account that already holds "taken" is what makes that nickname a
        // duplicate for the signed-in user.
        app.server.store.newUser("line").nickname = "taken"
        val user = app.user
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        GlobalContext.get().koin.get<ProfileNavigator>().openProfileInfoScreen(host, 200, 0)
        val screen = Robolectric.buildActivity(ProfileInfoActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val nickname = screen.findViewById<EditText>(R.id.txtProfileNickName)
        // a guest's nickname shows with a leading #
        waitUntil { nickname.text.toString() == "#${user.nickname}" }

        // Each pair holds a name to submit and the message string its popup must show.
        for ((name, error) in listOf("" to R.string.nickname_error_blank, "taken" to R.string.nickname_error_duplicated)) {
            nickname.setText(name)
            screen.findViewById<View>(R.id.btn_update_continue).performClick()
            waitUntil { screen.popupDialog?.isShowing == true }
            assertEquals(screen.getString(error), screen.popupDialog!!.findViewById<TextView>(R.id.tvQuestion)!!.text.toString())
            // Dismissing the popup lets the next pass wait for a newly shown popup rather than
            // finding the old one still open.
            screen.popupDialog!!.dismiss()
        }
        assertFalse(screen.isFinishing)
        // After both refusals the user still has the starting nickname.
        assertEquals("reader1", user.nickname)

        nickname.setText("newname")
        screen.findViewById<View>(R.id.btn_update_continue).performClick()
        waitUntil { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("newname", user.nickname)
    }
}
