/*
 * Drives a token-sending screen. It loads the current account's balances, builds a gas provider
 * from fee and gas-limit sources, checks a requested transfer against value bounds and balances,
 * and submits it. Data enters through load into summary. Summary, toAddress, gasLimitMutable,
 * ecoAmountMutable and gasFeeMutable feed mediators that produce gasProviderLive and then
 * validationResult. createValidEcoDepositComponent turns a DepositParams into a
 * TxComponentTransferL1 plus a fee value, and transfer executes that component and records it on
 * success. The ticker-backed gasPriceLive is observed forever from init and is detached in
 * onCleared.
 */
package org.meltanor.walletv3.pages.transactions.transfer

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.chain.Chain
import app.chain.GasEstimator
import app.errors.InsufficientBalanceException
import app.errors.MissingAccountError
import app.token.GasPriceBundle as GasFee
import app.callback.WalletService
import app.repository.AccountRepository
import app.repository.AssetRepository
import app.repository.BalanceInfo
import app.repository.CommonRepository
import app.repository.TokenBalance
import app.repository.TokenRepository
import app.repository.TransactionRepository
import app.transaction.component.TxComponentExecutor
import app.transaction.component.TxComponentTransferL1
import app.deposit.flow.L1BalanceComponent
import app.ui.liquidity.dataOrThrow
import app.ui.liquidity.tickerFlow
import app.transfer.ui.AmountObserver
import app.transfer.ui.DepositParams
import app.transfer.ui.EmptyBalanceObserver
import app.transfer.ui.NonNullBalanceObserver
import app.transfer.ui.NonNullPostObserver
import app.transfer.ui.PostResultObserver
import app.transfer.ui.ResultObserverGasFee
import app.transfer.ui.TokenSelectObserver
import app.transfer.ui.TransferL1GasLimitFallbackCoroutine
import app.channel.utils.AccountPagePair
import app.channel.utils.AddressValidator
import app.channel.utils.LeadingPairObserver
import app.channel.utils.TrailingPairObserver
import app.channel.utils.result.Result2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.web3j.tx.gas.StaticEIP1559GasProvider
import org.meltanor.walletv3.R
import org.meltanor.walletv3.app.data.Token
import org.meltanor.walletv3.database.Account
import org.meltanor.walletv3.database.L1TransRecord
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode

/**
 * Every dependency arrives through the constructor; context is used for string resources and
 * toasts and is also exposed as appContext.
 */
