/*
 * Backs the deposit screen. load(token) fetches the gas price, the gas limit, the token balance
 * and, for non-platform tokens, the balance of the chain's gas-paying token in parallel, then
 * posts the results into private LiveData holders. Those holders are chained through
 * MediatorLiveData objects into a StaticGasProvider and into depositStatus. load runs once from
 * init with the token for the current account's chain, and it can be called again later. deposit
 * submits a request through the wallet and, on success, stores a transaction record and refreshes
 * the balance.
 */
package org.meltanor.common.pages.transactions.deposit

import android.content.Context
import android.widget.Toast
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import b.a.a.a.d.o.BalanceObserver
import b.a.a.a.d.o.DepositStatus
import b.a.a.a.d.o.DepositStatusObserver
import b.a.a.a.d.o.GasEstimateValue
import b.a.a.a.d.o.GasLimitObserver
import b.a.a.a.d.o.ReadyStateObserver
import b.a.a.a.d.s.ResultUtils
import b.a.a.b.AccountRepository
import b.a.a.b.AssetRepository
import b.a.a.b.CommonRepository
import b.a.a.b.StaticInfoRepository
import b.a.a.b.TokenRepository
import b.a.a.b.TransRecordRepository
import b.a.a.h.MissingAccountException
import b.a.a.j.e.NftService
import b.a.a.l.DepositRequest
import b.a.a.l.WalletManager
import b.a.a.m.BalanceMerge
import b.a.a.m.GasPriceMerge
import b.a.a.m.PairValue
import b.a.a.m.u0.DataResult
import b.a.a.o.Chain
import b.a.a.o.GasEstimator
import java.math.BigInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.web3j.tx.gas.StaticGasProvider
import org.meltanor.common.app.data.Token
import org.meltanor.common.database.Account
import org.meltanor.common.database.L1TransRecord
import org.meltanor.walletv3.R

