/*
 * Sends a star or unstar request for an NFT to the market service, using the account's chain key,
 * chain id and address. The action comes from the star flag of one wrapper, and the NFT id comes
 * from the other. Any failure is logged and swallowed, so callers see no error.
 */
package app.asset.home

import app.log.Logger
import org.meltanor.walletv3.data.nft.L2NFTMarketWrapperWithAccount
import org.meltanor.walletv3.data.nft.NFTStarUpdateData
import org.meltanor.walletv3.database.Account
import org.meltanor.walletv3.pages.home.asset.AssetL2NFTViewModel

/** The task under the name and parameter names the like button uses. */
internal fun L2ToggleLikeTask(viewModel: AssetL2NFTViewModel, account: Account, wrapper: L2NFTMarketWrapperWithAccount, oldWrapper: L2NFTMarketWrapperWithAccount) =
    AssetL2ToggleLikeTask(viewModel, account, wrapper, oldWrapper)

internal class AssetL2ToggleLikeTask(
    private val viewModel: AssetL2NFTViewModel,
    private val account: Account,
    private val nftWrapper: L2NFTMarketWrapperWithAccount,
    private val targetNftWrapper: L2NFTMarketWrapperWithAccount,
) {
    suspend fun run() {
        try {
            // Example: if nftWrapper's isStar is true the action sent is unstar. The global id
            // goes through its string form to ULong, which throws on negative or non-numeric ids
            // and lands in the catch.
            viewModel.marketService.updateNftStar(
                account.chain.chainKey,
                account.chainId,
                NFTStarUpdateData(
                    account.address,
                    if (nftWrapper.l2Info.isStar) "unstar" else "star",
                    targetNftWrapper.l2Info.globalId.toString().toULong(),
                )
            )
        } catch (e: Throwable) {
            Logger.warn(e)
        }
    }
}
