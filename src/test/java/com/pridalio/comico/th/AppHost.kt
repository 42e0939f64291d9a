package com.pridalio.comico.th

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.pridalio.comico.th.testing.FreshInstallApp
import com.pridalio.comico.th.testing.SignedInApp
import java.time.Duration
import java.util.logging.Level
import java.util.logging.Logger
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Not a test: the host of the README's start command. Boots the app from its manifest in Robolectric
 * against the backend stand-in, launches the LAUNCHER activity, follows every activity that it starts
 * and prints each screen it reaches. freshInstall starts as a new install; signedIn as a user whom a
 * previous session left logged in.
 */
@RunWith(RobolectricTestRunner::class)
class AppHost {

    @Test
    @Config(application = FreshInstallApp::class)
    fun freshInstall() = run()

    @Test
    @Config(application = SignedInApp::class)
    fun signedIn() = run()

    private fun run() {
        // the app's HTTP log would bury the screens
        Logger.getLogger("okhttp3.OkHttpClient").level = Level.OFF
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        var current: ActivityController<out Activity>? = null
        var screens = 0
        while (intent != null && screens++ < 10) {
            val name = app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(name) as Class<Activity>
            println("== $name")
            // as Android orders it: the old screen pauses, the new one comes up, then the old one stops
            val previous = current?.pause()
            current = Robolectric.buildActivity(type, Intent(intent).setClassName(app, name)).setup()
            previous?.stop()?.let { if (it.get().isFinishing) it.destroy() }
            settle(current.get())
            print(current.get())
            intent = shadowOf(app).nextStartedActivity
        }
    }

    /** Runs the main looper (and its clock) while the stand-in answers on other threads, until a new activity starts or the screen stays the same for two seconds. */
    private fun settle(activity: Activity) {
        val app = RuntimeEnvironment.getApplication()
        val looper = shadowOf(Looper.getMainLooper())
        val deadline = System.currentTimeMillis() + 30_000
        var last = ""
        var since = System.currentTimeMillis()
        while (System.currentTimeMillis() < deadline) {
            looper.idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
            val started = shadowOf(app).peekNextStartedActivity()
            if (started != null && app.packageManager.resolveActivity(started, 0)?.activityInfo?.packageName == app.packageName) return
            if (started != null) println("   asks outside the app: " + shadowOf(app).nextStartedActivity.action)
            val now = texts(activity.window.decorView).toString()
            if (now != last) { last = now; since = System.currentTimeMillis() }
            else if (System.currentTimeMillis() - since > 2_000) return
        }
    }

    private fun print(activity: Activity) {
        val fragments = (activity as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty().flatMap { visible(it) }
        if (fragments.isNotEmpty()) println("   fragments: " + fragments.joinToString { it.javaClass.simpleName })
        val roots = listOf(activity.window.decorView) + ShadowDialog.getShownDialogs()
            .filter { it.isShowing && owner(it.context) === activity }.mapNotNull { it.window?.decorView }
        println("   texts: " + roots.flatMap { texts(it) }.joinToString(" | ").ifEmpty { "(none)" })
    }

    private fun owner(context: Context): Context =
        if (context is ContextWrapper && context !is Activity) owner(context.baseContext) else context

    private fun visible(fragment: Fragment): List<Fragment> = if (!fragment.isVisible) emptyList()
        else listOf(fragment) + fragment.childFragmentManager.fragments.flatMap { visible(it) }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.replace('\n', ' ')?.trim()?.takeIf { it.isNotEmpty() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
