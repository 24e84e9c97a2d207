package org.meltanor.walletv3.app.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import java.math.BigDecimal
import java.math.BigInteger
import app.token.TokenConverter

/**
 * A fungible token as the `tokens` table and the server describe it.
 */
@Serializable
@Keep
data class Token(
    override val id: Long,
    override val address: String,
    override val decimals: Int,
    override val symbol: String,
    val icon: String,
    val approved: Boolean
) : TokenConverter {
    /** Base units to a decimal amount: 1500000 with 6 decimals is 1.5. */
    override fun intoDecimal(amount: BigInteger): BigDecimal = BigDecimal(amount, decimals)

    /** [amount] in base units, as text (the payment code's share image). */
    fun intoDecimal(amount: String): BigDecimal = intoDecimal(amount.toBigInteger())

    /** A decimal amount to base units, cutting digits past the token's precision. */
    override fun intoAmount(amount: BigDecimal): BigInteger = amount.movePointRight(decimals).toBigInteger()

    /** The chain's own coin (ETH, BNB): it has no contract, so its address is the zero address. */
    val isPlatformToken: Boolean
        get() = address == "0x0000000000000000000000000000000000000000"

    /**
     * Matches the symbol alone, in any case. Any token calling itself ZKS also counts as a fee
     * token.
     */
    fun isZks(): Boolean = symbol.equals("ZKS", ignoreCase = true)

    /**
     * Same rule as isZks: symbol only, any case.
     */
    fun isUsdt(): Boolean = symbol.equals("USDT", ignoreCase = true)

    /** A token that can pay the layer-2 fees: the chain's coin, USDT and ZKS. */
    fun isFeeToken(): Boolean = isPlatformToken || isUsdt() || isZks()
}
