/*
 * Drives the deposit screen. load fetches the gas price, the gas limit, the token balance and the
 * platform-token balance in parallel, then posts them to LiveData sources. Mediators merge those
 * sources into a fee result, a gas-limit result and an EIP-1559 gas provider. depositOutcome pairs
 * the gas provider with the balance component. A ticker from tickerFlow(10, 0) is observed forever
 * by DepositInitObserver until onCleared removes that observer. deposit approves an auth request
 * and, on success, records the L1 transaction and adds the token to the account.
 */
package org.meltanor.walletv3.pages.transactions.deposit

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import app.chain.Chain
import app.chain.GasEstimator
import app.token.GasPriceBundle as GasFee
import app.errors.MissingAccountError
import app.channel.utils.AccountPagePair
import app.channel.utils.LeadingPairObserver
import app.channel.utils.LiveDataCombineKt
import app.channel.utils.TrailingPairObserver
import app.channel.utils.result.Result2 as LoadResult
import app.callback.WalletService
import app.repository.AccountRepository
import app.repository.AssetRepository
import app.repository.BalanceInfo
import app.repository.CommonRepository
import app.repository.TokenBalance
import app.repository.TokenRepository
import app.repository.TransactionRepository
import app.transaction.component.AuthRequest as AuthRequest
import app.transaction.component.TxComponentExecutor
import app.ui.liquidity.dataOrThrow
import app.ui.liquidity.tickerFlow
import app.deposit.flow.AmountResultForwarder
import app.deposit.flow.BigIntegerForwarder
import app.deposit.flow.DepositInitObserver
import app.deposit.flow.DepositNftLiveDataForwarder
import app.deposit.flow.DepositResultObserver
import app.deposit.flow.L1BalanceComponent
import app.deposit.flow.LiveDataForwarder
import app.deposit.flow.StateForwarder
import app.transfer.ui.DepositParams as GasEstimateData

import java.math.BigInteger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import org.web3j.tx.gas.StaticEIP1559GasProvider
import org.meltanor.walletv3.R
import org.meltanor.walletv3.app.data.Token
import org.meltanor.walletv3.database.Account
import org.meltanor.walletv3.database.L1TransRecord

