/*
 * Backs the layer-2 transfer screen by combining repository streams into LiveData and checking a
 * requested transfer before building its transaction component. Account balances, the transfer
 * fee, fee-token prices and the account's fee token id each feed mediators. These mediators build
 * up in stages into transferForm, which is emitted only once the asset state, the selected token's
 * balance and the fee token balance all exist. createValidComponent takes that form plus user
 * input and returns a failure with a localized message or a TxComponentTransfer. It validates
 * against a freshly refreshed account state rather than the observed one.
 */
package org.meltanor.walletv3.pages.transactions.transfer

import android.content.Context
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import app.transfer.ui.FeeTokenObserver
import app.transfer.ui.ResetFlagObserver
import app.transfer.ui.TransferL2Meta

import app.repository.AccountRepository
import app.repository.AssetRepository
import app.repository.BalanceInfo
import app.repository.CommonRepository
import app.repository.LayerBalance
import app.repository.TokenBalance
import app.repository.TokenRepository

import app.callback.WalletService

import app.transaction.component.TxComponentExecutor
import app.transaction.component.TxComponentTransfer

import app.channel.utils.AddressValidator
import app.channel.utils.BalanceCombiner
import app.channel.utils.FeeCombiner
import app.channel.utils.ListTriple
import app.channel.utils.PriceCombiner
import app.channel.utils.result.Result2 as Result
import app.chain.Chain
import app.ui.liquidity.dataOrNull
import app.ui.liquidity.dataOrThrow

import kotlinx.coroutines.runBlocking

import org.meltanor.walletv3.R
import org.meltanor.walletv3.app.data.Token
import org.meltanor.walletv3.app.data.TokenWithPrice

import java.math.BigDecimal

