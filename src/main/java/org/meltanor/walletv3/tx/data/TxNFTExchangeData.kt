package org.meltanor.walletv3.tx.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * NFT purchase transaction paired with its Ethereum signature.
 */
@Serializable
@Keep
data class TxNFTExchangeData(
    val tx: TxNFTExchange,
    val signature: EthSignature
)
