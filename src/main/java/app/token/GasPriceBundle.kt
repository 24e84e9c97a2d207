package app.token

import org.meltanor.walletv3.app.data.GasTracker
import org.web3j.tx.gas.StaticEIP1559GasProvider
import java.math.BigInteger

/**
 * The EIP-1559 fee of an L1 transaction: the base fee and the priority fee per gas, in wei (the
 * `GasFee` of the view models). The fee cap is [GasTracker.calculateMaxFeePerGas].
 */
data class GasPriceBundle(
    @JvmField val baseFeePerGas: BigInteger,
    @JvmField val maxPriorityFeePerGas: BigInteger
) {
    /**
     * Recomputed from the two stored fees on every read, so it always matches them.
     */
    val maxFeePerGas: BigInteger
        get() = GasTracker.calculateMaxFeePerGas(baseFeePerGas, maxPriorityFeePerGas)

    companion object {
        /** Back from a provider whose fee cap was made by [GasTracker.calculateMaxFeePerGas]. */
        @JvmStatic
        fun from(provider: StaticEIP1559GasProvider): GasPriceBundle {
            val priorityFee = provider.maxPriorityFeePerGas
            // Undoes a cap of twice the base fee plus the priority fee. E.g. a cap of 250 and a
            // priority of 50 give (250 - 50) >> 1 = 100; an odd difference rounds down.
            return GasPriceBundle(provider.maxFeePerGas.subtract(priorityFee).shiftRight(1), priorityFee)
        }
    }
}
