package org.meltanor.walletv3.pages.nft

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.wallet.core.event.EventSource
import app.wallet.core.network.service.WalletService
import app.repository.AccountRepository
import app.ui.loadlist.AccountLoadListViewModel
import org.meltanor.walletv3.data.nft.NFTCollection
import org.meltanor.walletv3.network.MeltaNorResponse
import org.meltanor.walletv3.network.data.Pagination
import org.meltanor.walletv3.network.data.PagingData

/**
 * Lists the current account's NFT collections, newest first, and reloads with the loading
 * indicator whenever the event source emits an address.
 */
class MyCollectionsViewModel(
    private val accountRepo: AccountRepository,
    private val service: WalletService,
    register: EventSource
) : AccountLoadListViewModel<NFTCollection, NFTCollection>(accountRepo) {

    private val accountObserver: Observer<String> = AccountObserver()
    /**
     * Observed forever because a ViewModel has no lifecycle owner, so the observer must be removed
     * in onCleared or it outlives the ViewModel.
     */
    private val accountLiveData: LiveData<String> =
        register.eventFlow().asLiveData(viewModelScope.coroutineContext).apply {
            observeForever(accountObserver)
        }

    private inner class AccountObserver : Observer<String> {
        override fun onChanged(address: String?) {
            if (address != null) {
                reload(showLoading = true)
            }
        }
    }

    override fun onCleared() {
        accountLiveData.removeObserver(accountObserver)
        super.onCleared()
    }

    override suspend fun fetch(
        page: Int,
        pageSize: Int
    ): MeltaNorResponse<PagingData<NFTCollection>> {
        // With no account, an empty successful page is returned so the list shows empty rather
        // than an error.
        val account = accountRepo.getAccount()
            ?: return MeltaNorResponse(
                success = true,
                data = PagingData(Pagination(0, 0, 0), emptyList())
            )
        return service.fetchCollections(
            account.chain.network,
            account.chainId,
            account.address,
            page,
            pageSize,
            sortField = "time",
            sortType = "desc"
        )
    }
}
