package org.meltanor.walletv3.tx.data

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An L2 transfer of [amount] of [token] from [from] to [to]; signature is empty until signed.
 */
@Serializable
@Keep
data class TxTransfer(
    @SerialName("type") val txType: String,
    @SerialName("accountId") val id: Int,
    val from: String,
    val to: String,
    val token: Int,
    val amount: String,
    val fee: String,
    val feeToken: Int,
    val chainId: Int,
    val nonce: Int,
    val signature: Signature = Signature("", "")
)
