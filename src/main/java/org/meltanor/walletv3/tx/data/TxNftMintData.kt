/*
 * Pairs a TxNftMint with an EthSignature and string-keyed extra parameters; fastProcessing is
 * optional and defaults to null.
 */
package org.meltanor.walletv3.tx.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class TxNftMintData(
    val tx: TxNftMint,
    val signature: EthSignature,
    val fastProcessing: String? = null,
    val extraParams: Map<String, String>,
)
