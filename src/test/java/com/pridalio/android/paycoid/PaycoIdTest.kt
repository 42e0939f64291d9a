/*
 * Tests the sign-in SDK through its entry points inside Robolectric: the token that setLoginData
 * stores and PaycoIdManager hands out, CryptoUtils encoding across cleared app data, PQuery.api
 * against a local HttpServer, and the simple-login screen's layout. The HTTP tests share one flow.
 * serve starts a server on a free port and keeps it in server, so tearDown can stop it. Each
 * call's RecordingCallback records success or failure, and waitFor idles the main looper until the
 * callback holds one or ten seconds pass.
 */
package com.pridalio.android.paycoid

import android.os.Looper
import com.pridalio.android.paycoid.api.base.ApiCallback
import com.pridalio.android.paycoid.api.base.ApiResult
import com.pridalio.android.paycoid.auth.PaycoIdInstance
import com.pridalio.android.paycoid.auth.SimpleLoginActivity
import com.pridalio.android.paycoid.base.PQuery
import com.pridalio.android.paycoid.util.CryptoUtils
import com.pridalio.android.paycoid.widget.TitleMenuView
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress

/**
 * The PAYCO ID SDK as the older screens use it: the signed-in token they pass on, the API calls
 * behind sign-in, and the simple-login screen.
 */
@RunWith(RobolectricTestRunner::class)
class PaycoIdTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Only the latest server from serve is kept; a test that stops it itself sets this back to
     * null, so tearDown does not stop it again.
     */
    private var server: HttpServer? = null

    @After
    fun tearDown() {
        server?.stop(0)
    }

    @Test
    fun screensReadTheSignedInAccessToken() {
        val configuration = PaycoIdManagerConfiguration.Builder()
            .setServiceProviderCode("COMICO").setClientId("client").setClientSecret("secret").build()
        PaycoIdManager.getInstance().init(app, configuration)
        // Empty login data reads back as an empty token, not null.
        PaycoIdInstance.getInstance().setLoginData("", "")
        assertEquals("", PaycoIdManager.getInstance().accessToken)

        PaycoIdInstance.getInstance().setLoginData("token-1", "reader@example.com")
        assertEquals("token-1", PaycoIdManager.getInstance().accessToken)
        assertEquals("reader@example.com", PaycoIdManager.getInstance().loginId)
    }

    @Test
    fun aValueStoredBeforeTheAppDataWasClearedNoLongerReadsBack() {
        // The app context only: a second init() would add its account listener twice.
        PaycoIdInstance::class.java.getDeclaredField("applicationContext").apply { isAccessible = true }.set(null, app)
        val stored = CryptoUtils.encode("token-1")
        assertEquals("token-1", CryptoUtils.decode(stored))

        // Same device and package, app data cleared: the new install keeps its own key.
        app.dataDir.resolve("shared_prefs").list()?.forEach { app.deleteSharedPreferences(it.removeSuffix(".xml")) }
        // decode depends on state kept in shared preferences: once every preferences file is
        // deleted, the same stored string no longer decodes to the old value.
        assertNotEquals("token-1", CryptoUtils.decode(stored))
    }

    @Test
    fun apiCallPostsItsParametersAndHandsOnTheJsonAnswer() {
        val url = serve(200) { body, clientId -> JSONObject().put("body", body).put("client", clientId).toString() }
        val callback = RecordingCallback()
        // The empty-valued parameter is left out of the posted body, which the server echoes back
        // as only grant_type.
        callback.param("grant_type", "authorization_code")
        callback.param("empty", "")
        // This goes as a request header, not in the body; the server answers with what it read
        // from that header.
        callback.header("client_id", "client-9")
        PQuery(app).api(1, url, callback, null)

        waitFor(callback)
        val answer = callback.result!!.jsonObject
        assertEquals("grant_type=authorization_code", answer.getString("body"))
        assertEquals("client-9", answer.getString("client"))
    }

    @Test
    fun failedCallsReportNetworkAndServerErrorsApart() {
        val serverError = RecordingCallback()
        PQuery(app).api(1, serve(500) { _, _ -> "{}" }, serverError, null)
        waitFor(serverError)
        // A 500 answer is a server error, so it must not carry the network error code.
        assertNotEquals(Errors.ERROR_NETWORK.errorCode, serverError.error!!.errorCode)

        val port = server!!.address.port
        // Nothing listens on the port now, so the next call fails to connect and must report
        // ERROR_NETWORK.
        server!!.stop(0)
        server = null
        val unreachable = RecordingCallback()
        PQuery(app).api(1, "http://127.0.0.1:$port/token", unreachable, null)
        waitFor(unreachable)
        assertEquals(Errors.ERROR_NETWORK.errorCode, unreachable.error!!.errorCode)
    }

    @Test
    fun simpleLoginScreenShowsItsTitleBarAndIdList() {
        val activity = Robolectric.buildActivity(SimpleLoginActivity::class.java).create().get()
        assertNotNull(activity.findViewById<TitleMenuView>(R.id.com_pridalio_android_paycoid_title_menu_view))
        assertNotNull(activity.findViewById<android.widget.LinearLayout>(R.id.com_pridalio_android_paycoid_ids_wrap))
    }

    private fun serve(status: Int, answer: (String, String?) -> String): String {
        // Port 0 lets the system pick a free port; the returned URL reads that port back from the
        // bound address.
        val httpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        httpServer.createContext("/token") { exchange ->
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val bytes = answer(body, exchange.requestHeaders.getFirst("client_id")).toByteArray()
            // The length is the byte count, not the string length, so the header matches what is
            // written.
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        httpServer.start()
        server = httpServer
        return "http://127.0.0.1:${httpServer.address.port}/token"
    }

    private fun waitFor(callback: RecordingCallback) {
        // Polls every 20 ms for up to ten seconds and idles the main looper on each pass, so work
        // posted to it runs; the assertion fails the test if neither callback came.
        val deadline = System.currentTimeMillis() + 10_000
        while (!callback.done && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("no answer", callback.done)
    }

    private class RecordingCallback : ApiCallback() {
        var result: ApiResult? = null
        var error: PaycoIdError? = null
        /**
         * True once either onSuccess or onFailure has run.
         */
        val done get() = result != null || error != null

        override fun onSuccess(result: ApiResult) {
            this.result = result
        }

        /**
         * Only the error is kept; the failure's JSON body is not checked.
         */
        override fun onFailure(result: JSONObject?, error: PaycoIdError) {
            this.error = error
        }
    }
}
