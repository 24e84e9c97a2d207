package app.asset.home

import org.meltanor.walletv3.pages.home.asset.AssetL2ERC20ViewModel

class AssetL2Erc20HideJob(
  private val viewModel: AssetL2ERC20ViewModel
) : Job<Unit> {
  override suspend fun run() {
    // Flips the stored flag based on its current stored value.
    viewModel.appStateRepository.settingsStore.updateData {
      it.copy(
        isHideAssets = !it.isHideAssets
      )
    }
  }
}
