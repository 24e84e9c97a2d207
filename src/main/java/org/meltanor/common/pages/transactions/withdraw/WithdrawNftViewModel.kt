/*
 * Drives an NFT withdrawal screen by joining LiveData streams through MediatorLiveData. NFT data
 * from the repository stream and from refresh() merge into nftDataState. That feeds tokenStates
 * together with balanceSource, and tokenListState then adds the address input. The fee amount, fee
 * token prices and fee token id combine into summary. refresh() reloads NFTs and the transfer fee,
 * and invoke() checks the fetched balance before submitting a withdrawal.
 */
package org.meltanor.common.pages.transactions.withdraw

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import core.lib.common.chain.Chain
import core.lib.common.livedata.FeeAmountCombiner
import core.lib.common.livedata.FeeTokenIdCombiner
import core.lib.common.livedata.TokenPricesCombiner
import core.lib.common.livedata.result.Resource
import core.lib.common.livedata.result.UiResult
import core.lib.common.network.api.NftService
import core.lib.common.pages.transactions.support.debounce
import core.lib.common.pages.transactions.support.feeAmount
import core.lib.common.pages.transactions.support.nftData
import core.lib.common.pages.transactions.support.toResource
import core.lib.common.pages.transactions.support.tokenPrices
import core.lib.common.pages.transactions.support.unwrap
import core.lib.common.pages.transactions.withdraw.AddressObserver
import core.lib.common.pages.transactions.withdraw.BalanceSourceObserver
import core.lib.common.pages.transactions.withdraw.FeeAmountObserver
import core.lib.common.pages.transactions.withdraw.FeeSourceObserver
import core.lib.common.pages.transactions.withdraw.FeeVisibilityObserver
import core.lib.common.pages.transactions.withdraw.NftDataSourceObserver
import core.lib.common.pages.transactions.withdraw.NftDataStateObserver
import core.lib.common.pages.transactions.withdraw.NftWrappersObserver
import core.lib.common.pages.transactions.withdraw.SummaryObserver
import core.lib.common.pages.transactions.withdraw.TokenItem
import core.lib.common.pages.transactions.withdraw.TokenPricesObserver
import core.lib.common.pages.transactions.withdraw.TokenStatesObserver
import core.lib.common.repository.AccountRepository
import core.lib.common.repository.AssetRepository
import core.lib.common.repository.CommonRepository
import core.lib.common.repository.NftRepository
import core.lib.common.repository.TokenRepository
import core.lib.common.repository.WithdrawSummary
import core.lib.common.wallet.WalletManager
import core.lib.common.wallet.WithdrawRequest
import java.math.BigDecimal
import java.math.BigInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.meltanor.common.app.data.TokenWithPrice
import org.meltanor.common.data.nft.L2NftDataWrapper
import org.meltanor.walletv3.R
import timber.log.Timber

