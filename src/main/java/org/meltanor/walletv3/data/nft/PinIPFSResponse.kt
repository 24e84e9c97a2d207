package org.meltanor.walletv3.data.nft

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Pinata's answer to a pin: the content's IPFS hash (CID), its size and when it was pinned.
 */
@Serializable
@Keep
data class PinIPFSResponse(
    @SerialName("IpfsHash") val ipfsHash: String,
    @SerialName("PinSize") val pinSize: Long = 0,
    @SerialName("Timestamp") val timestamp: String = ""
)
