package app.ui.liquidity

import app.repository.LpTokenPair
import org.meltanor.walletv3.app.data.PairPrice
import org.meltanor.walletv3.app.data.Token
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * A pool (its pair and its reserves, token A's in amount_a) as the add-liquidity form reads it.
 * [inverted] is set when both reserves are there: the pool's ratio then fixes the other amount,
 * while an empty pool takes both amounts as typed.
 */
class PairMetadata(@JvmField val pairInfo: LpTokenPair, @JvmField val pairPrice: PairPrice) {
    /**
     * signum is used rather than equals(ZERO), so a reserve of zero at any scale, such as 0.000,
     * counts as empty. rateFor divides by a reserve and throws ArithmeticException on zero, so
     * priceFor checks this flag first.
     */
    @JvmField
    val inverted = pairPrice.amountADecimal.signum() != 0 && pairPrice.amountBDecimal.signum() != 0

    /**
     * Any token whose id is not token A's, even one from neither side of the pair, is treated as
     * token B.
     */
    fun otherToken(token: Token): Token = if (token.id == pairInfo.tokenA.id) pairInfo.tokenB else pairInfo.tokenA

    /** The pool's reserve of [token]. */
    fun getReserveA(token: Token): BigDecimal =
        if (token.id == pairInfo.tokenA.id) pairPrice.amountADecimal else pairPrice.amountBDecimal

    /** The pool's reserve of the token paired with [token]. */
    fun getReserveB(token: Token): BigDecimal = getReserveA(otherToken(token))

    /** How much of the other token goes with one [token] at the pool's ratio. */
    fun rateFor(token: Token): BigDecimal =
        getReserveB(token).divide(getReserveA(token), otherToken(token).decimals, RoundingMode.DOWN)

    /** How much of [token] one of the other token is worth; null for an empty pool. */
    fun priceFor(token: Token): BigDecimal? = if (inverted) rateFor(otherToken(token)) else null
}
