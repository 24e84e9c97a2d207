package app.asset.home

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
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

/** Runs the job in the view model's scope, as the L2 tokens page's hide button calls it. */
fun AssetL2ERC20ViewModel.toggleHide() = viewModelScope.launch { AssetL2Erc20HideJob(this@toggleHide).run() }
