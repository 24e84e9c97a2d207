/*
 * Pauses, then calls refresh with false, closing the sequence that the show-loading task starts
 * with refresh(true).
 */
package app.asset.home

import kotlinx.coroutines.delay
import org.meltanor.walletv3.pages.home.asset.AssetL2NFTViewModel

/**
 * 等待 4 秒后再次刷新
 * @see [AssetL2TxShowLoadingTask]
 */
internal class AssetL2TxHideLoadingTask(private val viewModel: AssetL2NFTViewModel) {
    suspend fun run() {
        delay(4000L)
        viewModel.refresh(false)
    }
}
