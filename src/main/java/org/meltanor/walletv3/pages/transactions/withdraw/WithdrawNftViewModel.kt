/*
 * Holds the state of an NFT withdraw screen. NFT lists from an observed feed and from manual
 * refreshes merge into one loading/success/failure stream, which, with the chosen token id,
 * becomes fee items that a debounced search query then filters. A second group of mediators joins
 * the transfer fee, token prices and the account's fee token id into a fee balance. refresh()
 * reloads NFTs and the NFT withdraw fee on the IO dispatcher and posts them into those same
 * streams, and withdraw() checks the remote fee-token balance before handing the transaction to
 * the executor.
 */
package org.meltanor.walletv3.pages.transactions.withdraw

import android.content.Context
import android.view.View
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chain.Chain
import app.callback.WalletService
import app.repository.AccountRepository
import app.repository.AssetRepository
import app.repository.CommonRepository
import app.repository.NftRepository
import app.repository.TokenBalance
import app.repository.TokenRepository
import app.transaction.component.TxComponentExecutor
import app.transaction.component.TxComponentWithdrawNft
import app.ui.liquidity.dataOrNull
import app.ui.liquidity.debounce
import app.withdraw.FeeItem
import app.withdraw.FeeListObserver
import app.withdraw.NftFilterObserver
import app.withdraw.NftListObserver
import app.withdraw.NftResultObserver
import app.withdraw.TokenPricesObserver
import app.withdraw.TotalBalanceObserver
import app.withdraw.TriggerObserver
import app.withdraw.ViewStateObserver
import app.channel.utils.BalanceCombiner
import app.channel.utils.FeeCombiner
import app.channel.utils.PriceCombiner
import app.channel.utils.result.Result as Outcome
import app.channel.utils.result.Result2 as Result
import java.math.BigDecimal
import java.math.BigInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.meltanor.walletv3.R
import org.meltanor.walletv3.app.data.TokenWithPrice
import org.meltanor.walletv3.data.nft.L2NftDataWrapper
import org.meltanor.walletv3.database.Account

