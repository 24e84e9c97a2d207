package app.nft.ui

import app.channel.utils.result.Result2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * A replaced transaction's event reloads the list: Loading first, then the first page after a
 * second.
 */
class ListRefreshBlock(private val viewModel: BaseNFTListViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.run {
        // Loading is published first; this path passes 1000L where the detail and recommend paths pass
        // 500L.
        itemsState.value = Result2.Loading
        delay(1000L)
        refresh()
    }
}
