package org.meltanor.walletv3.app.data

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.math.BigDecimal

/**
 * A liquidity pair's reserves [amount_a] and [amount_b], its liquidity token supply and the USD
 * price of one liquidity token, all decimal strings.
 */
@Serializable
@Keep
data class PairPrice(
    val id: Long,
    val amount_a: String,
    val amount_b: String,
    @SerialName("total_supply") val totalSupply: String,
    val price: String
) {
    /** Malformed numbers read as zero, which callers treat as "no price". */
    val amountADecimal: BigDecimal
        get() = amount_a.toBigDecimalOrNull() ?: BigDecimal.ZERO

    val amountBDecimal: BigDecimal
        get() = amount_b.toBigDecimalOrNull() ?: BigDecimal.ZERO

    /**
     * A missing supply reads as zero, so divide by this only after checking it.
     */
    val totalDecimal: BigDecimal
        get() = totalSupply.toBigDecimalOrNull() ?: BigDecimal.ZERO

    /**
     * The USD price of one liquidity token, not of token a or b.
     */
    val priceDecimal: BigDecimal
        get() = price.toBigDecimalOrNull() ?: BigDecimal.ZERO
}
