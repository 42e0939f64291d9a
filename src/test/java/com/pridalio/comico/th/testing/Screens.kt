package com.pridalio.comico.th.testing

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Runs the main looper while the stand-in answers on its own threads, until [done] or 10 s. */
fun runUntil(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(10)
    }
}

/** Every view under [root], laid out as on a 1080x1920 screen. */
fun laidOut(root: View): List<View> {
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    root.layout(0, 0, 1080, 1920)
    fun walk(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { walk(g.getChildAt(it)) } } ?: emptyList())
    return walk(root)
}

/** The texts that [root] shows, laid out as on a 1080x1920 screen. */
fun shown(root: View): List<TextView> = laidOut(root).filterIsInstance<TextView>().filter { it.isShown }

/** Taps the text [text] on [activity]'s screen where a tap reaches: its nearest clickable view. */
fun tap(activity: Activity, text: String) {
    val view = { shown(activity.window.decorView).firstOrNull { it.text.toString() == text } }
    runUntil { view() != null }
    generateSequence<View>(view()) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
}

/** The next screen that [activity] starts, of [type], once it starts one. */
fun <T : Activity> next(activity: Activity, type: Class<T>): T {
    var intent: Intent? = null
    runUntil {
        intent = generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component?.className == type.name }
        intent != null
    }
    return Robolectric.buildActivity(type, intent).setup().get()
}
