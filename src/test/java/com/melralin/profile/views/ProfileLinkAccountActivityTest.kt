/*
 * Opens the link-accounts screen through ProfileInfoNavigator, taps the LINE row and confirms the
 * notice dialog. The LINE login activity is then played in between: it is built from the intent
 * the screen started for result and told which token to return. Its result is fed back to the
 * screen through receiveResult. The test then checks that the link is recorded on the user and
 * that the screen moves on to the profile screen.
 */
package com.melralin.profile.views

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import com.linecorp.linesdk.auth.LineLoginActivity
import com.melralin.common.BaseActivity
import com.melralin.navigation.profile.ProfileInfoNavigator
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

/** A guest links a LINE account from the link-accounts screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedInApp::class)
class ProfileLinkAccountActivityTest {

    class HostActivity : BaseActivity()

    private val app get() = RuntimeEnvironment.getApplication() as SignedInApp

    @Test
    fun aGuestLinksLineAndIsSentOnToTheProfile() {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        GlobalContext.get().koin.get<ProfileInfoNavigator>().openProfileLinkAccount(host, 0)
        val screen = Robolectric.buildActivity(ProfileLinkAccountActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // The root layout only turns visible once the screen has finished loading, so the rows are
        // clicked only after that.
        waitUntil { screen.findViewById<View>(R.id.mRootLayoutLinkAccount).visibility == View.VISIBLE }

        screen.findViewById<View>(R.id.layoutLinkLine).performClick()
        // Idling the looper lets the notice dialog's commit run before the dialog is looked up by
        // its tag.
        shadowOf(Looper.getMainLooper()).idle()
        val notice = screen.supportFragmentManager.findFragmentByTag("NoticeLinkAccountDialogBundle") as DialogFragment
        notice.requireView().findViewById<View>(R.id.btnFirstLinkAccountConfirm).performClick()

        // the LINE login screen answers the token that the test gives it
        val lineLogin = shadowOf(screen).nextStartedActivityForResult.intent
        // The answer is set before the LINE activity is built, so the result read below carries
        // this token.
        LineLoginActivity.answerNextForTest("line-token-1")
        val line = Robolectric.buildActivity(LineLoginActivity::class.java, lineLogin).setup().get()
        // receiveResult delivers the result code and data set by the LINE activity to the screen,
        // as if the screen had been resumed with that result.
        shadowOf(screen).receiveResult(lineLogin, shadowOf(line).resultCode, shadowOf(line).resultIntent)

        // The LINE icon is selected once the link has completed, so the test waits on that.
        waitUntil { screen.findViewById<View>(R.id.imgProfileLine).isSelected }
        // The map holds the provider name as key and the token it was given as value.
        val links = app.user.state("links") { LinkedHashMap<String, String>() }
        assertEquals(mapOf("LINE" to "line-token-1"), links)
        // a guest's first link goes on to the profile, to set a nickname
        assertEquals(ProfileInfoActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertEquals(Activity.RESULT_OK, shadowOf(line).resultCode)
    }
}
