package org.meltanor.walletv3.network.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Where an uploaded image can be read.
 */
@Serializable
@Keep
data class UploadImageResult(
    val url: String
)
