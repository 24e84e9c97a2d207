/*
 * This view model assembles and submits an NFT deposit. Typed input is debounced into an NFT
 * metadata lookup, the metadata drives a gas limit estimate, and a gas price estimate sits beside
 * it. Manual gas price and limit inputs override those estimates. Price and limit are combined
 * into a StaticGasProvider, then with the metadata and account into DepositNftParams.
 * createConfirmData then checks balance, ownership and fee coverage before pricing the fee, and
 * deposit submits the request and records it. A ticker observed for the view model's lifetime
 * re-runs the fee estimate until onCleared detaches it.
 */
package org.meltanor.common.pages.transactions.deposit

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import org.meltanor.common.error.MissingAccountError
import org.meltanor.common.gas.GasEstimator
import org.meltanor.common.pages.transactions.shared.debounce
import org.meltanor.common.pages.transactions.shared.tickerFlow
import org.meltanor.common.pages.transactions.shared.toDataResult
import org.meltanor.common.pages.transactions.shared.valueOrNull
import org.meltanor.common.repository.AccountRepository
import org.meltanor.common.repository.AssetRepository
import org.meltanor.common.repository.CommonRepository
import org.meltanor.common.repository.GasFeeEstimate
import org.meltanor.common.repository.NftRepository
import org.meltanor.common.repository.StaticInfoRepository
import org.meltanor.common.repository.TokenRepository
import org.meltanor.common.repository.TransRecordRepository
import org.meltanor.common.util.combineLatest
import org.meltanor.common.util.result.DataResult
import org.meltanor.common.util.result.Resource
import org.meltanor.common.wallet.NftDepositRequest
import org.meltanor.common.wallet.WalletManager

import java.math.BigInteger

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import org.web3j.tx.gas.StaticGasProvider
import org.meltanor.common.database.L1NftTransRecord
import org.meltanor.common.web3.data.NftMetaInfo
import org.meltanor.walletv3.R

