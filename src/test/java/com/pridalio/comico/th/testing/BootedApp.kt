package com.pridalio.comico.th.testing

import android.app.Activity
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import androidx.core.content.FileProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.startup.AppInitializer
import androidx.work.impl.WorkManagerImpl
import com.google.android.gms.ads.FullScreenAd
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.melralin.common.ui.common.view.TypeFaceProvider
import com.melralin.common.utils.AppDataUtil
import com.melralin.common.utils.DateUtils
import com.melralin.search_filter.views.SearchFilterBinding
import com.nhncloud.android.iap.NhnCloudIap
import com.pridalio.comico.th.ComicoApplication
import com.pridalio.comico.th.chapterData.repository.ContentRepository
import com.pridalio.comico.th.core.BaseVO
import com.pridalio.comico.th.manager.EventManager
import com.pridalio.comico.th.manager.NetworkManager
import com.pridalio.comico.th.manager.PreferenceManager
import com.pridalio.comico.th.ui.download.realm.RealmController
import com.pridalio.comico.th.utils.NetworkStater
import java.net.BindException
import java.nio.file.Paths
import java.util.concurrent.ThreadPoolExecutor
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowInstrumentation
import stubserver.Store
import stubserver.StubServer

/**
 * The whole app on a fresh install: ComicoApplication as its manifest names it, with the backend
 * stand-in on the port that the app's URL strings name. Use it through
 * `@Config(application = FreshInstallApp::class)`; Robolectric's teardown stops both again.
 */
open class FreshInstallApp : ComicoApplication() {

    lateinit var server: StubServer

    /** The activities that the test opened: Robolectric leaves them running after the test, its process ends with it. */
    private val activities = mutableListOf<Activity>()

    override fun onCreate() {
        server = startServer()
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { activities += activity }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) { activities -= activity }
        })
        clearProcessState()
        seed()
        // No Google Play services here: its ad-id service binds to nothing, or the Facebook SDK's lookup holds an AsyncTask thread for ever.
        shadowOf(this).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START")
        // Android creates the manifest's providers before Application.onCreate; Robolectric doesn't.
        val flags = PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA
        packageManager.getPackageInfo(packageName, flags).providers.orEmpty().forEach {
            (Class.forName(it.name).getDeclaredConstructor().newInstance() as ContentProvider).attachInfo(this, it)
        }
        super.onCreate()
        // SearchFilterBinding resolves its typeface through the Koin of the first app that used it; a new process's is this one
        val typeFace = SearchFilterBinding::class.java.getDeclaredField("typeFaceProvider\$delegate").apply { isAccessible = true }.get(null)
        reset(typeFace.javaClass, "_value", typeFace, GlobalContext.get().koin.get<TypeFaceProvider>())
    }

    /** What an earlier session left on the device, written before the app reads it. */
    protected open fun seed() {}

    override fun onTerminate() {
        // stopped, so that their screens' data bindings and live data no longer run in the next test's app
        activities.forEach {
            val state = (it as? LifecycleOwner)?.lifecycle?.currentState ?: Lifecycle.State.DESTROYED
            if (state.isAtLeast(Lifecycle.State.RESUMED)) ShadowInstrumentation.getInstrumentation().callActivityOnPause(it)
            if (state.isAtLeast(Lifecycle.State.STARTED)) ShadowInstrumentation.getInstrumentation().callActivityOnStop(it)
        }
        stopKoin()
        server.stop()
        clearProcessState()
        // the connection listeners of the older splash screens that the test left open (NetworkManager loads only in a started app)
        (NetworkManager::class.java.getDeclaredField("mConnectionStatusChangedListeners").apply { isAccessible = true }.get(null) as MutableList<*>).clear()
        super.onTerminate()
    }

    /** A new process starts without these; Robolectric keeps one test's statics for the next. */
    private fun clearProcessState() {
        reset(PreferenceManager::class.java, "preferenceMap", PreferenceManager.instance, HashMap<String, Any>())
        reset(WorkManagerImpl::class.java, "sDefaultInstance")
        reset(WorkManagerImpl::class.java, "sDelegatedInstance")
        reset(AppInitializer::class.java, "sInstance")
        FirebaseApp.clearInstancesForTest()
        // FirebaseAnalytics' one thread waits for good on the first app's getAppInstanceId, and its queue holds 100 calls
        val analytics = FirebaseAnalytics::class.java.getDeclaredField("zza").apply { isAccessible = true }.get(null)
        analytics?.let { (FirebaseAnalytics::class.java.getDeclaredField("zzc").apply { isAccessible = true }.get(it) as ThreadPoolExecutor?)?.queue?.clear() }
        reset(RealmController::class.java, "instance")
        // the folders that FileProvider found for each authority in an earlier test's app
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        ContentRepository.instance.clear()
        BaseVO.setGachaVO(null)
        EventManager.instance = EventManager()
        // the store's listeners of the activities that the last test left open
        (NhnCloudIap::class.java.getDeclaredField("LISTENERS").apply { isAccessible = true }.get(null) as MutableList<*>).clear()
        // the sign-in type that an earlier test's sync set, and the network state of an earlier test's app
        AppDataUtil.loginType = ""
        reset(NetworkStater::class.java, "instance")
        // the no-ad status of an earlier test's user, and a no fill that an earlier test asked for and no load took
        DateUtils.setNoAdStatus(false)
        reset(FullScreenAd::class.java, "noFillOnNextLoad", null, false)
    }

    private fun reset(type: Class<*>, field: String, target: Any? = null, value: Any? = null) =
        type.getDeclaredField(field).apply { isAccessible = true }.set(target, value)

    private fun startServer(): StubServer {
        // Other checkouts' runs may hold the port for a while.
        val deadline = System.currentTimeMillis() + 120_000
        while (true) {
            try {
                return StubServer.start(StubServer.DEFAULT_PORT, Paths.get("stubs/server/data"))
            } catch (busy: BindException) {
                if (System.currentTimeMillis() > deadline) throw busy
                Thread.sleep(200)
            }
        }
    }
}

/**
 * The app as a signed-in guest's earlier session leaves it: the stand-in's [user] and its token in
 * login.dat, with onboarding done, and this device registered to the user as its sign-in leaves it.
 */
class SignedInApp : FreshInstallApp() {

    lateinit var user: Store.User

    override fun seed() {
        user = server.store.newUser("guest")
        getSharedPreferences("login.dat", MODE_PRIVATE).edit()
            .putString("token", user.token)
            .putString("loginType", "GU")
            .putLong("userno", user.id.toLong())
            .putBoolean("PREFERENCE_KEY_IS_FIRST_LOGIN", false)
            .commit()
        Settings.Secure.putString(contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        user.state<MutableList<MutableMap<String, Any>>>("devices") { ArrayList() }
            .add(mutableMapOf("deviceIdentifier" to "device-1", "deviceType" to "A", "pushToken" to ""))
    }
}
