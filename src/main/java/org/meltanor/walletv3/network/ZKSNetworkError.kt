package org.meltanor.walletv3.network

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/** The error part of a server response: its code and message, and the detail under data. */
@Serializable
@Keep
data class ZKSNetworkError(
    val code: Int,
    val message: String,
    val data: Data = Data()
) {
    /**
     * The defaults let an error with no data, or partial data, still decode.
     */
    @Serializable
    @Keep
    data class Data(val code: Int = 0, val message: String? = null)
}
