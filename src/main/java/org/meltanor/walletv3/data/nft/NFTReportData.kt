package org.meltanor.walletv3.data.nft

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * A report of NFT [globalId] by [address], signed by that account: the reason's name and the
 * reporter's details.
 */
@Serializable
@Keep
data class NFTReportData(
    val address: String,
    val signature: String,
    val globalId: Long,
    val reason: String,
    val details: String
)
