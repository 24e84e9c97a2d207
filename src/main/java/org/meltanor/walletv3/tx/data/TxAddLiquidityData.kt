package org.meltanor.walletv3.tx.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Add-liquidity transaction paired with its Ethereum signature.
 */
@Serializable
@Keep
data class TxAddLiquidityData(
    val tx: TxAddLiquidity,
    val signature: EthSignature
)
