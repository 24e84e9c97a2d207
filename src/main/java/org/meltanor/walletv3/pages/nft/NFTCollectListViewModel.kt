/*
 * Loads one page of NFTs for userAddress, chosen by creator, stars or owner according to
 * pageIndex, adds market data to them, and exposes them paired with the current account. reload
 * fetches page 0 through loadCollections, hands the items to nftRepository.loadMarketNfts on the
 * IO dispatcher, and posts the outcome to collectionsState. A MediatorLiveData joins
 * collectionsState with the account LiveData through TwoSourceAdapter. Account changes and every
 * event from eventRegister start a reload, and the isLoading flag keeps two loads from running at
 * once.
 */
package org.meltanor.walletv3.pages.nft

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.channel.utils.result.Result
import app.channel.utils.result.Result2
import app.errors.ServerException
import app.tabs.EventEmitter
import app.tabs.EventRegister
import app.chain.Chain
import app.callback.WalletService
import app.repository.AccountRepository
import app.repository.AssetRepository
import app.repository.CommonRepository
import app.repository.NftRepository
import app.repository.TokenRepository
import app.transaction.component.TxComponentExecutor
import app.ui.liquidity.FormatUtils as AmountFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.log.Logger
import org.meltanor.walletv3.data.nft.L2NFTMarketWrapper
import org.meltanor.walletv3.data.nft.L2NFTMarketWrapperWithAccount
import org.meltanor.walletv3.data.nft.NftL2Info
import org.meltanor.walletv3.database.Account
import org.meltanor.walletv3.network.data.Pagination
import org.meltanor.walletv3.network.data.PagingData
import app.util.CommonUtils

