/*
 * Serializable NFT metadata; with no defaults, every key, animation_url included, must be present
 * to decode.
 */
package org.meltanor.walletv3.data.nft

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ZKSpaceNFTMeta(
    val name: String,
    val description: String,
    val image: String,
    val animation_url: String,
    val attributes: List<NFTAttribute>
)
