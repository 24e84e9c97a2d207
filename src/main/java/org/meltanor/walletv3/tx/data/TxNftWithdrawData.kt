package org.meltanor.walletv3.tx.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * NFTをwithdraw
 *
 * @param tx TxNftWithdraw, the withdraw transaction data structure.
 * @param signature EthSignature, the signature of the transaction data.
 * @param fastProcessing optional, omitted when null.
 */
@Serializable
@Keep
data class TxNftWithdrawData(
    val tx: TxNftWithdraw,
    val signature: EthSignature,
    val fastProcessing: String? = null
)
