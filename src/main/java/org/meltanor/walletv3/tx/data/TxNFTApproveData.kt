package org.meltanor.walletv3.tx.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * NFT listing transaction paired with its Ethereum signature.
 */
@Serializable
@Keep
data class TxNFTApproveData(
    val tx: TxNFTApprove,
    val signature: EthSignature
)
