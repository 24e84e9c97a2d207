/*
 * Backs an asset page for one token or liquidity position. reload resolves the current account and
 * token, then posts a balance into one of two private sources. Mediator LiveData turn that balance
 * into title, subtitle, icon pair, amount and dollar hint. reload also fetches the first page of
 * transaction records and merges in locally cached deposits that the fetched page lacks. Loading,
 * refreshing and "more" flags are posted from the IO thread, and hasMore later compares the
 * pagination total with the loaded list.
 */
package org.meltanor.walletv3.pages.records

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.meltanor.walletv3.R
import org.meltanor.walletv3.app.data.TransRecord
import org.meltanor.walletv3.database.Account
import org.meltanor.walletv3.network.data.Pagination
import app.token.TokenConverter
import app.errors.MissingAccountError
import app.repository.AccountRepository
import app.repository.AssetRepository
import app.repository.LiquidityPosition
import app.repository.TokenBalance
import app.repository.TokenRepository
import app.repository.TransactionRepository
import app.transaction.view.DepositRecordViewItem
import app.transaction.view.TransStatus
import app.ui.liquidity.dataOrThrow
import app.ui.liquidity.formatAmount
import app.ui.liquidity.formatDecimal
import app.ui.liquidity.formatTimestamp
import timber.log.Timber

