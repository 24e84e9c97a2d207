package app.token

import java.math.BigDecimal
import java.math.BigInteger

/**
 * What a fungible token and a liquidity pair's LP token have in common: the id and contract that
 * balances are looked up by, and the conversion between base units and decimal amounts.
 */
interface TokenConverter {
    val id: Long
    val address: String
    val decimals: Int
    val symbol: String

    fun intoDecimal(amount: BigInteger): BigDecimal

    /**
     * The inverse of intoDecimal: a decimal amount back to base units.
     */
    fun intoAmount(amount: BigDecimal): BigInteger
}
