package org.meltanor.walletv3.network

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/** The error part of a server response: its code and message. */
@Serializable
@Keep
data class ZKSNetworkError(
    val code: Int,
    val message: String
)
