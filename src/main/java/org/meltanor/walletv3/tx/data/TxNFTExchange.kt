package org.meltanor.walletv3.tx.data

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Buys listed NFT [globalId] from seller [from] for buyer [to] at [exchangeAmount] of
 * [exchangeToken], paying [creatorFee] to its [address]; the buyer signs, and signature is empty
 * until then.
 */
@Serializable
@Keep
data class TxNFTExchange(
    @SerialName("type") val txType: String,
    @SerialName("accountId") val id: Int,
    val from: String,
    val to: String,
    @SerialName("creator") val address: String,
    @SerialName("nftGlobalId") val globalId: Long,
    val exchangeToken: Int,
    val exchangeAmount: String,
    val fee: String,
    val feeToken: Int,
    val creatorFee: String,
    val chainId: Int,
    val nonce: Int,
    val signature: Signature = Signature("", "")
)
