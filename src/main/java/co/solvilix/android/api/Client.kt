/*
 * Builds one OkHttpClient limited to TLS 1.2, with a Configurer interceptor and a 60-second read
 * timeout, then runs every request on a single background thread. Requests therefore execute one
 * at a time in submission order. send creates a Handler for the calling thread and hands it to
 * each Invocation.
 */
package co.solvilix.android.api

import android.os.Build
import android.os.Handler
import co.solvilix.android.models.Model
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.TlsVersion

internal class Client(publicKey: String) {
    private val background: Executor = Executors.newSingleThreadExecutor()

    private var httpClient: OkHttpClient = buildHttpClient(Config(publicKey = publicKey))

    private fun buildHttpClient(config: Config): OkHttpClient {
        val builder = OkHttpClient.Builder()

        val spec = ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
            .tlsVersions(TlsVersion.TLS_1_2)
            .build()

        // Legacy TLS socket setup for devices below Lollipop
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Below Lollipop the client uses the LegacyTls socket factory and trust manager.
            val trustManager = LegacyTls.trustManager()
            builder.sslSocketFactory(LegacyTls.LegacySocketFactory(), trustManager)
        }

        return builder.addInterceptor(Configurer(config))
            .connectionSpecs(listOf(spec))
            .readTimeout(60, TimeUnit.SECONDS)
            .build()
    }

    fun <T : Model> send(request: Request<T>, listener: RequestListener<T>) {
        // Handler() binds to the caller's Looper, so send must be called from a Looper thread.
        val mainThread = Handler()
        background.execute {
            Invocation(mainThread, httpClient, request, listener).invoke()
        }
    }
}
