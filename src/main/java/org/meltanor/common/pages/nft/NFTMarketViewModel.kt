/*
 * Backs an NFT market screen by combining a selected collection id and a sort type into fetch
 * parameters, and feeding that pair and the current account into observer classes that write into
 * a list mediator. Reloads fetch the first page on the IO dispatcher and post into a separate
 * LiveData, and nftList merges both, so whichever emitted last is shown. Fetching resolves chain
 * and address from the account, calls the NFT service, wraps the items and attaches the account.
 * Block events are observed forever from init, and that observer is removed in onCleared.
 */
package org.meltanor.common.pages.nft

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import shared.app.core.ui.pages.NftSortType
import shared.app.core.ui.pages.FetchObserver
import shared.app.core.ui.pages.AccountObserver
import shared.app.core.ui.pages.ReloadObserver
import shared.app.core.ui.common.outcome.getOrNullIgnore
import shared.app.core.ui.common.outcome.toOutcome
import shared.app.core.ui.common.outcome.toResource
import shared.app.core.repository.NftRepository
import shared.app.core.repository.AccountRepository
import shared.app.core.repository.TokenRepository
import shared.app.core.repository.AssetRepository
import shared.app.core.repository.CommonRepository
import shared.app.core.event.EventEmitter
import shared.app.core.event.EventRegister
import shared.app.core.error.ApiException
import shared.app.core.remote.api.NftService
import shared.app.core.wallet.WalletManager
import shared.app.core.util.PairValue
import shared.app.core.util.result.Outcome
import shared.app.core.util.result.Resource
import shared.app.core.chain.Chain
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.meltanor.common.app.data.Token
import org.meltanor.common.data.nft.L2NFTMarketWrapperWithAccount
import org.meltanor.common.database.Account
import org.meltanor.common.network.data.Pagination

