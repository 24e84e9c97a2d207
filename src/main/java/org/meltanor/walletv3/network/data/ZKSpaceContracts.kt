package org.meltanor.walletv3.network.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * The layer-2 contract addresses the server names; [fee] receives the NFT market's listing fees.
 */
@Serializable
@Keep
data class ZKSpaceContracts(
    val fee: String
)
