package org.meltanor.walletv3.app.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import java.math.BigDecimal
import java.math.BigInteger
import app.token.TokenConverter

/**
 * A liquidity pair token as the `pairs` table and the server describe it: the pair of token ids
 * [id_a] and [id_b] it stands for.
 */
@Serializable
@Keep
data class LPToken(
    override val id: Long,
    override val address: String,
    override val decimals: Int,
    override val symbol: String,
    val id_a: Long,
    val id_b: Long,
    val anchored: Boolean
) : TokenConverter {
    /**
     * Exact: the scale is the token's decimals, so 2500 with 3 decimals is 2.500.
     */
    override fun intoDecimal(amount: BigInteger): BigDecimal = BigDecimal(amount, decimals)

    /**
     * Digits past the precision are cut, not rounded: 1.23456 with 4 decimals gives 12345.
     */
    override fun intoAmount(amount: BigDecimal): BigInteger = amount.movePointRight(decimals).toBigInteger()
}
