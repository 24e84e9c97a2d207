package org.meltanor.walletv3.app.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import java.math.BigDecimal
import java.math.BigInteger

/**
 * A fungible token as the `tokens` table and the server describe it.
 */
@Serializable
@Keep
data class Token(
    val id: Long,
    val address: String,
    val decimals: Int,
    val symbol: String,
    val icon: String,
    val approved: Boolean
) {
    /** Base units to a decimal amount: 1500000 with 6 decimals is 1.5. */
    fun intoDecimal(amount: BigInteger): BigDecimal = BigDecimal(amount, decimals)

    /** A decimal amount to base units, cutting digits past the token's precision. */
    fun intoAmount(amount: BigDecimal): BigInteger = amount.movePointRight(decimals).toBigInteger()

    /** The chain's own coin (ETH, BNB): it has no contract, so its address is the zero address. */
    val isPlatformToken: Boolean
        get() = address == "0x0000000000000000000000000000000000000000"

    fun isZks(): Boolean = symbol.equals("ZKS", ignoreCase = true)

    fun isUsdt(): Boolean = symbol.equals("USDT", ignoreCase = true)
}
