package org.meltanor.walletv3.pages.transactions.withdraw

import android.content.Context
import android.view.View
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chain.Chain
import app.network.api.WalletService
import app.repository.AccountRepository
import app.repository.AssetRepository
import app.repository.CommonRepository
import app.repository.NftRepository
import app.repository.TokenBalance
import app.repository.TokenRepository
import app.transaction.component.TxComponentExecutor
import app.transaction.component.TxComponentWithdrawNft
import app.ui.pages.common.debounce
import app.ui.pages.common.getInitialNfts
import app.ui.pages.common.getTokenPrices
import app.ui.pages.common.getTotalBalance
import app.ui.pages.common.toResult
import app.ui.pages.common.valueOrNull
import app.withdraw.AmountObserver
import app.withdraw.FeeEstimateObserver
import app.withdraw.FeeItem
import app.withdraw.FeeListObserver
import app.withdraw.FeeVisibilityObserver
import app.withdraw.NftFilterObserver
import app.withdraw.NftListObserver
import app.withdraw.NftResultObserver
import app.withdraw.TokenPricesObserver
import app.withdraw.TotalBalanceObserver
import app.withdraw.TriggerObserver
import app.withdraw.ViewStateObserver
import app.util.BalanceCombiner
import app.util.FeeCombiner
import app.util.PriceCombiner
import app.util.result.Outcome
import app.util.result.Result
import java.math.BigDecimal
import java.math.BigInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import logging.core.Logger
import org.meltanor.walletv3.R
import org.meltanor.walletv3.app.data.TokenWithPrice
import org.meltanor.walletv3.data.nft.L2NftDataWrapper
import org.meltanor.walletv3.database.Account

