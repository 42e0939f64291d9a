/*
 * Builds UsersService on Retrofit with WrappedResponseConverterFactory over Gson, pointed at an
 * HttpServer on a free loopback port. The server answers every path with the current body and
 * content type and records the request body. Because of that, each test sets answer, and where
 * needed contentType, before it calls. checkUserDevice runs the call inside
 * Either.runSuspendWithCatchError with RemoteExceptionInterceptor, so refused headers and
 * transport errors come back as Failure values rather than being thrown.
 */
package com.melralin.remote.util

import android.app.Application
import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.remote.UsersService
import com.melralin.remote.entities.coupon.PremiumGachaRewardBody
import com.melralin.remote.exception_interceptor.RemoteExceptionInterceptor
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * A wrapped service, built with the converters that RemoteModule gives it, against a local HTTP
 * server, called the way the repositories call it. Robolectric hosts it because coroutines look up
 * android.os.Build when an exception passes through them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WrappedResponseConverterFactoryTest {

    /**
     * The handler reads these three fields and writes requestBody, so the tests control and
     * inspect each exchange through them.
     */
    private var body = ""
    private var contentType: String? = "application/json"
    private var requestBody = ""

    /**
     * Port 0 lets the system choose a free port, and a backlog of 0 leaves the backlog at the
     * system's default.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            requestBody = exchange.requestBody.readBytes().decodeToString()
            // A null contentType sends the response with no Content-Type header at all.
            contentType?.let { exchange.responseHeaders.add("Content-Type", it) }
            val bytes = body.toByteArray()
            // The declared length equals the byte count, so the body is sent at a fixed length
            // instead of chunked.
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    private val usersService = Retrofit.Builder()
        .baseUrl("http://127.0.0.1:${server.address.port}/")
        .addConverterFactory(WrappedResponseConverterFactory(GsonConverterFactory.create(), emptyList()))
        .build()
        .create(UsersService::class.java)

    @After
    fun stop() = server.stop(0)

    /**
     * Wraps a header and a data JSON in the envelope the converter expects, with the data left as
     * a literal null by default.
     */
    private fun answer(header: String, data: String = "null") {
        body = """{"header":$header,"data":$data}"""
    }

    private fun checkUserDevice() = runBlocking {
        Either.runSuspendWithCatchError(listOf(RemoteExceptionInterceptor())) {
            // data is only reached when the converter accepted the header; a refused header makes
            // the call throw, and the wrapper turns that into a failure.
            usersService.checkUserDevice().run { Either.Success(data) }
        }
    }

    @Test
    fun aSuccessfulHeaderGivesTheDataAndBodiesGoOutAsJson() = runBlocking {
        answer("""{"isSuccessful":true,"resultCode":0,"resultMessage":"OK"}""", "true")
        assertEquals(true, checkUserDevice().success)

        answer("""{"isSuccessful":true,"resultCode":0}""", """{"couponBoxId":"7"}""")
        usersService.requestPremiumGachaReward(PremiumGachaRewardBody("7", "3"))
        // Gson writes the body's fields in declaration order, giving exactly this string.
        assertEquals("""{"couponBoxId":"7","gachaNo":"3"}""", requestBody)
    }

    @Test
    fun aFailedHeaderIsAServerErrorAnd601IsMaintenance() {
        answer("""{"isSuccessful":false,"resultCode":-2004,"resultMessage":"taken"}""")
        // A refused header keeps its code and message in a ServerError, while the 601 case below
        // maps to Maintenance instead.
        val failure = checkUserDevice().fail as Failure.ServerError
        assertEquals(-2004, failure.errorCode)
        assertEquals("taken", failure.errorMsg)

        answer("""{"isSuccessful":false,"resultCode":601,"resultMessage":"maintenance"}""")
        assertEquals(Failure.Maintenance(601, "maintenance"), checkUserDevice().fail)
    }

    @Test
    fun aBodyWithoutContentTypeIsANetworkError() {
        answer("""{"isSuccessful":true,"resultCode":0}""", "true")
        contentType = null
        // Without a Content-Type header the call fails as a NetworkError named SocketException
        // rather than reaching the header check.
        assertEquals(Failure.NetworkError("SocketException"), checkUserDevice().fail)
    }
}
