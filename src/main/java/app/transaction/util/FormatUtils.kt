package app.transaction.util

import app.channel.utils.result.Result
import app.ui.liquidity.formatTimestamp
import app.ui.liquidity.ipfsToHttp
import app.ui.liquidity.isIpfsUrl
import app.ui.liquidity.valueOrNull

/**
 * The formatters that the NFT record detail calls through this object; each hands on to its
 * app.ui.liquidity function.
 */
object FormatUtils {
    fun formatTime(time: Long, pattern: String): String = time.formatTimestamp(pattern)

    fun isIpfsUri(uri: String): Boolean = uri.isIpfsUrl()

    fun ipfsToHttpUrl(uri: String): String? = uri.ipfsToHttp()

    fun <R> dataOrNull(result: Result<out R>): R? = result.valueOrNull()
}
