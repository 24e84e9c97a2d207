/*
 * Runs a token swap screen. The chosen input token, its balance, the selected pair's price data
 * and the account slippage are merged into one SwapMetaData stream. That stream, together with the
 * typed amount, yields a SwapQuote that drives the labels, the button drawable and the enable
 * flags. Choosing an output token fetches the pair, its price and both token balances on the IO
 * dispatcher, then hands the result to the main thread, where a request counter drops answers a
 * later selection has superseded. A loop started in init refreshes the selected pair's price every
 * five seconds for as long as viewModelScope lives. createTxComponent checks a confirmed quote
 * against the pair and a refreshed balance before building a TxComponentSwap, and swap submits it
 * and emits the returned string on success.
 */
package org.meltanor.walletv3.pages.transactions.swap

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.chain.Chain
import app.channel.utils.AccountPagePair
import app.channel.utils.LeadingPairObserver
import app.channel.utils.LiveDataCombineKt
import app.channel.utils.TrailingPairObserver
import app.channel.utils.result.Result2 as Result
import app.log.Logger
import app.repository.AccountRepository
import app.repository.AssetRepository
import app.repository.BalanceInfo
import app.repository.CommonRepository
import app.repository.LayerBalance
import app.repository.TokenRepository
import app.repository.TransactionRepository
import app.swap.ui.ButtonColorObserver
import app.swap.ui.ErrorStateForwardObserver
import app.swap.ui.ExchangeRateObserver
import app.swap.ui.ExpectedAmountObserver
import app.swap.ui.MinReceivedObserver
import app.swap.ui.PriceImpactObserver
import app.swap.ui.RateTextObserver
import app.swap.ui.ResetResultObserver
import app.swap.ui.ResultEnabledObserver
import app.swap.ui.ResultObserver
import app.swap.ui.ResultStateForwardObserver
import app.swap.ui.StateForwardObserver
import app.swap.ui.SuccessCheckObserver
import app.swap.ui.SwapLpMeta
import app.swap.ui.SwapMetaData
import app.swap.ui.SwapQuote
import app.swap.ui.SwapQuoteObserver
import app.swap.ui.TokenBalanceObserver
import app.swap.ui.TokenObserver
import app.swap.ui.TxEventObserverCoroutine
import app.tabs.EventEmitter
import app.tabs.EventRegister
import app.transaction.component.TxComponentExecutor
import app.transaction.component.TxComponentSwap
import app.transaction.view.DepositWithdrawItem
import app.ui.liquidity.dataOrNull
import app.ui.liquidity.dataOrThrow
import app.ui.liquidity.formatDecimal
import app.ui.liquidity.formatPercent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.meltanor.walletv3.R
import org.meltanor.walletv3.app.data.Token
import org.meltanor.walletv3.app.data.TokenPrice
import org.meltanor.walletv3.database.Account
import java.math.BigDecimal

/**
 * The context is used both for string resources and for toasts. `wallet` performs the swap, and
 * `emitter` receives the string a successful swap returns.
 */
