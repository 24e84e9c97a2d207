/*
 * Serializable pairing of balance lists with an asset outline, kept from shrinking.
 */
package org.meltanor.walletv3.app.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class AccountBalances(
    val balances: Balances,
    val asset: AssetOutline
)
