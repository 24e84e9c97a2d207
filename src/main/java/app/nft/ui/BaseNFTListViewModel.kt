/*
 * Loads a paged list of NFTs for the current account and exposes it through LiveData, with
 * subclasses supplying the server call through requestPage. refreshItems blocks overlapping loads
 * with the loading flag and calls fetchItems, which computes the offset and wraps the response. It
 * then passes the page to loadNftListData together with the list shown so far. accountLiveData and
 * txHashLiveData are observed forever from the init blocks and detached in onCleared. toggleLike
 * flips the star state in the shown list at once and reports the change in the background.
 */
package app.nft.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.callback.WalletService
import app.channel.utils.result.Result
import app.channel.utils.result.Result2
import app.log.Logger
import app.ui.liquidity.dataOrNull
import app.ui.liquidity.resultOrThrow
import app.errors.ServerException
import app.repository.AccountRepository
import app.repository.NftRepository
import app.tabs.EventEmitter
import app.tabs.EventRegister
import kotlinx.coroutines.launch
import org.meltanor.walletv3.data.nft.L2NFTMarketWrapperWithAccount
import org.meltanor.walletv3.data.nft.NFTStarUpdateData
import org.meltanor.walletv3.data.nft.NftL2Info
import org.meltanor.walletv3.database.Account
import org.meltanor.walletv3.network.MeltaNorResponse
import org.meltanor.walletv3.network.data.Pagination
import org.meltanor.walletv3.network.data.PagingData

/**
 * Lets callers use either capitalisation of the class name.
 */
typealias BaseNFTListViewModel = BaseNftListViewModel

abstract class BaseNftListViewModel(
    val accountRepo: AccountRepository,
    val nftRepo: NftRepository,
    val service: WalletService,
    protected val emitter: EventEmitter,
    eventRegister: EventRegister
) : ViewModel() {
    @JvmField val accountRepository = accountRepo

    /**
     * Volatile because coroutines read and write it; it holds the window of the last loaded page
     * and is reset to null after a failed load.
     */
    @Volatile
    var pagination: Pagination? = null
    @Volatile
    var loading = false

    val accountLiveData = accountRepo.observeAccount()

    private val accountObserver = AccountChangeObserver2(this)

    /**
     * Each observer field is declared above the init block that registers it, since initializers
     * run in order and it would otherwise still be null here.
     */
    init {
        accountLiveData.observeForever(accountObserver)
    }

    val initialLoading = MutableLiveData<Boolean>()
    val refreshing = MutableLiveData<Boolean>()
    val refreshingLiveData: LiveData<Boolean> = refreshing

    val itemsState = MutableLiveData<Result2<List<L2NFTMarketWrapperWithAccount>>>()
    val items: LiveData<Result2<List<L2NFTMarketWrapperWithAccount>>>
        get() = itemsState
    protected val pageSize = 30

    private val txHashObserver = RefreshObserver2(this)
    val txHashLiveData: LiveData<String> = eventRegister.replaced().asLiveData(viewModelScope.coroutineContext)

    init {
        txHashLiveData.observeForever(txHashObserver)
    }

    fun emitTxHash(txHash: String) {
        emitter.onReplaced(txHash)
    }
    fun trackTx(txHash: String) = emitTxHash(txHash)

    /**
     * Both forever-observers are removed here, or they would keep referencing this view model
     * after it is cleared.
     */
    override fun onCleared() {
        accountLiveData.removeObserver(accountObserver)
        txHashLiveData.removeObserver(txHashObserver)
    }

    abstract suspend fun requestPage(
        offset: Int,
        size: Int
    ): MeltaNorResponse<PagingData<NftL2Info>>

    suspend fun refreshItems(pagination: Pagination?) {
        // only one load at a time
        if (loading) {
            return
        }
        loading = true
        // Captured before the state switches to Loading, so the list shown so far can be passed on
        // to loadNftListData.
        val itemsData = items.value?.dataOrNull()
        if (items.value == null) {
            initialLoading.value = true
        }
        // A list already shown successfully stays visible during a refresh; Loading replaces only
        // an empty, failed or still-loading state.
        if (items.value == null || items.value is Result2.Failure || items.value is Result2.Loading) {
            itemsState.value = Result2.Loading
        }
        val account = accountRepo.getCurrentAccount()
        try {
            val result = fetchItems(pagination)
            initialLoading.value = false
            val nextPagination = result.resultOrThrow().pagination
            val rawData = result.resultOrThrow().data
            // The page's media and prices are loaded before the list is posted.
            loadNftListData(account, rawData, nextPagination, pagination, itemsData)
        } catch (error: Throwable) {
            Logger.warn(error)
            initialLoading.value = false
            // Dropping the pagination makes the next load start again at offset 0.
            this@BaseNftListViewModel.pagination = null
            itemsState.value = Result2.Failure(error)
            refreshing.value = false
            loading = false
        }
    }

    suspend fun fetchItems(pagination: Pagination?): Result<PagingData<NftL2Info>> {
        return try{
            // the next page begins right after the previous one
            val start = (pagination?.start ?: 0) + (pagination?.limit ?: 0)
            val limit = pageSize

            val response = requestPage(start, limit)
            val data = response.data
            if (!response.success || data == null) {
                throw ServerException(response.error)
            } else {
                Result.ResultSuccess(data)
            }
        } catch(error: Throwable) {
            Logger.warn(error)
            Result.Failure(error)
        }
    }

    fun refresh() {
        viewModelScope.launch {
            // A null pagination requests the first page.
            refreshItems(pagination = null)
        }
    }

    fun toggleLike(wrapper: L2NFTMarketWrapperWithAccount) {
        // Nothing happens unless the item has an account and a list is loaded.
        val account = wrapper.account ?: return
        val list = items.value?.dataOrNull() ?: return
        var changed: L2NFTMarketWrapperWithAccount? = null
        // update the star state locally first, then report it to the server
        val displayList = list.mapIndexed { _, l2Nft ->
            if (l2Nft.l2Info.globalId == wrapper.l2Info.globalId) {
                // Example: an unstarred item with 5 stars becomes starred with 6; a starred item
                // with 5 drops to 4.
                val count = if (!l2Nft.l2Info.isStar) l2Nft.l2Info.star + 1 else l2Nft.l2Info.star - 1
                // changed keeps the item as it was before the flip, so its isStar still holds the
                // old state.
                changed = l2Nft
                l2Nft.copy(
                    l2Info = l2Nft.l2Info.copy(
                        isStar = !l2Nft.l2Info.isStar,
                        star = count
                    )
                )
            } else {
                l2Nft
            }
        }
        itemsState.value = Result2.Success(displayList)
        changed?.let {
            viewModelScope.launch {
                try {
                    // The action follows that old state, so a previously starred item sends
                    // unstar; a failed request is only logged and the local change stays.
                    service.updateNftStar(
                        account.chain.apiVersion,
                        account.chainId,
                        NFTStarUpdateData(
                            address = account.address,
                            action = if (it.l2Info.isStar) "unstar" else "star",
                            nftId = wrapper.l2Info.globalId.toString().toLong(),
                            reason = null
                        )
                    )
                } catch (error: Throwable) {
                    Logger.warn(error)
                }
            }
        }
    }
}
