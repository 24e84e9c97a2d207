/*
 * Runs an NFT transfer screen on L2. It merges a polled NFT list with lists reloaded by refresh(),
 * marks the chosen NFT by global id, and filters the list by debounced search text. The polled or
 * refreshed NFT transfer fee is combined with token prices and the account's fee token id to give
 * transferStatus. Each stage is a MediatorLiveData chained to the one before it, so a change at
 * any source ripples down to the screen. transfer() checks the fee token balance before handing
 * the component to the executor.
 */
package org.meltanor.walletv3.pages.transactions.transfer

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.ui.liquidity.dataOrNull
import app.ui.liquidity.debounce
import app.transfer.ui.FeeCalculationObserver
import app.transfer.ui.NftFeeObserver
import app.transfer.ui.NftItem
import app.transfer.ui.NftListObserver
import app.transfer.ui.NftQueryFilterObserver
import app.transfer.ui.NftSearchFilterObserver
import app.transfer.ui.NftWrapperObserver
import app.transfer.ui.TransferNftL2Fragment_OnFeeTokenCoroutine
import app.repository.AccountRepository
import app.repository.AssetRepository
import app.repository.CommonRepository
import app.repository.NftRepository
import app.repository.TokenBalance
import app.repository.TokenRepository
import app.callback.WalletService
import app.transaction.component.TxComponentTransferNft
import app.transaction.component.TxComponentExecutor
import app.channel.utils.BalanceCombiner
import app.channel.utils.FeeCombiner
import app.channel.utils.PriceCombiner
import app.channel.utils.result.Result
import app.channel.utils.result.Result2
import app.chain.Chain
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.meltanor.walletv3.R
import org.meltanor.walletv3.app.data.Token
import org.meltanor.walletv3.app.data.TokenWithPrice
import org.meltanor.walletv3.data.nft.L2NftDataWrapper
import java.math.BigDecimal
import java.math.BigInteger

/**
 * The NFT transfer page: the account's L2 NFTs ([nfts]) with the one chosen by global id
 * ([nonceSource]) marked ([balances]), filtered by the search text ([addressSource]) into
 * [refreshedBalances]; the NFT transfer fee in USD turned into the account's fee token
 * ([transferStatus]).
 */
