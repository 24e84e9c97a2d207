/*
 * Serializable summary of three string fields, kept from shrinking by @Keep.
 */
package org.meltanor.walletv3.app.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class AssetOutline(
    val tokens: String,
    val pairs: String,
    val total: String
)
