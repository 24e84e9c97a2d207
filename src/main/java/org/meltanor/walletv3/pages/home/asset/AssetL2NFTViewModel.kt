/*
 * Holds the state for a screen listing L2NFTMarketWrapperWithAccount entries. The repository's
 * live list and manual refreshes both feed the single merged `nfts` LiveData that the UI reads.
 * Address changes from the event register start a refresh. Transaction hashes are handed to the
 * emitter.
 */
package org.meltanor.walletv3.pages.home.asset

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import app.callback.WalletService
import app.repository.AccountRepository
import app.repository.AssetRepository
import app.repository.CommonRepository
import app.repository.NftRepository
import app.repository.TokenRepository
import app.transaction.component.TxComponentExecutor
import app.channel.utils.result.Result2
import app.tabs.EventEmitter
import app.tabs.EventRegister
import app.ui.liquidity.toState as toResult2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.meltanor.walletv3.data.nft.L2NFTMarketWrapperWithAccount

class AssetL2NFTViewModel(
    val nftRepo: NftRepository,
    val accountRepo: AccountRepository,
    val service: WalletService,
    val wallet: TxComponentExecutor,
    val assetRepo: AssetRepository,
    val tokenRepo: TokenRepository,
    val commonRepo: CommonRepository,
    val emitter: EventEmitter,
    val eventRegister: EventRegister
) : ViewModel() {
    /**
     * These getters expose the constructor dependencies under second names.
     */
    val accountRepository get() = accountRepo
    val assetRepository get() = assetRepo
    val tokenRepository get() = tokenRepo
    val commonRepository get() = commonRepo
    val walletManager get() = wallet
    val marketService get() = service

    /**
     * `nfts` converts each emission from this list with toResult2.
     */
    val nftListData = nftRepo.nftListLiveData(viewModelScope, 120)
    /**
     * Only `refresh` writes to this, and it already holds Result2 values.
     */
    val refreshTrigger = MutableLiveData<Result2<List<L2NFTMarketWrapperWithAccount>>>()

    /**
     * Setting `value` requires the main thread, so call this from there when isLoading is true.
     * The IO fetch reports back through postValue instead.
     */
    fun refresh(isLoading: Boolean) {
        if (isLoading)
            refreshTrigger.value = Result2.Loading
        viewModelScope.launch(Dispatchers.IO) {
            val value = nftRepo.fetchNftList()
            refreshTrigger.postValue(value.toResult2())
        }
    }

    /**
     * Whichever source emitted last decides the value, so a refresh result and a repository
     * emission overwrite each other. The value is Loading until either source emits.
     */
    val nfts: LiveData<Result2<List<L2NFTMarketWrapperWithAccount>>> =
        MediatorLiveData<Result2<List<L2NFTMarketWrapperWithAccount>>>().apply {
            value = Result2.Loading
            addSource(nftListData) { value = it.toResult2() }
            addSource(refreshTrigger) { value = it }
        }

    /** [nfts] as the like button writes it: the list with the star flipped, before the server answers. */
    val mutableNfts get() = nfts as MediatorLiveData<Result2<List<L2NFTMarketWrapperWithAccount>>>

    // Reloads the NFT list whenever the current address changes
    val addressObserver = Observer<String> { refresh(true) }

    /**
     * This must stay below `addressObserver`, because property initializers run in order.
     * observeForever has no lifecycle owner, so onCleared must remove the observer.
     */
    val currentAddress = eventRegister.addressChanges().asLiveData(viewModelScope.coroutineContext).apply {
        observeForever(addressObserver)
    }

    override fun onCleared() {
        currentAddress.removeObserver(addressObserver)
    }

    fun trackTransaction(txHash: String) {
        emitter.emit(txHash)
    }
}
