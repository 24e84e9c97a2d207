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
) {
    /** As the home page's NFT like builds it, with the id as an unsigned number. */
    constructor(address: String, action: String, nftId: ULong) : this(address, action, nftId.toLong())
}
