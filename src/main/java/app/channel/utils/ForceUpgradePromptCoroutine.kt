/*
 * Records a shown forced-upgrade prompt by rewriting the settings store with a copy whose
 * upgradePromptRecord holds the upgrade code and the current epoch-millisecond time.
 */
package app.channel.utils

import app.repository.SettingsProvider
import org.meltanor.walletv3.repository.ApkUpgradePromptRecord
import org.meltanor.walletv3.utils.AppUpgradeInfo

suspend fun promptForce(settingsProvider: SettingsProvider, upgradeInfo: AppUpgradeInfo) {

    // Remember which upgrade was prompted and when
    settingsProvider.settingsStore.updateData {
        it.copy(upgradePromptRecord = ApkUpgradePromptRecord(upgradeInfo.upgrade.code, System.currentTimeMillis()))
    }

}
