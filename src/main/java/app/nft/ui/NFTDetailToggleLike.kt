/*
 * Sends a star or unstar request for one NFT on the detail page, where isStar names the wanted
 * state. Any failure is only logged and nothing is returned, including a globalId whose text
 * doesn't parse as a Long.
 */
package app.nft.ui

import app.log.Logger
import org.meltanor.walletv3.data.nft.L2NFTMarketWrapperWithAccount
import org.meltanor.walletv3.data.nft.NFTStarUpdateData
import org.meltanor.walletv3.database.Account
import org.meltanor.walletv3.pages.nft.NFTDetailViewModel2

suspend fun nftDetailToggleLike(viewModel: NFTDetailViewModel2, account: Account, isStar: Boolean, updated: L2NFTMarketWrapperWithAccount) {
    try {

        val input = NFTStarUpdateData(account.address, if (isStar) {
            "star"
        } else {
            "unstar"
        }, updated.l2Info.globalId.toString().toLong(), null)

        viewModel.service.updateNftStar(account.chain.apiVersion, account.chainId, input)
    } catch (th: Throwable) {
        Logger.warn(th)
    }
}
