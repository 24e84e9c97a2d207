package org.meltanor.walletv3.pages.transactions.transfer

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.ui.liquidity.debounce
import app.ui.liquidity.getOrNull
import app.ui.liquidity.getTokenPrice
import app.ui.liquidity.nftsLiveData
import app.ui.liquidity.toResult
import app.ui.liquidity.tokensLiveData
import app.transfer.ui.NftItem
import app.repository.AccountRepository
import app.repository.AssetRepository
import app.repository.CommonRepository
import app.repository.NftRepository
import app.repository.TokenBalance
import app.repository.TokenRepository
import b.a.a.j.e.WalletService
import app.transaction.component.TxComponentTransferNft
import app.transaction.component.TxComponentExecutor
import b.a.a.m.BalanceCombiner
import b.a.a.m.FeeCombiner
import b.a.a.m.PriceCombiner
import b.a.a.m.i1.Result
import b.a.a.m.i1.Result2
import b.a.a.o.Chain
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.meltanor.walletv3.R
import org.meltanor.walletv3.app.data.TokenWithPrice
import org.meltanor.walletv3.data.nft.L2NftDataWrapper
import java.math.BigDecimal
import java.math.BigInteger

class TransferNftL2ViewModel(
    @SuppressLint("StaticFieldLeak") private val context: Context,
    private val accountRepo: AccountRepository,
    private val nftRepo: NftRepository,
    private val commonRepo: CommonRepository,
    private val tokenRepo: TokenRepository,
    private val wallet: TxComponentExecutor,
    private val service: WalletService,
    private val assetRepo: AssetRepository
) : ViewModel() {
    /**
     * Blocks construction until the current account is read; with no account, the Polygon mainnet
     * chain is used.
     */
    private val chain: Chain = runBlocking {
        accountRepo.currentAccount()?.chain ?: Chain.CHAIN_POLYGON_MAINNET
    }

    private val allNftData = nftRepo.nftsLiveData(viewModelScope).map {
        it.toResult()
    }

    private val allAccountNftData: MutableLiveData<Result<List<L2NftDataWrapper>>> = MutableLiveData()

    /**
     * Starts as Loading, and the most recent of the live NFT stream or a manual refresh wins;
     * neither source has priority.
     */
    val nftContents: LiveData<Result<List<L2NftDataWrapper>>> = MediatorLiveData<Result<List<L2NftDataWrapper>>>().apply {
        value = Result.Loading
        addSource(allNftData) { this@apply.value = it }
        addSource(allAccountNftData) { this@apply.value = it }
    }

    private val gasPrice: MutableLiveData<BigInteger> = MutableLiveData()

    private val selectedTokenFilter: LiveData<Result<List<NftItem>>> =
        MediatorLiveData<Result<List<NftItem>>>().apply {
            addSource(nftContents) { nftContents ->
                value = if (nftContents is Result.Success) {
                    Result.Success(nftContents.data.map { nft ->
                        NftItem(nft.id, nft.token.address, nft.contentHash, false)
                    })
                } else Result.Loading
            }
            addSource(gasPrice) { value ->
                value?.let {
                    // A gas price only rewrites a list that has already loaded; if it arrives
                    // before the NFTs, it is dropped and not applied later.
                    this@apply.value?.let { nfts ->
                        if (nfts is Result.Success) {
                            this@apply.value =
                                Result.Success(nfts.data.map { nft ->
                                    NftItem(
                                        nft.token,
                                        nft.address,
                                        nft.contentUrl,
                                        nft.selected,
                                        value
                                    )
                                })

                        }
                    }
                }
            }
        }

    val nftTokenFilter: MutableLiveData<String> = MutableLiveData()

    val searchedNftsFilter: LiveData<Result<List<NftItem>>> =
        MediatorLiveData<Result<List<NftItem>>>().apply {
            addSource(selectedTokenFilter) {
                // Reads the previously emitted list before overwriting it, so items the user
                // already selected stay selected when the source list is rebuilt.
                val selected = value?.let { if (it is Result.Success) it.data else null }?.filter {nft -> nft.selected }
                value =
                    if (it !is Result.Success) it else Result.Success(
                        it.data.filter { nft -> nft.address.contains(nftTokenFilter.value ?: "") }
                            .map { nft ->
                                if (selected?.find { selectedNft -> selectedNft.token == nft.token } == null) nft else NftItem(
                                    nft.token,
                                    nft.address,
                                    nft.contentUrl,
                                    true
                                )
                            }
                    )
            }
            // The search term is debounced by 300 ms, so typing refilters once per pause, not on
            // every keystroke.
            addSource(nftTokenFilter.debounce(300L, viewModelScope)) { term ->
                value = selectedTokenFilter.value?.let {
                    // This path filters the unselected source list and copies each item's own
                    // selected flag, so selections made in this list are not carried over here.
                    if (it is Result.Success) Result.Success(it.data.filter { nft -> nft.address.contains(term) }
                        .map { nft ->
                            NftItem(nft.token, nft.address, nft.contentUrl, nft.selected)
                        }) else Result.Loading
                }
            }
        }


    private val ethPrice = commonRepo.getTokenPrice(chain.chainId, viewModelScope)

    private val inputGasPrice: MutableLiveData<BigDecimal> = MutableLiveData()
    /**
     * Holds whichever of the token price or the fee from refresh() arrived last, so one can
     * overwrite the other.
     */
    private val gasPriceContents: LiveData<BigDecimal> =
                MediatorLiveData<BigDecimal>().apply {
                    addSource(ethPrice) { price ->
                        value = price
                    }
                    addSource(inputGasPrice) { gasPrice ->
                        value = gasPrice
                    }
                }

    private val tokens: LiveData<List<TokenWithPrice>> = MediatorLiveData<List<TokenWithPrice>>().apply {
        addSource(tokenRepo.tokensLiveData(chain.chainId, viewModelScope)) {
            value = it.map { token ->
                TokenWithPrice(token)
            }
        }
    }

    private val feeTokenId: LiveData<Long> = accountRepo.observeAccount().map {
        // With no account or config, fee token id 0 is used.
        it?.conf?.feeTokenId ?: 0L
    }

    // Emits whenever any of the fee, the tokens or the fee token id changes
    private val mixedBalancePrices = MediatorLiveData<Any>().apply {
        addSource(gasPriceContents, BalanceCombiner(tokens, feeTokenId, this))
        addSource(tokens, FeeCombiner(gasPriceContents, feeTokenId, this))
        addSource(feeTokenId, PriceCombiner(gasPriceContents, tokens, this))
    }

    val nftIds: LiveData<TokenBalance> = MediatorLiveData<TokenBalance>().apply {
        addSource(mixedBalancePrices) { balances ->
            value = (balances as? Result<TokenBalance>)?.let {
                when (it) {
                    is Result.Success -> it.data
                    is Result.Failure -> null
                    is Result.Loading -> null
                }
            }
        }
    }

    /**
     * Same LiveData as nftIds, exposed under a second name.
     */
    val feeTokenBalance: LiveData<TokenBalance> = nftIds

    /**
     * 8 decimals until a fee value exists, then 18; a null emission falls back to 8.
     */
    val totalDecimals: MediatorLiveData<Int> = MediatorLiveData<Int>().apply {
        value = 8
        addSource(gasPriceContents) {
            value = if (it == null) 8 else 18
        }
    }

    suspend fun feeTokenPrices(): Result<List<org.meltanor.walletv3.app.data.TokenWithPrice>> = try {
        // A null data field throws here and is returned as a Failure.
        Result.Success(service.getFeeTokenPrices(chain.symbol, chain.chainId).data!!)
    } catch (e: Exception) {
        a0.a.a.c(e)
        Result.Failure(e)
    }

    fun refresh() {
        // Set on the main thread before the background load, so observers see Loading at once.
        allAccountNftData.value = Result.Loading
        viewModelScope.launch(m.a.q0.b) {
            allAccountNftData.postValue(nftRepo.loadNfts().toResult())

            // The fee is fetched only when an account with an address exists; otherwise the
            // previous fee stays.
            accountRepo.currentAccount()?.address?.let { address ->
                commonRepo.uris(chain.chainId, address).getOrNull()?.let { fee ->
                        inputGasPrice.postValue(fee.feeNFTTransfer)
                    }
            }
        }
    }

    suspend fun transfer(component: TxComponentTransferNft): Result2<String> {
        // A Loading balance is treated as a failure, so a transfer attempted before the balance
        // resolves is rejected, not retried.
        return when (val result = assetRepo.balance(component.token)) {
            is Result.Loading -> Result2.Failure(IllegalStateException("invalid state"))
            is Result.Failure -> Result2.Failure(result.exception)
            is Result.Success -> {
                val balance = result.data
                // Submits only when the fee token balance covers the fee; an equal balance is
                // enough. A shortfall returns a failure with a localized message and never reaches
                // the executor.
                if (balance.amount() >= component.fee) {
                    wallet.submit(component)
                } else {
                    Result2.Failure(IllegalStateException(context.getString(R.string.insufficient_amount_for_fee)))
                }
            }
        }
    }
}