class TransferL2ViewModel(
    @JvmField val context: Context,
    val assetRepo: AssetRepository,
    val tokenRepo: TokenRepository,
    private val commonRepo: CommonRepository,
    val service: WalletService,
    private val staticInfoRepo: BalanceInfo,
    val accountRepo: AccountRepository,
    val wallet: TxComponentExecutor
) : ViewModel() {

    // Chain of the stored account, or the default chain when there is none.
    val chain = runBlocking { accountRepo.getCurrentAccount() }?.chain ?: Chain.defaultChain

    /**
     * Starts on the chain's native token, so tokenBalance can resolve as soon as the first asset
     * state arrives.
     */
    val selectedToken = MutableLiveData<Token>().apply {
        value = staticInfoRepo.create().getNativeToken(chain.chainId)
    }

    val assetState: LiveData<LayerBalance> = MediatorLiveData<LayerBalance>().apply {
        // Results where dataOrNull is null are skipped, so a failed sync keeps the last good
        // balance instead of clearing it.
        addSource(assetRepo.observeSyncState(viewModelScope, 30), Observer { it.dataOrNull()?.let { balance -> value = balance } })
    }

    val tokenBalance: LiveData<TokenBalance> = MediatorLiveData<TokenBalance>().apply {
        // Runs when either source changes but only writes when both are set; until then the
        // previous balance (or none) stays.
        val update = Observer<Any?> {
            val token = selectedToken.value
            val state = assetState.value
            if (token != null && state != null) value = state.getTokenBalance(token)
        }
        addSource(selectedToken, update)
        addSource(assetState, update)
    }

    val estimatedFee: LiveData<BigDecimal> = MediatorLiveData<BigDecimal>().apply {
        // Only the transfer component of the fee result is kept; failed results leave the last fee
        // in place.
        addSource(commonRepo.observeTransFee(chain.chainId, viewModelScope, 30), Observer { it.dataOrNull()?.let { fee -> value = fee.feeTransfer } })
    }

    val feeTokenPrices: LiveData<List<TokenWithPrice>> = MediatorLiveData<List<TokenWithPrice>>().apply {
        addSource(tokenRepo.observeTokenPrices(chain.chainId, viewModelScope, 30), Observer { it.dataOrNull()?.let { prices -> value = prices } })
    }
    /**
     * Falls back to 0L when the account, its conf or its fee token id is null.
     */
    val feeTokenId: LiveData<Long> = accountRepo.observeAccount().map { it?.conf?.feeTokenId ?: 0L }
    val feeTokenBalance: LiveData<TokenBalance> = MediatorLiveData<TokenBalance>().apply {
        // Each of the three sources gets its own observer that is handed the other two sources and
        // this mediator.
        val fee = MediatorLiveData<ListTriple<BigDecimal, List<TokenWithPrice>, Long>>().apply {
            addSource(estimatedFee, FeeCombiner(feeTokenPrices, feeTokenId, this))
            addSource(feeTokenPrices, BalanceCombiner(estimatedFee, feeTokenId, this))
            addSource(feeTokenId, PriceCombiner(estimatedFee, feeTokenPrices, this))
        }
        addSource(fee, FeeTokenObserver(this@TransferL2ViewModel, this))
    }

    val feeVisibility: LiveData<Int> = MediatorLiveData<Int>().apply {
        // Hidden until the first fee value arrives; nothing here sets it back to GONE afterwards.
        value = View.GONE
        addSource(estimatedFee, Observer { value = View.VISIBLE })
    }

    val transferForm: LiveData<TransferL2Meta> = MediatorLiveData<TransferL2Meta>().apply {
        // transferForm stays unset until all three inputs exist, so TransferL2Meta is never built
        // from a partial state.
        val update = Observer<Any?> {
            val state = assetState.value
            val balance = tokenBalance.value
            val fee = feeTokenBalance.value
            if (state != null && balance != null && fee != null) value = TransferL2Meta(state.account, balance, fee)
        }
        addSource(assetState, update)
        addSource(tokenBalance, update)
        addSource(feeTokenBalance, update)
    }

    val submitEnabled: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        // Starts enabled; every transferForm emission is passed to ResetFlagObserver along with
        // this mediator.
        value = true
        addSource(transferForm, ResetFlagObserver(this))
    }

    /**
     * Checks run in order (address checksum, self-send, positive amount, then balances), and the
     * first failure is returned. Exceptions from the refresh or the building step become
     * Result.Failure rather than being thrown.
     */
    suspend fun createValidComponent(
        formMeta: TransferL2Meta,
        targetAddress: String,
        receiveAmount: BigDecimal
    ): Result<TxComponentTransfer> {
        if (!AddressValidator.isValidChecksumAddress(targetAddress)) {
            return Result.Failure(
                IllegalArgumentException(context.getString(R.string.please_input_correct_address))
            )
        }
        // The comparison ignores case, so "0xAbC" and "0xabc" count as the same address and the
        // send is rejected.
        if (formMeta.account.address.equals(targetAddress, true)) {
            return Result.Failure(
                IllegalArgumentException(context.getString(R.string.cannot_send_to_yourself))
            )
        }
        // Zero and negative amounts are both rejected here.
        if (receiveAmount <= BigDecimal.ZERO) {
            return Result.Failure(
                IllegalArgumentException(context.getString(R.string.amount_cannot_be_zero))
            )
        }

        return try {
            val selectedToken = formMeta.tokenBalance.token
            val selectedFeeToken = formMeta.fee

            // Uses a freshly refreshed balance list, not formMeta, so spending is checked against
            // the current state; dataOrThrow failures land in the catch below.
            val balances = assetRepo.refreshAccountState().dataOrThrow().balances

            // When the fee is paid in the transferred token, one balance must cover both. For
            // example, an amount of 5 with a fee of 0.2 needs 5.2, so a balance of 5.1 fails.
            if (selectedToken.id == selectedFeeToken.token.id) {
                // A token missing from the list counts as a zero balance.
                val balance = balances
                    .filterIsInstance<TokenBalance>()
                    .find { it.token.id == selectedToken.id }
                    ?.amountDecimal ?: BigDecimal.ZERO
                if (balance < receiveAmount + selectedFeeToken.amountDecimal) {
                    return Result.Failure(
                        IllegalArgumentException(context.getString(R.string.insufficient_balance))
                    )
                }
            } else {
                // When the tokens differ, the amount and the fee are checked against separate
                // balances. The amount check runs first, so its message wins when both are short.
                val balance = balances
                    .filterIsInstance<TokenBalance>()
                    .find { it.token.id == selectedToken.id }
                    ?.amountDecimal ?: BigDecimal.ZERO

                val feeTokenBalance = balances
                    .filterIsInstance<TokenBalance>()
                    .find { it.token.id == selectedFeeToken.token.id }
                    ?.amountDecimal ?: BigDecimal.ZERO
                if (balance < receiveAmount) {
                    return Result.Failure(
                        IllegalArgumentException(context.getString(R.string.insufficient_balance))
                    )
                }

                if (feeTokenBalance < selectedFeeToken.amountDecimal) {
                    return Result.Failure(
                        IllegalArgumentException(
                            context.getString(R.string.insufficient_amount_for_fee)
                        )
                    )
                }
            }

            // The amount is converted through selectedToken.intoAmount, while the fee is passed as
            // the fee token's raw amount field rather than amountDecimal.
            Result.Success(
                TxComponentTransfer(
                    formMeta.account,
                    formMeta.tokenBalance.token,
                    targetAddress,
                    selectedToken.intoAmount(receiveAmount),
                    selectedFeeToken.token,
                    selectedFeeToken.amount
                )
            )
        } catch (e: Exception) {
            Result.Failure(e)
        }
    }

    /**
     * This is separate from the feeTokenPrices LiveData and queries the service directly with the
     * chain's apiVersion and chainId. A null data field makes the !! throw, and that is logged and
     * returned as Failure.
     */
    suspend fun feeTokenPrices(): Result<List<TokenWithPrice>> {
        return try {
            val res = service.getFeeTokens(chain.apiVersion, chain.chainId)
            Result.Success(res.data!!)
        } catch (e: Exception) {
            timber.log.Timber.e(e)
            Result.Failure(e)
        }
    }
}
