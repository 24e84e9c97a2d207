/*
 * Describes one NFT mint transaction as a serializable value; without a passed signature it holds
 * a Signature built from two empty strings.
 */
package org.meltanor.walletv3.tx.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class TxNftMint(
    val type: String,
    val accountId: Int,
    val from: String,
    val nftSeqId: UInt,
    val tokenUri: String,
    val fee: String,
    val feeToken: Int,
    val chainId: Int,
    val nonce: Int,
    val signature: Signature = Signature("", ""),
)
