/*
 * Loads market details for a page of NFTs on the account's chain, or the default chain when there
 * is no account, and publishes either the error state or the wrapped list, appending the new page
 * to the existing items when an earlier pagination is given.
 */
package app.nft.ui

import app.chain.Chain
import app.channel.utils.result.Result
import app.channel.utils.result.Result2
import app.ui.liquidity.toState
import org.meltanor.walletv3.data.nft.L2NFTMarketWrapperWithAccount
import org.meltanor.walletv3.data.nft.NftL2Info
import org.meltanor.walletv3.database.Account
import org.meltanor.walletv3.network.data.Pagination

internal suspend fun BaseNFTListViewModel.loadNftListData(
    account: Account?,
    nftList: List<NftL2Info>,
    pagination: Pagination,
    oldPagination: Pagination?,
    existingList: List<L2NFTMarketWrapperWithAccount>?
) {
    val chain = account?.chain ?: Chain.defaultChain
    val result = nftRepo.loadMarketNfts(chain, nftList)

    when (result) {
        is Result.Failure -> {
            initialLoading.value = false
            // On failure, the stored pagination is cleared and every progress flag is reset.
            this.pagination = null
            itemsState.value = result.toState()
            refreshing.value = false
            loading = false
        }

        is Result.ResultSuccess -> {
            this.pagination = pagination
            var markets = result.data.map {
                L2NFTMarketWrapperWithAccount(it.l2Info, it.metaInfo, it.approveToken, account)
            }
            // When loading a further page, append it to the items already shown
            if (oldPagination != null) {
                // A null existingList counts as empty, so the new page becomes the whole list.
                val currentList = existingList?.toMutableList() ?: mutableListOf()
                currentList.addAll(markets)

                markets = currentList
            }
            itemsState.value = Result2.Success(markets)
            // Stays true while the total is above the number of items held, for example total 50
            // with 20 items gives true and 50 of 50 gives false.
            refreshing.value = pagination.total > markets.size
            loading = false
        }
    }
}
