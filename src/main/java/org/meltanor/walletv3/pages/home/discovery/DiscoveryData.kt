/*
 * The discovery payload: banner images, announcements and one recommended image, each possibly
 * null.
 */
package org.meltanor.walletv3.pages.home.discovery

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class DiscoveryData(
    val banners: List<ImageEntry>?,
    val announcements: List<Announcement>?,
    val recommend: ImageEntry?
)
