package org.meltanor.walletv3.pages.transactions.transfer

import android.content.Context
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import app.transfer.ext.getOrThrow
import app.transfer.ext.observeAssets
import app.transfer.ext.observeEstimatedFee
import app.transfer.ext.observeFeeTokenPrices

import app.transfer.ui.EstimatedFeeObserver
import app.transfer.ui.FeeTokenObserver
import app.transfer.ui.FeeTokenPricesObserver
import app.transfer.ui.FeeVisibilityObserver
import app.transfer.ui.LayerBalanceObserver
import app.transfer.ui.ResetFlagObserver
import app.transfer.ui.TokenBalanceObserver
import app.transfer.ui.TransferFormObserver
import app.transfer.ui.TransferL2Meta

import app.repository.AccountRepository
import app.repository.AssetRepository
import app.repository.BalanceInfo
import app.repository.CommonRepository
import app.repository.LayerBalance
import app.repository.TokenBalance
import app.repository.TokenRepository

import app.network.WalletService

import app.transaction.component.TxComponentExecutor
import app.transaction.component.TxComponentTransfer

import app.util.combine
import app.util.isAddress
import app.util.result.Result
import app.chain.Chain

import kotlinx.coroutines.runBlocking

import org.meltanor.walletv3.R
import org.meltanor.walletv3.app.data.Token
import org.meltanor.walletv3.app.data.TokenWithPrice

import java.math.BigDecimal

