/*
 * Builds the remove-liquidity screen state as a chain of LiveData and turns the user's choice into
 * a signed transaction. Setting _id loads the pair and its price. Those values join with balances,
 * fee data and slippage into liquidityMeta. updateAmounts then writes the chosen share into
 * amountsSource, and removeRequest pairs it with that meta. createValidComponent checks the fee
 * balance and applies slippage before remove submits the result. An observer registered at
 * construction on the broadcast events is removed in onCleared.
 */
package org.meltanor.walletv3.pages.transactions.liquidity

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.chain.Chain
import app.channel.utils.Tuple4
import app.channel.utils.component1
import app.channel.utils.component2
import app.channel.utils.component3
import app.channel.utils.component4
import app.channel.utils.component5
import app.channel.utils.combine2
import app.channel.utils.combine3
import app.channel.utils.combine5
import app.channel.utils.result.Result2
import app.log.Logger as Logger2
import app.callback.WalletService as ApiService
import app.repository.AccountRepository
import app.repository.AssetRepository
import app.repository.CommonRepository
import app.repository.LayerBalance
import app.repository.LpTokenPair as LiquidityPairInfo
import app.repository.TokenBalance
import app.repository.TokenRepository
import app.tabs.EventEmitter
import app.tabs.EventRegister
import app.transaction.component.TxComponentExecutor
import app.transaction.component.TxComponentRemoveLiquidity
import app.ui.liquidity.AmountResetObserver
import app.ui.liquidity.BalanceTextObserver
import app.ui.liquidity.FeeTokenFilterObserver
import app.ui.liquidity.FeeVisibilityObserver
import app.ui.liquidity.ForwardingObserver
import app.ui.liquidity.FormatUtils
import app.ui.liquidity.formatDecimal
import app.ui.liquidity.ModelLoadObserver
import app.ui.liquidity.pairInfo
import app.ui.liquidity.RemoveLiquidityConfirmData
import app.ui.liquidity.RemoveLiquidityMeta
import app.ui.liquidity.RemoveLiquidityPageFunction
import app.ui.liquidity.RemoveLiquidityStatusObserver
import app.ui.liquidity.RemovePriceObserver
import app.ui.liquidity.RemoveRatioTextObserver
import app.ui.liquidity.ResetStateObserver
import kotlinx.coroutines.runBlocking
import org.meltanor.walletv3.R
import org.meltanor.walletv3.app.data.PairPrice
import org.meltanor.walletv3.app.data.TokenWithPrice
import org.meltanor.walletv3.app.data.TransFee
import java.math.BigDecimal
import java.math.RoundingMode

