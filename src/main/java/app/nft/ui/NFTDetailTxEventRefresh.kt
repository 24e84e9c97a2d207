/*
 * Shows Loading on marketResult at once, then reloads the detail with refresh(true) half a second
 * later.
 */
package app.nft.ui

import app.channel.utils.result.Result2
import kotlinx.coroutines.delay
import org.meltanor.walletv3.pages.nft.NFTDetailViewModel2

suspend fun NFTDetailViewModel2.nftDetailTxEventRefresh(
) {
    marketResult.value = Result2.Loading
    delay(500L)
    refresh(true)
}
