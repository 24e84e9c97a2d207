package org.meltanor.walletv3.tx.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Buys listed NFT [nftGlobalId] from seller [from] for buyer [to] at [exchangeAmount] of
 * [exchangeToken], paying [creatorFee] to its [creator]; the buyer signs, and signature is empty
 * until then.
 */
@Serializable
@Keep
data class TxNFTExchange(
    val type: String,
    val accountId: Int,
    val from: String,
    val to: String,
    val creator: String,
    val nftGlobalId: ULong,
    val exchangeToken: Int,
    val exchangeAmount: String,
    val fee: String,
    val feeToken: Int,
    val creatorFee: String,
    val chainId: Int,
    val nonce: Int,
    val signature: Signature = Signature("", "")
)
