package org.meltanor.walletv3.tx.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Change-pubkey transaction; it carries its own signature, so it has no EthSignature beside it.
 */
@Serializable
@Keep
data class TxChangePubKeyData(
    val tx: TxChangePubKey
)
