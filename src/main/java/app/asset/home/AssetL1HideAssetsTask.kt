/*
 * Flips the persisted hide-assets flag in the settings store, so each run inverts the previous
 * value.
 */
package app.asset.home

import org.meltanor.walletv3.pages.home.asset.AssetL1ViewModel

internal class AssetL1HideAssetsTask(private val viewModel: AssetL1ViewModel) {
    suspend fun run() {
        viewModel.appStateRepository.settingsStore.updateData {
            it.copy(isHideAssets = !it.isHideAssets)
        }
    }
}
