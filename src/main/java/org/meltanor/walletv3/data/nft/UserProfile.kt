package org.meltanor.walletv3.data.nft

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An NFT market user's profile: name, avatar and background image urls, the profile text and home
 * page, and how many NFTs the user created, owns and starred.
 */
@Serializable
@Keep
data class UserProfile(
    val address: String,
    val name: String,
    val avatar: String,
    val background: String,
    val profile: String,
    val homepage: String,
    @SerialName("cnt_created") val cntCreated: Int = 0,
    @SerialName("cnt_owned") val cntOwned: Int = 0,
    @SerialName("cnt_stared") val cntStared: Int = 0
)
