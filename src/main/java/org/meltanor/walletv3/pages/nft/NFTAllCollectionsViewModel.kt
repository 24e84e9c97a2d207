/*
 * Backs the all-collections screen, where search text and a filter choice are merged into one
 * AllCollectionFilter held by mergedFilter. Each source has its own observer, and each observer
 * rebuilds the filter while replacing only its own fields, so the search name and the sort or type
 * settings never overwrite each other. mergedFilter is watched forever by an observer built with
 * this view model, and that observer is detached in onCleared. fetchPage reads mergedFilter when
 * it is called, so every page request uses the latest merged filter, or the defaults if none is
 * set.
 */
package org.meltanor.walletv3.pages.nft

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.callback.WalletService
import app.nft.ui.AllCollectionFilter
import app.nft.ui.CollectionsRefreshObserver
import app.repository.AccountRepository
import app.ui.liquidity.debounce
import app.ui.loadlist.CommonLoadListViewModel
import org.meltanor.walletv3.data.nft.NFTCollection
import org.meltanor.walletv3.network.MeltaNorResponse
import org.meltanor.walletv3.network.data.PagingData

class NFTAllCollectionsViewModel(
    private val accountRepo: AccountRepository,
    private val service: WalletService
) : CommonLoadListViewModel<NFTCollection, NFTCollection>(accountRepo) {

    /**
     * Raw search text, which reaches mergedFilter only through its debounced stream.
     */
    val queryText = MutableLiveData<String>()
    @JvmField
    val filterInput = MutableLiveData<AllCollectionFilter>()
    @JvmField
    val mergedFilter = MediatorLiveData<AllCollectionFilter>()
    private val filterObserver: Observer<Any> = CollectionsRefreshObserver(this)

    init {
        // The default filter is seeded before the sources are added, so the first source update
        // already has sort and type values to keep.
        mergedFilter.value = AllCollectionFilter()
        // Passing viewModelScope ties the debounce to the view model's lifetime.
        mergedFilter.addSource(queryText.debounce(300L, viewModelScope), QueryFilterObserver(mergedFilter))
        mergedFilter.addSource(filterInput, FilterInputObserver(mergedFilter))

        // Every later change to mergedFilter reloads from the first page; removed in onCleared.
        mergedFilter.observeForever(filterObserver)
    }

    override fun onCleared() {
        mergedFilter.removeObserver(filterObserver)
        super.onCleared()
    }

    override suspend fun fetchPage(offset: Int, limit: Int): MeltaNorResponse<PagingData<NFTCollection>> {
        val chain = accountRepo.getChain()
        // The null fallback gives default sort, type and name if the merged value was ever
        // cleared.
        val filter = mergedFilter.value ?: AllCollectionFilter()
        return service.getNftCollections(
            chain.apiVersion, chain.chainId, offset, limit, filter.sortBy, filter.sort, filter.type, filter.name
        )
    }

    private class QueryFilterObserver(
        private val mergedFilter: MediatorLiveData<AllCollectionFilter>
    ) : Observer<String> {

        /**
         * Replaces only the name and keeps the current sort and type.
         */
        override fun onChanged(value: String) {
            // If mergedFilter has no value yet, the defaults supply sort and type, so a first
            // search of "ape" gives a default filter with name "ape".
            val current = mergedFilter.value ?: AllCollectionFilter()
            mergedFilter.value = AllCollectionFilter(current.sortBy, current.sort, current.type, value)
        }
    }

    private class FilterInputObserver(
        private val mergedFilter: MediatorLiveData<AllCollectionFilter>
    ) : Observer<AllCollectionFilter> {

        /**
         * Replaces the sort fields and type but keeps the current name, so changing sort does not
         * clear the search text.
         */
        override fun onChanged(value: AllCollectionFilter) {
            // The result carries the new sort and type, so picking a new sort while "ape" is typed
            // keeps name "ape".
            val current = mergedFilter.value ?: AllCollectionFilter()
            mergedFilter.value = AllCollectionFilter(value.sortBy, value.sort, value.type, current.name)
        }
    }
}
