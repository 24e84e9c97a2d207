package org.meltanor.walletv3.web3.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/** An NFT's audio or video, by its http link in [value]. */
@Keep
@Serializable
data class NftAnimation(val type: NftAnimationType, val value: String)
