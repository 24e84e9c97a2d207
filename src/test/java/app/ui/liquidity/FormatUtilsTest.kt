/*
 * Checks the number, time, packing and link helpers used by the liquidity screens by calling each
 * one on literal inputs and comparing the returned strings or numbers. Only the timestamp test
 * touches shared state: it swaps the JVM default time zone and puts the original back.
 */
package app.ui.liquidity

import app.util.bits.AmountFormatter.packAmount
import app.util.bits.AmountFormatter.packFee
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import java.util.TimeZone

class FormatUtilsTest {

    @Test
    fun formatDecimalRoundsAndTrimsZeros() {
        // Default rounding takes 1.2350 up to 1.24, and passing DOWN on the same value gives 1.23.
        // Trailing zeros, such as those of 10.000, are dropped.
        assertEquals("1.24", BigDecimal("1.2350").formatDecimal(2))
        assertEquals("1.23", BigDecimal("1.2350").formatDecimal(2, RoundingMode.DOWN))
        assertEquals("10", BigDecimal("10.000").formatDecimal())
        // Text that is not a number formats as 0 instead of throwing.
        assertEquals("0", "not a number".formatDecimal(4))
    }

    @Test
    fun smallDecimalsKeepSignificantDigits() {
        // scale counts from the first significant digit below 1
        assertEquals("0.0035", BigDecimal("0.00345").formatDecimal(2))
        // With six places, 0.00345 keeps all its digits. roundDecimal returns 5 at its own scale,
        // not 5.00, and this matters because BigDecimal equality also compares scale.
        assertEquals("0.00345", BigDecimal("0.00345").formatDecimal(6))
        assertEquals(BigDecimal("5"), BigDecimal("5").roundDecimal(2, RoundingMode.HALF_UP))
    }

    @Test
    fun roundDoubleClampsAndRejectsNaN() {
        // 1.235 rounds up to 1.24. 1e12 times 100 passes Int.MAX_VALUE, so the result is clamped
        // to Int.MAX_VALUE / 100, and NaN is refused.
        assertEquals(1.24, 1.235.roundDouble(2), 0.0)
        assertEquals(Int.MAX_VALUE / 100.0, 1e12.roundDouble(2), 0.0)
        assertThrows(IllegalArgumentException::class.java) { Double.NaN.roundDouble(2) }
        // The percent helper multiplies by 100 and adds a leading + when asked, so 0.12345 gives
        // +12.35%. roundToString with zero places takes 12.9 down to 12 instead of rounding up.
        assertEquals("+12.35%", 0.12345.formatPercent(2, true))
        assertEquals("12", "12.9".roundToString(0))
    }

    @Test
    fun timestampsInSecondsAndMillisFormatAlike() {
        val zone = TimeZone.getDefault()
        // The default zone is forced to UTC so the expected day does not depend on the machine. It
        // is restored in finally so later tests see the original zone.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        try {
            assertEquals("2021/01/01", 1609459200L.formatTimestamp("yyyy/MM/dd"))
            // The same instant given in milliseconds formats to the same day, so the helper
            // accepts either unit.
            assertEquals("2021/01/01", 1609459200000L.formatTimestamp("yyyy/MM/dd"))
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun amountsAndFeesPackToTheClosestLowerValue() {
        val small = BigInteger("34359738367") // 2^35 - 1 fits the amount mantissa
        assertEquals(small, packAmount(small))
        // Adding ten gives 34359738377, which comes back as 34359738370: the lowest digit is
        // dropped to fit.
        assertEquals(BigInteger("34359738370"), packAmount(small.add(BigInteger.TEN)))
        assertEquals(BigInteger("2047"), packFee(BigInteger("2047")))
        // A fee of 2047 fits as it is. 123456789012345 keeps its first four digits and becomes
        // 123400000000000.
        assertEquals(BigInteger("123400000000000"), packFee(BigInteger("123456789012345")))
    }

    @Test
    fun ipfsAndQueryHelpers() {
        assertEquals("https://ipfs.gateway.example/ipfs/Qmabc", "ipfs://Qmabc".ipfsToHttp())
        assertEquals(null, "https://x".ipfsToHttp())
        assertEquals(mapOf("a" to "1", "b" to "2"), "a=1&b=2&broken".parseQueryParams())
    }
}
