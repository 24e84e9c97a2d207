/*
 * Serializable token and pair lists of IdAmount entries, kept from shrinking.
 */
package org.meltanor.walletv3.app.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class Balances(
    val tokens: List<IdAmount>,
    val pairs: List<IdAmount>
)
