package org.meltanor.walletv3.tx.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Swap transaction paired with its Ethereum signature.
 */
@Serializable
@Keep
data class TxSwapData(
    val tx: TxSwap,
    val signature: EthSignature
)
