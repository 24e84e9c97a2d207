/*
 * Fetches the current account state from the asset repository and posts it to the view model's
 * asset state source.
 */
package app.asset.home

import org.meltanor.walletv3.pages.home.asset.AssetL1ViewModel

internal class AssetL1RefreshTask(private val viewModel: AssetL1ViewModel) {
    suspend fun run() {
        viewModel.assetRepository.getAccountState().run {
            viewModel.assetStateSource.postValue(this)
        }
    }
}
