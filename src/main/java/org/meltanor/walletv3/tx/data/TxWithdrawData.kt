/*
 * Serializable withdraw payload pairing a TxWithdraw with its EthSignature; fastProcessing is null
 * when omitted.
 */
package org.meltanor.walletv3.tx.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class TxWithdrawData(
    val tx: TxWithdraw,
    val signature: EthSignature,
    val fastProcessing: String? = null
)
