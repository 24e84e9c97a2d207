package org.meltanor.walletv3.tx.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Sets the L2 public key hash of [account] to [newPkHash]; [signature] is the layer-1 wallet's
 * signature of that change.
 */
@Serializable
@Keep
data class TxChangePubKey(
    val type: String,
    val accountId: Int,
    val account: String,
    val newPkHash: String,
    val nonce: Int,
    val signature: String
)
