package org.meltanor.walletv3.app.data

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.math.BigInteger

/**
 * The layer-1 gas figures in wei, as decimal strings: the base fee and the priority fee for a
 * fast, a recommended and a safe (slow) transaction.
 */
@Serializable
@Keep
data class GasTracker(
    @SerialName("base_fee_per_gas") private val baseFee: String,
    @SerialName("max_priority_fee_per_gas_fast") private val priorityFast: String,
    @SerialName("max_priority_fee_per_gas_recommended") private val priorityRecommended: String,
    @SerialName("max_priority_fee_per_gas_safe") private val prioritySafe: String
) {
    /** Malformed numbers read as zero. */
    val baseFeePerGas: BigInteger
        get() = baseFee.toBigIntegerOrNull() ?: BigInteger.ZERO

    /**
     * A malformed value reads as zero, leaving a max fee of twice the base fee alone.
     */
    val maxPriorityFeePerGasFast: BigInteger
        get() = priorityFast.toBigIntegerOrNull() ?: BigInteger.ZERO

    /**
     * recommendedGasPrice adds this. A malformed value drops that price to the base fee.
     */
    val maxPriorityFeePerGasRecommended: BigInteger
        get() = priorityRecommended.toBigIntegerOrNull() ?: BigInteger.ZERO

    val maxPriorityFeePerGasSafe: BigInteger
        get() = prioritySafe.toBigIntegerOrNull() ?: BigInteger.ZERO

    /** The legacy gas price: base fee plus the recommended priority fee. */
    val recommendedGasPrice: BigInteger
        get() = baseFeePerGas + maxPriorityFeePerGasRecommended

    /**
     * Example for calculateMaxFeePerGas: a 30 gwei base fee and a 2 gwei priority fee give a 62
     * gwei cap; shiftLeft(1) doubles the base.
     */
    companion object {
        /**
         * The EIP-1559 fee cap: twice the base fee, so the transaction stays valid while the base
         * fee rises for a few blocks, plus the priority fee.
         */
        fun calculateMaxFeePerGas(baseFeePerGas: BigInteger, maxPriorityFeePerGas: BigInteger): BigInteger =
            baseFeePerGas.shiftLeft(1) + maxPriorityFeePerGas
    }
}
