package wallet.app.core.ui.pages.common

import app.channel.utils.result.Result2
import app.ui.liquidity.formatDecimal
import app.ui.liquidity.formatTimestamp
import java.math.BigDecimal
import app.ui.liquidity.dataOrNull as resultData

/*
 * The common formatters under the package that the NFT record rows import; each hands on to its
 * app.ui.liquidity counterpart.
 */

fun formatTime(time: Long, pattern: String = "yyyy/MM/dd HH:mm:ss"): String = time.formatTimestamp(pattern)

fun formatAmount(amount: BigDecimal, scale: Int): String = amount.formatDecimal(scale)

fun <R> Result2<out R>.dataOrNull(): R? = resultData()
