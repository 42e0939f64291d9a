/*
 * Sends the store's install-referrer broadcast to a signed-in app once its advertising-id lookup
 * has finished, and checks that the referrer lands in the sendReferrer preferences, flagged to be
 * sent later.
 */
package com.pridalio.comico.th

import android.content.Intent
import com.melralin.testing.AppKoin.Companion.waitUntil
import com.pridalio.comico.th.manager.PreferenceManager
import com.pridalio.comico.th.testing.SignedInApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/** The store's install referrer, in the app that ComicoApplication wires. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedInApp::class)
class InstallReferrerTest {

    @Test
    fun withoutAnAdvertisingIdTheReferrerIsKeptToSendLater() {
        val app = RuntimeEnvironment.getApplication()
        // the start's advertising id lookup, which this host (no Play services) answers with none
        waitUntil { ShadowLog.getLogsForTag("MELRALIN").any { it.msg.startsWith("AFID Created") } }
        // setPackage confines the broadcast to this app, so only its own receiver gets the
        // referrer.
        app.sendBroadcast(Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.packageName)
            .putExtra("referrer", "utm_source=store"))
        // Idling the main looper lets the queued broadcast reach the receiver before the
        // preferences are read.
        shadowOf(app.mainLooper).idle()

        val kept = PreferenceManager.instance.pref("sendReferrer")
        assertTrue(kept.getBoolean("KEY_SEND_LATER", false))
        assertEquals("utm_source=store", kept.getString("KEY_REFERRER"))
    }
}
