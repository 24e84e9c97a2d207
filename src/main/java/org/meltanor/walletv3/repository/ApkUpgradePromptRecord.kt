/*
 * Serializable record of an upgrade prompt's code and timestamp, both defaulting to zero.
 */
package org.meltanor.walletv3.repository

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ApkUpgradePromptRecord(val code: Int = 0, val timestamp: Long = 0)
