/*
 * Delivers a data message straight to FcmMessagingService and follows the posted notification's
 * content intent through the splash into main, which must show the bookshelf tab. A second test
 * checks that Firebase was set up from the app's resources and that a token request ends in the
 * expected error.
 */
package com.pridalio.comico.th.notification

import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.melralin.bookshelf.views.BookshelfFragment
import com.melralin.main.MainActivity
import com.melralin.main.R
import com.melralin.splash.views.splash.SplashActivity
import com.melralin.testing.AppKoin.Companion.waitUntil
import com.pridalio.comico.th.testing.SignedInApp
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A push as FCM hands it to the app, and the token request that registers the device for pushes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedInApp::class)
class PushTest {

    private val app get() = RuntimeEnvironment.getApplication() as SignedInApp

    @Test
    fun aTappedPushOpensMainOnWhatItLinksTo() {
        // create() runs the service's onCreate; the test then calls onMessageReceived itself, as
        // FCM would.
        val fcm = Robolectric.buildService(FcmMessagingService::class.java).create().get()
        fcm.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").addData("title", "Updated today")
            .addData("content", "Your favourites have new chapters").addData("openurl", "melralin://favorite").build())
        // single fails if no notification, or more than one, carries this title.
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .single { it.extras.getCharSequence(Notification.EXTRA_TITLE) == "Updated today" }

        // savedIntent is the intent that the pending intent wraps, so the splash starts as a tap
        // would start it.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, shadowOf(posted.contentIntent).savedIntent).setup().get()
        // Each check turns the looper 100 ms before peeking, so the splash's work keeps moving
        // while waitUntil polls.
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); shadowOf(splash).peekNextStartedActivity() != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        // Idling lets main handle the link before the shown fragment is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.frameMain) is BookshelfFragment)
    }

    @Test
    fun theTokenRequestGoesToFirebaseAndStopsOnlyAtTheMissingPlayServices() {
        // the manifest's provider started Firebase with the options in res
        assertEquals(app.getString(com.pridalio.comico.th.R.string.google_app_id), FirebaseApp.getInstance().options.applicationId)
        // the splash's request: this host has no Play services to give a token
        val token = FirebaseMessaging.getInstance().token
        waitUntil { token.isComplete }
        // The exception text is the assertion message, so a different failure shows its own cause.
        assertTrue(token.exception.toString(), token.exception!!.message!!.endsWith("MISSING_INSTANCEID_SERVICE"))
    }
}
