/*
 * Supplies the paged list of NFT collections for the current account and restarts it whenever the
 * register's UUID flow emits. The base CommonLoadListViewModel drives paging by calling fetchPage
 * with an offset and limit, and each call asks the wallet service for that slice of the account's
 * collections. The flow is turned into LiveData and watched by a forever-observer, which onCleared
 * must detach.
 */
package org.meltanor.walletv3.pages.nft

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.callback.WalletService
import app.repository.AccountRepository
import app.tabs.UuidRepository
import app.ui.loadlist.CommonLoadListViewModel
import org.meltanor.walletv3.data.nft.NFTCollection
import org.meltanor.walletv3.network.MeltaNorResponse
import org.meltanor.walletv3.network.data.Pagination
import org.meltanor.walletv3.network.data.PagingData

class MyCollectionsViewModel(
    private val accountRepo: AccountRepository,
    private val service: WalletService,
    register: UuidRepository
) : CommonLoadListViewModel<NFTCollection, NFTCollection>(accountRepo) {

    private val accountObserver: Observer<String> = AccountObserver()
    private val eventLiveData: LiveData<String> =
        register.uuids().asLiveData(viewModelScope.coroutineContext).apply {
            observeForever(accountObserver)
        }

    /** [items] and [hasMore], as the my-collections screen names them. */
    val collectionsResult get() = items
    val refreshVisibility get() = hasMore

    private inner class AccountObserver : Observer<String> {
        override fun onChanged(value: String) {
            // Any emitted UUID triggers a refresh, whatever its value.
            refresh()
        }
    }

    override fun onCleared() {
        eventLiveData.removeObserver(accountObserver)
        super.onCleared()
    }

    override suspend fun fetchPage(
        offset: Int,
        limit: Int
    ): MeltaNorResponse<PagingData<NFTCollection>> {
        // With no account the list is empty rather than an error.
        val account = accountRepo.getAccount()
            ?: return MeltaNorResponse(true, PagingData(Pagination(0, 0, 0), emptyList()), null)
        // The sort field "time" and order "desc" are fixed, and offset and limit come straight
        // from the base class's paging.
        return service.getNftCollectionPage(account.chain.apiVersion, account.chainId, account.address, offset, limit, "time", "desc")
    }
}
