/*
 * A serializable image with its link URL; is_dapp defaults to false when absent.
 */
package org.meltanor.walletv3.pages.home.discovery

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ImageEntry(
    val image: String,
    val url: String,
    val is_dapp: Boolean = false
)
