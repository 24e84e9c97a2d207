package org.meltanor.walletv3.tx.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * The L2 signature inside a transaction: the signer's public key and the signature, both hex;
 * empty until the transaction is signed.
 */
@Serializable
@Keep
data class Signature(
    val pubKey: String,
    val signature: String
)
