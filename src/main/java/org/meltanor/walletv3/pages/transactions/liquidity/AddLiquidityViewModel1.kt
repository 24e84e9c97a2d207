/*
 * Drives the add-liquidity form. The base token, the pool, the synced L2 balances, the fee and the
 * account's slippage are combined into one LiquidityMeta stream. The typed amounts join that
 * stream in fragmentState, which is non-null only when a pool exists and both amounts are
 * positive. Every display text is derived from these two streams. On confirm, computeConfirmData
 * checks the balances again against a fresh account state and builds the transaction with slippage
 * minimums. confirmRequest then sends it and passes a successful result to the event emitter.
 */
package org.meltanor.walletv3.pages.transactions.liquidity

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.chain.Chain
import app.channel.utils.AccountPagePair
import app.channel.utils.LiveDataCombineKt
import app.channel.utils.result.Result2
import app.repository.AccountRepository
import app.repository.AssetRepository
import app.repository.CommonRepository
import app.repository.TokenBalance
import app.repository.TokenRepository
import app.tabs.EventEmitter
import app.tabs.EventRegister
import app.callback.WalletService
import app.repository.BalanceInfo
import app.transaction.component.TxComponentAddLiquidity
import app.transaction.component.TxComponentExecutor
import app.ui.liquidity.AddLiquidityAmountObserver
import app.ui.liquidity.AddLiquidityConfirmData
import app.ui.liquidity.AddLiquidityValueObserver
import app.ui.liquidity.LiquidityMeta
import app.ui.liquidity.PairMetadata
import app.ui.liquidity.dataOrThrow
import app.ui.liquidity.formatDecimal
import app.ui.liquidity.formatPercent
import kotlinx.coroutines.runBlocking
import org.meltanor.walletv3.R
import org.meltanor.walletv3.app.data.Token
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The add-liquidity form: the two tokens and their pool ([pairInfoResult], set by
 * `SetTokensCoroutine`), the account's L2 balances, the fee and the slippage make [liquidityResult];
 * the amounts typed ([amountPair], kept in the pool's ratio by the fragment's text watchers) make
 * the [fragmentState] that the confirmation sends through [TxComponentExecutor.addLiquidity].
 */
