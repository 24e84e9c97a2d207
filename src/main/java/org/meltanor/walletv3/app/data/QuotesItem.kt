package org.meltanor.walletv3.app.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * One market quote: the pair [id] of tokens [id_a] and [id_b], its rate, 24-hour value, USD price
 * and change, each as a decimal string.
 */
@Serializable
@Keep
data class QuotesItem(
    val id: Long,
    val id_a: Long,
    val id_b: Long,
    val symbol: String,
    val rate: String,
    val value24: String,
    val price: String,
    val diff: String
) {
    /** Malformed numbers read as zero. */
    val rateDouble: Double
        get() = rate.toDoubleOrNull() ?: 0.0

    /**
     * Double keeps about 15 to 17 significant digits; longer decimals are rounded.
     */
    val value24Double: Double
        get() = value24.toDoubleOrNull() ?: 0.0

    val priceDouble: Double
        get() = price.toDoubleOrNull() ?: 0.0

    /**
     * Malformed text reads as 0.0, the same as no change.
     */
    val diffDouble: Double
        get() = diff.toDoubleOrNull() ?: 0.0
}
