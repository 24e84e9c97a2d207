package org.meltanor.walletv3.tx.data

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Sets the L2 public key hash of [accountAddress] to [newPkHash]; [signature] is the layer-1 wallet's
 * signature of that change.
 */
@Serializable
@Keep
data class TxChangePubKey(
    @SerialName("type") val txType: String,
    @SerialName("accountId") val id: Int,
    @SerialName("account") val accountAddress: String,
    val newPkHash: String,
    val nonce: Int,
    val signature: String
)