class TransferL1ViewModel(
    private val context: Context,
    @JvmField val accountRepo: AccountRepository,
    private val assetRepo: AssetRepository,
    @JvmField val tokenRepo: TokenRepository,
    val commonRepo: CommonRepository,
    val gasEstimator: GasEstimator,
    private val service: WalletService,
    private val wallet: TxComponentExecutor,
    private val transRecordRepo: TransactionRepository,
    val staticInfoRepo: BalanceInfo
) : ViewModel() {
    @JvmField val appContext: Context = context

    /**
     * Resolved with runBlocking during construction, so creating the ViewModel waits on the
     * repository; it may be null, which gasProviderLive handles by falling back to Chain.DEFAULT.
     */
    val account = runBlocking { accountRepo.getCurrentAccount() }
    /**
     * Set true on the main thread when load starts, posted false after a successful load, and set
     * false on Main when load fails.
     */
    val loadingMutable = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean>
        get() = loadingMutable
    private val summaryMutable = MutableLiveData<L1BalanceComponent>()
    val summary: LiveData<L1BalanceComponent>
        get() = summaryMutable

    @JvmField val toAddress = MutableLiveData<String>()

    /**
     * Filled from load on an IO thread, which is why load uses postValue rather than setValue.
     */
    val gasPriceMutable = MutableLiveData<BigInteger>()

    val ecoAmountMutable = MutableLiveData<GasFee>()
    val gasFeeMutable = MutableLiveData<GasFee>()

    /**
     * Begins as Loading; later values come only from the observers attached to ecoAmountMutable
     * and gasFeeMutable.
     */
    private val feeResult: LiveData<Result2<GasFee>> = run {
        MediatorLiveData<Result2<GasFee>>().apply {
            value = Result2.Loading
            addSource(ecoAmountMutable, NonNullBalanceObserver(this@TransferL1ViewModel, this))
            addSource(gasFeeMutable, NonNullPostObserver(this))
        }
    }

    private val gasLimitMutable = MutableLiveData<BigInteger>()

    /**
     * Begins as Success(null), which gasProviderLive maps to a null provider until a non-null gas
     * limit arrives.
     */
    private val gasProviderState: MediatorLiveData<Result2<BigInteger?>> = run {
        MediatorLiveData<Result2<BigInteger?>>().apply {
            value = Result2.Success(null)  // the initial result
            // A gas-limit job starts only when a token is already loaded into summary and the
            // address passes the checksum check; any other address change leaves the current state
            // as it is.
            addSource(toAddress, Observer { address ->
                val token = summary.value?.balance?.token
                if (token != null && AddressValidator.isValidChecksumAddress(address)) {
                    viewModelScope.launch(Dispatchers.IO) {
                        // The mediator itself (this@apply) is passed in so the coroutine has
                        // somewhere to publish its result.
                        TransferL1GasLimitFallbackCoroutine(this@TransferL1ViewModel, token, address, this@apply)(this)
                    }
                }
            })
            addSource(summary, TokenSelectObserver(this@TransferL1ViewModel, this))
            addSource(gasLimitMutable, AmountObserver(this))
        }
    }

    /**
     * Emits null while either source is Loading or Failure, or while the limit is still null;
     * otherwise it builds a static EIP-1559 provider from the fee bundle's max fee, its priority
     * fee and the limit.
     */
    val gasProviderLive: LiveData<StaticEIP1559GasProvider?> = run {
        val mediator = app.channel.utils.LiveDataCombineKt.combine2(feeResult, gasProviderState)
        mediator.map { result ->
            when (result) {
                is Result2.Loading, is Result2.Failure -> null
                is Result2.Success<*> -> {
                    // The combined Success value is read as a pair whose first item is the
                    // feeResult value and whose second is the gasProviderState value, following
                    // the argument order of combine2.
                    val fee = (result.data as AccountPagePair<GasFee, BigInteger?>).first
                    val limit = (result.data as AccountPagePair<GasFee, BigInteger?>).second
                    if (limit == null) {
                        null
                    } else {
                        // The chain id comes from the account captured at construction, not from
                        // the account resolved later in load.
                        val chainId = account?.chainId ?: Chain.DEFAULT.chainId
                        StaticEIP1559GasProvider(
                            chainId,
                            fee.maxFeePerGas,
                            fee.maxPriorityFeePerGas,
                            limit
                        )
                    }
                }
            }
        }
    }

    val validationMutable = MutableLiveData<Result2<DepositParams>>()

    val validationResult: LiveData<Result2<DepositParams>> = run {
        MediatorLiveData<Result2<DepositParams>>().apply {
            // Starts as a Failure carrying the transfer-data prompt, so the form reads as invalid
            // until an observer replaces it.
            value = Result2.Failure(IllegalArgumentException(context.getString(R.string.please_input_right_transfer_data)))

            addSource(validationMutable, PostResultObserver(this))
            // summary and gasProviderLive are paired here, and each observer is given the other
            // source, so a change on either side can re-emit the pair.
            val summaryWithGas = MediatorLiveData<Any>()
            summaryWithGas.addSource(summary, app.channel.utils.LeadingPairObserver(gasProviderLive, summaryWithGas))
            summaryWithGas.addSource(gasProviderLive, app.channel.utils.TrailingPairObserver(summary, summaryWithGas))
            addSource(summaryWithGas, ResultObserverGasFee(this))
        }
    }

    /**
     * Runs on IO. It resolves the account, throwing MissingAccountError when there is none, then
     * fetches the gas tracker and balances and posts one combined summary; any exception ends in a
     * toast instead of a summary.
     */
    fun load(token: Token) {
        loadingMutable.value = true

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val account = accountRepo.currentAccount() ?: throw MissingAccountError()
                // Gas is paid in the chain's own coin.
                val gasToken = staticInfoRepo.create().getNativeToken(account.chainId)
                val gasTracker = commonRepo.getGasTracker(account.chainId)
                gasPriceMutable.postValue(gasTracker.dataOrThrow().recommendedGasPrice)
                val tokenBalance = assetRepo.syncAccounts(token).dataOrThrow() as TokenBalance
                // When the chosen token is itself the platform token, its balance doubles as the
                // gas balance; otherwise the native token is synced separately.
                val platformBalance = if (tokenBalance.token.isPlatformToken) {
                    tokenBalance
                } else {
                    assetRepo.syncAccounts(gasToken).dataOrThrow() as TokenBalance
                }

                // Posting the summary reaches both gasProviderState, through TokenSelectObserver,
                // and summaryWithGas.
                summaryMutable.postValue(L1BalanceComponent(account, tokenBalance, platformBalance))
                loadingMutable.postValue(false)
            } catch (e: Exception) {
                // The switch to Main is needed because Toast and setValue must run on the main
                // thread.
                launch(Dispatchers.Main) {
                    loadingMutable.value = false
                    Toast.makeText(context, e.message ?: "unknown error.", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }


    private val gasPriceObserver = EmptyBalanceObserver(this)
    /**
     * Both this and gasPriceObserver are declared above init, so both are initialised before init
     * uses them.
     */
    private val gasPriceLive = tickerFlow(10, 0).asLiveData(viewModelScope.coroutineContext)

    init {
        // viewModelScope launches on the main thread, so load's direct setValue on loadingMutable
        // is legal; without an account, this path falls back to Chain.MAINNET, not Chain.DEFAULT.
        viewModelScope.launch {
            val account = accountRepo.currentAccount()
            load(staticInfoRepo.create().getNativeToken(account?.chainId ?: Chain.MAINNET.chainId))
        }

        // observeForever has no lifecycle owner, so the observer stays attached until onCleared
        // removes it.
        this.gasPriceLive.observeForever(gasPriceObserver)
    }

    /**
     * Returns Failure holding the first rule that fails and Success otherwise. Every throwable,
     * including a failed price lookup, is logged and wrapped, so nothing is thrown to the caller.
     */
    suspend fun createValidEcoDepositComponent(
        depositParams: DepositParams,
        address: String,
        amount: BigDecimal
    ): Result2<AccountPagePair<TxComponentTransferL1, BigDecimal>> =
        try {
            val token = depositParams.balance.balance.token
            val price = tokenRepo.getTokenValue(depositParams.account.chainId, token.id).dataOrThrow()
            // With price 2.5, an amount of 3 gives a value of 7.5, which is below 10 and rejected;
            // an amount of 100000 gives 250000, which is above 200000 and also rejected.
            val value = price.multiply(amount)

            // check eligibility
            if (value.compareTo(BigDecimal(10)) < 0) {
                throw IllegalArgumentException(context.getString(R.string.amount_too_low))
            } else if (value > BigDecimal(200000)) {
                throw IllegalArgumentException("cannot be higher than 200K")
            }

            // assetPrice holds the balance's amountDecimal and is used here as the held amount.
            val assetPrice = depositParams.balance.balance.amountDecimal
            val assetValue = assetPrice.multiply(price)
            val bal = token.intoAmount(assetPrice)
            val tokenBal = TokenBalance(token, bal, assetPrice, assetValue)
            if (amount > assetPrice) {
                throw InsufficientBalanceException(tokenBal, null, 2)
            } else {
                // Dividing 2 by the price floors the result to 6 decimals; at price 3, feeValue is
                // 0.666666. A zero price makes divide throw, and that ends in Failure.
                val feeValue = BigDecimal(2).divide(price, 6, RoundingMode.FLOOR)
                if (!AddressValidator.isValidChecksumAddress(address)) {
                    throw IllegalArgumentException(context.getString(R.string.please_input_correct_address))
                } else if (amount <= BigDecimal.ZERO) {
                    throw IllegalArgumentException(context.getString(R.string.amount_cannot_be_zero))
                }

                // The native token turns the integer product of gasPrice and gasLimit into a
                // decimal amount; for example, 20 × 21000 gives 420000 integer units before
                // conversion.
                val converter = staticInfoRepo.create().getNativeToken(depositParams.account.chainId)
                val gasFee =
                    converter.intoDecimal(
                        depositParams.gasProvider.gasPrice.multiply(
                            depositParams.gasProvider.gasLimit
                        )
                    )
                val userBalance = depositParams.balance.balance.amountDecimal
                // The platform token pays both the amount and the gas from one balance: with a
                // balance of 1.0, an amount of 0.99 and gas of 0.02, the total 1.01 exceeds the
                // balance and not_enough_gas is thrown. Any other token is checked against the
                // separate platform balance.
                if (token.isPlatformToken) {
                    // token is the platform token
                    // when sending it, need to reserve enough gas fee
                    if (amount > userBalance) {
                        // insufficient balance
                        throw IllegalArgumentException(context.getString(R.string.insufficient_balance))
                    } else if (amount.add(gasFee) > userBalance) {
                        throw IllegalArgumentException(context.getString(R.string.not_enough_gas))
                    }
                } else {
                    // token is another token
                    if (amount > userBalance) {
                        // insufficient balance
                        throw IllegalArgumentException(context.getString(R.string.insufficient_balance))
                    } else if (gasFee > depositParams.balance.platformTokenBalance.amountDecimal) {
                        // platform token balance is insufficient for the gas fee
                        throw IllegalArgumentException(context.getString(R.string.not_enough_gas))
                    }
                }

                // The decimal amount is converted with token.intoAmount before it goes into the
                // component; feeValue travels beside the component in the pair.
                Result2.Success(
                    AccountPagePair(
                        TxComponentTransferL1(
                            depositParams.account,
                            token,
                            address,
                            token.intoAmount(amount),
                            depositParams.gasProvider
                        ), feeValue
                    )
                )
            }
        } catch (e: Throwable) {
            // The error is logged before it is returned, because the catch turns it into a value
            // and would otherwise leave no trace.
            timber.log.Timber.e(e)
            Result2.Failure(e)
        }

    override fun onCleared() {
        // This detaches the forever observer attached in init, so the ticker stops delivering to
        // this ViewModel.
        this.gasPriceLive.removeObserver(gasPriceObserver)
    }

    /**
     * Only a Success is recorded, with the account, token id, a fixed 0, the component amount,
     * result.value and the current time in milliseconds; the wallet's Result2 is returned
     * unchanged, so failures reach the caller as they came.
     */
    suspend fun transfer(component: TxComponentTransferL1): Result2<String> {
        val result = wallet.transferL1(component)
        if (result is Result2.Success) {
            transRecordRepo.insert(
                L1TransRecord(
                    component.account.address,
                    component.account.chainId,
                    component.token.id,
                    0,
                    component.amount,
                    result.value,
                    System.currentTimeMillis()
                )
            )
        }
        return result
    }

    /**
     * This uses setValue, so it must be called on the main thread; updating both sources re-drives
     * feeResult and gasProviderState, and through them gasProviderLive.
     */
    fun updateGasProvider(gasProvider: StaticEIP1559GasProvider) {
        gasFeeMutable.value = GasFee.from(gasProvider)
        gasLimitMutable.value = gasProvider.gasLimit
    }
}
