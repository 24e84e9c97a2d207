package org.meltanor.walletv3.app.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/** A token or pair id with its balance, kept as the server's decimal string. */
@Serializable
@Keep
data class IdAmount(
    val id: Long,
    val amount: String
)
