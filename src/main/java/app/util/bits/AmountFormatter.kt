/*
 * Rounds amounts and fees down to the nearest value of the form mantissa times ten to an exponent
 * that fits the given bit widths.
 */
package app.util.bits

import java.math.BigInteger

object AmountFormatter {
    /**
     * 取不大于amount的最接近的L2可打包金额：35位尾数，5位十进制指数
     */
    fun packAmount(amount: BigInteger): BigInteger = closestPackable(amount, 35)

    /**
     * 取不大于fee的最接近的L2可打包手续费：11位尾数，5位十进制指数
     */
    fun packFee(fee: BigInteger): BigInteger = closestPackable(fee, 11)

    private fun closestPackable(value: BigInteger, mantissaBits: Int, exponentBits: Int = 5): BigInteger {
        val maxMantissa = BigInteger.ONE.shiftLeft(mantissaBits).subtract(BigInteger.ONE)
        val maxExponent = (1 shl exponentBits) - 1
        var mantissa = value
        var exponent = 0
        // Each division truncates, so the result never exceeds the input: a fee of 123456 against
        // a mantissa limit of 2047 becomes 12345 and then 1234 at exponent 2, giving 123400.
        while (mantissa > maxMantissa && exponent < maxExponent) {
            mantissa = mantissa.divide(BigInteger.TEN)
            exponent++
        }
        return mantissa.min(maxMantissa).multiply(BigInteger.TEN.pow(exponent))
    }
}
