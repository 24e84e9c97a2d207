package org.meltanor.walletv3.tx.data

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Returns [amountLiquidity] of pair token [lpToken] to pair [pair] for at least [amountAMin]
 * of [tokenA] and [amountBMin] of [tokenB]; signature is empty until signed.
 */
@Serializable
@Keep
data class TxRemoveLiquidity(
    @SerialName("type") val txType: String,
    @SerialName("accountId") val from: Int,
    @SerialName("from") val fromAddress: String,
    @SerialName("to") val pair: String,
    val tokenA: Int,
    val tokenB: Int,
    @SerialName("tokenLiquidity") val lpToken: Int,
    val amountLiquidity: String,
    val amountAMin: String,
    val amountBMin: String,
    val fee: String,
    val feeToken: Int,
    val chainId: Int,
    val nonce: Int,
    val signature: Signature = Signature("", "")
)