class RemoveLiquidityViewModel(
    @JvmField
    val context: Context,
    val accountRepo: AccountRepository,
    val assetRepo: AssetRepository,
    val tokenRepo: TokenRepository,
    val commonRepo: CommonRepository,
    val wallet: TxComponentExecutor,
    val emitter: EventEmitter,
    val service: ApiService,
    val eventRegister: EventRegister,
) : ViewModel() {

    /**
     * Blocks the constructing thread until the current account is read, falling back to
     * Chain.defaultChain when there is none; the chain is then fixed for the view model's
     * lifetime, so later account switches do not change the chain id used for token prices or
     * fees.
     */
    val chain = runBlocking {
        accountRepo.getCurrentAccount()?.chain ?: Chain.defaultChain
    }
    val account = accountRepo.observeAccount()

    /**
     * Nothing in pairInfo or pairPrice loads until a value is posted here.
     */
    val _id = MutableLiveData<Long>()

    val pairInfo: LiveData<Result2<LiquidityPairInfo>> = MediatorLiveData<Result2<LiquidityPairInfo>>().also {
        it.addSource(_id, ModelLoadObserver(this, it))
    }

    val assetsSource = MutableLiveData<Result2<LayerBalance>>()

    /**
     * Both sources write into the same mediator, so whichever of the account-state stream or
     * assetsSource emitted last is the value seen downstream.
     */
    val assets: LiveData<Result2<LayerBalance>> = MediatorLiveData<Result2<LayerBalance>>().also {
        it.addSource(FormatUtils.observeAccountState(assetRepo, viewModelScope), ForwardingObserver(it))
        it.addSource(assetsSource, ForwardingObserver(it))
    }

    /**
     * switchMap drops the previous price source whenever a new id arrives, so only the latest
     * pair's price reaches downstream.
     */
    val pairPrice: LiveData<Result2<PairPrice>> = _id.switchMap { RemoveLiquidityPageFunction(this).apply(it) as LiveData<Result2<PairPrice>> }

    val tokensWithPrice: LiveData<Result2<List<TokenWithPrice>>> = MediatorLiveData<Result2<List<TokenWithPrice>>>().also {
        it.addSource(
            FormatUtils.observeTokensWithPrice(tokenRepo, chain.chainId, viewModelScope),
            FeeTokenFilterObserver(it, this)
        )
    }

    /**
     * The division binds only to the default, so a missing account or slippage gives 0.005; every
     * emission is a Success, which slippageText relies on.
     */
    val slippage = account.map {
        Result2.Success(it?.conf?.slippage ?: 50.0 / 10000.0)
    }

    val transFeeSource = MutableLiveData<Result2<TransFee>>()

    /**
     * Resubscribes to the fee stream on each account emission, but always with the chain id
     * captured at construction.
     */
    val transFeeLive = accountRepo.observeAccount().switchMap {
        FormatUtils.observeTransFee(commonRepo, chain.chainId, viewModelScope)
    }

    val transFee: LiveData<Result2<TransFee>> = MediatorLiveData<Result2<TransFee>>().also {
        // Lets a value pushed into transFeeSource override the live fee until the live stream
        // emits again.
        it.addSource(transFeeSource, ForwardingObserver(it))
        it.addSource(transFeeLive, ForwardingObserver(it))
    }

    /**
     * With no account the fee token id is 0, which then only matches a token whose id is 0.
     */
    val feeTokenId = account.map {
        if (it == null) {
            Result2.Success(0L)
        } else {
            Result2.Success(it.conf.feeTokenId)
        }
    }

    /**
     * Loading and Failure from any of the three inputs pass straight through; only a full set of
     * values reaches the fee calculation.
     */
    val feeTokenAmount =
        feeTokenId.combine3(tokensWithPrice, transFee).map { outer ->
            when (outer) {
                is Result2.Loading -> outer
                is Result2.Failure -> outer
                is Result2.Success -> {
                    val triple = outer.data
                    val (feeTokenId, tokens, fee) = triple
                    val feeRemoveLiquidity = fee.feeRemoveLiquidity
                    val validTokens = tokens.filter { token ->
                        token.priceDecimal > BigDecimal.ZERO
                    }
                    // Preferred fee token if it has a price, otherwise the first listed token
                    val feeToken = validTokens.find {
                        it.id == feeTokenId
                    } ?: tokens.firstOrNull() ?: return@map Result2.Failure(IllegalStateException("no valid fee token"))
                    // Converts the fee value into token units at the token's own decimal scale,
                    // e.g. fee 0.30 with price 1.5 and 6 decimals gives 0.200000.
                    val amountDecimal = feeRemoveLiquidity.divide(
                        feeToken.priceDecimal,
                        feeToken.decimals,
                        RoundingMode.HALF_DOWN
                    )
                    val amount = feeToken.token.intoAmount(amountDecimal)
                    val fees = TokenBalance(feeToken.token, amount, amountDecimal, feeRemoveLiquidity)
                    Result2.Success(fees)
                }
            }
        }

    val feeTokenLabel: LiveData<String> = MediatorLiveData<String>().also {
        // Starts with the "none" text; Loading or Failure emissions leave the last shown label
        // untouched.
        it.value = context.getString(R.string.text_none)
        it.addSource(feeTokenAmount) { fee -> if (fee is Result2.Success) it.value = fee.data.amountDecimal.formatDecimal(6) + " " + fee.data.token.symbol }
    }
    val feeTokenVisibility: LiveData<Int> = MediatorLiveData<Int>().also {
        // Hidden until FeeVisibilityObserver decides otherwise from the fee stream.
        it.value = View.GONE
        it.addSource(transFee, FeeVisibilityObserver(it))
    }

    val liquidityMeta = combine5(pairInfo, assets, pairPrice, feeTokenAmount, slippage).map {
        when (it) {
            is Result2.Loading -> it
            is Result2.Failure -> it
            is Result2.Success -> {
                val (pairInfo, assetState, pairPrice, feeAmount, slippage) = it.data
                // Going through toString keeps a double such as 0.005 as exactly 0.005 instead of
                // its long binary expansion.
                val slippageValue = BigDecimal(slippage.toString())
                Result2.Success(
                    RemoveLiquidityMeta(pairInfo, assetState, pairPrice, slippageValue, feeAmount)
                )
            }
        }
    }

    /**
     * Seeded with zeros so removeRequest can emit a Success before the user picks a share; the
     * order is share, amount A, amount B, LP amount.
     */
    val amountsSource = MutableLiveData<Tuple4<BigDecimal, BigDecimal, BigDecimal, BigDecimal>>().apply {
        value = Tuple4(BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO)
    }
    val amounts = amountsSource.map {
        Result2.Success(it)
    }

    /**
     * A Loading or Failure in the meta is passed on unchanged; only a Success is combined with the
     * current amounts.
     */
    val removeRequest = liquidityMeta.combine2(amounts).map {
        when (it) {
            is Result2.Loading -> it
            is Result2.Failure -> it
            is Result2.Success -> {
                val (meta, amounts) = it.data
                val (percentage, amountA, amountB, removeValue) = amounts
                Result2.Success(
                    RemoveLiquidityConfirmData(meta, percentage, amountA, amountB, removeValue)
                )
            }
        }
    }

    val selectedPair: LiveData<LiquidityPairInfo> = MediatorLiveData<LiquidityPairInfo>().also {
        // Only successful loads update the selected pair, so a later failure keeps the previous
        // pair visible.
        it.addSource(pairInfo) { info -> if (info is Result2.Success) it.value = info.data }
    }

    val amountAHint: LiveData<String> = MediatorLiveData<String>().also {
        it.addSource(liquidityMeta, RemoveLiquidityStatusObserver(it, this))
    }

    val slippageText = slippage.map {
        // The cast holds because slippage never emits anything but Success.
        FormatUtils.formatPercent((it as Result2.Success).data, 2)
    }

    val removeAmount: LiveData<BigDecimal> = MediatorLiveData<BigDecimal>().also {
        it.addSource(removeRequest, AmountResetObserver(it))
    }

    val amountAText: LiveData<String> = MediatorLiveData<String>().also {
        // Shows the result of computeRemoveAmountA at six decimals with token A's symbol,
        // recomputed on every successful meta.
        it.addSource(liquidityMeta) { meta -> if (meta is Result2.Success) it.value = meta.data.computeRemoveAmountA().formatDecimal(6) + " " + meta.data.lpComplete.tokenA.symbol }
    }

    val amountBText: LiveData<String> = MediatorLiveData<String>().also {
        it.addSource(liquidityMeta) { meta -> if (meta is Result2.Success) it.value = meta.data.computeRemoveAmountB().formatDecimal(6) + " " + meta.data.lpComplete.tokenB.symbol }
    }

    val amountAFormatted: LiveData<String> = MediatorLiveData<String>().also {
        it.addSource(removeRequest, BalanceTextObserver(it))
    }

    val amountBFormatted: LiveData<String> = MediatorLiveData<String>().also {
        // Mirrors the B amount of the current request; non-success requests leave the old text.
        it.addSource(removeRequest) { req -> if (req is Result2.Success) it.value = req.data.amountBDecimal.formatDecimal(6) }
    }

    val feeFormatted: LiveData<String> = MediatorLiveData<String>().also {
        it.addSource(removeRequest) { req -> if (req is Result2.Success) it.value = req.data.removeAmountDecimal.formatDecimal(6) }
    }

    val priceImpactText: LiveData<String> = MediatorLiveData<String>().also {
        it.addSource(liquidityMeta, RemovePriceObserver(it, this))
    }

    val balanceText: LiveData<String> = MediatorLiveData<String>().also {
        it.addSource(liquidityMeta, RemoveRatioTextObserver(it, this))
    }

    val isLoading = MutableLiveData<Boolean>()

    val resetObserver = ResetStateObserver(this)

    override fun onCleared() {
        // observeForever is not tied to any lifecycle, so without this removal the broadcast would
        // keep the observer and this view model alive.
        eventLive.removeObserver(resetObserver)
    }

    /**
     * Must stay above the init block: Kotlin runs property initializers and init blocks in
     * declaration order, and moving init earlier would observe a null eventLive.
     */
    val eventLive = eventRegister.broadcast().asLiveData(viewModelScope.coroutineContext)

    init {
        eventLive.observeForever(resetObserver)
    }

    /**
     * Refreshes the account state first so the fee check uses current balances; any exception
     * thrown along the way becomes a Failure rather than propagating.
     */
    suspend fun createValidComponent(req: RemoveLiquidityConfirmData): Result2<TxComponentRemoveLiquidity> {
        return try {
            val fee = req.meta.fee
            val accountState = FormatUtils.stateOrThrow(assetRepo.refreshAccountState())
            val ownedFee = accountState.balances.filterIsInstance<TokenBalance>().find {
                it.token.id == fee.token.id
            }?.amountDecimal ?: java.math.BigDecimal.ZERO
            if (ownedFee < fee.amountDecimal) {
                return Result2.Failure(
                    IllegalArgumentException(
                        context.getString(R.string.insufficient_amount_for_fee)
                    )
                )
            }
            val tokenA = req.meta.pairInfo.tokenA
            val tokenB = req.meta.pairInfo.tokenB
            val lp = req.meta.pairInfo.lpToken
            val account = req.meta.layerBalance.account

            // Minimum received amounts after applying the slippage tolerance
            val slip = BigDecimal.ONE.subtract(req.meta.slippage)
            // Minimum accepted amounts: with slippage 0.005, 100 of token A becomes 99.5 before
            // conversion to raw units.
            val amountA = tokenA.intoAmount(req.amountADecimal * slip)
            val amountB = tokenB.intoAmount(req.amountBDecimal * slip)
            // The LP amount is not reduced by slippage; only the received token amounts are.
            val removeAmount = lp.intoAmount(req.removeAmountDecimal)

            Result2.Success(
                TxComponentRemoveLiquidity(account, tokenA, tokenB, lp, amountA, amountB, removeAmount, fee.token, fee.amount)
            )
        } catch (t: Exception) {
            Result2.Failure(t)
        }
    }

    suspend fun feeTokenPrices(): Result2<List<org.meltanor.walletv3.app.data.TokenWithPrice>> {
        return try {
            val response = service.getFeeTokens(chain.apiVersion, chain.chainId)
            // A null data field throws here, and the catch turns it into a logged Failure.
            val tokens = response.data!!
            Result2.Success(tokens)
        } catch (t: Exception) {
            Logger2.warn(t)
            Result2.Failure(t)
        }
    }

    /**
     * Must run on the main thread, because it sets amountsSource.value directly.
     */
    fun updateAmounts(meta: RemoveLiquidityMeta, percentage: BigDecimal) {
        val amountADecimal = meta.computeRemoveAmountA() * percentage
        val amountBDecimal = meta.computeRemoveAmountB() * percentage
        // Each amount is multiplied by the share as given, so a share of 0.25 on 200 yields 50;
        // the LP amount comes from findUserPosition.
        val removeAmountDecimal = meta.findUserPosition().amountDecimal * percentage
        amountsSource.value = Tuple4(percentage, amountADecimal, amountBDecimal, removeAmountDecimal)
    }

    suspend fun remove(component: TxComponentRemoveLiquidity): Result2<String> {
        // Only a Success is reported to the emitter with the returned string; a failure is handed
        // back to the caller unchanged.
        val result = wallet.removeLiquidity(component)
        if (result is Result2.Success) {
            emitter.onConfirmed(result.data)
        }
        return result
    }

}
