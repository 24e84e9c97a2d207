/*
 * Sends a request to flip the star state of a recommended NFT. The current state is read from
 * toData, so a starred item sends unstar and any other sends star. The id comes from wrapper. Any
 * failure is only logged, including a non-numeric globalId.
 */
package app.nft.ui

import app.log.Logger
import org.meltanor.walletv3.data.nft.L2NFTMarketWrapperWithAccount
import org.meltanor.walletv3.data.nft.NFTStarUpdateData
import org.meltanor.walletv3.database.Account
import org.meltanor.walletv3.pages.nft.NFTRecommendViewModel

suspend fun nftRecommendToggleLike(
    viewModel: NFTRecommendViewModel,
    account: Account,
    toData: L2NFTMarketWrapperWithAccount,
    wrapper: L2NFTMarketWrapperWithAccount
) {
    try {

        val input = NFTStarUpdateData(account.address, if (toData.l2Info.isStar) {
            "unstar"
        } else {
            "star"
        }, wrapper.l2Info.globalId.toString().toLong(), null)

        viewModel.service.updateNftStar(account.chain.apiVersion, account.chainId, input)
    } catch (th: Throwable) {
        Logger.warn(th)
    }
}
