package com.melralin.setting

import android.app.Application
import android.view.View
import android.widget.TextView
import com.melralin.common.BaseActivity
import com.melralin.common.ui.common.view.SwitchView
import com.melralin.navigation.SettingNavigator
import com.melralin.navigation.UtilsNavigator
import com.melralin.setting.di.createSettingModule
import com.melralin.setting.models.ImageQuality
import com.melralin.setting.views.QualityImageBottomSheet
import com.melralin.setting.views.QualityImageConfig
import com.melralin.setting.views.SettingActivity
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J71: the settings screen as the drawer opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingScreensTest {

    class HostActivity : BaseActivity()

    private val app = AppKoin()

    @After
    fun stop() {
        stopKoin()
        app.stop()
    }

    @Test
    fun aSwitchTurnsItsPushOffOnTheBackendAndTheQualitySheetSetsTheImageQuality() {
        val koin = app.start(createSettingModule, module {
            // ComicoApplication's UtilsNavigator answers the device's push token; none here
            single<UtilsNavigator> {
                object : UtilsNavigator by handedIn<UtilsNavigator>() {
                    override fun getDeviceTokenEncodeUrl() = ""
                }
            }
        })
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        koin.get<SettingNavigator>().openSetting(host)
        val setting = Robolectric.buildActivity(SettingActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().get()
        // the stand-in's push settings of this user, once it has made them
        val user = app.server.store.userByToken(app.token)
        fun push(key: String) = user.state<Map<String, Int>?>("push") { null }?.get(key)

        setting.findViewById<SwitchView>(R.id.chapterSwitch).performClick()
        waitUntil { push("chapterUpdateStatus") == 0 }
        assertEquals(listOf(0, 1, 1), listOf("chapterUpdateStatus", "rcReminderStatus", "benefitPromotionStatus").map(::push))

        setting.findViewById<View>(R.id.rltSettingImageQuality).performClick()
        waitUntil { setting.supportFragmentManager.findFragmentByTag("QualityImageBottomSheet") != null }
        val sheet = setting.supportFragmentManager.findFragmentByTag("QualityImageBottomSheet") as QualityImageBottomSheet
        sheet.requireView().findViewById<View>(R.id.txtQualityImageMedium).performClick()
        val quality = setting.findViewById<TextView>(R.id.imageQualityTv)
        waitUntil { quality.text.toString() == "Medium" }
        assertEquals("Medium", quality.text.toString())
        assertEquals(ImageQuality.MEDIUM, QualityImageConfig(RuntimeEnvironment.getApplication()).getImageQuality())
    }
}