class DepositNftViewModel(
    private val context: Context,
    private val accountRepo: AccountRepository,
    private val commonRepo: CommonRepository,
    private val tokenRepo: TokenRepository,
    private val staticInfoRepo: StaticInfoRepository,
    private val assetRepo: AssetRepository,
    private val wallet: WalletManager,
    private val transRecordRepo: TransRecordRepository,
    private val nftRepo: NftRepository,
    private val gasEstimator: GasEstimator
) : ViewModel() {

    /**
     * Passed to the debounce helper for both NFT inputs, so a lookup starts only after the input
     * settles rather than on every keystroke.
     */
    private val debounceMillis = 2000L
    /**
     * Resolved once, blocking construction until the repository answers; a null account lets
     * inputs load but makes paramsLive report an error.
     */
    private val account = runBlocking { accountRepo.currentAccount() }

    // NFT info reading from address and (contract-id)
    val addressInput = MutableLiveData<String>()
    val contractInput = MutableLiveData<String>()

    /**
     * Success(null) means nothing is selected yet, which downstream combinations pass on as
     * Success(null) rather than as an error.
     */
    val nftMeta = MediatorLiveData<Resource<NftMetaInfo>>().apply {
        value = Resource.Success(null)
        addSource(addressInput.debounce(debounceMillis, viewModelScope)) { address ->
            value = Resource.Loading
            viewModelScope.launch {
                // The typed value is paired with the default contract and passed in the same
                // position that the contract branch uses for the token id.
                val contractAddress = context.getDefaultNftContract()
                value = nftRepo.metaInfo(
                    account?.chain,
                    contractAddress,
                    address
                )
            }
        }

        addSource(contractInput.debounce(debounceMillis, viewModelScope)) { input ->
            value = Resource.Loading
            viewModelScope.launch {
                try {
                    // Expects "contract-tokenId", e.g. "0xabc-12" gives contract "0xabc" and token
                    // "12"; input without a dash throws on destructuring and is caught below,
                    // while parts after a second dash are ignored.
                    val (contract, tokenId) = input.split("-")
                    val detail = nftRepo.metaInfo(account?.chain, contract, tokenId)
                    value = detail
                } catch (e: Exception) {
                    // Both malformed input and failures thrown by metaInfo end up as an
                    // IllegalArgumentException error.
                    value = Resource.Error(IllegalArgumentException(e))
                }
            }
        }
    }

    // gas fee
    private val balanceSource = MutableLiveData<Resource<BigInteger>>().apply {
        // Starts as Loading; the tick refresh below only acts once this holds a Success.
        value = Resource.Loading
    }
    val gasPriceInput = MutableLiveData<BigInteger>()
    val gasFee = MediatorLiveData<Resource<BigInteger>>().apply {
        value = Resource.Loading
        // Each emission, including the initial Loading once gasFee is observed, is handed whole to
        // estimateTotalFee, whose result replaces any earlier value.
        addSource(balanceSource) { input ->
            value = Resource.Loading
            viewModelScope.launch {
                value = gasEstimator.estimateTotalFee(account, input)
            }
        }
        // A manual price becomes the current value until the next balance emission re-estimates
        // it.
        addSource(gasPriceInput) { price ->
            value = Resource.Success(price)
        }
    }

    /**
     * Holds the gas limit estimated from the selected NFT's metadata, and is also overwritten by
     * the tick refresh.
     */
    private val feeTotal = MediatorLiveData<Resource<BigInteger>>().apply {
        value = Resource.Success(null)
        addSource(nftMeta) { input ->
            when (input) {
                is Resource.Error -> {
                    // Rewrapped because the source carries NftMetaInfo while this holds a
                    // BigInteger.
                    value = Resource.Error(input.error)
                }
                is Resource.Success -> {
                    value = Resource.Loading
                    viewModelScope.launch {
                        value = gasEstimator.estimateGasLimit(account, input.value)
                    }
                }
                else -> {
                    value = Resource.Loading
                }
            }
        }
    }

    val gasLimitInput = MutableLiveData<BigInteger>()
    /**
     * Whichever source emitted last wins: a fresh estimate replaces a manual limit and vice versa.
     */
    val gasPair = MediatorLiveData<Resource<BigInteger>>().apply {
        value = Resource.Success(null)
        addSource(feeTotal) {
            value = it
        }

        addSource(gasLimitInput) { limit ->
            value = Resource.Success(limit)
        }
    }

    val gasProvider: LiveData<Resource<StaticGasProvider>> = combineLatest(gasFee, gasPair).map {
        when (it) {
            Resource.Loading -> Resource.Loading
            is Resource.Error -> Resource.Error(it.error)
            is Resource.Success -> {
                val price = it.value.first
                val limit = it.value.second
                // No limit yet, from no NFT selected or the initial state, yields Success(null) so
                // params wait instead of failing.
                if (limit == null) {
                    Resource.Success(null)
                } else {
                    Resource.Success(
                        StaticGasProvider(
                            price,
                            limit
                        )
                    )
                }
            }
        }
    }

    /**
     * Produces ready-to-confirm params only when NFT info and gas provider are both present and an
     * account exists.
     */
    val paramsLive: LiveData<Resource<DepositNftParams>> = combineLatest(nftMeta, gasProvider).map {
        when (it) {
            Resource.Loading -> Resource.Loading
            is Resource.Error -> Resource.Error(it.error)
            is Resource.Success -> {
                if (account == null) {
                    // Checked before the null checks, so a missing account is reported even while
                    // nothing is selected.
                    Resource.Error(IllegalStateException(MissingAccountError()))
                } else {
                    val info = it.value.first
                    val gasProvider = it.value.second
                    if (info == null || gasProvider == null) {
                        Resource.Success(null)
                    } else {
                        Resource.Success(
                            DepositNftParams(
                                account,
                                info,
                                gasProvider
                            )
                        )
                    }
                }
            }
        }
    }

    private val ticker = tickerFlow(10, 0).asLiveData(viewModelScope.coroutineContext)
    /**
     * Refreshes only when feeTotal is Success and balanceSource holds a Success, so Loading or
     * Error states are not overwritten.
     */
    private val tickObserver = Observer<Unit> {
        if (feeTotal.value is Resource.Success) {
            when (val auto = balanceSource.value) {
                is Resource.Success -> {
                    viewModelScope.launch {
                        feeTotal.value = gasEstimator.estimateTotalFee(account, auto.value)
                    }
                }
                else -> Unit
            }
        }
    }

    init {
        // observeForever is needed because a ViewModel has no lifecycle owner; the observer stays
        // attached until onCleared removes it.
        ticker.observeForever(tickObserver)
    }

    /**
     * Returns the first failure among balance, ownership, fee coverage and price lookup; otherwise
     * the confirm data with the fee in raw, decimal and USD form.
     */
    suspend fun createConfirmData(params: DepositNftParams): DataResult<DepositNftConfirmData> {
        val tokenInfo = staticInfoRepo.current().tokenForChain(params.account.chainId)
        val feeBalance = when (val balance = assetRepo.balanceOf(tokenInfo)) {
            is Resource.Error -> return DataResult.Error(balance.error)
            // This suspend path needs a settled balance, so an in-progress value counts as
            // failure.
            Resource.Loading -> return DataResult.Error(IllegalStateException("loading is not support here."))
            is Resource.Success -> balance.value
        }

        val owner = nftRepo.ownerOf(
            params.account.chain,
            params.nft.contractAddress,
            params.nft.tokenId
        )
        // A failed owner lookup is reported with a generic hint instead of its own error.
        if (owner is DataResult.Error) {
            return DataResult.Error(
                IllegalArgumentException(
                    context.getString(R.string.nft_owner_check_error_hint)
                )
            )
        }

        // Case-insensitive, so "0xAbC" matches "0xabc"; a null owner never matches.
        if (!params.account.address.equals(owner.valueOrNull(), true)) {
            return DataResult.Error(
                IllegalArgumentException(
                    context.getString(R.string.you_are_not_owner_of_this_nft)
                )
            )
        }

        // For example a price of 20,000,000,000 and a limit of 150,000 give a fee of
        // 3,000,000,000,000,000 in the token's smallest unit.
        val gasFee = params.gasProvider.gasPrice * params.gasProvider.gasLimit
        if (feeBalance.amount < gasFee) {
            // chains at ordinals 4 and 5 pay gas in BNB
            val err = when (params.account.chain.ordinal) {
                4,
                5 -> {
                    IllegalArgumentException(context.getString(R.string.not_enough_bnb_for_gas))
                }
                else -> {
                    IllegalArgumentException(context.getString(R.string.not_enough_gas))
                }
            }
            return DataResult.Error(err)
        }

        val tokenInfoUsd = tokenRepo.priceOf(
            params.account.chainId,
            tokenInfo.id
        ).toDataResult()
        if (tokenInfoUsd is DataResult.Error) {
            // The price failure is returned unchanged to the caller.
            return tokenInfoUsd
        }
        // For example a price of 300 and a fee converted by intoDecimal to 0.003 give 0.9.
        val usd = (tokenInfoUsd as DataResult.Ok).value.priceDecimal * tokenInfo.intoDecimal(gasFee)
        return DataResult.Ok(
            DepositNftConfirmData(
                params,
                NftDepositRequest(
                    params.account,
                    params.nft.contractAddress,
                    params.nft.tokenId,
                    params.gasProvider
                ),
                GasFeeEstimate(
                    tokenInfo,
                    gasFee,
                    tokenInfo.intoDecimal(gasFee),
                    usd
                )
            )
        )
    }

    /**
     * The record is saved only when the wallet returns Ok; on failure the result is returned with
     * nothing saved.
     */
    suspend fun deposit(request: NftDepositRequest): DataResult<String> {
        val result = wallet.prepareNftDeposit(request)
        if (result is DataResult.Ok) {
            val transHash = result.value
            transRecordRepo.save(
                L1NftTransRecord(
                    request.account.chainId,
                    request.account.address,
                    request.contractAddress,
                    request.tokenId,
                    // record type 1: deposit
                    1,
                    transHash,
                    System.currentTimeMillis()
                )
            )
        }
        return result
    }

    /**
     * Detaches the forever observer so the ticker stops updating feeTotal after the view model is
     * cleared.
     */
    override fun onCleared() {
        ticker.removeObserver(tickObserver)
    }
}