class DepositViewModel(
  @JvmField val context: Context,
  @JvmField val accountRepository: AccountRepository,
  val gasEstimator: GasEstimator,
  val apiService: WalletService,
  val assetRepository: AssetRepository,
  val wallet: TxComponentExecutor,
  val tokenRepository: TokenRepository,
  val commonRepository: CommonRepository,
  val transRecordRepository: TransactionRepository,
  val staticInfoRepository: BalanceInfo
) : ViewModel() {

  val account: LiveData<Account> = accountRepository.observeAccount()

  /**
   * Set true on the main thread when load starts. A successful load clears it with postValue, and
   * a failed one clears it through ErrorToastCoroutine.
   */
  val loadingState = MutableLiveData<Boolean>()
  val isLoading: LiveData<Boolean> = loadingState

  /**
   * Posted by load with the account, the token balance and the platform-token balance. When the
   * token is the platform token, its own balance fills both slots.
   */
  val mutableDepositInfo = MutableLiveData<L1BalanceComponent>()
  val depositInfo: LiveData<L1BalanceComponent> = mutableDepositInfo

  // String resource id of the deposit description for the current chain
  val description: LiveData<Int> = accountRepository.observeAccount().map(ChainDescriptionMapper()::apply)

  /**
   * maxFeeSource receives the fees fetched by load, and gasFeeSource receives the fees set by
   * applyGasProvider; both feed gasFee.
   */
  val maxFeeSource = MutableLiveData<GasFee>()
  val gasFeeSource = MutableLiveData<GasFee>()

  /**
   * Stays Loading until either source emits; each source's observer decides what gasFee becomes
   * next.
   */
  val gasFee: LiveData<LoadResult<GasFee>> = MediatorLiveData<LoadResult<GasFee>>().apply {
    value = LoadResult.Loading
    addSource(maxFeeSource, DepositResultObserver(this@DepositViewModel, this))
    addSource(gasFeeSource, AmountResultForwarder(this))
  }

  /**
   * gasLimitSource holds limits from applyGasProvider, and gasLimitResult holds the estimate
   * result from load.
   */
  val gasLimitSource = MutableLiveData<BigInteger>()
  val gasLimitResult = MutableLiveData<LoadResult<BigInteger>>()

  /**
   * Starts as Success(null), so gasProvider stays null until a limit arrives from either source.
   */
  val gasLimitCombined: MediatorLiveData<LoadResult<BigInteger?>> = MediatorLiveData<LoadResult<BigInteger?>>().apply {
    value = LoadResult.Success(null)
    addSource(gasLimitResult, StateForwarder(this))
    addSource(gasLimitSource, BigIntegerForwarder(this))
  }

  // Available only once both the fee and the gas limit are known
  val gasProvider: LiveData<StaticEIP1559GasProvider?> = LiveDataCombineKt.combine2(gasFee, gasLimitCombined).map { result ->
    when (result) {
      is LoadResult.Loading, is LoadResult.Failure -> null
      is LoadResult.Success -> {
        val fee = result.value.first
        val gasLimit = result.value.second
        // A null limit means none has been fetched or applied yet, so no provider is built.
        if (gasLimit == null) {
          null
        } else {
          // Example: a fee with max 30 and priority 2 plus a limit of 21000 builds a provider for
          // the account's chain id, or for Chain.DEFAULT when no account value is loaded yet.
          StaticEIP1559GasProvider(
            account.value?.chainId ?: Chain.DEFAULT.chainId,
            fee.maxFeePerGas,
            fee.maxPriorityFeePerGas,
            gasLimit)
        }
      }
    }
  }

  /**
   * load posts a failure here when gas estimation fails, and the value is forwarded into
   * depositOutcome.
   */
  val depositResult = MutableLiveData<LoadResult<GasEstimateData>>()

  val depositOutcome: LiveData<LoadResult<GasEstimateData>> = MediatorLiveData<LoadResult<GasEstimateData>>()
    .apply {
      // Until either source emits, depositOutcome reports the please-fill-in-correct-data error.
      value = LoadResult.Failure(IllegalArgumentException(context.getString(R.string.please_fill_in_correct_data)))
    }
    .apply {
      addSource(depositResult, LiveDataForwarder(this))
      // The inner mediator pairs depositInfo with gasProvider. Each side's observer is given the
      // other LiveData and the shared pair mediator.
      addSource(
        MediatorLiveData<AccountPagePair<L1BalanceComponent, StaticEIP1559GasProvider>>().also { combined ->
          combined.addSource(depositInfo, LeadingPairObserver(gasProvider, combined))
          combined.addSource(gasProvider, TrailingPairObserver(depositInfo, combined))
        },
        DepositNftLiveDataForwarder(this)
      )
    }

  init {
    // As soon as the model is created, loads the native token for the current account's chain, or
    // for mainnet when there is no account.
    viewModelScope.launch {
      val currentAccount = accountRepository.getCurrentAccount()
      val token = staticInfoRepository.create().getNativeToken(currentAccount?.chainId ?: Chain.MAINNET.chainId)
      load(token)
    }
  }

  val tickObserver: Observer<Unit> = DepositInitObserver(this)

  /**
   * observeForever has no lifecycle owner, so onCleared must remove tickObserver or the ticker
   * keeps the model referenced.
   */
  val tick: LiveData<Unit> = tickerFlow(10, 0).asLiveData(viewModelScope.coroutineContext).apply {
    observeForever(tickObserver)
  }

  /**
   * Returns the approval result unchanged. A non-success result skips recording, so nothing is
   * stored for a failed approval.
   */
  suspend fun deposit(authRequest: AuthRequest): LoadResult<String> {
    val result = wallet.approve(authRequest)
    if (result !is LoadResult.Success) {
      return result
    }
    val txHash = result.value
    // The success value becomes the stored record's transaction hash, timestamped with the current
    // time in milliseconds.
    val record = L1TransRecord(
      authRequest.account.address,
      authRequest.account.chainId,
      authRequest.token.id,
      1,
      authRequest.amount,
      txHash,
      System.currentTimeMillis())
    transRecordRepository.insert(record)
    // Adds the deposited token to the account only after the record is inserted.
    accountRepository.addToken(authRequest.account, authRequest.token.id)
    return result
  }

  fun loadFees(token: Token) = load(token)

  fun load(token: Token) {
    // Sets value directly, so load must be called on the main thread before the work moves to the
    // IO dispatcher.
    loadingState.value = true
    viewModelScope.launch(Dispatchers.IO) {
      try {
        // A missing account throws MissingAccountError, which the catch turns into a toast.
        val currentAccount = accountRepository.getCurrentAccount() ?: throw MissingAccountError()
        // Chains at ordinals 4 and 5 use the secondary platform token
        val ordinal = currentAccount.chain.ordinal
        val platformToken = if (ordinal != 4 && ordinal != 5) {
          staticInfoRepository.create().getEthToken()
        } else {
          staticInfoRepository.create().getBnbToken()
        }
        // Every fetch is started before any await, so the network calls overlap.
        val gasPriceFetch = async { GasPriceFetchCoroutine(this@DepositViewModel, currentAccount).run() }
        val balanceFetch = async { BalanceFetchCoroutine(this@DepositViewModel, token).run() }
        // When depositing the platform token itself, the balance fetch is reused instead of
        // syncing the same token twice.
        val platformTokenFetch = if (token.isPlatformToken) {
          balanceFetch
        } else {
          async { PlatformTokenFetchCoroutine(this@DepositViewModel, platformToken).run() }
        }
        val gasLimitFetch = async { GasLimitFetchCoroutine(this@DepositViewModel, currentAccount, token).run() }

        // Builds the fee from the tracker's base fee and recommended priority fee. The !! throws
        // if the tracker returned no data, which ends in the toast.
        val fee = GasFee(
          gasPriceFetch.await().data!!.baseFeePerGas,
          gasPriceFetch.await().data!!.maxPriorityFeePerGasRecommended)
        val gasLimit = gasLimitFetch.await()
        val balance = balanceFetch.await().dataOrThrow() as TokenBalance
        val platformBalance = if (token.isPlatformToken) balance else platformTokenFetch.await().dataOrThrow() as TokenBalance

        // The fee and balances are posted before the gas-limit check, so they reach the UI even
        // when estimation fails.
        maxFeeSource.postValue(fee)
        mutableDepositInfo.postValue(L1BalanceComponent(currentAccount, balance, platformBalance))
        if (gasLimit !is LoadResult.Success) {
          // Posting the failure updates depositOutcome, and the throw routes to the catch, which
          // toasts and clears loading.
          val error = IllegalStateException("estimate gas error")
          depositResult.postValue(LoadResult.Failure(error))
          throw error
        }
        gasLimitResult.postValue(gasLimit)
        // Reached only when every step succeeds.
        loadingState.postValue(false)
      } catch (e: Exception) {
        // The toast and the direct value set in ErrorToastCoroutine need the main thread.
        launch(Dispatchers.Main) {
          ErrorToastCoroutine(this@DepositViewModel, e).run()
        }
      }
    }
  }

  override fun onCleared() {
    tick.removeObserver(tickObserver)
  }

  /**
   * Pushes a chosen provider's fee and limit back into the sources, so gasFee and gasLimitCombined
   * follow it. Setting value requires the main thread.
   */
  fun applyGasProvider(gasProvider: StaticEIP1559GasProvider) {
    gasFeeSource.value = GasFee.from(gasProvider)
    gasLimitSource.value = gasProvider.gasLimit
  }
}
