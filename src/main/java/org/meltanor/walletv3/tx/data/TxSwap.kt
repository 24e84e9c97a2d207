package org.meltanor.walletv3.tx.data

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A swap through pair [pair] of [amountIn] of [tokenIn] for at least [amountOutMin] of [tokenOut];
 * signature is empty until signed.
 */
@Serializable
@Keep
data class TxSwap(
    @SerialName("type") val txType: String,
    @SerialName("accountId") val from: Int,
    @SerialName("from") val fromAddress: String,
    @SerialName("to") val pair: String,
    val tokenIn: Int,
    val tokenOut: Int,
    val amountIn: String,
    val amountOutMin: String,
    val fee: String,
    val feeToken: Int,
    val chainId: Int,
    val nonce: Int,
    val signature: Signature = Signature("", "")
)
