package org.meltanor.walletv3.tx.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * The layer-1 wallet's signature sent beside an L2 transaction: its kind and the hex signature.
 */
@Serializable
@Keep
data class EthSignature(
    val type: String,
    val signature: String
)