@Suppress("EXPERIMENTAL_API_USAGE")
class SwapViewModel1(
    val context: Context,
    val accountRepo: AccountRepository,
    val assetRepo: AssetRepository,
    val tokenRepo: TokenRepository,
    private val commonRepo: CommonRepository,
    private val wallet: TxComponentExecutor,
    private val emitter: EventEmitter,
    private val eventRegister: EventRegister,
    val recordsRepo: TransactionRepository,
    val staticInfoRepo: BalanceInfo
) : ViewModel() {
    val accountRepository get() = accountRepo
    val tokenRepository get() = tokenRepo

    val accountLive = accountRepo.observeAccount()

    @JvmField
    val selectedTokenIn = MutableLiveData<Result<Token>>()

    @JvmField
    val tokenInBalanceSource = MutableLiveData<Result<LayerBalance>>()
    /**
     * The repository stream is tied to viewModelScope, so it stops when the ViewModel is cleared.
     */
    private val tokenInBalance = assetRepo.observeSyncState(viewModelScope, 30)
    /**
     * Merges values pushed by hand into tokenInBalanceSource with the repository stream. Whichever
     * source emitted last is the current value.
     */
    val tokenInBalanceState: LiveData<Result<LayerBalance>> =
        MediatorLiveData<Result<LayerBalance>>().apply {
            addSource(tokenInBalanceSource) {
                value = it
            }
            addSource(tokenInBalance) {
                value = it
            }
        }

    @JvmField
    val pairPriceSource = MutableLiveData<Result<SwapLpMeta?>>()
    @JvmField
    val pairPriceState: LiveData<Result<SwapLpMeta?>> = MediatorLiveData<Result<SwapLpMeta?>>().apply {
        // Starts as Success(null), not unset. The refresh loop and onSelectTokenIn therefore read
        // "no pair chosen" instead of null.
        value = Result.Success(null)
        addSource(pairPriceSource, StateForwardObserver(this))
        addSource(selectedTokenIn, ResetResultObserver(this))
    }

    val slippageState: LiveData<Result<Double>> = accountLive.map { account ->
        val slippage: Double = account?.conf?.slippage ?: 0.005
        Result.Success(slippage)
    }

    @JvmField
    val swapInfo: LiveData<Result<SwapMetaData>> = LiveDataCombineKt.combine2(
        LiveDataCombineKt.combine2(selectedTokenIn, tokenInBalanceState),
        LiveDataCombineKt.combine2(pairPriceState, slippageState)
    ).map {
        // The two nested combine2 calls yield a pair of pairs. Loading and Failure pass through
        // unchanged, and only Success is unpacked as ((tokenIn, balances), (lpMeta, slippage)).
        when (it) {
            is Result.Loading,
            is Result.Failure -> it
            is Result.Success -> {
                val tokenIn = it.data.first.first
                val balances = it.data.first.second
                val lpMeta = it.data.second.first
                val slippage = it.data.second.second
                // Converting through the string keeps the decimal exact. 0.005 becomes exactly
                // 0.005, while BigDecimal(0.005) would carry the binary double's long tail of
                // digits.
                val slippageDecimal = BigDecimal(slippage.toString())
                // The fee is read from the default-fee stream each time a combination is mapped.
                // It falls back to BigDecimal.ONE when no successful fee value has arrived yet.
                val feeSwap = _fixFeeValue.value?.dataOrNull()?.feeSwap ?: BigDecimal.ONE
                Result.Success(
                    SwapMetaData(
                        tokenIn,
                        balances,
                        slippageDecimal,
                        lpMeta,
                        feeSwap
                    )
                )
            }
        }
    }

    private val _fixFeeValue = commonRepo.observeDefaultFee(viewModelScope)

    /**
     * Incremented by both token selections. postPairResult applies a fetch result only if its
     * captured id still matches, so an older fetch finishing late cannot overwrite a newer
     * selection.
     */
    private var pairRequestId = 0

    /**
     * Clears the entered amount, slippage and output text whenever the account stream emits.
     */
    private val accountObserver = Observer<Account?> {
        resetInputs()
    }

    init {
        // observeForever is not bound to any lifecycle, so this observer stays registered until
        // onCleared removes it.
        accountLive.observeForever(accountObserver)
        // Refreshes the price of the selected pair every five seconds
        viewModelScope.launch {
            delay(5000)
            while (true) {
                // Falls back to the default chain's id when no chain is available for the account.
                val chainId = accountRepo.getChain()?.chainId
                    ?: Chain.defaultChain.chainId
                val lpMeta = pairPriceState.value?.dataOrNull()
                if (lpMeta != null) {
                    val pair = lpMeta.lpComplete
                    // This call suspends. The selection may change meanwhile, for example the user
                    // picks another output token, so the check below re-reads the state before
                    // applying the price.
                    val price = tokenRepo.getPairPrice(chainId, pair.lpToken.id).dataOrNull()
                    if (price != null) {
                        // only apply the price if the pair is still the selected one
                        if (pairPriceState.value?.dataOrNull()?.lpComplete?.lpToken?.id == pair.lpToken.id) {
                            // The token prices from the earlier snapshot are reused, and only the
                            // pair price is replaced.
                            pairPriceSource.value = Result.Success(SwapLpMeta(lpMeta.lpComplete, price, lpMeta.priceA, lpMeta.priceB))
                        }
                    }
                }
                // The first refresh happens five seconds after construction, then every five
                // seconds. Cancelling viewModelScope ends the loop.
                delay(5000)
            }
        }
    }

    val rateLabel: LiveData<String> = MediatorLiveData<String>().apply {
        // Shows text_none until swapInfo produces its first value.
        value = context.getString(R.string.text_none)
        addSource(swapInfo, ExchangeRateObserver(this, this@SwapViewModel1))
    }

    val slippageLabel: LiveData<String> = slippageState.map {
        (it as Result.Success).data.formatPercent(2)
    }

    val tokenInBalanceLabel: LiveData<String> = MediatorLiveData<String>().apply {
        addSource(swapInfo, TokenBalanceObserver(this, this@SwapViewModel1))
    }

    /**
     * Exposes the input token through a ResultObserver fed by selectedTokenIn.
     */
    val tokenInState: LiveData<Token> = MediatorLiveData<Token>().apply {
        addSource(selectedTokenIn, ResultObserver(this))
    }
    val tokenOutState: LiveData<Token?> = MediatorLiveData<Token?>().apply {
        value = null
        // Pairs selectedTokenIn with pairPriceState and feeds both into one mediator. A change to
        // either source therefore reaches TokenObserver.
        val tokens = MediatorLiveData<AccountPagePair<Result<Token>, Result<SwapLpMeta?>>>().apply {
            addSource(selectedTokenIn, LeadingPairObserver(pairPriceState, this))
            addSource(pairPriceState, TrailingPairObserver(selectedTokenIn, this))
        }
        addSource(tokens, TokenObserver(this))
    }
    @JvmField
    val amountInput = MutableLiveData(BigDecimal.ZERO)
    val swapDetails: LiveData<SwapQuote?> = MediatorLiveData<SwapQuote?>().apply {
        value = null
        // Combines swapInfo with amountInput in the same paired way, so typing an amount or any
        // metadata change produces a fresh quote.
        val inputs = MediatorLiveData<AccountPagePair<Result<SwapMetaData>, BigDecimal>>().apply {
            addSource(swapInfo, LeadingPairObserver(amountInput, this))
            addSource(amountInput, TrailingPairObserver(swapInfo, this))
        }
        addSource(inputs, SwapQuoteObserver(this))
    }

    val amountOutLabel: LiveData<String> = MediatorLiveData<String>().apply {
        value = "0"
        // Starts at "0" until the first quote arrives.
        addSource(swapDetails, ExpectedAmountObserver(this))
    }
    val priceImpactLabel: LiveData<String> = MediatorLiveData<String>().apply {
        value = context.getString(R.string.text_none)
        addSource(swapDetails, PriceImpactObserver(this, this@SwapViewModel1))
    }
    val minReceiveLabel: LiveData<String> = MediatorLiveData<String>().apply {
        value = context.getString(R.string.text_none)
        addSource(swapDetails, MinReceivedObserver(this, this@SwapViewModel1))
    }
    val routeLabel: LiveData<String> = MediatorLiveData<String>().apply {
        value = context.getString(R.string.text_none)
        addSource(swapDetails, RateTextObserver(this, this@SwapViewModel1))
    }
    val buttonBackground: LiveData<Int> = MediatorLiveData<Int>().apply {
        // Uses the orange background until ButtonColorObserver replaces it from the quote.
        value = R.drawable.bg_btn_orange
        addSource(swapDetails, ButtonColorObserver(this))
    }

    val canSwap: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        // Has no initial value, so it stays unset until swapInfo emits.
        addSource(swapInfo, SuccessCheckObserver(this))
    }
    val canSwapLive: LiveData<Boolean> = canSwap

    val hasPriceWarning: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        value = false
        addSource(swapInfo, ResultEnabledObserver(this))
    }

    @JvmField
    val tokenOutInput = MutableLiveData<String>()
    val tokenOutInputLive: LiveData<String> = tokenOutInput
    @JvmField
    val slippageInput = MutableLiveData<Int>()
    val slippageInputLive: LiveData<Int> = slippageInput

    @JvmField
    val recordsSource = MutableLiveData<Result<List<DepositWithdrawItem>>>()
    /**
     * Transaction history from the repository, scoped to viewModelScope.
     */
    private val recordsLive: LiveData<Result<List<DepositWithdrawItem>>> =
        recordsRepo.observeTransItems(viewModelScope, 10, 30)
    /**
     * Merges manually pushed records with the repository stream. Each source has its own
     * forwarding observer.
     */
    val recordsState: LiveData<Result<List<DepositWithdrawItem>>> =
        MediatorLiveData<Result<List<DepositWithdrawItem>>>().apply {
            addSource(recordsSource, ErrorStateForwardObserver(this))
            addSource(recordsLive, ResultStateForwardObserver(this))
        }

    /**
     * Each emitted outcome string launches a new coroutine in viewModelScope.
     */
    private val eventObserver: Observer<String> = Observer { viewModelScope.launch { TxEventObserverCoroutine() } }

    /**
     * Observed forever so the flow is collected even without a UI observer. The matching removal
     * is in onCleared.
     */
    private val eventLive: LiveData<String> =
        eventRegister.outcomes().asLiveData(viewModelScope.coroutineContext).apply {
            observeForever(eventObserver)
        }

    fun onSelectTokenIn(tokenIn: Token) {
        // Bumping the id invalidates any output-token fetch still running, so its result is
        // dropped.
        pairRequestId++
        val currentTokenIn = selectedTokenIn.value

        // With no successful input token yet, there is no pair to clear, so only the token is set.
        if (currentTokenIn == null || currentTokenIn !is Result.Success) {
            selectedTokenIn.value = Result.Success(tokenIn)
            return
        }

        // The token is also set directly when no pair is chosen, or when getOtherToken gives null
        // for the current input token.
        val pairPrice = (pairPriceState.value as? Result.Success)?.data?.getOtherToken(currentTokenIn.data) ?: run {
            selectedTokenIn.value = Result.Success(tokenIn)
            return
        }

        // The pair is cleared before the new token is set, so observers reacting to
        // selectedTokenIn synchronously see no pair. postValue clears it once more on a later
        // main-thread pass.
        pairPriceSource.value = Result.Success(null)
        selectedTokenIn.value = Result.Success(tokenIn)
        pairPriceSource.postValue(Result.Success(null))
    }

    /**
     * Refuses with a toast when no input token has been chosen successfully.
     */
    fun onSelectTokenOut(tokenOut: Token) {
        val tokenIn = selectedTokenIn.value
        if (tokenIn == null || tokenIn !is Result.Success) {
            Toast.makeText(context, "please select token in first", Toast.LENGTH_SHORT).show()
            return
        }
        val tokenInData = tokenIn.data
        // Emitting Success(null) and then Loading clears the old pair first, then marks the fetch
        // as pending.
        pairPriceSource.value = Result.Success(null)
        pairPriceSource.value = Result.Loading
        // The id captured here is checked again in postPairResult when the fetch finishes.
        val requestId = ++pairRequestId
        viewModelScope.launch(Dispatchers.IO) {
            val chainId = accountRepo.getChain()
            val chainId1 = if (chainId == null) {
                // Toasts must be shown on the main thread. The LiveData updates are handed to the
                // main thread because this coroutine runs on IO.
                launch(Dispatchers.Main) {
                    Toast.makeText(
                        context, "err: no account selected", Toast.LENGTH_SHORT
                    ).show()
                }
                postPairResult(requestId, Result.Success(null))
                return@launch
            } else {
                chainId.chainId
            }

            val pair = tokenRepo.getPairByTokens(
                chainId1, tokenInData.id, tokenOut.id
            ).dataOrNull()

            if (pair == null) {
                launch(Dispatchers.Main) {
                    Toast.makeText(context, "error pair", Toast.LENGTH_SHORT).show()
                }
                postPairResult(requestId, Result.Success(null))
                return@launch
            }

            // Without a pair price no SwapLpMeta can be built, so the request ends with no pair.
            val pairPrice = tokenRepo.getPairPrice(
                chainId1, pair.lpToken.id
            ).dataOrNull() ?: run {
                launch(Dispatchers.Main) {
                    Toast.makeText(context, "get pair price error", Toast.LENGTH_SHORT).show()
                }
                postPairResult(requestId, Result.Success(null))
                return@launch
            }

            // The values come back keyed by token id. Both ids must be present, otherwise lpMeta
            // is null.
            val prices = tokenRepo.getBalances(
                chainId1,
                listOf(pair.tokenA.id, pair.tokenB.id)
            )
            val lpMeta: SwapLpMeta? = if (prices !is Result.Failure) {
                val priceA = prices.dataOrNull()?.get(pair.tokenA.id)
                val priceB = prices.dataOrNull()?.get(pair.tokenB.id)
                if (priceA != null && priceB != null) {
                    // Each value is stored as a string in a TokenPrice for the matching pair
                    // token.
                    val tokenInPrice =
                        TokenPrice(
                            pair.tokenA.id,
                            priceA.toString()
                        )
                    val tokenOutPrice =
                        TokenPrice(
                            pair.tokenB.id,
                            priceB.toString()
                        )
                    SwapLpMeta(pair, pairPrice, tokenInPrice, tokenOutPrice)
                } else {
                    null
                }
            } else {
                null
            }
            // A successful fetch with missing token values still ends as Success(null), not as a
            // Failure.
            postPairResult(requestId, Result.Success(lpMeta))
        }
        // Runs immediately on the calling thread, before the launched fetch completes.
        resetInputs()
    }

    private fun postPairResult(requestId: Int, result: Result<SwapLpMeta?>) {
        // Hops to Main, where pairRequestId is changed. Example: the fetch for id 3 finishes after
        // onSelectTokenIn raised the id to 4, so its result is dropped.
        viewModelScope.launch(Dispatchers.Main) {
            if (requestId == pairRequestId) {
                pairPriceSource.value = result
            }
        }
    }

    /**
     * Returns Failure rather than throwing in every checked case. Exceptions raised inside the
     * try, including those from dataOrThrow, are also returned as Failure.
     */
    suspend fun createTxComponent(confirmData: SwapQuote): Result<TxComponentSwap> {
        val meta = confirmData.meta

        val pairInfo = meta.lpMeta
                ?: return Result.Failure(
                    IllegalStateException(context.getString(org.meltanor.walletv3.R.string.please_fill_in_correct_data))
                        .also {
                            Logger.error(it, "lpMeta is null when create tx")
                        }
                )
        if (!pairInfo.isValid) {
            return Result.Failure(
                IllegalStateException(context.getString(org.meltanor.walletv3.R.string.tips_insufficent_lp_for_swap)).also {
                    Logger.fail(it)
                })
        }

        return try {
            // The balance is refreshed here instead of using the value in meta, so the check uses
            // current funds.
            val layerValue = assetRepo.refreshAccountState().dataOrThrow().getTokenBalance(meta.tokenIn)
            val layerBalance = layerValue.amountDecimal
            val fixedFee = confirmData.fixedFee
            val amountInDecimal = confirmData.amountInDecimal
            // Example: with a balance of 10, an amount of 9.5 and a fixed fee of 0.6, the total
            // 10.1 exceeds 10 and the call fails.
            if ((amountInDecimal.add(fixedFee)) > layerBalance) {
                return Result.Failure(
                    IllegalStateException(
                        context.getString(R.string.insufficient_balance)
                    ).also {
                        Logger.fail(it)
                    }
                )
            }

            // The output amount uses amountOutMinDecimal, and the fee amount uses totalFee in the
            // quote's fee currency.
            Result.Success(
                TxComponentSwap(
                    meta.layerBalance.account,
                    pairInfo.lpComplete.lpToken.address,
                    meta.tokenIn,
                    confirmData.tokenOut,
                    meta.tokenIn.intoAmount(confirmData.actualAmountIn),
                    confirmData.tokenOut.intoAmount(confirmData.amountOutMinDecimal),
                    confirmData.feeCurrency,
                    confirmData.feeCurrency.intoAmount(confirmData.totalFee)
                )
            )
        } catch (e: Exception) {
            Result.Failure(e)
        }
    }

    /**
     * The returned string is emitted only when the swap succeeds. A Failure is returned without
     * emitting.
     */
    suspend fun swap(info: TxComponentSwap): Result<String> {
        val res = wallet.swap(info)
        if (res is Result.Success) {
            emitter.emit(res.data)
        }
        return res
    }

    /**
     * Removes the two observers registered with observeForever during construction.
     */
    override fun onCleared() {
        eventLive.removeObserver(eventObserver)
        accountLive.removeObserver(accountObserver)
    }

    /**
     * Uses setValue, which LiveData requires on the main thread. Its callers here run on the main
     * thread.
     */
    fun resetInputs() {
        this.slippageInput.value = 0
        this.amountInput.value = BigDecimal.ZERO
        this.tokenOutInput.value = "0"
    }

}
