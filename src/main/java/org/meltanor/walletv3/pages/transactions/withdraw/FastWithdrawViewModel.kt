package org.meltanor.walletv3.pages.transactions.withdraw

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.wallet.core.chain.Chain
import app.wallet.core.network.api.WalletService
import app.repository.AccountRepository
import app.repository.AssetRepository
import app.repository.CommonRepository
import app.repository.LayerBalance
import app.wallet.core.repository.StaticInfoRepository
import app.repository.TokenBalance
import app.repository.TokenRepository
import app.transaction.component.TxComponentExecutor
import app.transaction.component.WalletAccount
import app.wallet.core.ui.pages.common.balancesLiveData
import app.wallet.core.ui.pages.common.dataOrThrow
import app.wallet.core.ui.pages.common.feeLiveData
import app.wallet.core.ui.pages.common.tokenPricesLiveData
import app.transfer.ui.TransferL2Meta
import app.wallet.core.util.Biz
import app.wallet.core.util.combinePair
import app.wallet.core.util.combineTriple
import app.wallet.core.util.result.Resource
import app.wallet.core.util.result.Result
import kotlinx.coroutines.runBlocking
import org.meltanor.walletv3.R
import org.meltanor.walletv3.app.data.Token
import org.meltanor.walletv3.app.data.TokenWithPrice
import java.math.BigDecimal
import java.math.RoundingMode

