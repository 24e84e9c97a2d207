/*
 * Backs the NFT market page by holding a cursor and a sort type, merging them into query
 * parameters, and loading market entries from WalletService for the current account. Two result
 * streams feed marketData: marketResult, driven by query parameters and account changes through
 * observer classes, and loadResult, which reload fills. fetch makes the network call and wraps
 * each item with the account, while reload runs it on the IO dispatcher and posts the outcome.
 * Events from EventRegister are observed for the ViewModel's whole lifetime and detached in
 * onCleared.
 */
package org.meltanor.walletv3.pages.nft

import android.view.View
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import app.wallet.core.chain.Chain
import app.wallet.core.error.ServerException
import app.wallet.core.event.EventEmitter
import app.wallet.core.event.EventRegister
import app.wallet.core.livedata.AccountPagePair
import app.wallet.core.livedata.CursorObserver
import app.wallet.core.livedata.SortTypeObserver
import app.wallet.core.livedata.result.Result
import app.wallet.core.livedata.result.Result2
import app.wallet.core.network.service.WalletService
import app.repository.AccountRepository
import app.repository.AssetRepository
import app.repository.CommonRepository
import app.repository.NftRepository
import app.repository.TokenRepository
import app.transaction.component.TxComponentExecutor
import app.wallet.core.ui.common.ext.toResult2
import app.wallet.core.ui.common.ext.unwrap
import app.wallet.core.ui.nft.AccountObserver
import app.wallet.core.ui.nft.EventObserver
import app.wallet.core.ui.nft.LoadingObserver
import app.wallet.core.ui.nft.MarketObserver
import app.wallet.core.ui.nft.NftSortType
import app.wallet.core.ui.nft.ResultObserver

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.meltanor.walletv3.data.nft.L2NFTMarketWrapperWithAccount
import org.meltanor.walletv3.database.Account

class NFTMarketViewModel(
    val assetRepo: AssetRepository,
    val wallet: TxComponentExecutor,
    val tokenRepo: TokenRepository,
    val commonRepo: CommonRepository,
    val accountRepo: AccountRepository,
    val nftRepo: NftRepository,
    val service: WalletService,
    val emitter: EventEmitter,
    val eventRegister: EventRegister
) : ViewModel() {

    /**
     * Starts at -1, the same value reload falls back to when the cursor is null.
     */
    val cursor = MutableLiveData<Long>().also {
        it.value = -1
    }
    /**
     * TIME_DESC is also the fallback that reload uses when this is null.
     */
    val _sortType = MutableLiveData<NftSortType>().also {
        it.value = NftSortType.TIME_DESC
    }

    // Combines the cursor and the sort type into one query
    val queryParams = cursor.map {
        if (it == -1L) View.GONE else View.VISIBLE
    }.let {
        val result = MediatorLiveData<AccountPagePair<Long, NftSortType>>()
        result.addSource(cursor, CursorObserver(_sortType, result))
        result.addSource(_sortType, SortTypeObserver(cursor, result))
        // Each combined pair is re-emitted as a new AccountPagePair holding the same two values.
        Transformations.map(result) {
            AccountPagePair(it.v1, it.v2)
        }
    }

    val currentAccount = accountRepo.observeCurrentAccount()
    val marketResult = MediatorLiveData<Result2<List<L2NFTMarketWrapperWithAccount>>>()

    private val loadResult = MutableLiveData<Result2<List<L2NFTMarketWrapperWithAccount>>>()

    /**
     * Both sources write into this one MediatorLiveData, so whichever of marketResult or
     * loadResult emitted last decides what the page sees.
     */
    val marketData = MediatorLiveData<Result2<List<L2NFTMarketWrapperWithAccount>>>().apply {
        addSource(marketResult, LoadingObserver(this@apply))
        addSource(loadResult, ResultObserver(this@apply))
    }

    /**
     * Initializers and init blocks run in textual order, so this block must stay below
     * queryParams, currentAccount and marketResult or it would see them uninitialised.
     */
    init {
        marketResult.addSource(queryParams, MarketObserver(marketResult, this))
        marketResult.addSource(currentAccount, AccountObserver(this, marketResult))
    }

    internal suspend fun fetch(
        account: Account?,
        cursor: Long,
        sortType: NftSortType,
        start: Int,
        end: Int
    ): Result<List<L2NFTMarketWrapperWithAccount>> {
        // With no current account, the call goes to Chain.Rinkeby with an empty address instead of
        // failing.
        val chain = account?.chain ?: Chain.Rinkeby
        val address = account?.address ?: ""

        return try {
            val market = service.getNftMarket(
                chain = chain.name,
                chainId = chain.id,
                account = address,
                keyword = "",
                cursor = cursor,
                order = sortType.order,
                sort = sortType.field,
                start = start,
                end = end
            )
            val data = market.data
            // Throwing here sends an unsuccessful response or missing data through the same catch
            // as network errors, so callers only ever receive a Result.
            if (!market.success || data == null) {
                throw ServerException(market.error)
            }
            val wrapAsset = nftRepo.wrapWithChain(chain, data.data)
            val content = wrapAsset.unwrap().map {
                L2NFTMarketWrapperWithAccount.from(it, account)
            }

            Result.ResultSuccess(content)
        } catch (e: Throwable) {
            e.printStackTrace()
            Result.Error(e)
        }
    }

    /**
     * The cursor and sort type are read once on the calling thread, so the coroutine works from
     * that snapshot even if they change mid-load.
     */
    fun reload(force: Boolean) {
        val cursor = cursor.value ?: -1L
        val sortType = _sortType.value ?: NftSortType.TIME_DESC

        viewModelScope.launch(Dispatchers.IO) {
            // A non-forced reload skips the Loading state, so existing data stays visible until
            // the new result arrives.
            if (force) {
                loadResult.postValue(Result2.Loading)
            }
            val account = accountRepo.getCurrentAccount()

            // Always loads the first page, items 0 to 30. This local marketResult shadows the
            // property of the same name.
            val marketResult = fetch(account, cursor, sortType, 0, 30)
            // postValue is required because this runs on the IO dispatcher, not the main thread.
            loadResult.postValue(marketResult.toResult2())
        }
    }

    private val eventObserver = EventObserver(this)
    /**
     * observeForever is used because a ViewModel has no lifecycle owner. The observer is removed
     * in onCleared so it does not outlive the ViewModel.
     */
    private val eventData = eventRegister.events().asLiveData(viewModelScope.coroutineContext).also {
        it.observeForever(eventObserver)
    }

    override fun onCleared() {
        eventData.removeObserver(eventObserver)
    }
}
