/*
 * Checks that the common interceptor hands on a request carrying the caller's own header plus the
 * client headers, and a `t` signature over them. It uses small fakes for the locale, channel and
 * device helpers, and a chain that records the request passed to `proceed`. After `intercept`
 * runs, the test rebuilds the expected signature from the headers actually sent. It does this
 * because the timestamp differs on every run.
 */
package app.network

import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.LiveData
import app.channel.utils.ChannelHelper
import app.channel.utils.DeviceInfoHelper
import app.locale.LocaleManager
import okhttp3.Call
import okhttp3.Connection
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import java.security.MessageDigest
import java.util.Locale
import java.util.concurrent.TimeUnit

class MeltaNorCommonInterceptorTest {
    private val localeManager = object : LocaleManager {
        override fun wrapContext(ctx: Context, currentLocale: Locale): ContextWrapper =
            throw UnsupportedOperationException()
        // Only the language part of this locale is expected back, as the `Locale` header value
        // "ru".
        override fun currentLocale(): Locale = Locale("ru", "RU")
        override fun localeLiveData(): LiveData<Locale> = throw UnsupportedOperationException()
    }
    private val channelHelper = object : ChannelHelper {
        override fun getChannel() = "10000"
    }
    private val deviceInfoHelper = object : DeviceInfoHelper {
        override suspend fun getDeviceId() = "device-1"
        // The test expects this number as the `version-code` header and the next value as
        // `version-name`.
        override fun getDecimals() = 30201
        override fun getAddress() = "3.2.1"
    }

    /** A chain that records the request handed on and answers it with an empty 200. */
    private class RecordingChain(private val request: Request) : Interceptor.Chain {
        /**
         * Stays null until the interceptor calls `proceed`, so the `!!` in the test fails if the
         * request was never handed on.
         */
        var proceeded: Request? = null
        override fun request() = request
        override fun proceed(request: Request): Response {
            proceeded = request
            // OkHttp's builder throws unless request, protocol, code and message are all set, so
            // this is the smallest response that builds.
            return Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK").build()
        }
        override fun connection(): Connection? = null
        /**
         * Throwing here makes the test fail if the interceptor ever asks the chain for its call.
         */
        override fun call(): Call = throw UnsupportedOperationException()
        override fun connectTimeoutMillis() = 0
        /**
         * Timeout changes are ignored; the same chain is returned so the request still reaches
         * `proceed`.
         */
        override fun withConnectTimeout(timeout: Int, unit: TimeUnit) = this
        override fun readTimeoutMillis() = 0
        override fun withReadTimeout(timeout: Int, unit: TimeUnit) = this
        override fun writeTimeoutMillis() = 0
        override fun withWriteTimeout(timeout: Int, unit: TimeUnit) = this
    }

    @Test
    fun addsTheClientHeadersAndTheirSignature() {
        val chain = RecordingChain(
            Request.Builder().url("http://127.0.0.1/v3/1/upgrade").header("zk-account", "0xabc").build()
        )
        val response = MeltaNorCommonInterceptor(localeManager, channelHelper, deviceInfoHelper).intercept(chain)

        assertEquals(200, response.code)
        val sent = chain.proceeded!!
        assertEquals("0xabc", sent.header("zk-account"))
        assertEquals("ru", sent.header("Locale"))
        assertEquals("android", sent.header("os"))
        assertEquals("30201", sent.header("version-code"))
        assertEquals("3.2.1", sent.header("version-name"))
        assertEquals("10000", sent.header("channel"))
        assertEquals("device-1", sent.header("xd"))
        // Only checked to be a number, because its value is the moment of the call.
        assertNotNull(sent.header("timestamp")!!.toLongOrNull())

        // t is the MD5 of the other headers as key=value, sorted by key (case-sensitive) and joined
        // by '&', followed by the fixed suffix.
        val signed = listOf("Locale", "channel", "os", "timestamp", "version-code", "version-name", "xd")
            .joinToString("&") { "$it=${sent.header(it)}" } + "meltanor-android"
        // Each signed byte prints as two lowercase hex digits, so a byte of -1 gives "ff" and the
        // digest is always 32 characters.
        val md5 = MessageDigest.getInstance("MD5").digest(signed.toByteArray())
            .joinToString("") { "%02x".format(it) }
        assertEquals(md5, sent.header("t"))
    }
}
