/*
 * Serializable upgrade notice that decides once, at construction, whether an open, downloadable
 * upgrade has a higher code than the built-in version.
 */
package org.meltanor.walletv3.utils

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class AppUpgradeInfo(
    val need: Boolean = false,
    val upgrade: UpgradeData = UpgradeData()
) {
    /**
     * Must stay declared above isValid, whose initializer reads it through getVersionCode during
     * construction.
     */
    private val versionName: String = "3.2.1"

    val isValid: Boolean = need && !upgrade.download.isBlank() && upgrade.open && upgrade.code > getVersionCode()

    // "major.minor.patch" -> major * 100 + minor * 10 + patch
    private fun getVersionCode(): Int {
        // Example: "3.2.1" gives 321.
        return versionName.split(".").map { it.toInt() }.let {
            it[0] * 100 + it[1] * 10 + it[2]
        }
    }
}
