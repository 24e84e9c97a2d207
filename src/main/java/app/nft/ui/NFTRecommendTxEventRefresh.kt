/*
 * A transaction event reloads the recommendations. refreshTrigger shows Loading at once, and
 * refresh runs half a second later.
 */
package app.nft.ui

import app.channel.utils.result.Result2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import org.meltanor.walletv3.pages.nft.NFTRecommendViewModel

class NFTRecommendTxEventRefresh(private val viewModel: NFTRecommendViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.run {
        refreshTrigger.value = Result2.Loading
        delay(500L)
        refresh()
    }
}