class TransferNftL2ViewModel(
    @SuppressLint("StaticFieldLeak") @JvmField val context: Context,
    val accountRepo: AccountRepository,
    private val nftRepo: NftRepository,
    private val commonRepo: CommonRepository,
    private val tokenRepo: TokenRepository,
    private val wallet: TxComponentExecutor,
    private val service: WalletService,
    private val assetRepo: AssetRepository
) : ViewModel() {
    /**
     * Blocks construction until the current account is read; with no account, the default chain
     * is used.
     */
    private val chain: Chain = runBlocking {
        accountRepo.getCurrentAccount()?.chain ?: Chain.defaultChain
    }

    /**
     * The second argument is passed to the repository's polling as given. Each emission is
     * converted to Result2 so it can share the nfts mediator with the results of refresh().
     */
    private val allNftData = nftRepo.observeNfts(viewModelScope, 30).map { it.toResult2() }

    /**
     * Written only by refresh(). Until refresh() is called, nfts shows just the polled list.
     */
    private val allAccountNftData: MutableLiveData<Result2<List<L2NftDataWrapper>>> = MutableLiveData()

    /**
     * Starts as Loading. Whichever source emitted last wins, so a refresh result stands until the
     * next poll emission replaces it.
     */
    val nfts: LiveData<Result2<List<L2NftDataWrapper>>> = MediatorLiveData<Result2<List<L2NftDataWrapper>>>().apply {
        value = Result2.Loading
        addSource(allNftData) { this@apply.value = it }
        addSource(allAccountNftData) { this@apply.value = it }
    }

    /** The global id of the chosen NFT. */
    @JvmField val nonceSource: MutableLiveData<BigInteger> = MutableLiveData()

    /**
     * Re-evaluated on each emission of nfts or nonceSource. Each source has its own observer, and
     * both observers are given this mediator to write into.
     */
    @JvmField val balances: LiveData<Result2<List<NftItem>>> = MediatorLiveData<Result2<List<NftItem>>>().apply {
        addSource(nfts, NftWrapperObserver(this, this@TransferNftL2ViewModel))
        addSource(nonceSource, NftListObserver(this@TransferNftL2ViewModel, this))
    }

    /** The search text. */
    @JvmField val addressSource: MutableLiveData<String> = MutableLiveData()

    val refreshedBalances: LiveData<Result2<List<NftItem>>> = MediatorLiveData<Result2<List<NftItem>>>().apply {
        addSource(balances, NftQueryFilterObserver(this, this@TransferNftL2ViewModel))
        // The search text goes through debounce(300L) before filtering, so fast typing triggers
        // fewer filter passes than raw keystrokes.
        addSource(addressSource.debounce(300L, viewModelScope), NftSearchFilterObserver(this@TransferNftL2ViewModel, this))
    }

    /**
     * Set only from refresh(), with the feeNFTTransfer field of a freshly fetched fee.
     */
    private val inputGasPrice: MutableLiveData<BigDecimal> = MutableLiveData()

    /**
     * Holds whichever of the polled fee or the fee from refresh() arrived last, so one can
     * overwrite the other.
     */
    private val gasPriceContents: LiveData<BigDecimal> = MediatorLiveData<BigDecimal>().apply {
        addSource(commonRepo.observeTransFee(chain.chainId, viewModelScope, 10), NftFeeObserver(this))
        addSource(inputGasPrice) { gasPrice -> value = gasPrice }
    }

    private val tokens: LiveData<List<TokenWithPrice>> = MediatorLiveData<List<TokenWithPrice>>().apply {
        // Emissions whose dataOrNull() is null are dropped, so the last known prices stay in place
        // instead of being cleared.
        addSource(tokenRepo.observeTokenPrices(chain.chainId, viewModelScope, 10)) { it.dataOrNull()?.let { prices -> value = prices } }
    }

    private val feeTokenId: LiveData<Long> = accountRepo.observeAccount().map {
        // With no account or no conf, the fee token id falls back to 0.
        it?.conf?.feeTokenId ?: 0L
    }

    /** The fee as a balance of the account's fee token; emits when the fee, the prices or the fee token id change. */
    val transferStatus: LiveData<TokenBalance> = MediatorLiveData<TokenBalance>().apply {
        // This inner mediator fires when any one of the three inputs changes. Each combiner is
        // handed the other two sources so it can read their current values.
        val combined = MediatorLiveData<Any>().apply {
            addSource(gasPriceContents, FeeCombiner(tokens, feeTokenId, this))
            addSource(tokens, BalanceCombiner(gasPriceContents, feeTokenId, this))
            addSource(feeTokenId, PriceCombiner(gasPriceContents, tokens, this))
        }
        addSource(combined, FeeCalculationObserver(this@TransferNftL2ViewModel, this))
    }

    val feeVisibility: LiveData<Int> = MediatorLiveData<Int>().apply {
        value = View.GONE
        // The fee row stays hidden until the first fee value arrives, and nothing here hides it
        // again.
        addSource(gasPriceContents) { value = View.VISIBLE }
    }

    suspend fun feeTokenPrices(): Result2<List<TokenWithPrice>> = try {
        // The !! turns a null data field into an exception. The catch then reports it as a
        // Failure, the same way as a failed request.
        Result2.Success(service.getFeeTokens(chain.apiVersion, chain.chainId).data!!)
    } catch (e: Exception) {
        timber.log.Timber.e(e)
        Result2.Failure(e)
    }

    /** Makes [token] the account's fee token. */
    suspend fun feeToken(token: Token) = TransferNftL2Fragment_OnFeeTokenCoroutine(this, token).invokeSuspend()

    fun refresh() {
        // Loading is set right away on the calling thread. The results come back through postValue
        // because the work runs on Dispatchers.IO.
        allAccountNftData.value = Result2.Loading
        viewModelScope.launch(Dispatchers.IO) {
            allAccountNftData.postValue(nftRepo.loadNfts().toResult2())

            // If there is no current account, or the fee request gives no data, no fee is posted
            // and the polled fee remains.
            accountRepo.currentAccount()?.address?.let { address ->
                commonRepo.getTransFee(chain.chainId, address).dataOrNull()?.let { fee ->
                    inputGasPrice.postValue(fee.feeNFTTransfer)
                }
            }
        }
    }

    suspend fun transfer(component: TxComponentTransferNft): Result<String> {
        // A Loading answer from a one-shot fetch is reported as a failure, not awaited.
        return when (val result = assetRepo.getRemoteAccounts(component.feeToken)) {
            is Result2.Loading -> Result.Failure(IllegalStateException("invalid state"))
            is Result2.Failure -> Result.Failure(result.exception)
            is Result2.Success -> {
                val balance = result.data
                // For example, a rawAmount of 500 against a fee of 500 goes ahead, while 499 fails
                // with the localized insufficient-amount message.
                if (balance.rawAmount >= component.fee) {
                    wallet.transferNft(component)
                } else {
                    Result.Failure(IllegalStateException(context.getString(R.string.insufficient_amount_for_fee)))
                }
            }
        }
    }

    /**
     * Maps a Result onto Result2, carrying over the data or the throwable.
     */
    private fun <T> Result<T>.toResult2(): Result2<T> = when (this) {
        is Result.ResultSuccess -> Result2.Success(data)
        is Result.Failure -> Result2.Failure(throwable)
    }
}
