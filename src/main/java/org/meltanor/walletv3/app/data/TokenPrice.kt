package org.meltanor.walletv3.app.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * A token's USD price as a decimal string.
 */
@Serializable
@Keep
data class TokenPrice(
    val id: Long,
    val price: String
)
