/*
 * Gathers the inputs of an NFT deposit screen and turns them into a signed-off transaction
 * request. Token id and contract address inputs are debounced into nftMetaResult, which feeds
 * nftGasPrice and then gasCostState; balanceState and gasCostState are combined into an EIP-1559
 * gas provider, and that provider plus the NFT metadata into confirmDataResult. createConfirmData
 * then checks the balance sync, ownership and gas funds and prices the fee, and deposit submits
 * the built request and stores a record on success. A ticker observed forever from construction
 * drives AccountObserver until onCleared detaches it.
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
import app.chain.Chain as ChainInfo
import app.chain.GasEstimator
import app.token.GasPriceBundle as GasFee
import app.errors.MissingAccountError
import app.repository.AccountRepository
import app.repository.AssetRepository
import app.repository.CommonRepository
import app.repository.NftRepository
import app.repository.BalanceInfo as StaticInfoRepository
import app.repository.TokenBalance
import app.repository.TokenRepository
import app.repository.TransactionRepository as TransRecordRepository
import app.transaction.component.TxComponentExecutor
import app.transaction.component.TxComponentDepositNft as TxRequest
import app.deposit.flow.InitialLoadObserver as AccountObserver
import app.deposit.flow.ResultPostObserver as BalanceInputObserver
import app.deposit.flow.NftMetaObserver as BalanceObserver
import app.deposit.flow.StateForwarder as GasLimitObserver
import app.deposit.flow.BigIntegerForwarder as GasLimitInputObserver
import app.deposit.flow.DepositNftConfirmData as NftDepositInfo
import app.deposit.flow.DepositNftMetaData as NftDepositRequest
import app.deposit.flow.TokenIdObserver
import app.deposit.flow.ContractAddressObserver
import app.deposit.flow.NftResultObserver as TokenBalanceObserver
import app.ui.liquidity.debounce
import app.ui.liquidity.valueOrNull as getOrNull
import app.ui.liquidity.tickerFlow
import app.ui.liquidity.toResult
import app.channel.utils.AccountPagePair
import app.channel.utils.LiveDataCombineKt
import app.channel.utils.result.Result
import app.channel.utils.result.Result2
import kotlinx.coroutines.runBlocking
import org.web3j.tx.gas.StaticEIP1559GasProvider
import org.meltanor.walletv3.R
import org.meltanor.walletv3.database.Account
import org.meltanor.walletv3.database.L1NftTransRecord
import org.meltanor.walletv3.web3.data.NftMetaInfo
import java.math.BigInteger

class DepositNftViewModel(
    val context: Context,
    val accountRepo: AccountRepository,
    @JvmField val commonRepo: CommonRepository,
    @JvmField val tokenRepo: TokenRepository,
    @JvmField val staticInfoRepo: StaticInfoRepository,
    val assetRepo: AssetRepository,
    val wallet: TxComponentExecutor,
    val transRecordRepo: TransRecordRepository,
    val nftRepo: NftRepository,
    val gasEstimator: GasEstimator
) : ViewModel() {

    /**
     * Passed as the debounce interval for both text inputs below: 2 * 1000 = 2000 ms.
     */
    val refreshIntervalMs = 2 * 1000L // 2s

    /**
     * Read once at construction through runBlocking, so the constructing thread waits on the
     * repository; a null here stays null, making confirmDataResult report MissingAccountError and
     * the gas provider fall back to the default chain id.
     */
    @JvmField val account: Account? = runBlocking { accountRepo.currentAccount() }

    val _nftTokenId = MutableLiveData<String>()
    val _contractAddress = MutableLiveData<String>()
    /**
     * Starts as Success(null) rather than Loading, so the combined streams below see "no NFT
     * chosen yet" before any input arrives.
     */
    val nftMetaResult: LiveData<Result2<NftMetaInfo?>> =
        MediatorLiveData<Result2<NftMetaInfo?>>().apply {
            value = Result2.Success(null)
        }.apply {
            addSource(
                _nftTokenId.debounce(
                    refreshIntervalMs, viewModelScope
                ),
                TokenIdObserver(this@DepositNftViewModel, this)
            )
            addSource(
                _contractAddress.debounce(
                    refreshIntervalMs, viewModelScope
                ),
                ContractAddressObserver(this@DepositNftViewModel, this)
            )
        }

    /**
     * Starts as Loading and stays so until a value is posted here.
     */
    val _tokenBalanceSource: MutableLiveData<Result2<GasFee>> =
        MutableLiveData<Result2<GasFee>>().apply {
            value = Result2.Loading
        }
    val _balanceInput = MutableLiveData<GasFee>()

    /**
     * Merges the fee source and manual _balanceInput into one stream, beginning as Loading.
     */
    val balanceState: LiveData<Result2<GasFee>> =
        MediatorLiveData<Result2<GasFee>>().apply {
            value = Result2.Loading
            addSource(_tokenBalanceSource, TokenBalanceObserver(this@DepositNftViewModel, this))
            addSource(_balanceInput, BalanceInputObserver(this))
        }

    val nftGasPrice: LiveData<Result2<BigInteger?>> = MediatorLiveData<Result2<BigInteger?>>().apply {
        value = Result2.Success(null)
        addSource(nftMetaResult, BalanceObserver(this@DepositNftViewModel, this))
    }

    val _gasLimitInput = MutableLiveData<BigInteger>()
    /**
     * A null value means no gas limit is known yet, which makes gasProviderResult yield
     * Success(null).
     */
    val gasCostState: MediatorLiveData<Result2<BigInteger?>> = MediatorLiveData<Result2<BigInteger?>>().apply {
        value = Result2.Success(null)
        addSource(nftGasPrice, GasLimitObserver(this))
        addSource(_gasLimitInput, GasLimitInputObserver(this))
    }

    /**
     * Loading and Failure pass through unchanged; only a Success carrying both values can produce
     * a provider.
     */
    val gasProviderResult: LiveData<Result2<StaticEIP1559GasProvider?>> = LiveDataCombineKt.combine2(balanceState, gasCostState).map {
        when (it) {
            is Result2.Loading -> it
            is Result2.Failure -> it
            is Result2.Success -> {
                val pair: AccountPagePair<*, *> = it.data
                // These casts are unchecked, so pair.first must be a GasFee and pair.second a
                // BigInteger or null, matching the order of the arguments given to combine2.
                val fee = pair.first as GasFee
                val gasLimit = pair.second as BigInteger?
                if (gasLimit == null) {
                    Result2.Success(null)
                } else {
                    // For example, with no account the chain id comes from ChainInfo.defaultChain,
                    // while maxFeePerGas and maxPriorityFeePerGas come from the fee and the limit
                    // from gasCostState.
                    val provider = StaticEIP1559GasProvider(
                        account?.chainId ?: ChainInfo.defaultChain.chainId,
                        fee.maxFeePerGas,
                        fee.maxPriorityFeePerGas,
                        gasLimit
                    )
                    Result2.Success(provider)
                }
            }
        }
    }

    /**
     * A request is built only when account, metadata and gas provider are all present; missing
     * metadata or provider gives Success(null) so the screen can keep waiting, while a missing
     * account is a Failure.
     */
    val confirmDataResult: LiveData<Result2<NftDepositRequest?>> = LiveDataCombineKt.combine2(nftMetaResult, gasProviderResult).map {
        when (it) {
            is Result2.Loading -> it
            is Result2.Failure -> it
            is Result2.Success -> {
                val value = account
                if (null == value) {
                    Result2.Failure(IllegalStateException(MissingAccountError()))
                } else {
                    val pair: AccountPagePair<*, *> = it.data
                    val nftMeta = pair.first as NftMetaInfo?
                    val gasProvider = pair.second as StaticEIP1559GasProvider?
                    if (null == nftMeta || null == gasProvider) {
                        Result2.Success(null)
                    } else {
                        Result2.Success(
                            NftDepositRequest(
                                value,
                                nftMeta,
                                gasProvider
                            )
                        )
                    }
                }
            }
        }
    }

    val accountObserver: Observer<Unit> = AccountObserver(this)
    /**
     * observeForever keeps the ticker and AccountObserver active without a lifecycle owner, so
     * onCleared must remove the observer.
     */
    val pollTicker: LiveData<Unit> = tickerFlow(10, 0).asLiveData(viewModelScope.coroutineContext).apply {
        this.observeForever(accountObserver)
    }

    /**
     * Checks run in order (native-token balance sync, ownership, gas funds, price lookup); the
     * first failing step returns its Failure and the later repository calls are skipped.
     */
    suspend fun createConfirmData(meta: NftDepositRequest): Result<NftDepositInfo> {
        val chain = meta.account.chain
        val token = staticInfoRepo.create().getNativeToken(meta.account.chainId)
        val balance = assetRepo.syncAccounts(token)
        // A Loading result is not awaited here; it is turned into a Failure like any other
        // non-success.
        if (balance !is Result2.Success) {
            return if (balance is Result2.Failure) {
                Result.Failure(balance.exception)
            } else {
                Result.Failure(IllegalStateException("loading is not support here."))
            }
        }
        val owner = nftRepo.getTokenUri(
            chain,
            meta.nftMeta.contractAddress,
            meta.nftMeta.tokenId
        )
        // A failed lookup is reported with the generic owner-check message; its own exception is
        // not passed on.
        if (owner is Result.Failure) {
            return Result.Failure(IllegalArgumentException(context.getString(R.string.nft_owner_check_error_hint)))
        }
        // The address comparison ignores letter case, so mixed-case and lower-case forms of one
        // address match; a null owner never matches.
        if (!meta.account.address.equals(owner.getOrNull(), true)) {
            return Result.Failure(IllegalArgumentException(context.getString(R.string.you_are_not_owner_of_this_nft)))
        }
        val value = balance.data as TokenBalance
        // Fee in the same raw units as the balance amount: for example, gasPrice 2_000_000_000
        // times gasLimit 100_000 gives 200_000_000_000_000, and any balance below that fails.
        val fee = meta.gasProvider.gasPrice.multiply(meta.gasProvider.gasLimit)
        if (value.amount < fee) {
            // chains whose gas is paid in BNB
            val gasHint = when (chain.ordinal) {
                4, 5 -> R.string.not_enough_bnb_for_gas
                else -> R.string.not_enough_gas
            }
            return Result.Failure(IllegalArgumentException(context.getString(gasHint)))
        }
        val tokenWithPrice = tokenRepo.getTokenValue(
            meta.account.chainId,
            token.id
        ).toResult()
        if (tokenWithPrice is Result.Failure) {
            // The price failure is returned as it is, with no message of its own.
            return tokenWithPrice
        }
        val value1 = (tokenWithPrice as Result.ResultSuccess).data
        // USD cost is the token price times the fee converted to a decimal amount by the native
        // token.
        val usd = value1.multiply(token.intoDecimal(fee))
        // This request is what deposit later takes once the user confirms.
        val withdrawRequest = TxRequest(
            meta.account,
            meta.nftMeta.contractAddress,
            meta.nftMeta.tokenId,
            meta.gasProvider
        )
        return Result.ResultSuccess(
            NftDepositInfo(
                meta,
                withdrawRequest,
                TokenBalance(
                    token,
                    fee,
                    token.intoDecimal(fee),
                    usd
                )
            )
        )
    }

    /**
     * On success a record is stored with chain id, address, contract, token id and the returned
     * value, stamped with the current wall-clock milliseconds; a failure is returned with no
     * record written.
     */
    suspend fun deposit(binding: TxRequest): Result<String> {
        val result = wallet.depositNft(binding)
        if (result is Result.ResultSuccess) {
            transRecordRepo.insert(
                L1NftTransRecord(
                    binding.account.chainId,
                    binding.account.address,
                    binding.contractAddress,
                    binding.tokenId,
                    1,
                    result.value,
                    System.currentTimeMillis()
                )
            )
        }
        return result
    }

    override fun onCleared() {
        // Pairs with the observeForever call made at construction, so the ticker stops feeding
        // AccountObserver once the view model is cleared.
        pollTicker.removeObserver(accountObserver)
    }
}
