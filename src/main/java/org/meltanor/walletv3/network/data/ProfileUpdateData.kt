package org.meltanor.walletv3.network.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * A whole NFT market profile sent for [address], with that account's [signature] of the
 * "modify profile" message.
 */
@Serializable
@Keep
data class ProfileUpdateData(
    val name: String,
    val avatar: String,
    val background: String,
    val profile: String,
    val homepage: String,
    val address: String,
    val signature: String
)
