/*
 * Builds a chain of LiveData feeding an NFT home screen. The observed account flows into
 * homePageSource through AccountChangeObserver, and homePageData merges that source with
 * refreshTrigger. Three list mediators each derive from homePageData through their own loader, and
 * are then combined and merged with tabFilterTrigger into tabList. fetchHomePage is the suspend
 * network call that turns an account into a home-page result. Events from eventRegister are
 * observed from init until onCleared removes the observer.
 */
package org.meltanor.walletv3.pages.nft

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.callback.WalletService
import app.channel.utils.AccountPagePair
import app.channel.utils.LiveDataCombineKt
import app.channel.utils.ListTriple
import app.channel.utils.result.Result as ResultState
import app.nft.ui.AccountChangeObserver
import app.nft.ui.CollectionListLoader
import app.nft.ui.EventDataObserver
import app.nft.ui.FeaturedListLoader
import app.nft.ui.HomeSourceObserver
import app.nft.ui.RecommendedListLoader
import app.nft.ui.RefreshCoroutine
import app.nft.ui.RefreshObserver
import app.nft.ui.TabFilterObserver
import app.nft.ui.TabResultObserver
import app.repository.AccountRepository
import app.repository.AssetRepository
import app.repository.CommonRepository
import app.repository.NftRepository
import app.repository.TokenRepository
import app.tabs.EventEmitter
import app.tabs.EventRegister
import app.transaction.component.TxComponentExecutor
import app.channel.utils.result.Result2 as Result
import kotlinx.coroutines.launch
import org.meltanor.walletv3.R
import org.meltanor.walletv3.data.nft.L2NFTMarketWrapperWithAccount
import org.meltanor.walletv3.database.Account

class NFTRecommendViewModel(
    val context: Context,
    val accountRepo: AccountRepository,
    val service: WalletService,
    val nftRepo: NftRepository,
    val assetRepo: AssetRepository,
    val commonRepo: CommonRepository,
    val tokenRepo: TokenRepository,
    val wallet: TxComponentExecutor,
    val emitter: EventEmitter,
    val eventRegister: EventRegister
) : ViewModel() {
    val nftRepository get() = nftRepo
    val accountLiveData = this.accountRepo.observeAccount()
    /**
     * AccountChangeObserver is given both this view model and the mediator, so it has a handle to
     * write results into homePageSource whenever the account changes.
     */
    val homePageSource = MediatorLiveData<Result<AccountPagePair<Account, NFTHomePageData>>>().apply {
        addSource(accountLiveData, AccountChangeObserver(this@NFTRecommendViewModel, this))
    }
    /**
     * Lets a value be pushed into homePageData without an account change; RefreshObserver handles
     * it as the second source of that mediator.
     */
    val refreshTrigger = MutableLiveData<Result<AccountPagePair<Account, NFTHomePageData>>>()
    val homePageData = MediatorLiveData<Result<AccountPagePair<Account, NFTHomePageData>>>().apply {
        addSource(homePageSource, HomeSourceObserver(this))
        addSource(refreshTrigger, RefreshObserver(this))
    }

    val recommendedList: LiveData<Result<List<L2NFTMarketWrapperWithAccount>>> =
        MediatorLiveData<Result<List<L2NFTMarketWrapperWithAccount>>>().apply {
            // Each list loader is given its own target mediator and this view model, and the three
            // lists all observe the same homePageData.
            addSource(homePageData, RecommendedListLoader(this, this@NFTRecommendViewModel))
        }

    val featuredList: LiveData<Result<List<L2NFTMarketWrapperWithAccount>>> =
        MediatorLiveData<Result<List<L2NFTMarketWrapperWithAccount>>>().apply {
            addSource(homePageData, FeaturedListLoader(this, this@NFTRecommendViewModel))
        }

    val collectionList: LiveData<Result<List<L2NFTMarketWrapperWithAccount>>> =
        MediatorLiveData<Result<List<L2NFTMarketWrapperWithAccount>>>().apply {
            addSource(homePageData, CollectionListLoader(this, this@NFTRecommendViewModel))
        }

    /**
     * A second input to tabList, so the tabs can be set directly without waiting for the three
     * lists to recombine.
     */
    val tabFilterTrigger = MutableLiveData<Result<ListTriple<List<L2NFTMarketWrapperWithAccount>, List<L2NFTMarketWrapperWithAccount>, List<L2NFTMarketWrapperWithAccount>>>>()

    // Combines the three lists into a single result once any of them changes.
    val tabFilterResult: LiveData<Result<ListTriple<List<L2NFTMarketWrapperWithAccount>, List<L2NFTMarketWrapperWithAccount>, List<L2NFTMarketWrapperWithAccount>>>> =
        LiveDataCombineKt.combine3(recommendedList, featuredList, collectionList)

    val tabList: LiveData<Result<ListTriple<List<L2NFTMarketWrapperWithAccount>, List<L2NFTMarketWrapperWithAccount>, List<L2NFTMarketWrapperWithAccount>>>> =
        MediatorLiveData<Result<ListTriple<List<L2NFTMarketWrapperWithAccount>, List<L2NFTMarketWrapperWithAccount>, List<L2NFTMarketWrapperWithAccount>>>>().apply {
            addSource(tabFilterResult, TabResultObserver(this))
            addSource(tabFilterTrigger, TabFilterObserver(this))
        }

    val eventObserver: Observer<Any> = EventDataObserver(this)
    /**
     * This LiveData collects the flow in the view model's coroutine context only while it has an
     * active observer. The observeForever call in init keeps it active.
     */
    val eventData: LiveData<String> = eventRegister.eventFlow().asLiveData(viewModelScope.coroutineContext)

    init {
        // The observer is registered without a lifecycle owner, so it stays attached until
        // onCleared removes it.
        eventData.observeForever(eventObserver)
    }


    /**
     * Returns the ResultState type, not the Result2 type held by the LiveData fields. A response
     * with success false or with null data becomes a Failure carrying the server's error message,
     * or network_error when there is none. Any thrown Throwable also becomes a Failure, so callers
     * never see an exception from this method.
     */
    suspend fun fetchHomePage(source: Account?): ResultState<AccountPagePair<Account, NFTHomePageData>> {
        // With no account, the chain comes from the repository and the request is sent with an
        // empty public key.
        val chain = source?.chain ?: accountRepo.getChain()
        val publicKey = source?.address ?: ""
        try {
            val response = service.getNftHomePage(publicKey, chain.apiVersion, chain.chainId)
            val nftHomePageData = response.data
            if (!response.success || nftHomePageData == null) {
                val msg = response.error?.message ?: context.getString(R.string.network_error)
                return ResultState.Failure(IllegalStateException(msg))
            }
            // The source may be null here, so the pair can hold a null account next to real page
            // data.
            return ResultState.ResultSuccess(AccountPagePair(source, nftHomePageData))
        } catch (e: Throwable) {
            return ResultState.Failure(e)
        }
    }

    fun refresh(showLoading: Boolean = true) {
        // RefreshCoroutine is the coroutine body. showLoading defaults to true and is passed to it
        // unchanged.
        viewModelScope.launch(block = RefreshCoroutine(showLoading, this@NFTRecommendViewModel))
    }

    override fun onCleared() {
        eventData.removeObserver(eventObserver)
    }

    fun emitTxHash(txHash: String) {
        emitter.emit(txHash)
    }
}
