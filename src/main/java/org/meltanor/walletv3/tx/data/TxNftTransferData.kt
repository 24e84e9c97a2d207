/*
 * Pairs an NFT transfer with an EthSignature for serialization, with fastProcessing left null
 * unless set.
 */
package org.meltanor.walletv3.tx.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class TxNftTransferData(
        val tx: TxNftTransfer,
        val signature: EthSignature,
        val fastProcessing: String? = null
)
