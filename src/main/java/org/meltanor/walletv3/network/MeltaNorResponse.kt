/*
 * Wraps a serialized API reply of success flag, optional payload and optional error; dataOrThrow
 * unwraps it.
 */
package org.meltanor.walletv3.network

import androidx.annotation.Keep
import app.errors.ServerException
import kotlinx.serialization.Serializable

/**
 * meltanor Network Api Response
 */
@Serializable
@Keep
data class MeltaNorResponse<out DATA>(
    val success: Boolean,
    val data: DATA? = null,
    val error: ZKSNetworkError? = null
) {
    fun dataOrThrow(): DATA {
        if (!success) throw ServerException(
            error
        )
        // A reply marked successful but carrying no payload still throws.
        return data ?: throw ServerException("data null response")
    }
}
