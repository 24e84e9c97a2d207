package org.meltanor.walletv3.pages.nft

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.wallet.core.model.Chain
import app.wallet.core.network.service.WalletService
import app.repository.AccountRepository
import app.ui.liquidity.AmountFormatter
import app.wallet.core.ui.nft.CollectionFilter
import app.ui.loadlist.CommonLoadListViewModel
import org.meltanor.walletv3.data.nft.NFTCollection
import org.meltanor.walletv3.network.MeltaNorResponse
import org.meltanor.walletv3.network.data.PagingData

class NFTAllCollectionsViewModel(
    private val accountRepo: AccountRepository,
    private val service: WalletService
) : CommonLoadListViewModel<NFTCollection, NFTCollection>(accountRepo) {

    private val queryText = MutableLiveData<String>()
    private val filterInput = MutableLiveData<CollectionFilter>()
    private val mergedFilter = MediatorLiveData<CollectionFilter>()
    private val filterObserver: Observer<CollectionFilter> = FilterObserver()

    /**
     * Seeding mergedFilter before adding sources lets the first query or filter change copy the
     * remaining fields from a non-null value.
     */
    init {
        mergedFilter.value = CollectionFilter()
        // Query text is debounced by 300 ms so typing triggers at most one reload per pause;
        // filter changes go through undebounced.
        mergedFilter.addSource(
            AmountFormatter.debounce(queryText, 300L, viewModelScope),
            QueryFilterObserver(mergedFilter)
        )
        mergedFilter.addSource(filterInput, FilterInputObserver(mergedFilter))

        // Every change to mergedFilter reloads from the first page without the loading indicator;
        // removed in onCleared.
        mergedFilter.observeForever(filterObserver)
    }

    override fun onCleared() {
        mergedFilter.removeObserver(filterObserver)
        super.onCleared()
    }

    override suspend fun fetch(
        page: Int,
        pageSize: Int
    ): MeltaNorResponse<PagingData<NFTCollection>> {
        val account = accountRepo.getAccount()
        // Without an account the default chain is queried, so all collections can be browsed while
        // signed out.
        val chain = account?.chain ?: Chain.DEFAULT
        val filter = mergedFilter.value ?: CollectionFilter()
        return service.fetchAllCollections(
            chain.network,
            chain.chainId,
            page,
            pageSize,
            nameOrAddress = filter.query,
            sortKey = filter.sortField,
            sortType = filter.sortType,
            sortBy = filter.sortOrder
        )
    }

    private class QueryFilterObserver(
        private val mergedFilter: MediatorLiveData<CollectionFilter>
    ) : Observer<String> {

        /**
         * Replaces only the query and keeps the current sort fields; sortType falls back to 0 when
         * nothing is set yet.
         */
        override fun onChanged(query: String?) {
            mergedFilter.value = CollectionFilter(
                query,
                mergedFilter.value?.sortField,
                mergedFilter.value?.sortType ?: 0,
                mergedFilter.value?.sortOrder
            )
        }
    }

    private class FilterInputObserver(
        private val mergedFilter: MediatorLiveData<CollectionFilter>
    ) : Observer<CollectionFilter> {


        /**
         * Replaces the sort fields but keeps the current query, so changing sort does not clear
         * the search text. A null filter is ignored.
         */
        override fun onChanged(filter: CollectionFilter?) {
            if (filter == null) {
                return
            }
            mergedFilter.value = CollectionFilter(
                mergedFilter.value?.query,
                filter.sortField,
                filter.sortType,
                filter.sortOrder
            )
        }
    }

    private inner class FilterObserver : Observer<CollectionFilter> {
        override fun onChanged(filter: CollectionFilter?) {
            fetchPage(isReload = true, showLoading = false)
        }
    }
}
