package app.asset.home

import org.meltanor.walletv3.pages.home.asset.AssetL2ERC20ViewModel

/**
 * If refreshAccountState throws, assetStateSource keeps its previous value.
 */
suspend fun refreshAssetState(model: AssetL2ERC20ViewModel) {
    val result = model.assetRepository.refreshAccountState()
    model.assetStateSource.value = result
}