class WithdrawNftViewModel(
    @JvmField val context: Context,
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
        // runBlocking holds the constructing thread until the account is read; the fee and price
        // streams below read chain.chainId during their own initialisation, so chain must be
        // declared and set before them.
        accountRepo.getAccount()?.chain ?: Chain.DEFAULT
    }

    /**
     * Each two-state result from the observed feed is mapped by ResultUnwrapper into the
     * three-state type that the mediators below expect.
     */
    val loadedNfts: LiveData<Result<List<L2NftDataWrapper>>> =
        nftRepo.observeNfts(viewModelScope, 30).map(ResultUnwrapper<Outcome<List<L2NftDataWrapper>>, Result<List<L2NftDataWrapper>>>()::apply)

    /**
     * Written only by refresh(): Loading is set at once on the calling thread, and the loaded
     * result is posted later from the IO dispatcher.
     */
    val refreshedNfts: MutableLiveData<Result<List<L2NftDataWrapper>>> = MutableLiveData()

    val nfts: LiveData<Result<List<L2NftDataWrapper>>> =
        MediatorLiveData<Result<List<L2NftDataWrapper>>>().apply {
            // Starts as Loading so that observers see a pending state before either source has
            // emitted.
            value = Result.Loading
            addSource(loadedNfts, NftResultObserver(this))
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
            // The selected token id is a second input to the same fee item list, so choosing a
            // token updates it without reloading NFTs.
            addSource(selectedTokenId, NftListObserver(this@WithdrawNftViewModel, this))
        }

    val searchQuery = MutableLiveData<String>()

    val filteredNftItems: LiveData<Result<List<FeeItem>>> =
        MediatorLiveData<Result<List<FeeItem>>>().apply {
            val filter = NftFilterObserver(this@WithdrawNftViewModel, this)
            // A new list is filtered by the query already typed.
            addSource(nftItems) { filter.onChanged(searchQuery.value) }
            // Debouncing means a quick burst of keystrokes leads to one filter pass rather than
            // one per character.
            addSource(searchQuery.debounce(300L, viewModelScope), filter)
        }

    val withdrawFee: MutableLiveData<BigDecimal> = MutableLiveData()

    /**
     * Holds whichever source emitted last: the observed transfer fee, or the NFT withdraw fee
     * posted by refresh(), which stays until the observed fee emits again.
     */
    val fee: LiveData<BigDecimal> = MediatorLiveData<BigDecimal>().apply {
        addSource(commonRepo.observeTransFee(chain.chainId, viewModelScope, 10), TotalBalanceObserver(this))
        addSource(withdrawFee) { value = it }
    }

    val tokenPrices: LiveData<List<TokenWithPrice>> =
        MediatorLiveData<List<TokenWithPrice>>().apply {
            addSource(tokenRepo.observeTokenPrices(chain.chainId, viewModelScope, 10), TokenPricesObserver(this))
        }

    val feeTokenId: LiveData<Long> =
        accountRepo.observeAccount().map(FeeTokenIdMapper()::apply)

    val feeBalanceData: LiveData<TokenBalance?> = MediatorLiveData<TokenBalance?>().apply {
        // Combines the fee, the token prices and the fee token id
        val combined = MediatorLiveData<Any>().apply {
            // Each combiner is given the other two sources, so a change in any of the three inputs
            // reaches the combined value.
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

    /**
     * Hidden until fee emits its first value; nothing here sets it back to GONE.
     */
    val feeVisibility: LiveData<Int> = MediatorLiveData<Int>().apply {
        value = View.GONE
        addSource(fee) { value = View.VISIBLE }
    }

    suspend fun feeTokenPrices(): Result<List<TokenWithPrice>> {
        return try {
            // A null data field makes the !! throw, which the catch below turns into a Failure
            // like any other service error.
            val result = service.getFeeTokens(chain.apiVersion, chain.chainId).data!!
            Result.Success(result)
        } catch (exception: Exception) {
            timber.log.Timber.e(exception)
            Result.Failure(exception)
        }
    }

    fun refresh() {
        // Set before the coroutine starts so that the list shows Loading at once.
        refreshedNfts.value = Result.Loading
        viewModelScope.launch(Dispatchers.IO) {
            val nftResult = nftRepo.loadNfts()
            refreshedNfts.postValue(ResultUnwrapper<Outcome<List<L2NftDataWrapper>>, Result<List<L2NftDataWrapper>>>().apply(nftResult))
            // With no account or no address, the NFT result is still posted but the fee is
            // skipped; a failed fee call also leaves withdrawFee unchanged.
            val account = accountRepo.getAccount() ?: return@launch
            val transFee = commonRepo.getTransFee(chain.chainId, account.address ?: return@launch).dataOrNull()
            if (transFee != null) withdrawFee.postValue(
                transFee.feeNFTWithdraw
            )
        }
    }

    suspend fun withdraw(txComponent: TxComponentWithdrawNft): Outcome<String> {
        // The remote balance of the fee token is checked first, and only a Success can reach the
        // executor.
        return when (val balanceResult = assetRepo.getRemoteAccounts(txComponent.feeToken)) {
            is Result.Loading -> {
                // A Loading result is not awaited here and counts as a failure.
                Outcome.Failure(IllegalStateException("invalid state"))
            }
            is Result.Failure -> {
                Outcome.Failure(balanceResult.exception)
            }
            is Result.Success -> {
                // The check is inclusive: a raw balance of 5 against a fee of 5 proceeds, while 4
                // returns the localized insufficient-fee message.
                if (balanceResult.data.rawAmount >= txComponent.fee) {
                    wallet.withdrawNft(txComponent)
                } else {
                    Outcome.Failure(IllegalStateException(context.getString(R.string.insufficient_amount_for_fee)))
                }
            }
        }
    }

    /**
     * The input is cast to the two-state type and the output is cast to O unchecked, so callers
     * must pick type parameters that match these casts.
     */
    internal class ResultUnwrapper<I, O> : Function<I, O> {
        override fun apply(input: I): O {
            // A two-state result becomes the three-state one the screen observes.
            return when (val result = input as Outcome<*>) {
                is Outcome.ResultSuccess -> Result.Success(result.data)
                is Outcome.Failure -> Result.Failure(result.throwable)
            } as O
        }
    }

    internal class FeeTokenIdMapper : Function<Account?, Long> {
        override fun apply(input: Account?): Long {
            // A missing account or configuration gives 0.
            return input?.conf?.feeTokenId ?: 0L
        }
    }
}
