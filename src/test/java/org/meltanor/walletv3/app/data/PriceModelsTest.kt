/*
 * Checks that fee-token prices parse from text and that gas fees in wei are derived from the
 * tracker's fields.
 */
package org.meltanor.walletv3.app.data

import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal
import java.math.BigInteger

class PriceModelsTest {
    @Test
    fun feeTokenPricesParseAndFallBackToZero() {
        val usdt = TokenWithPrice(2, "0xusdt", 6, "USDT", "", true, "0.998")
        assertEquals(BigDecimal("0.998"), usdt.priceDecimal)
        assertEquals(Token(2, "0xusdt", 6, "USDT", "", true), usdt.token)
        // A price that does not parse becomes zero instead of throwing.
        assertEquals(BigDecimal.ZERO, usdt.copy(price = "n/a").priceDecimal)
    }

    @Test
    fun gasFeesInWei() {
        val tracker = GasTracker("30000000000", "3000000000", "2000000000", "1000000000")
        // The recommended price is the base fee plus the recommended tip: 30000000000 +
        // 2000000000.
        assertEquals(BigInteger("32000000000"), tracker.recommendedGasPrice)
        // the fee cap is twice the base fee plus the tip
        assertEquals(
            BigInteger("62000000000"),
            GasTracker.calculateMaxFeePerGas(tracker.baseFeePerGas, tracker.maxPriorityFeePerGasRecommended)
        )
    }
}
