package org.meltanor.walletv3.app.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import java.math.BigDecimal

/**
 * A fee token as the server lists it: the token's own fields and its USD [price] as a decimal
 * string.
 */
@Serializable
@Keep
data class TokenWithPrice(
    val id: Long,
    val address: String,
    val decimals: Int,
    val symbol: String,
    val icon: String,
    val approved: Boolean,
    val price: String
) {
    /**
     * A new Token on each read. Data class equality makes these copies compare equal.
     */
    val token: Token
        get() = Token(id, address, decimals, symbol, icon, approved)

    /** An empty or malformed price counts as zero, which callers read as "no price". */
    val priceDecimal: BigDecimal
        get() = price.toBigDecimalOrNull() ?: BigDecimal.ZERO
}