class TransferL2ViewModel(
    private val context: Context,
    private val assetRepo: AssetRepository,
    private val tokenRepo: TokenRepository,
    private val commonRepo: CommonRepository,
    private val service: WalletService,
    private val staticInfoRepo: BalanceInfo,
    private val accountRepo: AccountRepository,
    private val wallet: TxComponentExecutor
) : ViewModel() {

    // Chain of the stored account, or the default chain when there is none.
    private val chain = runBlocking { accountRepo.currentAccount() }?.chain ?: Chain.DEFAULT

    val selectedToken = MutableLiveData<Token>().apply {
        value = staticInfoRepo.staticInfo().defaultToken(chain.id)
    }

    val assetState: LiveData<LayerBalance> = MediatorLiveData<LayerBalance>().apply {
        addSource(assetRepo.observeAssets(viewModelScope), LayerBalanceObserver(this))
    }

    val tokenBalance: LiveData<TokenBalance> = MediatorLiveData<TokenBalance>().apply {
        addSource(combine(selectedToken, assetState), TokenBalanceObserver(this))
    }

    val estimatedFee: LiveData<BigDecimal> = MediatorLiveData<BigDecimal>().apply {
        addSource(commonRepo.observeEstimatedFee(chain.id, viewModelScope), EstimatedFeeObserver(this))
    }

    val feeTokenPrices: LiveData<List<TokenWithPrice>> = MediatorLiveData<List<TokenWithPrice>>().apply {
        addSource(tokenRepo.observeFeeTokenPrices(chain.id, viewModelScope), FeeTokenPricesObserver(this))
    }
    /**
     * With no account or no fee configuration, the fee token id falls back to 0.
     */
    val feeTokenId: LiveData<Long> = accountRepo.observeAccount().map { it?.conf?.feeTokenId ?: 0L }
    /**
     * Recomputed whenever any of the estimated fee, the fee token prices or the fee token id
     * emits.
     */
    val feeTokenBalance: LiveData<TokenBalance> = MediatorLiveData<TokenBalance>().apply {
        addSource(
            combine(estimatedFee, feeTokenPrices, feeTokenId),
            FeeTokenObserver(this@TransferL2ViewModel, this)
        )
    }

    val feeVisibility: LiveData<Int> = MediatorLiveData<Int>().apply {
        // Starts hidden and changes only once an estimated fee arrives.
        value = View.GONE
        addSource(estimatedFee, FeeVisibilityObserver(this))
    }

    val transferForm: LiveData<TransferL2Meta> = MediatorLiveData<TransferL2Meta>().apply {
        addSource(combine(assetState, tokenBalance, feeTokenBalance), TransferFormObserver(this))
    }

    val submitEnabled: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        // Starts enabled; each new form value goes through ResetFlagObserver.
        value = true
        addSource(transferForm, ResetFlagObserver(this))
    }

    suspend fun createValidComponent(
        formMeta: TransferL2Meta,
        targetAddress: String,
        receiveAmount: BigDecimal
    ): Result<TxComponentTransfer> {
        // Validation order decides which message the user sees: address format, then
        // self-transfer, then amount.
        if (!targetAddress.isAddress()) {
            return Result.Failure(
                IllegalArgumentException(context.getString(R.string.please_input_correct_address))
            )
        }
        // Compared ignoring case, so an address that differs only in letter case still counts as
        // the sender's own.
        if (formMeta.account.address.equals(targetAddress, true)) {
            return Result.Failure(
                IllegalArgumentException(context.getString(R.string.cannot_send_to_yourself))
            )
        }
        // Zero and negative amounts are both rejected before any balance is fetched.
        if (receiveAmount <= BigDecimal.ZERO) {
            return Result.Failure(
                IllegalArgumentException(context.getString(R.string.amount_cannot_be_zero))
            )
        }

        return try {
            val selectedToken = formMeta.tokenBalance.token
            val selectedFeeToken = formMeta.fee

            // Balances are fetched again here rather than taken from formMeta, so the checks below
            // use the latest assets; a failed fetch throws from getOrThrow and ends as a Failure.
            val balances = assetRepo.fetchAssets().getOrThrow().balances

            if (selectedToken.id == selectedFeeToken.token.id) {
                val balance = balances
                    .filterIsInstance<TokenBalance>()
                    .find { it.token.id == selectedToken.id }
                    ?.balance ?: BigDecimal.ZERO
                // When the transfer token is also the fee token, one balance must cover both
                // amount and fee; e.g. balance 10, amount 9.5, fee 0.6 needs 10.1 and fails.
                if (balance < receiveAmount + selectedFeeToken.balance) {
                    return Result.Failure(
                        IllegalArgumentException(context.getString(R.string.insufficient_balance))
                    )
                }
            } else {
                // A token absent from the fetched balances counts as a zero balance, so any
                // positive amount fails the check below.
                val balance = balances
                    .filterIsInstance<TokenBalance>()
                    .find { it.token.id == selectedToken.id }
                    ?.balance ?: BigDecimal.ZERO

                // With a separate fee token, its balance is checked on its own, apart from the
                // transfer amount.
                val feeTokenBalance = balances
                    .filterIsInstance<TokenBalance>()
                    .find { it.token.id == selectedFeeToken.token.id }
                    ?.balance ?: BigDecimal.ZERO
                // The amount check runs before the fee check, so a shortfall in both reports
                // insufficient balance.
                if (balance < receiveAmount) {
                    return Result.Failure(
                        IllegalArgumentException(context.getString(R.string.insufficient_balance))
                    )
                }

                if (feeTokenBalance < selectedFeeToken.balance) {
                    return Result.Failure(
                        IllegalArgumentException(
                            context.getString(R.string.insufficient_amount_for_fee)
                        )
                    )
                }
            }

            Result.Success(
                TxComponentTransfer(
                    fromAccount = formMeta.account,
                    selectedToken = formMeta.tokenBalance.token,
                    targetAddress = targetAddress,
                    amount = selectedToken.intoAmount(receiveAmount),
                    selectedFeeToken = selectedFeeToken.token,
                    feeAmount = selectedFeeToken.fee
                )
            )
        } catch (e: Exception) {
            // Every exception is returned as a Failure, so callers never see a throw from this
            // method.
            Result.Failure(e)
        }
    }

    suspend fun feeTokenPrices(): Result<List<TokenWithPrice>> {
        return try {
            val res = service.getFeeTokenPrices(chain.name, chain.id)
            // Any failure of the request, including missing data, is logged and returned as a
            // Failure.
            Result.Success(res.data!!)
        } catch (e: Exception) {
            a0.a.a.c(e)
            Result.Failure(e)
        }
    }
}