class WithdrawNftViewModel(
    val context: Context,
    val accountRepo: AccountRepository,
    val nftRepo: NftRepository,
    val commonRepo: CommonRepository,
    val tokenRepo: TokenRepository,
    val wallet: TxComponentExecutor,
    val service: WalletService,
    val assetRepo: AssetRepository
) : ViewModel() {

    // Chain of the current account, or the default chain when there is none
    val chain: Chain = runBlocking {
        // runBlocking stalls the constructing thread until the account lookup returns, so chain is
        // fixed for the life of this view model and never follows a later account switch.
        accountRepo.getAccount()?.chain ?: Chain.DEFAULT
    }

    val loadedNfts: LiveData<Result<List<L2NftDataWrapper>>> =
        Transformations.map(nftRepo.getInitialNfts(viewModelScope), ResultUnwrapper())

    val refreshedNfts: MutableLiveData<Result<List<L2NftDataWrapper>>> = MutableLiveData()

    val nfts: LiveData<Result<List<L2NftDataWrapper>>> =
        MediatorLiveData<Result<List<L2NftDataWrapper>>>().apply {
            // Starts as Loading so observers see a state before either the initial load or a
            // refresh arrives.
            value = Result.Loading
            addSource(loadedNfts, NftResultObserver(this))
            // A refresh result replaces whatever the initial load produced, since both feed the
            // same mediator.
            addSource(refreshedNfts, TriggerObserver(this))
        }

    val selectedTokenId: MutableLiveData<BigInteger> = MutableLiveData()

    val nftItems: LiveData<Result<List<FeeItem>>> =
        MediatorLiveData<Result<List<FeeItem>>>().apply {
            addSource(
                nfts,
                FeeListObserver(
                    this,
                    this@WithdrawNftViewModel
                )
            )
            addSource(selectedTokenId, NftListObserver(this@WithdrawNftViewModel, this))
        }

    val searchQuery = MutableLiveData<String>()

    val filteredNftItems: LiveData<Result<List<FeeItem>>> =
        MediatorLiveData<Result<List<FeeItem>>>().apply {
            addSource(
                nftItems,
                FeeEstimateObserver(
                    this,
                    this@WithdrawNftViewModel
                )
            )
            // Search text is debounced by 300 ms so filtering runs once typing pauses, not on
            // every keystroke.
            addSource(searchQuery.debounce(300L, viewModelScope), NftFilterObserver(this@WithdrawNftViewModel, this))
        }

    val withdrawFee: MutableLiveData<BigDecimal> = MutableLiveData()

    val fee: LiveData<BigDecimal> = MediatorLiveData<BigDecimal>().apply {
        addSource(commonRepo.getTotalBalance(chain.id, viewModelScope), TotalBalanceObserver(this))
        addSource(withdrawFee, AmountObserver(this))
    }

    val tokenPrices: LiveData<List<TokenWithPrice>> =
        MediatorLiveData<List<TokenWithPrice>>().apply {
            addSource(tokenRepo.getTokenPrices(chain.id, viewModelScope), TokenPricesObserver(this))
        }

    val feeTokenId: LiveData<Long> =
        Transformations.map(accountRepo.observeAccount(), FeeTokenIdMapper())

    val feeBalanceData: LiveData<TokenBalance?> = MediatorLiveData<TokenBalance?>().apply {
        // Combines the fee, the token prices and the fee token id
        val combined = MediatorLiveData<TokenBalance>().apply {
            addSource(fee, FeeCombiner(tokenPrices, feeTokenId, this))
            addSource(tokenPrices, BalanceCombiner(fee, feeTokenId, this))
            addSource(feeTokenId, PriceCombiner(fee, tokenPrices, this))
        }
        addSource(
            combined,
            ViewStateObserver(
                this@WithdrawNftViewModel,
                this
            )
        )
    }

    val feeBalance: LiveData<TokenBalance?> = feeBalanceData

    val feeVisibility: LiveData<Int> = MediatorLiveData<Int>().apply {
        // Hidden until the fee source delivers a value.
        value = View.GONE
        addSource(fee, FeeVisibilityObserver(this))
    }

    suspend fun feeTokenPrices(): Result<List<TokenWithPrice>> {
        return try {
            val result = service.getTokenPrices(
                chain.name, chain.id
            ).data!!
            Result.Success(result)
        } catch (exception: Exception) {
            Logger.error(exception)
            Result.Failure(exception)
        }
    }

    fun refresh() {
        // Loading is set on the calling thread before the background fetch starts, so the list
        // shows progress at once; postValue later replaces it from the IO thread.
        refreshedNfts.value = Result.Loading
        viewModelScope.launch(Dispatchers.IO) {
            val nftResult = nftRepo.fetchNfts()
            refreshedNfts.postValue(nftResult.toResult())
            // The NFT list is still published when there is no account or address; only the fee
            // fetch is skipped.
            val account = accountRepo.getAccount() ?: return@launch
            val feeResult = commonRepo.fetchFee(chain.id, account.address ?: return@launch)
            val transFee = feeResult.valueOrNull()
            // A failed fee fetch leaves withdrawFee at its last value instead of clearing it.
            if (transFee != null) withdrawFee.postValue(
                transFee.feeNFTWithdraw
            )
        }
    }

    suspend fun withdraw(txComponent: TxComponentWithdrawNft): Outcome<String> {
        return when (val balanceResult = assetRepo.getBalance(txComponent.feeToken)) {
            is Result.Loading -> {
                // A balance that is still loading is treated as a failure rather than awaited, so
                // the caller must retry once data is ready.
                Outcome.Failure(IllegalStateException("invalid state"))
            }
            is Result.Failure -> {
                Outcome.Failure(balanceResult.exception)
            }
            is Result.Success -> {
                // The check compares the balance of the fee token only with the fee; an equal
                // balance passes, a smaller one fails without sending anything.
                if (balanceResult.value.amount() >= txComponent.fee) {
                    wallet.sendWithdrawNft(txComponent)
                } else {
                    Outcome.Failure(IllegalStateException(context.getString(R.string.insufficient_amount_for_fee)))
                }
            }
        }
    }

    /**
     * Unchecked cast: the input must be an Outcome, otherwise apply throws ClassCastException.
     */
    internal class ResultUnwrapper<I, O> : Function<I, O> {
        override fun apply(input: I): O {
            return (input as Outcome<*>).toResult() as O
        }
    }

    internal class FeeTokenIdMapper : Function<Account?, Long> {
        override fun apply(input: Account?): Long {
            // With no account or no conf, the fee token id falls back to 0.
            return input?.conf?.feeTokenId ?: 0L
        }
    }
}
