package org.meltanor.walletv3.tx.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Transfer transaction paired with its Ethereum signature; extraParams carries what a transfer
 * stands for beyond itself (a fast withdrawal's L1 address), empty by default.
 */
@Serializable
@Keep
data class TxTransferData(
    val tx: TxTransfer,
    val signature: EthSignature,
    val extraParams: Map<String, String> = emptyMap()
)
