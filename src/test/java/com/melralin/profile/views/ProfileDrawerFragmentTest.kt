/*
 * Hosts the drawer fragment that MainProfileFragmentProvider supplies inside a bare activity, then
 * checks what the drawer shows and starts for the SignedInApp user. openDrawer returns the
 * activity controller, so a test can later pause and resume the host. texts finds a value by its
 * text when it has no id to look it up by. The third test first sets the user's link and push
 * state and turns system notifications off. It then follows the recharge notice through the
 * notification-off dialog to the settings screen, and back again once notifications are on.
 */
package com.melralin.profile.views

import android.app.NotificationManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.melralin.comicobaselib.preference.BasePreference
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** The drawer as the main shell's provider gives it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedInApp::class)
class ProfileDrawerFragmentTest {

    class HostActivity : BaseActivity()

    private val app get() = RuntimeEnvironment.getApplication() as SignedInApp

    /**
     * commitNow attaches the fragment synchronously, so its views exist when this returns. Handing
     * back the controller rather than the activity keeps the lifecycle steps available to callers.
     */
    private fun openDrawer(): ActivityController<HostActivity> {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup()
        host.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, GlobalContext.get().koin.get<MainProfileFragmentProvider>().get()).commitNow()
        return host
    }

    /**
     * Walks the tree depth-first: a TextView gives its own text, a ViewGroup gives its children's
     * texts in child order, and any other view gives nothing. Buttons and edit fields extend
     * TextView, so their text is included.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theDrawerShowsTheUsersNameAndBalance() {
        val user = app.user
        // The balance is set before the drawer opens so that its first load reads 1234, which it
        // shows grouped as 1,234.
        user.coin = 1234
        val host = openDrawer().get()
        val name = host.findViewById<TextView>(R.id.txtProfileEdit)
        // The name is filled in after an asynchronous load, so the test waits for it before
        // asserting.
        waitUntil { name.text.toString() == "#${user.nickname}" }
        assertEquals("#${user.nickname}", name.text.toString())
        // The balance is found by searching for its text anywhere under the content view, not by a
        // view id.
        assertTrue(texts(host.findViewById(android.R.id.content)).contains("1,234"))
        // This user has no linked account, so the hint reads as the guest one.
        assertEquals(host.getString(R.string.drawer_account_linked_guest),
            host.findViewById<TextView>(R.id.linkedHintTextView).text.toString())
    }

    @Test
    fun aGuestSwitchesAccountThroughTheLoginScreen() {
        val host = openDrawer().get()
        val change = host.findViewById<View>(R.id.txtGuestChangeAccount)
        // The change-account button only becomes visible after the drawer has loaded the user, so
        // it cannot be clicked before then.
        waitUntil { change.visibility == View.VISIBLE }
        change.performClick()
        waitUntil { shadowOf(host).peekNextStartedActivityForResult() != null }
        val login = shadowOf(host).nextStartedActivityForResult
        assertEquals(LoginActivity::class.java.name, login.intent.component!!.className)
        // The login screen is started for result with request code 201 and with the CHANGE_ACCOUNT
        // extra set to true.
        assertEquals(201, login.requestCode)
        assertTrue(login.intent.getBooleanExtra("CHANGE_ACCOUNT", false))
    }

    @Test
    fun aMembersRefillNoticeTurnsTheBenefitPushOnOnceTheAppsNotificationsAre() {
        // a LINE-linked member without free coins, with the benefit push and the app's notifications off
        app.user.state<MutableMap<String, String>>("links") { LinkedHashMap() }["LINE"] = "line-1"
        val push = app.user.state<MutableMap<String, Int>>("push") { LinkedHashMap() }
        push.putAll(mapOf("chapterUpdateStatus" to 1, "rcReminderStatus" to 1, "benefitPromotionStatus" to 0, "receivePush" to 1))
        // The shadow lets the test switch the app's notification permission off now and back on
        // later.
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        notifications.setNotificationsEnabled(false)
        val controller = openDrawer()
        val host = controller.get()
        // The wait ends once the recharge row is visible and the BENEFIT preference reads false;
        // that preference counts as true while it is unset.
        waitUntil {
            host.findViewById<View>(R.id.linearProfileRecharge).visibility == View.VISIBLE &&
                !BasePreference(host, "notification")["BENEFIT", true]
        }

        host.findViewById<View>(R.id.imgProfileRechargeNotice).performClick()
        // The recharge notice lives in the drawer's child fragment manager, while the
        // notification-off dialog is shown in the activity's own manager.
        val drawer = host.supportFragmentManager.findFragmentById(android.R.id.content)!!
        waitUntil { drawer.childFragmentManager.findFragmentByTag("RechargeNoticeDialogFragment")?.view != null }
        val notice = drawer.childFragmentManager.findFragmentByTag("RechargeNoticeDialogFragment")!!.requireView()
        val shown = listOf(R.id.txtRechargeTriggerRewardCoin, R.id.txtRechargeRewardUserReceive, R.id.txtRechargeTime)
        assertEquals(listOf("3", "3", "60 : 00"), shown.map { notice.findViewById<TextView>(it).text.toString() })

        // "Turn on notifications" sends the user to the app's notification settings
        notice.findViewById<View>(R.id.openPushButtonAll).performClick()
        waitUntil { host.supportFragmentManager.findFragmentByTag("NotificationOffRechargeDialog")?.view != null }
        host.supportFragmentManager.findFragmentByTag("NotificationOffRechargeDialog")!!.requireView()
            .findViewById<View>(R.id.dialog_notification_off_push_setting).performClick()
        // The settings button starts an intent whose action is the system's per-app notification
        // settings screen.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", shadowOf(host).nextStartedActivity.action)

        // back with them on, the notice turns the benefit push on in the stand-in
        notifications.setNotificationsEnabled(true)
        // Pausing and then resuming the host is what brings the notice to check the notification
        // permission again.
        controller.pause().resume()
        waitUntil { push["benefitPromotionStatus"] == 1 }
        assertEquals(1, push["benefitPromotionStatus"])
        // The notice view is still the one read earlier, and its already-open button is now
        // visible.
        assertEquals(View.VISIBLE, notice.findViewById<View>(R.id.alreadyOpenPushButton).visibility)
    }
}
