/*
 * Passes Resource.Loading to the refresh trigger, waits 500 ms, then calls refresh with true; the
 * hide task later follows with false.
 */
package app.asset.home

import app.channel.utils.Resource
import kotlinx.coroutines.delay
import org.meltanor.walletv3.pages.home.asset.AssetL2NFTViewModel

internal class AssetL2TxShowLoadingTask(private val viewModel: AssetL2NFTViewModel) {
    suspend fun run() {
        viewModel.refreshTrigger.l(Resource.Loading)
        delay(500L)
        viewModel.refresh(true)
    }
}
