/*
 * Waits four seconds, then reloads the NFT detail with refresh(false).
 */
package app.nft.ui

import kotlinx.coroutines.delay
import org.meltanor.walletv3.pages.nft.NFTDetailViewModel2

suspend fun NFTDetailViewModel2.nftDetailTxEventHide(
) {
    delay(4000L)
    refresh(false)
}
