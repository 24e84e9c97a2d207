/*
 * A serializable announcement: its text plus the URL it links to.
 */
package org.meltanor.walletv3.pages.home.discovery

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Announcement(
    val content: String,
    val url: String
)