class WithdrawNftViewModel(
    private val context: Context,
    private val accountRepo: AccountRepository,
    private val nftRepo: NftRepository,
    private val commonRepo: CommonRepository,
    private val tokenRepo: TokenRepository,
    private val wallet: WalletManager,
    private val service: NftService,
    private val assetRepo: AssetRepository,
) : ViewModel() {

    // Chain of the current account, mainnet when there is none
    private val chain = runBlocking {
        // runBlocking holds the constructing thread until the account is read, and the chain is
        // fixed for this ViewModel's lifetime, so the fee and price streams keep this chain id
        // even if the account changes later.
        accountRepo.currentAccount()?.run { chain } ?: Chain.MAINNET
    }

    val nftDataWrappers: LiveData<Resource<List<L2NftDataWrapper>>> =
        nftData(nftRepo, viewModelScope).map { it.toResource() }
    val nftDataSource = MutableLiveData<Resource<List<L2NftDataWrapper>>>()
    /**
     * Starts as Loading so observers have a state before either source emits; the repository
     * stream and refresh() both feed this one mediator, and the observer classes decide how each
     * value is applied.
     */
    val nftDataState: LiveData<Resource<List<L2NftDataWrapper>>> = MediatorLiveData<Resource<List<L2NftDataWrapper>>>().apply {
        value = Resource.Loading
        addSource(nftDataWrappers, NftWrappersObserver(this))
        addSource(nftDataSource, NftDataSourceObserver(this))
    }
    val balanceSource = MutableLiveData<BigInteger>()
    val tokenStates: LiveData<Resource<List<TokenItem>>> = MediatorLiveData<Resource<List<TokenItem>>>().apply {
        // Both observers get this ViewModel, so they can read its other state while mapping NFT
        // data or a balance into token items.
        addSource(nftDataState, NftDataStateObserver(this, this@WithdrawNftViewModel))
        addSource(balanceSource, BalanceSourceObserver(this@WithdrawNftViewModel, this))
    }
    val addressSource = MutableLiveData<String>()
    val tokenListState: LiveData<Resource<List<TokenItem>>> = MediatorLiveData<Resource<List<TokenItem>>>().apply {
        addSource(tokenStates, TokenStatesObserver(this, this@WithdrawNftViewModel))
        // The raw address stream is wrapped by debounce(300L) in viewModelScope before it reaches
        // AddressObserver.
        addSource(addressSource.debounce(300L, viewModelScope), AddressObserver(this@WithdrawNftViewModel, this))
    }
    val feeSource = MutableLiveData<BigDecimal>()
    val feeAmount: LiveData<BigDecimal> = MediatorLiveData<BigDecimal>().apply {
        // Two inputs feed this value: the repository's fee stream for this chain and feeSource,
        // which refresh() posts the fetched transfer fee to.
        addSource(commonRepo.feeAmount(chain.chainId, viewModelScope), FeeAmountObserver(this))
        addSource(feeSource, FeeSourceObserver(this))
    }
    val feeTokenPrices: LiveData<List<TokenWithPrice>> = MediatorLiveData<List<TokenWithPrice>>().apply {
        addSource(tokenRepo.tokenPrices(chain.chainId, viewModelScope), TokenPricesObserver(this))
    }
    /**
     * A missing account or missing conf gives 0.
     */
    val feeTokenId: LiveData<Long> = accountRepo.accountLiveData().map { it?.conf?.feeTokenId ?: 0L }
    val summary: LiveData<WithdrawSummary> = MediatorLiveData<WithdrawSummary>().apply {
        // Emits whenever the fee amount, the fee token prices or the fee token id change
        val combined = MediatorLiveData<WithdrawSummary>().apply {
            // Each combiner is handed the other two sources, so a change in any one of the three
            // can be joined with the latest values of the rest.
            addSource(feeAmount, FeeAmountCombiner(feeTokenPrices, feeTokenId, this))
            addSource(feeTokenPrices, TokenPricesCombiner(feeAmount, feeTokenId, this))
            addSource(feeTokenId, FeeTokenIdCombiner(feeAmount, feeTokenPrices, this))
        }
        // The outer mediator only receives what SummaryObserver forwards from the combined stream.
        addSource(combined, SummaryObserver(this@WithdrawNftViewModel, this))
    }
    /**
     * Same LiveData instance as summary, not a copy.
     */
    val displaySummary: LiveData<WithdrawSummary> = summary

    val feeVisibility: LiveData<Int> = MediatorLiveData<Int>().apply {
        value = View.GONE
        // Stays GONE until feeAmount first emits.
        addSource(feeAmount, FeeVisibilityObserver(this))
    }

    suspend fun fetchFeeTokenPrices(): Resource<List<TokenWithPrice>> =
        try {
            // Null response data makes the !! throw, and the catch below turns that into
            // Resource.Error like any other failure.
            Resource.Success(service.getTokenPrices(chain.apiUrl, chain.chainId).data!!)
        } catch (e: Exception) {
            Timber.e(e)
            Resource.Error(e)
        }

    fun refresh() {
        // setValue runs on the calling thread before the IO work starts, so the screen shows
        // Loading at once; values from inside the coroutine use postValue.
        nftDataSource.value = Resource.Loading
        viewModelScope.launch(Dispatchers.IO) {
            val nftData = nftRepo.loadNfts()
            nftDataSource.postValue(nftData.toResource())
            // Without a current account the NFT reload still finishes, but no transfer fee is
            // fetched.
            val address = accountRepo.currentAccount()?.address ?: return@launch
            // If unwrap gives null, feeSource keeps its previous value.
            commonRepo.fetchTransferFee(chain.chainId, address)
                .unwrap()?.also { feeSource.postValue(it.feeTransfer) }
        }
    }

    /**
     * As an operator, the ViewModel can be called directly as viewModel(request) from a coroutine.
     */
    suspend operator fun invoke(request: WithdrawRequest): UiResult<String> =
        when (val result = assetRepo.fetchBalance(request.token)) {
            is Resource.Loading -> {
                // A balance still loading counts as a failure, so nothing is submitted.
                val exception = IllegalStateException("invalid state")
                UiResult.Failure(exception)
            }
            is Resource.Error -> UiResult.Failure(result.exception)
            is Resource.Success -> {
                // Equal amounts pass: a balance of 100 with a request of 100 submits, while a
                // request of 101 fails.
                if (result.data.amount >= request.amount) {
                    wallet.submitWithdraw(request)
                } else {
                    val exception =
                        IllegalStateException(context.getString(R.string.insufficient_amount_for_fee))
                    UiResult.Failure(exception)
                }
            }
        }
}
