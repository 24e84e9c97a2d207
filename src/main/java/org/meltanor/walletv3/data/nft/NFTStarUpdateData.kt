package org.meltanor.walletv3.data.nft

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Stars or unstars NFT [nftId] for [address]; [action] is "star" or "unstar".
 */
@Serializable
@Keep
data class NFTStarUpdateData(
    val address: String,
    val action: String,
    val nftId: Long,
    val reason: String? = null
)
