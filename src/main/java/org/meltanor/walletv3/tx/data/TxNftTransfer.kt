/*
 * Serializable NFT transfer transaction record, whose signature defaults to a Signature of two
 * empty strings when none is given.
 */
package org.meltanor.walletv3.tx.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class TxNftTransfer(
        val type: String,
        val accountId: Int,
        val from: String,
        val to: String,
        val nftGlobalId: ULong,
        val fee: String,
        val feeToken: Int,
        val chainId: Int,
        val nonce: Int,
        val signature: Signature = Signature("", "")
)
