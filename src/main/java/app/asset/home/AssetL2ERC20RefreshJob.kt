package app.asset.home

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import org.meltanor.walletv3.pages.home.asset.AssetL2ERC20ViewModel

/**
 * If refreshAccountState throws, assetStateSource keeps its previous value.
 */
suspend fun refreshAssetState(model: AssetL2ERC20ViewModel) {
    val result = model.assetRepository.refreshAccountState()
    model.assetStateSource.value = result
}

/** Refreshes the L2 balances in the view model's scope, as the L2 tokens page calls it. */
fun AssetL2ERC20ViewModel.refresh() = viewModelScope.launch {
    try {
        refreshAssetState(this@refresh)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // The previous asset state is kept.
    }
}
