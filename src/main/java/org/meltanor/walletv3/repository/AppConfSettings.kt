/*
 * Serializable app settings in which every field has a default, so a stored object with missing
 * keys still decodes; language and country come from the device locale at creation time.
 */
package org.meltanor.walletv3.repository

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import java.util.Locale

@Keep
@Serializable
data class AppConfSettings(
    val deviceId: String = "",
    val channel: String = "",
    val hasGuideInitAccount: Boolean = false,
    val language: String = Locale.getDefault().language,
    val country: String = Locale.getDefault().country,
    val upgradePromptRecord: ApkUpgradePromptRecord = ApkUpgradePromptRecord(),
    val isHideAssets: Boolean = false,
    /** Set once the first-launch splash has been shown. */
    val onboarded: Boolean = false
)
