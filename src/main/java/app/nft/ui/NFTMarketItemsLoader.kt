/*
 * Fetches one collection's market items under a price filter and posts the fetched result into
 * resultLiveData, converted to a Resource.
 */
package app.nft.ui

import app.channel.utils.Resource
import app.ui.liquidity.AmountFormatter
import org.meltanor.walletv3.data.nft.L2NFTMarketWrapperWithAccount
import org.meltanor.walletv3.pages.nft.NFTMarketViewModel
import app.livedata.d0

suspend fun nftMarketItemsLoader(
    viewModel: NFTMarketViewModel,
    collectionId: Long,
    selectPriceRange: NFTMarketFilter,
    resultLiveData: d0<Resource<List<L2NFTMarketWrapperWithAccount>>>,
) {
    // Falls back to the repository's current account when the view model's current account yields
    // null.
    val account = viewModel.currentAccount.d() ?: viewModel.accountRepository.getCurrentAccount()
    // The fixed arguments 0 and 30 go to fetch on every call.
    val result = viewModel.fetch(account, collectionId, selectPriceRange, 0, 30)
    resultLiveData.j(AmountFormatter.toResource(result))
}
