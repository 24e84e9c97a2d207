package app.nft.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import org.meltanor.walletv3.pages.nft.NFTDetailViewModel2

class NFTDetailTxEventHide(private val viewModel: NFTDetailViewModel2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.nftDetailTxEventHide()
}

suspend fun NFTDetailViewModel2.nftDetailTxEventHide(
) {
    // No Loading state is published here, and refresh gets false rather than true.
    delay(4000L)
    refresh(false)
}
