/*
 * View model for a withdraw screen. It exposes loading, fee-token, balance and token-price
 * LiveData. It merges the polled withdraw fee, the account's fee token id and the price list into
 * a USD-valued TransFeeInfo. A coroutine started in init refreshes the fee in a loop until
 * viewModelScope is cancelled. withdrawState listens to the fee token, balances and fee info, and
 * sets itself to null on every emission.
 */
package org.meltanor.common.pages.transactions.withdraw

import android.content.Context
import android.widget.Toast

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.base.core.error.AccountNotFoundException
import app.base.core.model.Chain
import app.base.core.network.api.NftService
import app.base.core.repository.AccountRepository
import app.base.core.repository.AssetInfo
import app.base.core.repository.AssetRepository
import app.base.core.repository.CommonRepository
import app.base.core.repository.StaticInfoRepository
import app.base.core.repository.TokenRepository
import app.base.core.repository.TransFeeInfo
import app.base.core.ui.pages.shared.tokenPrices
import app.base.core.ui.pages.shared.unwrap
import app.base.core.ui.pages.withdraw.WithdrawState
import app.base.core.util.result.Result
import app.base.core.wallet.WalletManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import java.math.BigDecimal

import org.meltanor.common.app.data.Token
import org.meltanor.common.app.data.TokenWithPrice

import timber.log.Timber

class WithdrawViewModel(
    private val context: Context,
    private val accountRepository: AccountRepository,
    private val assetRepository: AssetRepository,
    private val tokenRepository: TokenRepository,
    private val service: NftService,
    private val staticInfoRepository: StaticInfoRepository,
    private val commonRepository: CommonRepository,
    private val wallet: WalletManager
) : ViewModel() {
    /**
     * Blocks the constructing thread until the account lookup returns. It falls back to MAINNET
     * when there is no account, and the chain stays fixed for the view model's lifetime.
     */
    private val chain = runBlocking {
        accountRepository.getAccount()?.chain ?: Chain.MAINNET
    }

    val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean>
        get() = mutableLoading

    private val mutableFeeToken = MutableLiveData<Token>().apply {
        // Looked up once by chain id. It is null when the static map has no entry for that id.
        value = staticInfoRepository.token[chain.id]
    }
    val feeToken: LiveData<Token>
        get() = mutableFeeToken

    /**
     * ユーザーの各tokenの持ち高(l2 state)
     */
    private val assetInfo: LiveData<AssetInfo> =
        MediatorLiveData<AssetInfo>().apply {
            val ld = assetRepository.getAssetInfo(viewModelScope, 5)
            // Relays every emission of the repository's asset LiveData, which is created within
            // viewModelScope.
            addSource(ld) {
                value = it
            }
        }

    private val address: LiveData<String> = MediatorLiveData<String>().apply {
        val ld = accountRepository.getAccountLiveData()
        addSource(ld) {
            // Becomes null whenever the account LiveData emits null.
            value = it?.address
        }
    }

    /**
     * Tokenの価値情報
     */
    val tokenPrices: LiveData<List<TokenWithPrice>> =
        MediatorLiveData<List<TokenWithPrice>>().apply {
            val ld =
                tokenRepository.tokenPrices(chain.id, viewModelScope)
            addSource(ld) {
                value = it
            }
        }

    /**
     * Falls back to id 0 when the account or its conf is missing.
     */
    private val feeTokenId: LiveData<Long> =
        Transformations.map(accountRepository.getAccountLiveData()) { account ->
            account?.conf?.feeTokenId ?: 0L
        }

    private val withdrawFee = MutableLiveData<BigDecimal>()
    /**
     * Recomputed whenever any of the three sources emits. It stays null until all three hold
     * values and the fee token appears in the price list.
     */
    private val feeInfo = MediatorLiveData<TransFeeInfo>().apply {
        addSource(tokenPrices) { value = calcTransFeeInfo() }
        addSource(feeTokenId) { value = calcTransFeeInfo() }
        addSource(withdrawFee) { value = calcTransFeeInfo() }
    }

    private fun calcTransFeeInfo(): TransFeeInfo? {
        val feeValue = withdrawFee.value ?: return null
        val tokenPriceList = tokenPrices.value ?: return null
        val feeToken = feeTokenId.value ?: return null
        // For example, a fee of 0.002 with a matching token priced at 1500 USD gives a USD value
        // of 3.000.
        return  feeValue.let { fv ->
            tokenPriceList.find { it.id == feeToken }?.let {
                TransFeeInfo(it.usd * fv, feeValue, it.name)
            }
        }
    }
    val withdrawState = MediatorLiveData<WithdrawState>().apply {
        addSource(feeToken) {
            value = null
        }
        addSource(assetInfo) {
            value = null
        }
        addSource(feeInfo) {
            value = null
        }
    }

    init {
        // Refreshes the withdraw fee every 10 seconds; retries after 1 second on failure.
        viewModelScope.launch(Dispatchers.IO) {
            do {
                try {
                    val account = accountRepository.getAccount() ?: throw AccountNotFoundException()
                    // Uses postValue because this runs on the IO dispatcher. A failed result makes
                    // unwrap throw, which leads to the catch branch.
                    withdrawFee.postValue(commonRepository.getTransFee(account.chainId, account.address).unwrap().feeWithdraw)
                    delay(10000)
                } catch (e: Exception) {
                    Timber.e(e)
                    // Shows the toast only while no fee has ever been loaded. Later failures are
                    // just logged. The toast is dispatched to Main because it must run on the UI
                    // thread.
                    if (withdrawFee.value == null) {
                        launch(Dispatchers.Main) {
                            Toast.makeText(context, "get fee error", Toast.LENGTH_SHORT).show()
                        }
                    }
                    // Retries after a shorter pause. The loop ends only when viewModelScope is
                    // cancelled.
                    delay(1000)
                }

            } while (true)
        }
    }


    /**
     * Calls the network service directly rather than using the tokenPrices LiveData. If the
     * response data is null, the !! throws, and that exception is caught and returned as
     * Result.Error.
     */
    suspend fun feeTokenPrices(): Result<List<TokenWithPrice>> {
        return try {
            val prices = service.getTokenPrices(chain.chainName, chain.id)
            Result.Success(prices.data!!)
        } catch (e: Exception) {
            Timber.e(e)
            Result.Error(e)
        }
    }
}
