package org.meltanor.walletv3.pages.transactions.withdraw

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.errors.MissingAccountError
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
import app.ui.liquidity.dataOrThrow
import app.withdraw.AssetObserver
import app.withdraw.FeeTokenPricesObserver
import app.withdraw.WithdrawMeta as NftConfirmCallback
import app.withdraw.SubmitStateObserver
import app.withdraw.ValidationObserver
import app.channel.utils.BalanceCombiner
import app.channel.utils.FeeCombiner
import app.channel.utils.PriceCombiner
import app.channel.utils.result.Result2
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.meltanor.walletv3.app.data.Token
import org.meltanor.walletv3.app.data.TokenWithPrice

class WithdrawViewModel(
    val context: Context,
    val accountRepo: AccountRepository,
    private val assetRepo: AssetRepository,
    val tokenRepo: TokenRepository,
    private val service: WalletService,
    private val staticInfoRepo: StaticInfoRepository,
    private val commonRepo: CommonRepository,
    val wallet: TxComponentExecutor,
) : ViewModel() {

    /**
     * The chain of the current account, or the default chain if there is none
     */
    val chain = runBlocking { accountRepo.getCurrentAccount()?.chain ?: Chain.defaultChain }

    private val _canSubmit = MutableLiveData<Boolean>()

    /**
     * Whether this user can do the op
     */
    val canSubmit: LiveData<Boolean> = _canSubmit

    /**
     * The selected token, initially the default token of [chain]
     */
    val selectedToken: MutableLiveData<Token> = MutableLiveData<Token>().apply {
        // This reads the default token once, from the chain captured above.
        value = staticInfoRepo.create().getNativeToken(chain.chainId)
    }

    /** The token picked in the classic withdraw's token popup (SetTokenLambda). */
    fun setToken(token: Token) { selectedToken.value = token }

    /**
     * Current asset balances
     */
    val assetUiState: LiveData<LayerBalance> = MediatorLiveData<LayerBalance>().apply {
        addSource(
            assetRepo.observeSyncState(
                viewModelScope,
                5
            ),
            AssetObserver(this@WithdrawViewModel, this)
        )
    }

    /**
     * The address of the current account
     */
    val accountAddress: LiveData<String?> = accountRepo.observeAccount().map { it?.address }

    /**
     * Prices of fee tokens
     */
    val tokenPrices: LiveData<List<TokenWithPrice>> =
        MediatorLiveData<List<TokenWithPrice>>().apply {
            addSource(
                tokenRepo.observeTokenPrices(
                    chain.chainId,
                    viewModelScope,
                    10
                ),
                FeeTokenPricesObserver(this@WithdrawViewModel, this)
            )
        }

    /**
     * The fee token id of the current account, 0 if there is none
     */
    val feeTokenId: LiveData<Long> = accountRepo.observeAccount().map { it?.conf?.feeTokenId ?: 0L }

    /**
     * The fee for this withdraw op
     */
    val withdrawFee = MutableLiveData<BigDecimal>()

    /**
     * The state for current withdraw form
     * Combines the fee token id, the token prices and the withdraw fee
     */
    val validationState: LiveData<TokenBalance> = MediatorLiveData<TokenBalance>().apply {
        // Each of the three inputs is added once, and its combiner holds the other two. A change
        // to any one of them makes the merged source emit.
        val res = MediatorLiveData<Any>().apply {
            addSource(feeTokenId, FeeCombiner(tokenPrices, withdrawFee, this))
            addSource(tokenPrices, BalanceCombiner(feeTokenId, withdrawFee, this))
            addSource(withdrawFee, PriceCombiner(feeTokenId, tokenPrices, this))
        }
        addSource(res, ValidationObserver(this@WithdrawViewModel, this))
    }

    /**
     * The submit state for current withdraw form
     * Combines the selected token, the asset balances and [validationState]
     */
    val submitState: LiveData<NftConfirmCallback> = MediatorLiveData<NftConfirmCallback>().apply {
        // This uses the same three-way pattern as validationState. It also depends on
        // validationState, so every new fee passes through both mediators.
        val res = MediatorLiveData<Any>().apply {
            addSource(selectedToken, FeeCombiner(assetUiState, validationState, this))
            addSource(assetUiState, BalanceCombiner(selectedToken, validationState, this))
            addSource(validationState, PriceCombiner(selectedToken, assetUiState, this))
        }
        addSource(res, SubmitStateObserver(this))
    }

    /**
     * The fee loop runs on Dispatchers.IO, so it writes the fee with postValue. Every observer of
     * withdrawFee, validationState and submitState gets the new fee on the main thread. The loop
     * has no exit of its own and stops only when viewModelScope is cancelled.
     */
    init {
        // Polls the withdraw fee every 10 s, retrying after 1 s on failure
        viewModelScope.launch(Dispatchers.IO) {
            while (true) {
                try {
                    // With no current account, this throws and falls into the 1 s retry path. It
                    // does not wait the 10 s delay.
                    val account = accountRepo.currentAccount() ?: throw MissingAccountError()
                    val fee = commonRepo
                        .getTransFee(account.chainId, account.address)
                        .dataOrThrow()
                        .feeWithdraw
                    withdrawFee.postValue(fee)

                    delay(10_000)
                } catch (e: java.lang.Exception) {
                    timber.log.Timber.e(e)

                    // The toast shows only while no fee has ever been posted. Once a fee exists,
                    // later failures are logged and retried quietly every second.
                    // withdrawFee.value is read off the main thread, so it can lag just behind a
                    // pending postValue.
                    if (withdrawFee.value == null) {
                        // A Toast must be shown from the main thread, so this hops to
                        // Dispatchers.Main inside the same scope.
                        launch(Dispatchers.Main) {
                            Toast.makeText(context, "get fee error", Toast.LENGTH_SHORT).show()
                        }
                    }
                    delay(1000)
                }
            }
        }
    }

    /**
     * Any failure, including a null data field hit by !!, is logged and returned as
     * Result2.Failure. Nothing is thrown to the caller.
     */
    suspend fun feeTokenPrices(): Result2<List<TokenWithPrice>> {
        return try {
            val prices = service
                .getFeeTokens(chain.apiVersion, chain.chainId)
                .data!!
            Result2.Success(prices)
        } catch (e: Exception) {
            timber.log.Timber.e(e)
            Result2.Failure(e)
        }
    }
}
