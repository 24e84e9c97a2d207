package app.util

import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope
import java.math.BigDecimal
import java.math.RoundingMode
import app.ui.liquidity.debounce as debounced

/*
 * Helpers under the package the payment code screen imports them from; each hands on.
 */

/** The live data's values, each after [delayMillis] without a newer one. */
fun <T : Any> LiveData<T>.debounce(delayMillis: Long, coroutineScope: CoroutineScope) = debounced(delayMillis, coroutineScope)

/** This value at [scale] decimals. */
fun BigDecimal.roundTo(scale: Int, roundingMode: RoundingMode): BigDecimal = setScale(scale, roundingMode)