class NFTMarketViewModel(
    private val assetRepository: AssetRepository,
    private val walletManager: WalletManager,
    private val tokenRepository: TokenRepository,
    private val commonRepository: CommonRepository,
    private val accountRepository: AccountRepository,
    private val nftRepository: NftRepository,
    private val nftService: NftService,
    private val eventEmitter: EventEmitter,
    private val eventRegister: EventRegister
) : ViewModel() {
    /**
     * Assigned only after a successful fetch, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pagination: Pagination

    /**
     * -1 is the starting value, and it is passed as the collection id until another id is set.
     */
    private val selectedId: MutableLiveData<Long> = MutableLiveData<Long>().apply {
        value = -1L
    }
    /**
     * For example -1 maps to GONE and any other id, such as 7, maps to VISIBLE.
     */
    val emptyVisibility: LiveData<Int> = selectedId.map {
        if (it != -1L) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private val mutableSortType = MutableLiveData<NftSortType>().apply {
        value = NftSortType.TIME_DESC
    }
    val sortType: LiveData<NftSortType> = mutableSortType

    // Emits the selected id together with the sort type whenever either changes
    private val fetchParams: LiveData<PairValue<Long, NftSortType>> = MediatorLiveData<PairValue<Long, NftSortType>>().apply {
        // Each source reads the other's current value with the same default, so on activation both
        // emit (-1, TIME_DESC), and afterwards a change to either value emits once.
        addSource(selectedId) {
            val current = sortType.value ?: NftSortType.TIME_DESC
            value = PairValue(it, current)
        }
        addSource(sortType) {
            val selected = selectedId.value ?: -1L
            value = PairValue(selected, it)
        }
    }.map {
        // Copies the pair, so downstream gets a new instance on each emission.
        PairValue(it.v1, it.v2)
    }

    private var loaded: Boolean = false
    private val currentAccount = accountRepository.currentAccount

    /**
     * Both observers receive this mediator and the ViewModel.
     */
    private val nftListSources = MediatorLiveData<Resource<List<L2NFTMarketWrapperWithAccount>>>().apply {
        addSource(fetchParams, FetchObserver(this, this@NFTMarketViewModel))
        addSource(currentAccount, AccountObserver(this@NFTMarketViewModel, this))
    }
    private val refreshResult = MutableLiveData<Resource<List<L2NFTMarketWrapperWithAccount>>>()
    private val nftListResult = MediatorLiveData<Resource<List<L2NFTMarketWrapperWithAccount>>>()
    val nftList: LiveData<Resource<List<L2NFTMarketWrapperWithAccount>>> = nftListResult

    /**
     * Keyed by chain id; only successful lookups are stored, so a failure is retried on the next
     * call.
     */
    private val feeTokenCache: MutableMap<Long, List<Token>> = mutableMapOf()

    init {
        // Both sources write straight through with no ordering, so the latest emission replaces
        // the shown list.
        nftListResult.addSource(nftListSources) {
            nftListResult.value = it
        }
        nftListResult.addSource(refreshResult) {
            nftListResult.value = it
        }
    }

    val blockEvents: LiveData<String> =
        eventRegister.events().asLiveData(viewModelScope.coroutineContext)

    private val reloadObserver = ReloadObserver(this)

    init {
        // observeForever ignores lifecycle, so this stays registered until onCleared removes it.
        blockEvents.observeForever(reloadObserver)
    }

    fun reload(manual: Boolean = true) {
        // Read before launching, so the coroutine uses the selection and sort in effect at call
        // time.
        val selected = selectedId.value ?: -1L
        val sort = mutableSortType.value ?: NftSortType.TIME_DESC
        viewModelScope.launch(Dispatchers.IO) {
            if (manual) {
                // postValue keeps only the latest pending value, so if the result is posted before
                // the main thread handles this, Loading is never delivered.
                refreshResult.postValue(Resource.Loading)
            }

            val account = accountRepository.getCurrentAccount()
            // Always page 0 with 30 items, replacing the shown list rather than appending.
            refreshResult.postValue(
                fetchNfts(
                    account,
                    selected,
                    sort,
                    0,
                    30
                ).toResource()
            )
        }
    }

    private suspend fun fetchNfts(
        account: Account?,
        collectionId: Long,
        sortType: NftSortType,
        page: Int,
        pageSize: Int
    ): Outcome<List<L2NFTMarketWrapperWithAccount>> {
        return try {
            val api = nftService
            // Without an account the default chain and an empty address are sent.
            val chain = account?.chain ?: Chain.DEFAULT
            val address = account?.address ?: ""
            val response =
                api.listNfts(
                    chain.stringify,
                    chain.chainId,
                    address,
                    collectionId,
                    sortType.key,
                    sortType.order,
                    page,
                    pageSize
                )
            val paging = response.data
            // A success flag without data is still treated as failure and wrapped in an
            // ApiException from response.error.
            if (response.success && paging != null) {
                val nfts = paging.data
                val results =
                    nftRepository.wrapNfts(chain, nfts).getOrNullIgnore()
                val accountResults =
                    results.map { L2NFTMarketWrapperWithAccount(it.l2Info, it.metaInfo, it.approveToken, account) }
                pagination = paging.pagination
                Outcome.Success(accountResults)
            } else {
                Outcome.Failure(ApiException(response.error))
            }
        } catch (e: Throwable) {
            // Errors from the request or from wrapping come back as Failure instead of being
            // thrown.
            Outcome.Failure(e)
        }
    }

    private suspend fun getFeeTokens(): Outcome<List<Token>> {
        val wallet = accountRepository.getCurrentAccount()
        val chainId = wallet?.chainId ?: Chain.DEFAULT.chainId

        // A second call on the same chain returns the stored list without calling tokenRepository.
        val cacheValue = feeTokenCache[chainId]
        if (cacheValue != null) {
            return Outcome.Success(cacheValue)
        }

        return when (val result = tokenRepository.fetchFeeTokens(chainId).toOutcome()) {
            is Outcome.Success -> {
                val newValue = result.value.map { holder ->
                    holder.token
                }
                feeTokenCache[chainId] = newValue
                Outcome.Success(newValue)
            }
            is Outcome.Failure -> result
        }
    }

    fun viewTransaction(txHash: String) {
        eventEmitter.viewTransaction(txHash)
    }

    override fun onCleared() {
        // Without this the forever-registered observer would keep the ViewModel reachable after it
        // is cleared.
        blockEvents.removeObserver(reloadObserver)
    }
}
