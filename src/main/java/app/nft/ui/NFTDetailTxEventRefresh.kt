package app.nft.ui

import app.channel.utils.result.Result2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import org.meltanor.walletv3.pages.nft.NFTDetailViewModel2

class NFTDetailTxEventRefresh(private val viewModel: NFTDetailViewModel2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.nftDetailTxEventRefresh()
}

suspend fun NFTDetailViewModel2.nftDetailTxEventRefresh(
) {
    // Loading is published before refresh(true) runs, so observers see it first.
    marketResult.value = Result2.Loading
    delay(500L)
    refresh(true)
}
