/*
 * Loads the next page of collections for the current account, then resolves that page into market
 * NFT wrappers on the IO dispatcher and appends them to the shared loaded list. errorState is set
 * true at the start and set false on every finishing path, with isLoading cleared alongside it. A
 * failure before the IO launch is reported by setting LiveData values directly. Outcomes inside
 * the launched block use postValue because that block runs on the IO dispatcher.
 */
package app.nft.ui

import app.chain.Chain
import app.channel.utils.Resource
import app.log.Logger
import app.ui.liquidity.AmountFormatter
import kotlinx.coroutines.Dispatchers.IO
import org.meltanor.walletv3.data.nft.L2NFTMarketWrapper
import org.meltanor.walletv3.network.data.Pagination
import org.meltanor.walletv3.pages.nft.NFTCollectListViewModel

class NftLoadMoreCoroutine(private val viewModel: NFTCollectListViewModel, private val pagination: Pagination, private val loadedWrappers: MutableList<L2NFTMarketWrapper>) {

    suspend fun invokeSuspend() {
        try {
            viewModel.errorState.value = true
            val account = viewModel.accountRepository.getCurrentAccount()
            // The next offset follows the current page. For example, start 0 with limit 20
            // requests items from offset 20.
            val offset = pagination.start + pagination.limit
            val pagingData =
                AmountFormatter.resultOrThrow(viewModel.loadCollections(account, offset, viewModel.pageSize))
            CoroutineUtils.launch(viewModel, IO) {
                val accountValue = account
                val chain = accountValue?.chain ?: Chain.defaultChain
                when (val result = viewModel.nftRepository.loadMarketNfts(chain, pagingData.data)) {
                    is Resource.Outcome.Failure -> {
                        Logger.warn(result.throwable)
                        viewModel.collectionsState.postValue(Resource.Result.Failure(result.throwable))
                        viewModel.isLoading = false
                        viewModel.errorState.postValue(false)
                    }
                    is Resource.Outcome.Success -> {
                        loadedWrappers.addAll(result.data)
                        viewModel.collectionsState.postValue(Resource.Result.Success(loadedWrappers))
                        viewModel.pagination = pagingData.pagination
                        // True once the reported total is no larger than this page's item count.
                        // For example, a total of 15 with 15 returned items gives true.
                        viewModel.refreshingState.postValue(pagingData.pagination.total <= pagingData.data.size)
                        viewModel.isLoading = false
                        viewModel.errorState.postValue(false)
                    }
                }
            }
        } catch (t: Throwable) {
            Logger.warn(t)
            viewModel.collectionsState.value = (Resource.Result.Failure(t))
            viewModel.isLoading = (false)
            viewModel.errorState.value = (false)
        }
    }
}
