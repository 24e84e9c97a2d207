package org.meltanor.walletv3.tx.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Lists NFT [nftGlobalId] for sale to the market at [to] for [approveAmount] of [approveToken];
 * signature is empty until signed.
 */
@Serializable
@Keep
data class TxNFTApprove(
    val type: String,
    val accountId: Int,
    val from: String,
    val to: String,
    val nftGlobalId: ULong,
    val approveToken: Int,
    val approveAmount: String,
    val fee: String,
    val feeToken: Int,
    val chainId: Int,
    val nonce: Int,
    val signature: Signature = Signature("", "")
)