class DepositViewModel(
    private val appContext: Context,
    private val accountRepo: AccountRepository,
    private val gasEstimator: GasEstimator,
    private val apiService: NftService,
    private val assetRepo: AssetRepository,
    private val wallet: WalletManager,
    private val tokenRepo: TokenRepository,
    private val commonRepo: CommonRepository,
    private val transRecordRepo: TransRecordRepository,
    private val staticInfoRepo: StaticInfoRepository
) : ViewModel() {

    /**
     * Set to true synchronously when load starts, and back to false either after all results are
     * posted or from ErrorToastTask after a failure.
     */
    private val loadingState = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean>
        get() {
            return loadingState
        }

    private val gasEstimateState = MutableLiveData<GasEstimateValue>()
    val gasEstimate: LiveData<GasEstimateValue>
        get() {
            return gasEstimateState
        }

    private val accountState = accountRepo.observeAccount()

    /**
     * Re-evaluated whenever the observed account changes; DescriptionMapper picks the string
     * resource.
     */
    val descriptionId: LiveData<Int> = Transformations.map(accountState, DescriptionMapper())

    private val gasPriceState = MutableLiveData<BigInteger>()
    private val gasLimitState = MutableLiveData<BigInteger>()
    private val balanceState = MutableLiveData<BigInteger>()

    private val balanceMerged = MediatorLiveData<BigInteger>().apply {
        addSource(this@DepositViewModel.balanceState, BalanceObserver(this))
        addSource(this@DepositViewModel.gasLimitState, GasLimitObserver(this))
    }
    /**
     * Fires when either the gas price or balanceMerged changes, and the resulting PairValue is
     * turned into a StaticGasProvider below.
     */
    private val gasMerged = MediatorLiveData<PairValue>().apply {
        addSource(this@DepositViewModel.gasPriceState, BalanceMerge(balanceMerged, this))
        addSource(balanceMerged, GasPriceMerge(gasPriceState, this))
    }

    private val gasProvider: LiveData<StaticGasProvider> = Transformations.map(gasMerged, GasProviderMapper())

    private val depositStatusState = MutableLiveData<DataResult<DepositStatus>>()

    /**
     * Starts as an error with the fill-in-correct-data text, so nothing looks ready before load
     * finishes. Later emissions come from depositStatusState, which carries errors posted by load,
     * and from readyMerged, which fires when either the gas estimate or the gas provider changes.
     */
    val depositStatus = MediatorLiveData<DataResult<DepositStatus>>().apply {
        value = DataResult.Error(IllegalArgumentException(appContext.getString(R.string.please_fill_in_correct_data)))
        addSource(depositStatusState, DepositStatusObserver(this))
        val readyMerged = MediatorLiveData<Any?>().apply {
            addSource(gasEstimate, BalanceMerge(this@DepositViewModel.gasProvider, this))
            addSource(gasProvider, GasPriceMerge(gasEstimate, this))
        }
        addSource(readyMerged, ReadyStateObserver(this))
    }

    init {
        // Start with the token of the current account's chain, or mainnet when there is no account
        viewModelScope.launch {
            val account = accountRepo.currentAccount()
            val tokens = staticInfoRepo.chainTokens()
            val token = tokens.tokenByChainId(account?.chainId ?: Chain.MAINNET.chainId)
            load(token)
        }
    }

    /**
     * Returns the wallet result unchanged. Only a Success inserts the local record and then
     * refreshes the balance, so a failed submit leaves no history entry.
     */
    suspend fun deposit(request: DepositRequest): DataResult<String> {
        val res = wallet.submitDeposit(request)
        if (res is DataResult.Success) {
            val txHash = res.value
            // The timestamp is the device clock at the moment of recording, not a chain time.
            val record = L1TransRecord(
                request.account.address,
                request.account.chainId,
                request.token.id,
                1,
                request.amount,
                txHash,
                System.currentTimeMillis()
            )
            transRecordRepo.insert(record)
            accountRepo.refreshBalance(request.account, request.token.id)
        }
        return res
    }

    /**
     * Must be called on the main thread because loadingState is set through value; everything
     * after the launch runs on Dispatchers.IO and therefore uses postValue.
     */
    fun load(token: Token) {
        loadingState.value = true
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // A missing account throws here and ends in the catch block, which shows the
                // exception message as a toast.
                val account = accountRepo.currentAccount() ?: throw MissingAccountException()
                val tokens = staticInfoRepo.chainTokens()
                // Chain ordinals 4 and 5 use the primary token as the gas-paying token; every
                // other chain uses the secondary one.
                val ordinal = account.chain.ordinal
                val platformToken = if (ordinal != 4 && ordinal != 5) {
                    tokens.secondaryToken()
                } else {
                    tokens.primaryToken()
                }
                // The fetches run concurrently as children of this coroutine and are awaited
                // together below.
                val gasPriceTask = async { GasPriceFetch(account).run() }
                val balanceTask = async { BalanceFetch(token).run() }
                // When the selected token is itself the platform token, its own balance doubles as
                // the gas balance, so no second fetch is started and gasBalance equals balance.
                val platformTokenTask = if (token.isPlatformToken()) {
                    null
                } else {
                    async { PlatformTokenFetch(platformToken).run() }
                }
                val gasLimitTask = async { GasLimitFetch(account, token).run() }

                // A null data payload makes the !! throw, which lands in the catch and shows a
                // toast before any value is posted.
                val gasPrice = gasPriceTask.await().data!!.recommendedGasPrice
                val gasLimit = gasLimitTask.await()
                val balance = ResultUtils.unwrap(balanceTask.await())
                val gasBalance =
                    if (platformTokenTask == null) {
                        balance
                    } else {
                        ResultUtils.unwrap(platformTokenTask.await())
                    }

                gasPriceState.postValue(gasPrice)
                gasEstimateState.postValue(GasEstimateValue(account, balance, gasBalance))

                // GasLimitFetch does not throw, so its failure arrives here as a non-Success
                // result. The error is posted to depositStatus and then rethrown, so the catch
                // also shows a toast and clears loading.
                if (gasLimit is DataResult.Success) {
                    balanceState.postValue(ResultUtils.unwrap(gasLimit))
                } else {
                    val err = IllegalStateException("estimate gas error")
                    depositStatusState.postValue(DataResult.Error(err))
                    throw err
                }

                // Only reached on success; failure paths clear loading through ErrorToastTask.
                loadingState.postValue(false)
            } catch (e: Exception) {
                // Toast and setValue need the main thread, so error handling switches away from
                // the IO dispatcher.
                launch(Dispatchers.Main) {
                    ErrorToastTask(e).run()
                }
            }
        }
    }

    /**
     * Ethereum chains are checked before BSC; a null account or any other chain falls back to the
     * generic deposit text.
     */
    private class DescriptionMapper : Function<Account?, Int> {
        override fun apply(account: Account?): Int {
            return when {
                account?.chain?.isEthChain() == true -> {
                    R.string.desc_deposit
                }
                account?.chain?.isBscChain() == true -> {
                    R.string.desc_deposit_bsc
                }
                else -> {
                    R.string.desc_deposit
                }
            }
        }
    }

    private class GasProviderMapper : Function<PairValue, StaticGasProvider> {
        override fun apply(pair: PairValue): StaticGasProvider? {
            // The arguments go in as price first and limit second.
            return StaticGasProvider(pair.gasPrice, pair.gasLimit)
        }
    }

    private inner class GasPriceFetch(val account: Account) {
        suspend fun run() = apiService.fetchGasTracker(account.chain.chainName, account.chainId)
    }

    /**
     * Turns any estimator exception into DataResult.Error, so load can post a deposit status error
     * instead of failing inside the async task.
     */
    private inner class GasLimitFetch(val account: Account, val token: Token) {
        fun run(): DataResult<BigInteger> {
            return try {
                DataResult.Success(gasEstimator.estimateGasLimit(account.chain, token, account.address))
            } catch (e: Exception) {
                DataResult.Error(e)
            }
        }
    }

    private inner class BalanceFetch(val token: Token) {
        suspend fun run() = assetRepo.getBalance(token)
    }

    /**
     * Same call as BalanceFetch, used here for the gas-paying token's balance.
     */
    private inner class PlatformTokenFetch(val token: Token) {
        suspend fun run() = assetRepo.getBalance(token)
    }

    /**
     * Must run on the main thread: it resets loading and shows the exception message, or "unknown
     * error." when the message is null.
     */
    private inner class ErrorToastTask(private val e: Exception) {
        fun run() {
            loadingState.value = false
            Toast.makeText(appContext, e.message ?: "unknown error.", Toast.LENGTH_SHORT).show()
        }
    }
}
