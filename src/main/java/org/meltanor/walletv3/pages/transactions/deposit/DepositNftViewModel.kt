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
import app.wallet.core.chain.ChainInfo
import app.wallet.core.chain.GasEstimator
import app.wallet.core.data.gas.GasFee
import app.wallet.core.error.MissingAccountError
import app.repository.AccountRepository
import app.repository.AssetRepository
import app.repository.CommonRepository
import app.repository.NftRepository
import app.wallet.core.repository.StaticInfoRepository
import app.repository.TokenBalance
import app.repository.TokenRepository
import app.wallet.core.repository.TransRecordRepository
import app.transaction.component.TxComponentExecutor
import app.wallet.core.transaction.TxRequest
import app.wallet.core.ui.pages.deposit.AccountObserver
import app.wallet.core.ui.pages.deposit.BalanceInputObserver
import app.wallet.core.ui.pages.deposit.BalanceObserver
import app.wallet.core.ui.pages.deposit.GasLimitInputObserver
import app.wallet.core.ui.pages.deposit.GasLimitObserver
import app.wallet.core.ui.pages.deposit.NftDepositInfo
import app.wallet.core.ui.pages.deposit.NftDepositRequest
import app.wallet.core.ui.pages.deposit.NftMetaObserver
import app.deposit.flow.ResultPostObserver
import app.wallet.core.ui.pages.deposit.TokenBalanceObserver
import app.wallet.core.ui.pages.util.debounce
import app.wallet.core.ui.pages.util.getOrNull
import app.wallet.core.ui.pages.util.tickerFlow
import app.wallet.core.ui.pages.util.toResult
import app.wallet.core.util.merge
import app.wallet.core.util.result.Result
import app.wallet.core.util.result.Result2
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
    val commonRepo: CommonRepository,
    val tokenRepo: TokenRepository,
    val staticInfoRepo: StaticInfoRepository,
    val assetRepo: AssetRepository,
    val wallet: TxComponentExecutor,
    val transRecordRepo: TransRecordRepository,
    val nftRepo: NftRepository,
    val gasEstimator: GasEstimator
) : ViewModel() {

    val refreshIntervalMs = 2 * 1000L // 2s

    /**
     * Blocks the constructing thread until the current account is read; a null account later makes
     * confirmDataResult fail and makes the chain id fall back to ChainInfo.DEFAULT.
     */
    val account: Account? = runBlocking { accountRepo.currentAccount() }

    val _nftTokenId = MutableLiveData<String>()
    val _contractAddress = MutableLiveData<String>()
    val nftMetaResult: LiveData<Result2<NftMetaInfo?>> =
        MediatorLiveData<Result2<NftMetaInfo?>>().apply {
            // Starts as Success(null) rather than Loading, so merged results read as "nothing
            // entered yet" instead of waiting forever.
            value = Result2.Success(null)
        }.apply {
            // Token id edits are debounced by refreshIntervalMs, so only a value left unchanged
            // for 2 s triggers a metadata lookup.
            addSource(
                _nftTokenId.debounce(
                    refreshIntervalMs, viewModelScope
                ),
                NftMetaObserver(this@DepositNftViewModel, this)
            )
            // Contract address edits feed the same mediator with the same 2 s debounce, so either
            // field can refresh the result.
            addSource(
                _contractAddress.debounce(
                    refreshIntervalMs, viewModelScope
                ),
                ResultPostObserver(this@DepositNftViewModel, this)
            )
        }

    val _tokenBalanceSource: MutableLiveData<Result2<GasFee>> =
        MutableLiveData<Result2<GasFee>>().apply {
            // Loading until the first balance arrives, which keeps balanceState and
            // gasProviderResult in Loading too.
            value = Result2.Loading
        }
    val _balanceInput = MutableLiveData<GasFee>()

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
    val gasCostState: MediatorLiveData<Result2<BigInteger?>> = MediatorLiveData<Result2<BigInteger?>>().apply {
        value = Result2.Success(null)
        // Gas limit can come from the NFT-derived estimate or from manual input; whichever posts
        // last wins.
        addSource(nftGasPrice, GasLimitObserver(this))
        addSource(_gasLimitInput, GasLimitInputObserver(this))
    }

    val gasProviderResult: LiveData<Result2<StaticEIP1559GasProvider?>> = merge(balanceState, gasCostState).map {
        when (it) {
            is Result2.Loading -> it
            is Result2.Failure -> it
            is Result2.Success -> {
                val pair = it.value
                val fee = pair.first
                val gasLimit = pair.second
                // With no gas limit yet the result is an empty Success, not a failure, so the
                // confirm step simply stays unavailable.
                if (gasLimit == null) {
                    Result2.Success(null)
                } else {
                    // The fee caps from the balance source and the chosen limit are fixed here;
                    // the provider does not re-estimate later.
                    val provider = StaticEIP1559GasProvider(
                        account?.chainId ?: ChainInfo.DEFAULT.chainId,
                        fee.maxFeePerGas,
                        fee.maxPriorityFeePerGas,
                        gasLimit
                    )
                    Result2.Success(provider)
                }
            }
        }
    }

    val confirmDataResult: LiveData<Result2<NftDepositRequest?>> = merge(nftMetaResult, gasProviderResult).map {
        when (it) {
            is Result2.Loading -> it
            is Result2.Failure -> it
            is Result2.Success -> {
                val value = account
                if (null == value) {
                    Result2.Failure(IllegalStateException(MissingAccountError()))
                } else {
                    val pair = it.value
                    val nftMeta = pair.first
                    val gasProvider = pair.second
                    // Missing metadata or gas provider means the form is incomplete, so this is an
                    // empty Success rather than an error.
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
     * observeForever has no lifecycle owner, so the observer stays attached until onCleared
     * removes it.
     */
    val pollTicker: LiveData<Unit> = tickerFlow(10, 0).asLiveData(viewModelScope.coroutineContext).apply {
        this.observeForever(accountObserver)
    }

    suspend fun createConfirmData(meta: NftDepositRequest): Result<NftDepositInfo> {
        val chain = meta.account.chain
        val token = staticInfoRepo.staticInfo.tokenFor(meta.account.chainId)
        val balance = assetRepo.balanceOf(token)
        // Only a settled balance is accepted; Loading is turned into a failure because this
        // suspend call cannot wait on LiveData.
        if (balance !is Result2.Success) {
            return if (balance is Result2.Failure) {
                Result.Failure(balance.value)
            } else {
                Result.Failure(IllegalStateException("loading is not support here."))
            }
        }
        val owner = nftRepo.ownerOf(
            chain,
            meta.nftMeta.contractAddress,
            meta.nftMeta.tokenId
        )
        // Any lookup error is replaced by a user-facing hint, so the underlying cause is not
        // passed on.
        if (owner is Result.Failure) {
            return Result.Failure(IllegalArgumentException(context.getString(R.string.nft_owner_check_error_hint)))
        }
        // Addresses are compared ignoring case, since hex addresses may differ only in checksum
        // casing; a null owner never matches.
        if (!meta.account.address.equals(owner.getOrNull(), true)) {
            return Result.Failure(IllegalArgumentException(context.getString(R.string.you_are_not_owner_of_this_nft)))
        }
        val value = balance.value
        // Worst-case fee in the smallest unit, e.g. gasPrice 20 000 000 000 × gasLimit 200 000 = 4
        // 000 000 000 000 000.
        val fee = meta.gasProvider.gasPrice * meta.gasProvider.gasLimit
        if (value.amount < fee) {
            // chains whose gas is paid in BNB
            val gasHint = when (chain.ordinal) {
                4, 5 -> R.string.not_enough_bnb_for_gas
                else -> R.string.not_enough_gas
            }
            return Result.Failure(IllegalArgumentException(context.getString(gasHint)))
        }
        val tokenWithPrice = tokenRepo.priceOf(
            meta.account.chainId,
            token.id
        ).toResult()
        if (tokenWithPrice is Result.Failure) {
            return tokenWithPrice
        }
        // The cast holds because the Failure case returned above.
        val value1 = (tokenWithPrice as Result.Success).value
        // Fee in whole tokens times unit price, e.g. 0.004 × 2000 = 8 USD.
        val usd = value1.priceDecimal * token.intoDecimal(fee)
        val withdrawRequest = TxRequest(
            meta.account,
            meta.nftMeta.contractAddress,
            meta.nftMeta.tokenId,
            meta.gasProvider
        )
        return Result.Success(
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

    suspend fun deposit(binding: TxRequest): Result<String> {
        // A record is written only on success, so failed submissions leave no local history entry.
        val result = wallet.createGasEstimate(binding)
        if (result is Result.Success) {
            transRecordRepo.insert(
                L1NftTransRecord(
                    binding.account.chainId,
                    binding.account.address,
                    binding.erc721Contract,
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
        // Required because the observer was added with observeForever; without this it would
        // outlive the ViewModel.
        pollTicker.removeObserver(accountObserver)
    }
}
