package org.meltanor.walletv3.tx.data

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Lists NFT [globalId] for sale to the market at [to] for [approveAmount] of [approveToken];
 * signature is empty until signed.
 */
@Serializable
@Keep
data class TxNFTApprove(
    @SerialName("type") val txType: String,
    @SerialName("accountId") val id: Int,
    @SerialName("from") val address: String,
    val to: String,
    @SerialName("nftGlobalId") val globalId: Long,
    val approveToken: Int,
    val approveAmount: String,
    val fee: String,
    val feeToken: Int,
    val chainId: Int,
    val nonce: Int,
    val signature: Signature = Signature("", "")
)
