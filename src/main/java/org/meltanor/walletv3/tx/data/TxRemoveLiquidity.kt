package org.meltanor.walletv3.tx.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Returns [amountLiquidity] of pair token [tokenLiquidity] to pair [to] for at least [amountAMin]
 * of [tokenA] and [amountBMin] of [tokenB]; signature is empty until signed.
 */
@Serializable
@Keep
data class TxRemoveLiquidity(
    val type: String,
    val accountId: Int,
    val from: String,
    val to: String,
    val tokenA: Int,
    val tokenB: Int,
    val tokenLiquidity: Int,
    val amountLiquidity: String,
    val amountAMin: String,
    val amountBMin: String,
    val fee: String,
    val feeToken: Int,
    val chainId: Int,
    val nonce: Int,
    val signature: Signature = Signature("", "")
)
