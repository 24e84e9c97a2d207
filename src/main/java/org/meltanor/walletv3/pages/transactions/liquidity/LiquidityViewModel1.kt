/*
 * Prepares the liquidity page's data as LiveData for the view. Balances from a repository stream,
 * or from refresh, feed a mediator that a state observer turns into pair prices. The two are
 * combined and mapped into sorted view items showing each LP position's token amounts and pool
 * share. A parallel pair of sources feeds the records list, and a background load posts the listed
 * pools and those the account can join. Property initializers and the three init blocks run in
 * textual order, so each source exists before the next reads it, and onCleared detaches the one
 * forever-observer.
 */
package org.meltanor.walletv3.pages.transactions.liquidity

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.gas.popup.DetailRow
import app.ui.liquidity.ClearOnResultObserver
import app.ui.liquidity.LpOperationViewItem
import app.ui.liquidity.LiquidityStateObserver
import app.ui.liquidity.ForwardingObserver
import app.ui.liquidity.SuccessFlagObserver
import app.ui.liquidity.formatDecimal as formatAmount
import app.ui.liquidity.formatPercent
import app.ui.liquidity.txEventObserver
import app.repository.LayerBalance
import app.repository.LiquidityPosition
import app.repository.LpTokenPair
import app.repository.AccountRepository
import app.repository.AssetRepository
import app.repository.TokenRepository
import app.repository.TransactionRepository
import app.tabs.EventRegister
import app.errors.MissingAccountError
import app.channel.utils.AccountPagePair
import app.channel.utils.LiveDataCombineKt
import app.channel.utils.result.Result2
import app.transaction.view.LiquidityRecord as TransactionRecord
import org.meltanor.walletv3.R
import org.meltanor.walletv3.app.data.PairPrice
import org.meltanor.walletv3.app.data.Token
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.max
import kotlinx.coroutines.launch

// A position's names here: the LP amount and the fiat balance.
private val LiquidityPosition.lpBalance get() = amountDecimal
private val LiquidityPosition.balance get() = value

