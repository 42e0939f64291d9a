package com.melralin.main

import android.app.Application
import android.app.NotificationManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.facebook.FacebookSdk
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.tabs.TabLayout
import com.melralin.bookshelf.views.BookshelfFragment
import com.melralin.comicobaselib.preference.BasePreference
import com.melralin.comic_novel.novel.views.enovel.ENovelFragment
import com.melralin.comic_novel.novel.views.webnovel.WebNovelFragment
import com.melralin.common.ui.common.view.AppDataProvider
import com.melralin.common.utils.AppDataUtil
import com.melralin.common.utils.DeviceUtil
import com.melralin.coupon.CouponActivity
import com.melralin.home.views.HomeFragment
import com.melralin.main.views.HomeSwitch
import com.melralin.navigation.UtilsNavigator
import com.melralin.navigation.main.MainChildScreen
import com.melralin.presentation.ConfigureDiTest
import com.melralin.profile.views.ProfileDrawerFragment
import com.melralin.splash.views.splash.SplashActivity
import com.melralin.testing.AppKoin
import com.melralin.testing.AppKoin.Companion.handedIn
import java.lang.reflect.Proxy
import java.util.UUID
import java.util.concurrent.Executor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** The main shell (J3), the novel shell (J4), the mature switch (J6), expiry reminders (J78) and deep links (J81, J82) under Koin as ConfigureDi builds it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainShellTest {

    private val app = AppKoin()
    private val context: Application = RuntimeEnvironment.getApplication()
    private val utilsCalls = mutableListOf<String>()

    @Before
    fun start() {
        // as ComicoApplication does before any screen; the drawer's sign-in buttons need it
        FacebookSdk.setApplicationId("0")
        FacebookSdk.sdkInitialize(context)
        // the play-services version that the app's merged manifest carries
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).applicationInfo.metaData =
            Bundle().apply { putInt("com.google.android.gms.version", GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE) }
        val utils = Proxy.newProxyInstance(UtilsNavigator::class.java.classLoader, arrayOf(UtilsNavigator::class.java)) {
            _, method, _ -> utilsCalls += method.name; if (method.returnType == String::class.java) "" else null
        } as UtilsNavigator
        ConfigureDiTest.configure(context, "http://127.0.0.1:${app.server.port()}/", app.token, utils)
        AppDataUtil.setAppDataProvider(object : AppDataProvider {
            override fun getAppData() = app.token
            override fun writeAppData(data: String) {}
            override fun getLoginType() = "email"
        })
    }

    @After
    fun stop() {
        DeviceUtil.flavor = ""
        stopKoin()
        app.stop()
    }

    private fun open(deepLinkUrl: String? = null): ActivityController<MainActivity> {
        val main = Robolectric.buildActivity(
            MainActivity::class.java, MainActivity.newIntent(context, deepLinkUrl, null)
        ).setup()
        shadowOf(context.mainLooper).idle()
        return main
    }

    private fun MainActivity.shown() = supportFragmentManager.findFragmentById(R.id.frameMain)

    @Test
    fun theShellOpensOnHomeAndItsTabsSwitchTheScreen() {
        val main = open().get()
        val tabs = main.findViewById<TabLayout>(R.id.tlMain)
        assertEquals(5, tabs.tabCount)
        assertTrue(main.shown() is HomeFragment)
        assertTrue(main.supportFragmentManager.fragments.any { it is ProfileDrawerFragment })

        tabs.getTabAt(4)!!.customView!!.performClick()
        shadowOf(main.mainLooper).idle()
        assertTrue(main.shown() is BookshelfFragment)
        assertEquals(4, tabs.selectedTabPosition)
    }

    @Test
    fun theNovelShellShowsWebNovelsAndSwitchesToENovels() {
        val main = open().get()
        NovelActivity.start(main, true)
        val novel = Robolectric.buildActivity(NovelActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        shadowOf(novel.mainLooper).idle()
        val shown = { novel.supportFragmentManager.findFragmentById(R.id.content_list_layout) }
        assertTrue(shown() is WebNovelFragment)

        novel.findViewById<View>(R.id.titleHeaderE).performClick()
        shadowOf(novel.mainLooper).idle()
        assertTrue(shown() is ENovelFragment)
    }

    @Test
    fun theMatureSwitchOfThePlusBuildIsStoredAndRenewsTheToken() {
        DeviceUtil.flavor = "plus"
        val main = open().get()
        main.changeChildScreen(MainChildScreen.BOOK_SHELF)
        val plusSwitch = main.findViewById<HomeSwitch>(R.id.plusSwitch)

        plusSwitch.isChecked = true
        shadowOf(main.mainLooper).idle()

        assertTrue(BasePreference(context, "login.dat")["switchOnM", false])
        assertTrue(DeviceUtil.isPlusSwitch())
        assertEquals(listOf("resetAccessToken"), utilsCalls.filter { it == "resetAccessToken" })
        assertTrue(main.shown() is HomeFragment)
    }

    @Test
    fun aDeepLinkOpensItsTab() {
        val main = open("melralin://favorite").get()
        assertTrue(main.shown() is BookshelfFragment)
        assertEquals(4, main.findViewById<TabLayout>(R.id.tlMain).selectedTabPosition)
    }

    @Test
    fun aLinkCopiedToTheClipboardOpensOnResumeAndIsCleared() {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("", "look: lezhinth://coupon"))
        val main = open().get()

        assertEquals(CouponActivity::class.java.name, shadowOf(main).nextStartedActivityForResult.intent.component!!.className)
        assertEquals("", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun theDrawersExpiryReminderIsScheduledAndPostsANotification() {
        WorkManager.initialize(context, Configuration.Builder().build())
        val main = open().get()
        main.onNavigateTo(ProfileDrawerFragment.ExpiredNotiNavigateAction(60_000L))
        val work = WorkManager.getInstance(context).getWorkInfosForUniqueWork("expired_gift").get()
        assertEquals(listOf(WorkInfo.State.ENQUEUED), work.map { it.state })

        val direct = Executor { it.run() }
        val parameters = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, direct,
            WorkManagerTaskExecutor(direct), WorkerFactory.getDefaultWorkerFactory(), handedIn(), handedIn()
        )
        assertEquals(ListenableWorker.Result.success(), ExpiredNotiWorker(context, parameters).doWork())
        val posted = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        val tap = shadowOf(posted.single().contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tap.component!!.className)
        assertTrue(tap.getBooleanExtra("nni_push_expired_local", false))
    }
}