class TokenL2AssetViewModel(
    private val context: Context,
    val accountRepo: AccountRepository,
    private val assetRepo: AssetRepository,
    private val tokenRepo: TokenRepository,
    val transRecordRepo: TransactionRepository

) : ViewModel() {
    var tokenId: Long = 0
    /**
     * Captured from reload's argument only while loaded is false, so later reloads reuse the first
     * call's choice of token source, though they still pass their own argument to
     * getPagedTransItems.
     */
    private var fromCache : Boolean = false

    private val lpStateLiveData = MutableLiveData<LiquidityPosition>()
    private val tokenStateLiveData = MutableLiveData<TokenBalance>()
    /**
     * Assigned in reload before either state is posted, so the title mediators can read its symbol
     * when a state arrives.
     */
    var token: TokenConverter? = null

    /**
     * Every output below listens to both sources, so whichever of lpStateLiveData or
     * tokenStateLiveData posted last decides the value.
     */
    val titleLiveData: LiveData<String>
    val subtitleLiveData: LiveData<String>
    val amountLiveData: LiveData<Pair<String, String?>>
    val statusLiveData: LiveData<String>
    val hintLiveData: LiveData<String>

    val account = accountRepo.observeAccount()

    val records = MutableLiveData<List<TransStatus>>()
    val recordsLiveData: LiveData<List<TransStatus>> = records

    val loadingState = MutableLiveData<Boolean>()
    val loadingLiveData: LiveData<Boolean> = loadingState
    /**
     * Starts false so no full-page spinner shows before the first reload.
     */
    init {
        loadingState.value = false
    }

    val refreshingState = MutableLiveData<Boolean>()
    val refreshingLiveData: LiveData<Boolean> = refreshingState

    val moreState = MutableLiveData<Boolean>()
    val moreLiveData: LiveData<Boolean> = moreState

    val errorState = MutableLiveData<Boolean>()
    val errorLiveData: LiveData<Boolean> = errorState

    var pagination: Pagination? = null
    /**
     * Set true after the first reload ends, on success or failure; it gates the full-page loading
     * flag and the capture of fromCache.
     */
    private var loaded = false

    init {
        // The title takes its text from token, not from the posted balance, which only acts as a
        // trigger.
        titleLiveData = MediatorLiveData<String>().apply {
            addSource(lpStateLiveData) {
                it?.let {
                    value = token?.symbol
                }
            }
            addSource(tokenStateLiveData) {
                it?.let {
                    value = token?.symbol
                }
            }
        }
        subtitleLiveData = MediatorLiveData<String>().apply {
            addSource(lpStateLiveData) {
                // For a position the subtitle joins both symbols, e.g. "A" and "B" give "A/B".
                value = "${it.tokenA.symbol}/${it.tokenB.symbol}"
            }
            addSource(tokenStateLiveData) {
                value = it.token.symbol
            }
        }
        // Carries icons; the second icon is null for a single token.
        amountLiveData = MediatorLiveData<Pair<String, String?>>().apply {
            addSource(lpStateLiveData) {
                it?.let {
                    value = Pair(it.tokenA.icon, it.tokenB.icon)
                }
            }
            addSource(tokenStateLiveData) {
                it?.let {
                    value = Pair(it.token.icon, null)
                }
            }
        }
        // Balance amount rounded to 6 decimals.
        statusLiveData = MediatorLiveData<String>().apply {
            addSource(lpStateLiveData) {
                value = it.amountDecimal.formatDecimal(6)
            }
            addSource(tokenStateLiveData) {
                value = it.amountDecimal.formatDecimal(6)
            }
        }
        // Dollar value with 2 decimals, prefixed by "$".
        hintLiveData = MediatorLiveData<String>().apply {
            addSource(lpStateLiveData) {
                it?.let {
                    value = "$" + it.value.formatDecimal(2)
                }
            }
            addSource(tokenStateLiveData) {
                it?.let {
                    value = "$" + it.value.formatDecimal(2)
                }
            }
        }
    }

    /**
     * Work runs on Dispatchers.IO, so every state change uses postValue rather than setting value.
     */
    fun reload(id: Long, tokenFromCache: Boolean) {
        this.tokenId = id
        viewModelScope.launch(
            Dispatchers.IO) {
            try {
                if(!loaded) {
                    fromCache = tokenFromCache
                    loadingState.postValue(true)
                }
                refreshingState.postValue(true)
                val account = accountRepo.getCurrentAccount() ?: throw MissingAccountError()
                // fromCache true loads through getLPToken and feeds lpStateLiveData; false loads
                // through getToken and feeds tokenStateLiveData.
                val token: TokenConverter = if(fromCache) {
                    tokenRepo.getLPToken(account.chainId, id).dataOrThrow()
                }else {
                    tokenRepo.getToken(account.chainId, id).dataOrThrow()
                }

                this@TokenL2AssetViewModel.token = token
                if(fromCache) {
                    // The cast must match the branch; a mismatch throws and lands in the catch
                    // below.
                    lpStateLiveData.postValue(assetRepo.getRemoteAccounts(token).dataOrThrow() as LiquidityPosition)
                }else {
                    tokenStateLiveData.postValue(assetRepo.getRemoteAccounts(token).dataOrThrow() as TokenBalance)
                }

                // Always requests offset 0 with PAGE_SIZE, so a reload replaces the record list
                // instead of appending to it.
                val result = transRecordRepo
                    .getPagedTransItems(tokenFromCache, id, account.address, 0, PAGE_SIZE).dataOrThrow()
                var newRecords = result.first

                // E.g. total 45, start 0, limit 20: 45 > 20, so more pages exist.
                val hasMore = result.second.total > (result.second.start + result.second.limit)

                // add un-submitted deposit record
                this@TokenL2AssetViewModel.token?.let {
                    newRecords = mergeRecords(account, it, newRecords, hasMore)
                }

                records.postValue(newRecords)
                pagination = result.second

                // Posts true when no further page exists.
                moreState.postValue(!hasMore)
                refreshingState.postValue(false)
                loaded = true
                loadingState.postValue(false)
            }
            catch (th: Throwable) {
                Timber.e(th)
                val message = th.message ?: "unknown error."
                // Toast is shown on the main thread, since this block runs on IO.
                viewModelScope.launch(Dispatchers.Main) {
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                }
                refreshingState.postValue(false)
                loaded = true
                loadingState.postValue(false)
            }
        }
    }

    /**
     * Adds cached deposits whose tx_hash is absent from the fetched records, then sorts newest
     * first.
     */
    suspend fun mergeRecords(
        account: Account,
        token: TokenConverter,
        records: List<TransStatus>,
        hasMore: Boolean
    ): List<TransStatus> {
        var newRecords = records
        // With no fetched records, cached deposits are not shown at all.
        if (records.isEmpty()) return newRecords
        val depositRecords = getCachedDepositRecords(account, token)
        if (depositRecords.isEmpty()) return newRecords
        val toBePending = run {
            val txHashInPending = newRecords.map {
                it.record().tx_hash
            }.toSet()
            val unSubmittedRecords = arrayListOf<DepositRecordItem>()
            depositRecords.forEach {
                if (!txHashInPending.contains(it.transRecord.tx_hash))
                    unSubmittedRecords.add(it)
            }
            unSubmittedRecords.toList()
        }
        if (toBePending.isNotEmpty()) {
            // With more pages remaining, only deposits at least as new as the first fetched record
            // are added; e.g. first created_at 1000 keeps a deposit at 1200 and drops one at 900.
            // Without more pages, all are added.
            val firstCreatedAt = newRecords.first().record().created_at
            newRecords =
                newRecords.toMutableList()
                    .also { list ->
                        list.addAll(
                            toBePending.filter {
                                !hasMore || it.transRecord.created_at >= firstCreatedAt
                            }
                        )
                    }
                    .apply {
                        // Sorting descending by created_at places the added deposits among the
                        // fetched records by time.
                        sortWith(
                            compareByDescending<TransStatus> { it.record().created_at }
                        )
                    }
        }
        return newRecords
    }

    private suspend fun getCachedDepositRecords(
        account: Account,
        token: TokenConverter
    ): List<DepositRecordItem> {
        return transRecordRepo
            .getTransRecords(account, token)
            .filter {
                // Only records of type 1 become deposit items.
                it.type == 1
            }
            .map { l1Record ->
                DepositRecordItem(
                    TransRecord.DepositRecord(
                        tx_hash = l1Record.txHash,
                        created_at = l1Record.createTime / 1_000
                    ),
                    context.getString(R.string.deposit),
                    l1Record.createTime.formatTimestamp("MM/dd HH:mm:ss"),
                    context.getString(R.string.submitted),
                    0,
                    buildString {
                        // Text is the submitted label, the amount converted by the token and
                        // formatted to 4 decimals, a space, then the symbol.
                        append(context.getString(R.string.submitted))
                        append(
                            token.intoDecimal(l1Record.amount).formatAmount(4)
                        )
                        append(" ")
                        append(token.symbol)
                    }
                )
            }
    }

    /**
     * Returns false while refreshing or in error; otherwise true when the total exceeds the loaded
     * count, e.g. total 45 with 20 loaded gives true.
     */
    fun hasMore(): Boolean {
        if (refreshingState.value == true || errorState.value == true) return false
        val newRecords = records.value?.toMutableList()
        val pagination = this.pagination
        return (newRecords != null && pagination != null && pagination.total > newRecords.size)
    }

    companion object {
        /** Records asked for per page. */
        const val PAGE_SIZE = 20
    }
}

/**
 * File-private alias used for the cached deposit items built above.
 */
private typealias DepositRecordItem = DepositRecordViewItem
