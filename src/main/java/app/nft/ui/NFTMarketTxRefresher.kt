/*
 * Marks the market list as loading, waits half a second, then asks the view model to reload.
 */
package app.nft.ui

import app.channel.utils.result.LoadState
import kotlinx.coroutines.delay
import org.meltanor.walletv3.pages.nft.NFTMarketViewModel

class NFTMarketTxRefresher(
    private val viewModel: NFTMarketViewModel,
) {

    suspend fun run() {
        viewModel.loadResult.setValue(LoadState.Loading)
        delay(500)
        viewModel.reload(true)
    }
}