class AddLiquidityViewModel1(
    @JvmField val context: Context,
    @JvmField val accountRepository: AccountRepository,
    @JvmField val assetRepository: AssetRepository,
    @JvmField val tokenRepository: TokenRepository,
    @JvmField val commonRepository: CommonRepository,
    @JvmField val wallet: TxComponentExecutor,
    @JvmField val emitter: EventEmitter,
    @JvmField val eventRegister: EventRegister,
    @JvmField val service: WalletService,
    @JvmField val balanceInfo: BalanceInfo,
) : ViewModel() {
    /** Fixed for the view model's life, as in [RemoveLiquidityViewModel]. */
    val chain: Chain = runBlocking { accountRepository.getCurrentAccount()?.chain ?: Chain.defaultChain }

    /**
     * The base token. It is the first source of liquidityResult, and tokenA mirrors it once it
     * succeeds.
     */
    @JvmField
    val tokenResult = MutableLiveData<Result2<Token>>()

    /**
     * A Success here may carry null when the two tokens have no pool. In that case fragmentState
     * stays null.
     */
    @JvmField
    val pairInfoResult = MutableLiveData<Result2<PairMetadata?>>()

    /**
     * Feeds both the slippage and the fee token choice, so an account change updates both.
     */
    private val account = accountRepository.observeAccount()

    /**
     * An account without a conf falls back to 0.005, the same default that AccountConf uses.
     */
    private val slippageState: LiveData<Result2<Double>> = account.map { Result2.Success(it?.conf?.slippage ?: 0.005) }

    /** The add-liquidity fee in the account's fee token (or the first priced one). */
    private val feeState: LiveData<Result2<TokenBalance>> = LiveDataCombineKt.combine3(
        account.map { Result2.Success(it?.conf?.feeTokenId ?: 0L) },
        tokenRepository.observeTokenPrices(chain.chainId, viewModelScope, 30),
        commonRepository.observeTransFee(chain.chainId, viewModelScope, 30)
    ).map { result ->
        when (result) {
            is Result2.Success -> {
                // Only tokens with a positive price can carry the fee, because the dollar fee is
                // divided by the price below.
                val priced = result.data.second.filter { it.priceDecimal > BigDecimal.ZERO }
                // The account's fee token is used when it is priced. If it is unpriced or unknown
                // (the id is 0 when there is no conf), the first priced token is used instead.
                val feeToken = priced.find { it.id == result.data.first } ?: priced.firstOrNull()
                if (feeToken == null) {
                    Result2.Failure(IllegalStateException("no valid fee token"))
                } else {
                    val usd = result.data.third.feeAddLiquidity
                    // Example: a 0.5 dollar fee at a price of 2000 for an 18-decimal token gives
                    // 0.000250000000000000. Rounding up keeps the fee from falling below its
                    // dollar value.
                    val amountDecimal = usd.divide(feeToken.priceDecimal, feeToken.decimals, RoundingMode.UP)
                    Result2.Success(TokenBalance(feeToken.token, feeToken.token.intoAmount(amountDecimal), amountDecimal, usd))
                }
            }
            is Result2.Failure -> result
            else -> Result2.Loading
        }
    }

    /**
     * A Failure from the combined sources passes through unchanged. Any other state that is not
     * Success reads as Loading.
     */
    @JvmField
    val liquidityResult: LiveData<Result2<LiquidityMeta>> = LiveDataCombineKt.combine5(
        tokenResult, pairInfoResult, assetRepository.observeSyncState(viewModelScope, 30), feeState, slippageState
    ).map { result ->
        when (result) {
            is Result2.Success -> with(result.data) {
                // The slippage Double goes through toString so that 0.005 becomes exactly 0.005 as
                // a BigDecimal, not the long binary expansion of the double.
                Result2.Success(LiquidityMeta(first, second, third, fourth, BigDecimal(fifth.toString())))
            }
            is Result2.Failure -> result
            else -> Result2.Loading
        }
    }

    /** The amounts typed for the first and the second token. */
    @JvmField
    val amountPair = MutableLiveData(AccountPagePair(BigDecimal.ZERO, BigDecimal.ZERO))

    /** The first amount's text, when the second was typed. */
    @JvmField
    val amountA = MutableLiveData<String>()

    /** The second amount's text, when the first was typed. */
    @JvmField
    val amount2Text = MutableLiveData<String>()
    val amountBInput: LiveData<String> get() = amount2Text

    /** The form once it has a pool and both amounts. */
    val fragmentState: LiveData<AddLiquidityConfirmData?> = MediatorLiveData<AddLiquidityConfirmData?>().apply {
        fun update() {
            val meta = (liquidityResult.value as? Result2.Success)?.data
            val amounts = amountPair.value
            // Yields null unless the pool is known and both amounts are above zero. For example,
            // amounts (1.5, 0) give null, so the confirm step only sees a complete form.
            value = if (meta?.pairMetadata == null || amounts == null || amounts.first.signum() <= 0 || amounts.second.signum() <= 0) null
            else AddLiquidityConfirmData(meta, amounts.first, amounts.second)
        }
        // Re-evaluated whenever the pool data or the amounts change. A MediatorLiveData only runs
        // its sources while it has an active observer.
        addSource(liquidityResult) { update() }
        addSource(amountPair) { update() }
    }

    val tokenA: LiveData<Token> = MediatorLiveData<Token>().apply {
        // Loading and Failure leave the last token in place instead of clearing it.
        addSource(tokenResult) { if (it is Result2.Success) value = it.data }
    }

    val tokenB: LiveData<Token?> = MediatorLiveData<Token?>().apply {
        // As with tokenA, a non-Success result keeps the previous token.
        addSource(liquidityResult) { if (it is Result2.Success) value = it.data.selectedToken() }
    }

    val availableA: LiveData<String> = liquidityResult.map { available(it, (it as? Result2.Success)?.data?.baseToken) }

    val availableB: LiveData<String> = liquidityResult.map { available(it, (it as? Result2.Success)?.data?.selectedToken()) }

    private fun available(result: Result2<LiquidityMeta>, token: Token?): String {
        // Shows the L2 balance rounded to 6 decimals. It shows text_none while the data is
        // loading, has failed or has no token.
        val balance = if (result is Result2.Success && token != null) result.data.layerBalance.getTokenBalance(token).amountDecimal.formatDecimal(6) else context.getString(R.string.text_none)
        return String.format(context.getString(R.string.pattern_available), balance)
    }

    /** "1 A = x B" at the pool's ratio. */
    val refPrice: LiveData<String> = liquidityResult.map { result ->
        val meta = (result as? Result2.Success)?.data
        val pair = meta?.pairMetadata
        if (meta == null || pair == null || !pair.inverted) context.getString(R.string.text_none)
        else "1" + meta.baseToken.symbol + "=" + pair.rateFor(meta.baseToken).formatDecimal(8) + pair.otherToken(meta.baseToken).symbol
    }

    /** "1 B = x A". */
    val priceBToA: LiveData<String> = MediatorLiveData<String>().also {
        it.addSource(liquidityResult, AddLiquidityAmountObserver(it, this))
    }

    /** The LP tokens the amounts mint and their share of the pool. */
    val receivedLp: LiveData<String> = MediatorLiveData<String>().also {
        it.addSource(fragmentState, AddLiquidityValueObserver(it, this))
    }

    /**
     * The cast holds because slippageState is built from Success values alone.
     */
    val slippage: LiveData<String> = slippageState.map { (it as Result2.Success).data.formatPercent(2) }

    val feeText: LiveData<String> = feeState.map {
        if (it is Result2.Success) it.data.amountDecimal.formatDecimal(6) + " " + it.data.token.symbol else context.getString(R.string.text_none)
    }

    @JvmField
    val refreshFinished = MutableLiveData<Boolean>()

    @JvmField
    val loadingState = MutableLiveData<Boolean>()

    /** Clears the amounts, as a new pair or a refresh needs. */
    fun reset() {
        // The numeric pair and both mirrored texts are cleared together so the fields and
        // fragmentState agree. setValue must run on the main thread.
        amountPair.value = AccountPagePair(BigDecimal.ZERO, BigDecimal.ZERO)
        amountA.value = ""
        amount2Text.value = ""
    }

    /**
     * Checks the balances (both amounts and the fee) against a fresh L2 state and builds the
     * transaction, its minimums at the slippage; with it, the amounts' worth in dollars.
     */
    suspend fun computeConfirmData(data: AddLiquidityConfirmData): Result2<AccountPagePair<TxComponentAddLiquidity, BigDecimal>> = try {
        val meta = data.meta
        // The assertion relies on data coming from fragmentState, which is null whenever
        // pairMetadata is null.
        val pair = meta.pairMetadata!!
        // Uses a freshly refreshed state rather than meta.layerBalance, so the check reflects
        // balances at confirmation time. A failed refresh throws through dataOrThrow and ends up
        // as a Failure.
        val state = assetRepository.refreshAccountState().dataOrThrow()
        val other = pair.otherToken(meta.baseToken)
        fun owned(token: Token) = state.getTokenBalance(token).amountDecimal
        val fee = meta.fee
        val feeOn = { token: Token -> if (token.id == fee.token.id) fee.amountDecimal else BigDecimal.ZERO }
        // Each token must cover its amount plus the fee when the fee is paid in that token. For
        // example, with a base balance of 10, an amount of 9.9 and a fee of 0.2 in the base token,
        // 10 < 10.1 fails.
        if (owned(meta.baseToken) < data.amount1Decimal + feeOn(meta.baseToken) || owned(other) < data.amount2Decimal + feeOn(other)) {
            throw IllegalArgumentException(context.getString(R.string.insufficient_balance))
        }
        // Covers a fee paid in a third token, which the check above does not count.
        if (owned(fee.token) < fee.amountDecimal) throw IllegalArgumentException(context.getString(R.string.insufficient_amount_for_fee))
        // in the pair's own A/B order
        val baseIsA = meta.baseToken.id == pair.pairInfo.tokenA.id
        // amount1 belongs to the base token, so the two amounts swap when the base is the pool's
        // token B.
        val amountA = if (baseIsA) data.amount1Decimal else data.amount2Decimal
        val amountB = if (baseIsA) data.amount2Decimal else data.amount1Decimal
        val tokenA = pair.pairInfo.tokenA
        val tokenB = pair.pairInfo.tokenB
        // keep is the share that must arrive. With a slippage of 0.005 and amountA of 100, the
        // minimum A is 99.5. Each minimum is cut to its token's decimals, rounding down.
        val keep = BigDecimal.ONE - meta.slippage
        val component = TxComponentAddLiquidity(
            meta.account, tokenA, tokenB, pair.pairInfo.lpToken,
            tokenA.intoAmount(amountA), tokenB.intoAmount(amountB),
            tokenA.intoAmount((amountA * keep).setScale(tokenA.decimals, RoundingMode.DOWN)),
            tokenB.intoAmount((amountB * keep).setScale(tokenB.decimals, RoundingMode.DOWN)),
            fee.token, fee.amount
        )
        // The returned map is read as a dollar value per token id. A missing entry counts as zero,
        // so the worth can only come out low.
        val prices = tokenRepository.getBalances(chain.chainId, listOf(tokenA.id, tokenB.id)).dataOrThrow()
        val worth = amountA * (prices[tokenA.id] ?: BigDecimal.ZERO) + amountB * (prices[tokenB.id] ?: BigDecimal.ZERO)
        Result2.Success(AccountPagePair(component, worth))
    } catch (e: Exception) {
        // Every exception, including the insufficient-balance ones with their localized messages,
        // is returned as a Failure instead of being thrown.
        Result2.Failure(e)
    }

    /** Sends the transaction; a sent one is told to the app's events. */
    suspend fun confirmRequest(component: TxComponentAddLiquidity): Result2<String> {
        val result = wallet.addLiquidity(component)
        // Only a successful send reaches the emitter. A Failure is returned unchanged.
        if (result is Result2.Success) emitter.onSubmitted(result.data)
        return result
    }
}
