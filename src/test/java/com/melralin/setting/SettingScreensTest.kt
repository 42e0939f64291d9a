/*
 * Opens SettingActivity through SettingNavigator from a bare host. It checks a switch against the
 * user's push settings held by the StubServer. It then checks the image quality sheet against both
 * the shown label and the stored setting.
 */
package com.melralin.setting

import android.view.View
import android.widget.TextView
import com.melralin.common.BaseActivity
import com.melralin.common.ui.common.view.SwitchView
import com.melralin.navigation.SettingNavigator
import com.melralin.setting.models.ImageQuality
import com.melralin.setting.views.QualityImageBottomSheet
import com.melralin.setting.views.QualityImageConfig
import com.melralin.setting.views.SettingActivity
import com.melralin.testing.AppKoin.Companion.waitUntil
import com.pridalio.comico.th.testing.SignedInApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The settings screen as the drawer opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedInApp::class)
class SettingScreensTest {

    /**
     * A plain BaseActivity that receives the navigator's startActivity call.
     */
    class HostActivity : BaseActivity()

    private val app get() = RuntimeEnvironment.getApplication() as SignedInApp

    @Test
    fun aSwitchTurnsItsPushOffOnTheBackendAndTheQualitySheetSetsTheImageQuality() {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        GlobalContext.get().koin.get<SettingNavigator>().openSetting(host)
        // The intent that the navigator recorded on the host builds the settings screen.
        val setting = Robolectric.buildActivity(SettingActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().get()
        // the stand-in's push settings of this user, once it has made them
        val user = app.user
        // Reads one entry of the "push" state the server keeps for this user; it is null until
        // that state exists, which the wait below relies on.
        fun push(key: String) = user.state<Map<String, Int>?>("push") { null }?.get(key)

        setting.findViewById<SwitchView>(R.id.chapterSwitch).performClick()
        waitUntil { push("chapterUpdateStatus") == 0 }
        // Only the chapter switch was clicked, so only its status is 0 and the other two stay 1.
        assertEquals(listOf(0, 1, 1), listOf("chapterUpdateStatus", "rcReminderStatus", "benefitPromotionStatus").map(::push))

        setting.findViewById<View>(R.id.rltSettingImageQuality).performClick()
        // The sheet is found by its tag once it has been shown.
        waitUntil { setting.supportFragmentManager.findFragmentByTag("QualityImageBottomSheet") != null }
        val sheet = setting.supportFragmentManager.findFragmentByTag("QualityImageBottomSheet") as QualityImageBottomSheet
        sheet.requireView().findViewById<View>(R.id.txtQualityImageMedium).performClick()
        val quality = setting.findViewById<TextView>(R.id.imageQualityTv)
        waitUntil { quality.text.toString() == "Medium" }
        assertEquals("Medium", quality.text.toString())
        // A new QualityImageConfig over the application reads back MEDIUM, so the choice is
        // stored, not only shown.
        assertEquals(ImageQuality.MEDIUM, QualityImageConfig(RuntimeEnvironment.getApplication()).getImageQuality())
    }
}