class NFTCollectListViewModel(
    @JvmField val accountRepository: AccountRepository,
    @JvmField val apiService: WalletService,
    private val nftRepository: NftRepository,
    @JvmField val wallet: TxComponentExecutor,
    @JvmField val assetRepository: AssetRepository,
    @JvmField val tokenRepository: TokenRepository,
    @JvmField val commonRepository: CommonRepository,
    val emitter: EventEmitter,
    private val eventRegister: EventRegister
) : ViewModel() {

    /**
     * Selects the endpoint: 1 loads by creator, 2 loads stars by user, and any other value loads
     * by owner.
     */
    var pageIndex = 0
    private var pagination: Pagination? = null
    /**
     * Stays false until the first successful load, so the full loading indicator shows only before
     * any data has arrived.
     */
    private var hasMore = false
    private var isLoading = false
    /**
     * Must be set to a non-blank address before reload, or loadCollections returns a Failure.
     */
    var userAddress: String = ""
    private val pageSize = 30

    private val loadingState = MutableLiveData<Boolean>()
    val loadingStateView: LiveData<Boolean> = loadingState
    /**
     * Posted after each successful load as whether the server's total fits within the loaded
     * items.
     */
    val refreshingState = MutableLiveData<Boolean>()
    private val emptyState = MutableLiveData<Boolean>()
    val emptyStateView: LiveData<Boolean> = emptyState
    val errorState = MutableLiveData<Boolean>()

    private val accountLiveData: LiveData<Account?> = accountRepository.accountLiveData()

    val collectionsState: MutableLiveData<Result2<List<L2NFTMarketWrapper>>> =
        MutableLiveData()
    private val collectionsStateView: LiveData<Result2<List<L2NFTMarketWrapper>>> =
        collectionsState
    /**
     * MediatorLiveData watches its sources only while collectionsWithAccount itself has an active
     * observer, so account-driven reloads begin only once the UI observes this.
     */
    val collectionsWithAccount: LiveData<Result2<List<L2NFTMarketWrapperWithAccount>>> =
        MediatorLiveData<Result2<List<L2NFTMarketWrapperWithAccount>>>().apply {
            addSource(accountLiveData, AccountsObserver(this))
            addSource(collectionsStateView, CollectionsObserver(this))
        }
    private val eventObserver: Observer<String> = EventObserver()
    private val eventLiveData: LiveData<String> =
        eventRegister.eventFlow().asLiveData(viewModelScope.coroutineContext).apply {
            // Detached in onCleared. Without that, the forever-observer would keep reloading after
            // the view model is gone.
            observeForever(eventObserver)
        }

    override fun onCleared() {
        eventLiveData.removeObserver(eventObserver)
    }

    fun emitTxHash(txHash: String) {
        emitter.emit(txHash)
    }

    private inner class EventObserver : Observer<String> {
        override fun onChanged(txHash: String) {
            if (txHash != null) {
                // Event-driven reloads pass false, so the loading indicator stays hidden.
                reload(false)
            }
        }
    }

    private inner class AccountsObserver(
        private val mediator: MediatorLiveData<Result2<List<L2NFTMarketWrapperWithAccount>>>
    ) : Observer<Account?> {
        override fun onChanged(account: Account?) {
            val newResult = collectionsStateView.value
            // The pairing is rebuilt only when a finished result exists, so a missing or Loading
            // state is not turned into Loading here.
            if (newResult is Result2.Success || newResult is Result2.Failure) {
                mediator.value = TwoSourceAdapter.addInputs(
                    account,
                    collectionsStateView.value
                )
            }
            // Every account emission reloads, including the first one delivered when the mediator
            // becomes active.
            reload()
        }
    }

    private inner class CollectionsObserver(
        private val mediator: MediatorLiveData<Result2<List<L2NFTMarketWrapperWithAccount>>>
    ) : Observer<Result2<List<L2NFTMarketWrapper>>> {
        override fun onChanged(result: Result2<List<L2NFTMarketWrapper>>) {
            // Each new collections result is paired with whatever account value is current.
            mediator.value = TwoSourceAdapter.addInputs(
                accountLiveData.value,
                result
            )
        }
    }

    fun reload(showLoading: Boolean = true) {
        // A call made while a load is running is dropped, not queued.
        if (isLoading) {
            return
        }

        if (!hasMore && showLoading) {
            loadingState.value = true
        }

        // Set before the coroutine starts and cleared only after results are posted, which blocks
        // overlapping reloads.
        isLoading = true

        viewModelScope.launch {
            try {
                val account = accountRepository.getAccount()
                // Always requests page 0 with pageSize 30. Passing this lets loadCollections read
                // pageIndex and userAddress.
                val dataResult = loadCollections(this@NFTCollectListViewModel, account, 0, pageSize)
                val data = AmountFormatter.unwrap(dataResult)
                val list = data.data
                // The market lookup runs on the IO dispatcher, so the state below is published
                // with postValue, not setValue.
                viewModelScope.launch(Dispatchers.IO) {
                    val chain = account?.chain ?: Chain.DEFAULT
                    when (val result = nftRepository.loadMarketNfts(chain, list)) {
                        is Result.Failure -> {
                            Logger.error(result.exception)
                            collectionsState.postValue(Result2.Failure(result.exception))
                        }
                        is Result.ResultSuccess -> {
                            hasMore = true
                            collectionsState.postValue(Result2.Success(result.data))
                            pagination = data.pagination

                            // Worked example: a total of 30 with 30 items loaded posts true, while
                            // a total of 45 with 30 items posts false.
                            refreshingState.postValue(data.pagination.total <= data.data.size)
                        }
                        else -> return@launch
                    }
                    loadingState.postValue(false)
                    emptyState.postValue(false)

                    isLoading = false
                }
            } catch (ex: Throwable) {
                Logger.error(ex)
                // This block runs on viewModelScope's main dispatcher, so the values are set
                // directly.
                collectionsState.value = Result2.Failure(ex)
                loadingState.value = false
                emptyState.value = false

                isLoading = false
            }
        }
    }


    companion object {
        /**
         * Taking the view model as a parameter and wrapping the body in with(model) gives it
         * access to apiService, pageIndex and userAddress.
         */
        suspend fun loadCollections(
            model: NFTCollectListViewModel,
            account: Account?,
            page: Int,
            pageSize: Int,
        ): Result<PagingData<NftL2Info>> = with(model) {
            if (model.userAddress.isBlank()) {
                return Result.Failure(IllegalStateException("unknown user"))
            }
            // With no account, Chain.DEFAULT and an empty account address are sent.
            val chain = account?.chain ?: Chain.DEFAULT
            val accountAddress = account?.address ?: ""
            return try {
                val response = when (pageIndex) {
                        1 -> apiService.getNftsByCreator(
                            chain.network,
                            chain.chainId,
                            accountAddress,
                            userAddress,
                            page,
                            pageSize
                        )
                        2 -> apiService.getNftStarsByUser(
                            chain.network,
                            chain.chainId,
                            accountAddress,
                            userAddress,
                            page,
                            pageSize
                        )
                        else -> apiService.getNftsByOwner(
                            chain.network,
                            chain.chainId,
                            accountAddress,
                            userAddress,
                            page,
                            pageSize
                        )
                    }
                // A result counts as success only when the success flag is set and the data is
                // non-null. Any other response becomes a ServerException failure.
                if (response.success && response.data != null) {
                    Result.ResultSuccess(response.data!!)
                } else {
                    Result.Failure(ServerException("server response but not success"))
                }
            } catch (e: Throwable) {
                CommonUtils.logAndWrapError(e, e)
            }
        }

    }
}

/**
 * Joins the current account to each loaded NFT: Loading and Failure pass through, a null result
 * stays Loading.
 */
object TwoSourceAdapter {
    /**
     * For example, a Success holding two wrappers becomes a Success holding two items, each built
     * from the same account.
     */
    fun addInputs(account: Account?, result: Result2<List<L2NFTMarketWrapper>>?): Result2<List<L2NFTMarketWrapperWithAccount>> =
        when (result) {
            is Result2.Success -> Result2.Success(result.data.map { L2NFTMarketWrapperWithAccount(it.l2Info, it.metaInfo, it.approveToken, account) })
            is Result2.Failure -> result
            else -> Result2.Loading
        }
}
