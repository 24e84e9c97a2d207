/*
 * Builds the state for a fast-withdraw screen from repository streams and checks a withdrawal
 * before building the transaction component. The chain is resolved once, at construction, and its
 * chainId keys the native token, fee and price streams. Selected token and synced assets give
 * availableBalance; fee, prices and fee token id are merged into maxWithdrawable. withdrawInput
 * emits a TransferL2Meta only once assets, availableBalance and maxWithdrawable all hold values.
 * createFastWithdrawComponent takes that meta, re-fetches balances and validates before returning
 * a WalletAccount, while feeTokenPrices queries the service on its own.
 */
package org.meltanor.walletv3.pages.transactions.withdraw

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chain.Chain
import app.callback.WalletService
import app.repository.AccountRepository
import app.repository.AssetRepository
import app.repository.CommonRepository
import app.repository.LayerBalance
import app.repository.BalanceInfo as StaticInfoRepository
import app.repository.TokenBalance
import app.repository.TokenRepository
import app.transaction.component.TxComponentExecutor
import app.transaction.component.TxComponentFastWithdraw as WalletAccount
import app.ui.liquidity.dataOrNull
import app.ui.liquidity.dataOrThrow
import app.transfer.ui.TransferL2Meta
import app.withdraw.FeeCalculationObserver
import app.withdraw.ResetFlagObserver
import app.channel.utils.AddressValidator
import app.channel.utils.BalanceCombiner
import app.channel.utils.FeeCombiner
import app.channel.utils.PriceCombiner
import app.channel.utils.result.Result2 as Resource
import app.channel.utils.result.Result
import kotlinx.coroutines.runBlocking
import org.meltanor.walletv3.R
import org.meltanor.walletv3.app.data.Token
import org.meltanor.walletv3.app.data.TokenWithPrice
import java.math.BigDecimal

