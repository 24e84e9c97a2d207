package org.meltanor.walletv3.tx.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * An address's L2 account: its account [id], the sequence number [seq_id] that an NFT mint signs, the
 * next [nonce] and the public key hash now set (empty before the first ChangePubKey).
 */
@Serializable
@Keep
data class L2AccountInfo(
    val id: Int,
    val seq_id: UInt,
    val nonce: Int,
    val pub_key_hash: String
)
