/*
 * Serializable sync configuration holding one agreement string, kept from shrinking.
 */
package org.meltanor.walletv3.app.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class AppSyncConf(
    val agreement: String
)