class FastWithdrawViewModel(
    @JvmField val context: Context,
    val assetRepo: AssetRepository,
    val tokenRepo: TokenRepository,
    private val commonRepo: CommonRepository,
    private val service: WalletService,
    private val staticInfoRepo: StaticInfoRepository,
    val accountRepo: AccountRepository,
    val wallet: TxComponentExecutor
): ViewModel() {

    /**
     * runBlocking holds the constructing thread until the account is read; with no account,
     * Chain.DEFAULT is used for every chain-dependent value below.
     */
    val chain: Chain = runBlocking { accountRepo.getAccount()?.chain ?: Chain.DEFAULT }

    val selectedToken: MutableLiveData<Token> = MutableLiveData<Token>().apply {
        // Seeded with the chain's native token so availableBalance can emit before the user picks
        // another token.
        value = staticInfoRepo.create().getNativeToken(chain.chainId)
    }

    val assets: LiveData<LayerBalance> = MediatorLiveData<LayerBalance>().apply {
        addSource(assetRepo.observeSyncState(viewModelScope, 5)) {
            // Results whose data is null are skipped, so the last known balance stays in place.
            it.dataOrNull()?.let { data -> value = data }
        }
    }

    val availableBalance: LiveData<TokenBalance> = MediatorLiveData<TokenBalance>().apply {
        // One observer serves both sources and recomputes when either changes; until both are
        // non-null it emits nothing and the previous value remains.
        val update = Observer<Any?> {
            val token = selectedToken.value
            val balance = assets.value
            if (token != null && balance != null) value = balance.getTokenBalance(token)
        }
        addSource(selectedToken, update)
        addSource(assets, update)
    }

    private val fee: LiveData<BigDecimal> = MediatorLiveData<BigDecimal>().apply {
        addSource(commonRepo.observeTransFee(chain.chainId, viewModelScope, 10)) {
            // Only the feeFastWithdraw part of the fee result is kept.
            it.dataOrNull()?.let { fee -> value = fee.feeFastWithdraw }
        }
    }

    private val tokenPrices: LiveData<List<TokenWithPrice>> = MediatorLiveData<List<TokenWithPrice>>().apply {
        addSource(tokenRepo.observeTokenPrices(chain.chainId, viewModelScope, 10)) {
            it.dataOrNull()?.let { prices -> value = prices }
        }
    }

    /**
     * Emits again whenever observeAccount does, which re-triggers the PriceCombiner source inside
     * maxWithdrawable.
     */
    private val feeTokenId: LiveData<Long> = accountRepo.observeAccount().map(FeeTokenIdMapper()::apply)

    val maxWithdrawable: LiveData<TokenBalance> = MediatorLiveData<TokenBalance>().apply {
        // Converts the fee into the token the account pays fees with (FeeCalculationObserver)
        val source = MediatorLiveData<Any>().apply {
            addSource(fee, FeeCombiner(tokenPrices, feeTokenId, this))
            addSource(tokenPrices, BalanceCombiner(fee, feeTokenId, this))
            addSource(feeTokenId, PriceCombiner(fee, tokenPrices, this))
        }
        // FeeCalculationObserver is handed this ViewModel and the maxWithdrawable mediator itself.
        addSource(source, FeeCalculationObserver(this@FastWithdrawViewModel, this))
    }

    val feeVisibility: LiveData<Int> = MediatorLiveData<Int>().apply {
        value = View.GONE
        addSource(fee) {
            // A null, zero or negative fee hides the fee row: 0.001 gives VISIBLE, 0 gives GONE.
            value = if (it != null && it.signum() > 0) View.VISIBLE else View.GONE
        }
    }

    val withdrawInput: LiveData<TransferL2Meta> = MediatorLiveData<TransferL2Meta>().apply {
        val update = Observer<Any?> {
            val layer = assets.value
            val balance = availableBalance.value
            val feeBalance = maxWithdrawable.value
            // Emits once all three are known: the form's observer reads every field.
            if (layer != null && balance != null && feeBalance != null) value = TransferL2Meta(layer.account, balance, feeBalance)
        }
        addSource(assets, update)
        addSource(availableBalance, update)
        addSource(maxWithdrawable, update)
    }

    val canSubmit: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        // Starts true; ResetFlagObserver is given this mediator and runs on each new
        // withdrawInput.
        value = true
        addSource(withdrawInput, ResetFlagObserver(this))
    }

    suspend fun createFastWithdrawComponent(
        tokenBalance: TransferL2Meta,
        to: String,
        amount: BigDecimal
    ): Result<WalletAccount> {

        // Cheap checks run before any network call: a bad address is reported first, then a
        // non-positive amount, each as a Failure with a localized message.
        if (!AddressValidator.isValidChecksumAddress(to)) {
            return Result.Failure(IllegalArgumentException(context.getString(R.string.please_input_correct_address)))
        }
        if (amount <= BigDecimal.ZERO) {
            return Result.Failure(IllegalArgumentException(context.getString(R.string.amount_cannot_be_zero)))
        }

        return try {
            val token = tokenBalance.tokenBalance.token
            val fee = tokenBalance.fee
            val account = tokenBalance.account

            // Balances are re-fetched instead of read from the meta, so checks see current state;
            // a failed refresh throws from dataOrThrow and ends in the catch.
            val accountBalance: LayerBalance = assetRepo.refreshAccountState().dataOrThrow()

            // Entries that are not TokenBalance are dropped; a token missing from the list counts
            // as a zero balance.
            val balances = accountBalance.balances.mapNotNull { it as? TokenBalance }
            if (token.id == fee.token.id) {
                // Amount and fee are paid from the same balance
                val tokenBalanceValue = balances.find { it.token.id == token.id }?.amountDecimal ?: BigDecimal.ZERO
                // Example: balance 1.0, amount 0.95, fee 0.06 needs 1.01, so this fails with
                // insufficient_balance.
                if (tokenBalanceValue < amount.add(fee.amountDecimal)) {
                    return Result.Failure(IllegalArgumentException(context.getString(R.string.insufficient_balance)))
                }
            } else {
                val tokenBalanceValue = balances.find { it.token.id == token.id }?.amountDecimal ?: BigDecimal.ZERO
                val feeBalance = balances.find { it.token.id == fee.token.id }?.amountDecimal ?: BigDecimal.ZERO
                // The amount is checked before the fee, so when both are short only
                // insufficient_balance is reported.
                if (tokenBalanceValue < amount) {
                    return Result.Failure(IllegalArgumentException(context.getString(R.string.insufficient_balance)))
                }
                if (feeBalance < fee.amountDecimal) {
                    return Result.Failure(IllegalArgumentException(context.getString(R.string.insufficient_amount_for_fee)))
                }
            }

            // The amount goes to the chain's fast-withdraw operator, which pays it out to [to] on L1.
            Result.ResultSuccess(
                    WalletAccount(
                        account,
                        token,
                        account.chain.info.fastWithdrawOfficialAddress,
                        to,
                        token.intoAmount(amount),
                        fee.token,
                        fee.amount
                    )
            )
        } catch (e: Exception) {
            // Any exception from the steps above is returned as a Failure rather than propagated
            // to the caller.
            Result.Failure(e)
        }
    }

    suspend fun feeTokenPrices(): Resource<List<TokenWithPrice>> {
        return try {
            val prices = service.getFeeTokens(chain.apiVersion, chain.chainId)
            // A null data field makes !! throw, which is logged and returned as a Failure.
            Resource.Success(prices.data!!)
        } catch (e: Exception) {
            timber.log.Timber.e(e)
            Resource.Failure(e)
        }
    }
}
