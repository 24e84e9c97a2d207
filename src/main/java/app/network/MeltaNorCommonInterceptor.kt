/*
 * Adds a fixed set of client headers to every outgoing OkHttp request, plus a "t" header derived
 * from them. The header values are sorted by key and joined into one string. That string, with a
 * constant suffix, goes through getMD5, and the result is sent alongside the other headers before
 * the chain proceeds.
 */
package app.network

import app.channel.utils.ChannelHelper
import app.channel.utils.DeviceInfoHelper
import app.locale.LocaleManager
import app.ui.liquidity.getMD5
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class MeltaNorCommonInterceptor(private val localeManager: LocaleManager,
                              private val channelHelper: ChannelHelper,
                              private val deviceInfoHelper: DeviceInfoHelper) : Interceptor {
    companion object

    /**
     * Plain natural String ordering, with nulls ordered first.
     */
    class KeyComparator : Comparator<String> {
        override fun compare(s1: String?, s2: String?): Int {
             return compareValues(s1, s2)
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val req = chain.request()
        // Blocks the thread running this interceptor until the suspending deviceId() returns.
        val xd = runBlocking {
            deviceInfoHelper.deviceId()
        }
        val timestamp = System.currentTimeMillis()
        var lang = localeManager.currentLocale().language ?:"en"

        var headers = mapOf(
            // default language to English
            Pair("Locale", lang),
            Pair("os", "android"),
            Pair("version-code", deviceInfoHelper.versionCode().toString()),
            Pair("version-name", deviceInfoHelper.versionName()),
            Pair("channel", channelHelper.channel()),
            Pair("xd", xd),
            Pair("timestamp", timestamp.toString())
        )

        // sign the sorted "key=value" pairs joined by '&'
        val sortedKeys = headers.keys.sortedWith(KeyComparator())
        // Ordering is case-sensitive, so "Locale" sorts before "channel", giving
        // "Locale=en&channel=...&os=android&timestamp=...&version-code=...&version-name=...&xd=...".
        // The "t" entry is added afterwards, so it is not part of its own input.
        val params = sortedKeys.map { k -> "$k=${headers[k]}" }.joinToString("&")
        val t = (params + "meltanor-android").getMD5()

        // 添加签名
        headers = headers + Pair("t", t)
        val tRequest = req
            .newBuilder()
            .apply {
                // headers加入到签名中
                headers.forEach {
                    // addHeader appends, so a header of the same name already on the request stays
                    // next to the new value.
                    addHeader(it.key, it.value)
                }
            }
            .build()
        val response = chain.proceed(tRequest)

        return response
    }
}