class LiquidityViewModel1 internal constructor(
    context: Context,
    accountRepo: AccountRepository,
    assetRepo: AssetRepository,
    tokenRepo: TokenRepository,
    recordsRepo: TransactionRepository,
    eventRegister: EventRegister
) : ViewModel() {
    /**
     * The context is used only to read string resources for labels and detail rows.
     */
    private val appContext = context
    private val accountRepository = accountRepo
    private val assetRepository = assetRepo
    internal val tokenRepository = tokenRepo
    private val recordsRepository = recordsRepo
    private val eventRegister = eventRegister
    /**
     * The stream and the trigger below both forward into balances, so whichever emitted last is
     * what balances holds.
     */
    private val assetBalances = assetRepo.observeSyncState(viewModelScope, 30)
    /**
     * refresh writes Loading here and then the fetched state, which reaches balances the same way
     * the stream does.
     */
    private val assetBalanceTrigger = MutableLiveData<Result2<LayerBalance>>()
    private val balances = MediatorLiveData<Result2<LayerBalance>>().apply {
        addSource(assetBalances, ForwardingObserver(this))
        addSource(assetBalanceTrigger, ForwardingObserver(this))
    }
    /**
     * Starts at Loading; LiquidityStateObserver gets each balances result and this view model, and
     * sets a price map keyed by chain id, then pair id.
     */
    private val balancesWithPrices = MediatorLiveData<Result2<Map<Long, Map<Long, PairPrice>>>>().apply {
        value = Result2.Loading
        addSource(balances, LiquidityStateObserver(this, this@LiquidityViewModel1))
    }
    val lpPositions: LiveData<Result2<List<LpOperationViewItem>>>

    init {
        // Emits the latest balances together with the latest pair prices whenever either changes
        val pair: LiveData<Result2<AccountPagePair<LayerBalance, Map<Long, Map<Long, PairPrice>>>>> =
            LiveDataCombineKt.combine2(balances, balancesWithPrices)

        // Only Success builds items; Loading and Failure pass through unchanged.
        lpPositions = pair.map { result ->
            when (result) {
                is Result2.Success -> {
                    val layerBalance = result.data.first
                    val prices = result.data.second
                    val account = layerBalance.account
                    // Positions worth less than 1 in fiat are hidden.
                    val items = layerBalance.lpBalances.filter { position ->
                        position.balance >= BigDecimal.ONE
                    }.map { position ->
                        val price: PairPrice? = prices[account.chainId]?.get(position.pair.id)
                        // Supply is null when the price is missing or its totalSupply does not
                        // parse; that case and a zero supply show the none text instead of
                        // dividing.
                        val supply = price?.totalSupply?.toBigDecimalOrNull()
                        // The share of token A is amount_a times the LP amount divided by supply,
                        // rounded down at the product's scale; amount_a 1000, LP 10 and supply 100
                        // give 100.
                        val amountA = if (price == null || supply == null || supply.compareTo(
                                BigDecimal.ZERO
                            ) == 0
                        ) {
                            appContext.getString(R.string.text_none)
                        } else {
                            // An unparsable amount counts as zero, so the row shows a formatted
                            // zero rather than the none text.
                            val value = price.amount_a.toBigDecimalOrNull() ?: BigDecimal.ZERO
                            value.multiply(position.lpBalance)
                                .divide(supply, RoundingMode.DOWN)
                                .formatAmount(6)
                        }
                        val amountB = if (price == null || supply == null || supply.compareTo(
                                BigDecimal.ZERO
                            ) == 0
                        ) {
                            appContext.getString(R.string.text_none)
                        } else {
                            val value = price.amount_b.toBigDecimalOrNull() ?: BigDecimal.ZERO
                            value.multiply(position.lpBalance)
                                .divide(supply, RoundingMode.DOWN)
                                .formatAmount(6)
                        }
                        // Share of the pool held, scaled to the larger of the two token precisions
                        val rate = if (supply == null || supply.compareTo(BigDecimal.ZERO) == 0) {
                            // With no or zero supply the rate is 0, which the percent line shows
                            // as "<0.01%".
                            0.0
                        } else {
                            // Raising the LP amount to the larger token precision first keeps the
                            // division, which keeps the dividend's scale, from losing digits; LP
                            // 5, supply 2000 and 18 decimals give 0.0025, kept at four places.
                            position.lpBalance
                                .setScale(
                                    max(
                                        position.tokenA.decimals,
                                        position.tokenB.decimals
                                    ), RoundingMode.HALF_DOWN
                                )
                                .divide(supply, RoundingMode.HALF_DOWN)
                                .setScale(4, RoundingMode.HALF_DOWN)
                                .toDouble()
                        }
                        // A rate below 0.0001, that is 0.01%, shows as "<0.01%"; anything else
                        // goes through formatPercent with two places.
                        val percent = if (rate < 0.0001) "<0.01%" else rate.formatPercent(2)
                        // Each item carries the pair id, both tokens, the fiat value as "$" plus
                        // two places inside the pattern string, four detail rows and the position
                        // itself.
                        LpOperationViewItem(
                            position.pair.id,
                            position.tokenA,
                            position.tokenB,
                            String.format(
                                appContext.getString(R.string.pattern_lp_token_value),
                                "$" + position.balance.formatAmount(2)
                            ),
                            listOf(
                                DetailRow(
                                    appContext.getString(R.string.lp_token_colon),
                                    position.lpBalance.formatAmount(6)
                                ),
                                DetailRow(
                                    "${position.tokenA.symbol} ${
                                        appContext.getString(
                                            R.string.balance_colon
                                        )
                                    }", amountA
                                ),
                                DetailRow(
                                    "${position.tokenB.symbol} ${
                                        appContext.getString(
                                            R.string.balance_colon
                                        )
                                    }", amountB
                                ),
                                DetailRow(
                                    appContext.getString(R.string.lp_proportion_colon),
                                    percent
                                )
                            ).filterNotNull(),
                            position
                        )
                    }.sortedWith { a, b -> (b.lpBalance.balance - a.lpBalance.balance).compareTo(BigDecimal.ZERO) }
                    // The comparator above orders items largest lpBalance.balance first, since b
                    // minus a is positive when b is larger.
                    Result2.Success(
                        items
                    )
                }
                is Result2.Loading -> result
                is Result2.Failure -> result
            }
        }
    }

    private val records =
        recordsRepository.observeNftItems(viewModelScope, 10, 30)
    private val recordsTrigger = MutableLiveData<Result2<List<TransactionRecord>>>()
    /**
     * Merges the stream and the refresh trigger as balances does, so a refresh shows Loading, then
     * the fetched list or a failure.
     */
    val recordsList = MediatorLiveData<Result2<List<TransactionRecord>>>().apply {
        addSource(records, ForwardingObserver(this))
        addSource(recordsTrigger, ForwardingObserver(this))
    }
    /**
     * Driven only by lpPositions through ClearOnResultObserver.
     */
    val positionsUpdated = MediatorLiveData<Unit>().apply {
        addSource(lpPositions, ClearOnResultObserver(this))
    }
    /**
     * Each broadcast string launches a coroutine running txEventObserver in viewModelScope; the
     * string itself is ignored.
     */
    private val eventObserver: Observer<String> = Observer { viewModelScope.launch { txEventObserver(viewModelScope) } }
    /**
     * Assigned in the last init block and kept so onCleared can remove the observer.
     */
    private val eventValue: LiveData<String>

    /** The pools the server lists, with their two tokens. */
    val allTokenPairs = MutableLiveData<List<LpTokenPair>>()

    /** Those pools whose two tokens the account holds on layer 2; the add button offers the first. */
    val availableTokenPairs = MutableLiveData<List<LpTokenPair>>()

    /** A create action (a new pool) is there for a token that no listed pool holds. */
    fun availableCreateAction(tokenId: Long) = allTokenPairs.value.orEmpty().none { it.tokenA.id == tokenId || it.tokenB.id == tokenId }

    /**
     * Stops without posting anything if there is no current account or the LP token list fails;
     * pairs whose info fails are dropped. Values are posted because this runs off the caller's
     * thread.
     */
    private fun loadTokenPairs() = viewModelScope.launch(m.a.q0.b) {
        val chainId = accountRepository.getCurrentAccount()?.chainId ?: return@launch
        val lpTokens = tokenRepository.getLPTokens(chainId) as? Result2.Success ?: return@launch
        val pairs = lpTokens.data.mapNotNull { (tokenRepository.getPairInfo(chainId, it.id) as? Result2.Success)?.data }
        // If the account state fails, held is null, holds is false for every token, and
        // availableTokenPairs is posted empty while allTokenPairs still gets every pair.
        val held = (assetRepository.refreshAccountState() as? Result2.Success)?.data
        // Holding means a balance strictly above zero.
        fun holds(token: Token) = held != null && held.getTokenBalance(token).amountDecimal.signum() > 0
        allTokenPairs.postValue(pairs)
        availableTokenPairs.postValue(pairs.filter { holds(it.tokenA) && holds(it.tokenB) })
    }

    init {
        // Pools load once at creation; refresh loads them again.
        loadTokenPairs()
    }

    /**
     * Must run on the main thread, since it sets values directly before the coroutine posts.
     */
    fun refresh() {
        loadTokenPairs()
        // Setting Loading synchronously makes the mediators emit Loading at once, before any fetch
        // finishes.
        assetBalanceTrigger.value = Result2.Loading
        recordsTrigger.value = Result2.Loading
        viewModelScope.launch(m.a.q0.b) {
            val account = accountRepository.getCurrentAccount()
            // Without an account both sources fail with the same MissingAccountError and nothing
            // is fetched.
            if (account == null) {
                val error = MissingAccountError()
                assetBalanceTrigger.postValue(Result2.Failure(error))
                recordsTrigger.postValue(Result2.Failure(error))
                return@launch
            }
            // Results, success or failure, are posted as the repositories return them.
            assetBalanceTrigger.postValue(assetRepository.refreshAccountState())
            recordsTrigger.postValue(recordsRepository.getNftItems(account, 10))
        }
    }

    /**
     * The broadcast LiveData is observed forever, not tied to a lifecycle, so it must be detached
     * here.
     */
    override fun onCleared() {
        eventValue.removeObserver(eventObserver)
    }

    init {
        val success = MediatorLiveData<Boolean>().apply {
            addSource(lpPositions, SuccessFlagObserver(this))
        }
        // Turns the broadcast flow into LiveData in viewModelScope's context; observeForever
        // starts collecting it at once.
        val data = eventRegister.broadcast().asLiveData(viewModelScope.coroutineContext)
        data.observeForever(eventObserver)
        eventValue = data
    }
}
