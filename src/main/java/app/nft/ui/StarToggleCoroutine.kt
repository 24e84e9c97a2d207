/*
 * Sends a star or unstar update for an NFT to the API of the account's chain. Any failure is
 * logged and swallowed.
 */
package app.nft.ui

import app.log.Logger
import org.meltanor.walletv3.data.nft.L2NFTMarketWrapperWithAccount
import org.meltanor.walletv3.data.nft.NFTStarUpdateData
import org.meltanor.walletv3.database.Account
import org.meltanor.walletv3.pages.nft.NFTCollectListViewModel

class StarToggleCoroutine(private val viewModel: NFTCollectListViewModel, private val account: Account, private val wrapper: L2NFTMarketWrapperWithAccount, private val targetWrapper: L2NFTMarketWrapperWithAccount) {

    suspend fun invokeSuspend() {
        try {
            // The action comes from wrapper's current star flag, while the id comes from
            // targetWrapper. The id is converted to a string and then parsed as a Long.
            viewModel.apiService.updateNftStar(
                account.chain.apiVersion,
                account.chainId,
                NFTStarUpdateData(account.address, if (wrapper.l2Info.isStar) "unstar" else "star", targetWrapper.l2Info.globalId.toString().toLong(), null)
            )
        } catch (t: Throwable) {
            Logger.warn(t)
        }
    }
}
