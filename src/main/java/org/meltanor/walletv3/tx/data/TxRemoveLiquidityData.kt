package org.meltanor.walletv3.tx.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Remove-liquidity transaction paired with its Ethereum signature.
 */
@Serializable
@Keep
data class TxRemoveLiquidityData(
    val tx: TxRemoveLiquidity,
    val signature: EthSignature
)