class FastWithdrawViewModel(
    private val context: Context,
    private val assetRepo: AssetRepository,
    private val tokenRepo: TokenRepository,
    private val commonRepo: CommonRepository,
    private val service: WalletService,
    private val staticInfoRepo: StaticInfoRepository,
    private val accountRepo: AccountRepository,
    private val wallet: TxComponentExecutor
): ViewModel() {

    /**
     * Blocks the thread building the view model until the account is read; with no account,
     * Chain.DEFAULT is used for every chain-scoped request below.
     */
    private val chain: Chain = runBlocking { accountRepo.getAccount()?.chain ?: Chain.DEFAULT }

    val selectedToken: MutableLiveData<Token> = MutableLiveData<Token>().apply {
        value = staticInfoRepo.tokenInfo.token(chain.chainId)
    }

    val assets: LiveData<LayerBalance> = MediatorLiveData<LayerBalance>().apply {
        addSource(assetRepo.balancesLiveData(viewModelScope)) {
            // Loading and failure states are dropped, so the last successful balances stay shown.
            if (it is Resource.Success) value = it.data
        }
    }

    val availableBalance: LiveData<TokenBalance> = MediatorLiveData<TokenBalance>().apply {
        val source = combinePair(selectedToken, assets)

        addSource(source) { (token, balance) ->
            value = balance?.items?.mapNotNull { it as? TokenBalance }?.find { it.token.id == token?.id }
        }
    }

    private val fee: LiveData<BigDecimal> = MediatorLiveData<BigDecimal>().apply {
        addSource(commonRepo.feeLiveData(chain.chainId, viewModelScope)) {
            if (it is Resource.Success) value = it.data
        }
    }

    private val tokenPrices: LiveData<List<TokenWithPrice>> = MediatorLiveData<List<TokenWithPrice>>().apply {
        addSource(tokenRepo.tokenPricesLiveData(chain.chainId, viewModelScope)) {
            if (it is Resource.Success) value = it.data
        }
    }

    private val feeTokenId: LiveData<Long> = Transformations.map(accountRepo.account, FeeTokenIdMapper())

    val maxWithdrawable: LiveData<TokenBalance> = MediatorLiveData<TokenBalance>().apply {
        val toNumber: LiveData<BigDecimal> = fee
        val source = combineTriple(toNumber, tokenPrices, feeTokenId)

        // Converts the fee into the token the account pays fees with
        addSource(source) { (feeAmount, prices, tokenId) ->
            if (feeAmount == null || prices == null || tokenId == null) return@addSource
            // With no price for the fee token, no value is emitted and the previous one stays.
            val price = prices.find { it.id == tokenId }?.price ?: return@addSource
            val feeToken = staticInfoRepo.tokenInfo.token(tokenId)
            // The fee is divided by the fee token's price and rounded up at that token's decimals,
            // so it is never understated; a fee of 1 at a price of 3 with 6 decimals gives
            // 0.333334.
            val amount = feeAmount.divide(price, feeToken.decimals, RoundingMode.UP)
            value = TokenBalance(feeToken, feeToken.intoAmount(amount), amount)
        }
    }

    val feeVisibility: LiveData<Int> = MediatorLiveData<Int>().apply {
        value = View.GONE
        addSource(fee) {
            // The fee row is shown only for a strictly positive fee; zero or null hides it.
            value = if (it != null && it.signum() > 0) View.VISIBLE else View.GONE
        }
    }

    val withdrawInput: LiveData<TransferL2Meta> = MediatorLiveData<TransferL2Meta>().apply {
        val source = combineTriple(assets, availableBalance, maxWithdrawable)

        addSource(source) { (layer, balance, feeBalance) ->
            value = if (layer != null && balance != null && feeBalance != null) {
                TransferL2Meta(layer.account, balance, feeBalance)
            } else {
                null
            }
        }
    }

    val canSubmit: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        // Starts as true before withdrawInput has emitted, so submitting is allowed until the
        // first emission.
        value = true
        addSource(withdrawInput) { value = it != null }
    }

    suspend fun createFastWithdrawComponent(
        tokenBalance: TransferL2Meta,
        to: String,
        amount: BigDecimal
    ): Result<WalletAccount> {

        // Address and amount are checked before any network call; a zero or negative amount is
        // rejected.
        if (!Biz.isValid(to)) {
            return Result.Failure(IllegalArgumentException(context.getString(R.string.please_input_correct_address)))
        }
        if (amount <= BigDecimal.ZERO) {
            return Result.Failure(IllegalArgumentException(context.getString(R.string.amount_cannot_be_zero)))
        }

        return try {
            val token = tokenBalance.tokenBalance.token
            val fee = tokenBalance.fee
            val account = tokenBalance.account

            // Balances are fetched again here, not read from the LiveData, so the checks use
            // current amounts; a fetch failure ends up as a Failure through the catch.
            val accountBalance: LayerBalance = assetRepo.fetchBalances().dataOrThrow()

            val balances = accountBalance.items.mapNotNull { it as? TokenBalance }
            if (token.id == fee.token.id) {
                // Amount and fee are paid from the same balance
                val tokenBalanceValue = balances.find { it.token.id == token.id }?.amount ?: BigDecimal.ZERO
                // When the token and the fee token are the same, the balance must cover the amount
                // plus the fee; checking each alone would pass when only their sum exceeds it.
                if (tokenBalanceValue < amount.add(fee.amount)) {
                    return Result.Failure(IllegalArgumentException(context.getString(R.string.insufficient_balance)))
                }
            } else {
                // A token missing from the fresh balances counts as zero, so it fails the checks
                // instead of throwing.
                val tokenBalanceValue = balances.find { it.token.id == token.id }?.amount ?: BigDecimal.ZERO
                val feeBalance = balances.find { it.token.id == fee.token.id }?.amount ?: BigDecimal.ZERO
                if (tokenBalanceValue < amount) {
                    return Result.Failure(IllegalArgumentException(context.getString(R.string.insufficient_balance)))
                }
                if (feeBalance < fee.amount) {
                    return Result.Failure(IllegalArgumentException(context.getString(R.string.insufficient_amount_for_fee)))
                }
            }

            val gasSymbol = account.chain.gasToken.symbol
            Result.ResultSuccess(
                    WalletAccount(
                        account = account,
                        tokenBalance = tokenBalance.tokenBalance.token,
                        chainSymbol = gasSymbol,
                        to = to,
                        amount = token.intoAmount(amount),
                        fee = fee.token,
                        appFee = fee.rawAmount
                    )
            )
        } catch (e: Exception) {
            Result.Failure(e)
        }
    }

    suspend fun feeTokenPrices(): Resource<List<TokenWithPrice>> {
        return try {
            val prices = service.getFeeTokenPrices(chain.networkName, chain.chainId)
            // A null data field throws here and is returned as a Failure, not as an empty list.
            Resource.Success(prices.data!!)
        } catch (e: Exception) {
            a0.a.a.c(e)
            Resource.Failure(e)
        }
    }
}
