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
import wallet.core.app.data.token.TokenConverter
import wallet.core.app.error.MissingAccountError
import app.repository.AccountRepository
import app.repository.AssetRepository
import app.repository.LiquidityPosition
import app.repository.TokenBalance
import app.repository.TokenRepository
import app.repository.TransactionRepository
import wallet.core.app.ui.common.records.DepositRecordItem
import wallet.core.app.ui.common.records.TransStatus
import wallet.core.app.ui.common.util.formatAmount
import wallet.core.app.ui.common.util.formatBalance
import wallet.core.app.ui.common.util.formatDate
import wallet.core.app.ui.common.util.loadRecords
import wallet.core.app.ui.common.util.unwrap

class TokenL2AssetViewModel(
    private val context: Context,
    private val accountRepo: AccountRepository,
    private val assetRepo: AssetRepository,
    private val tokenRepo: TokenRepository,
    private val transRecordRepo: TransactionRepository

) : ViewModel() {
    private var tokenId: Long = 0
    private var fromCache : Boolean = false

    private val lpStateLiveData = MutableLiveData<LiquidityPosition>()
    private val tokenStateLiveData = MutableLiveData<TokenBalance>()
    private var token: TokenConverter? = null

    val titleLiveData: LiveData<String>
    val subtitleLiveData: LiveData<String>
    val amountLiveData: LiveData<Pair<String, String>>
    val statusLiveData: LiveData<String>
    val hintLiveData: LiveData<String>

    val account = accountRepo.accountLiveData()

    val records = MutableLiveData<List<TransStatus>>()
    val recordsLiveData: LiveData<List<TransStatus>> = records

    val loadingState = MutableLiveData<Boolean>()
    val loadingLiveData: LiveData<Boolean> = loadingState
    init {
        loadingState.value = false
    }

    val refreshingState = MutableLiveData<Boolean>()
    val refreshingLiveData: LiveData<Boolean> = refreshingState

    val moreState = MutableLiveData<Boolean>()
    val moreLiveData: LiveData<Boolean> = moreState

    val errorState = MutableLiveData<Boolean>()
    val errorLiveData: LiveData<Boolean> = errorState

    private var pagination: Pagination? = null
    private var loaded = false

    init {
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
                if (it.useFor(1)) {
                    value = it.shortName
                }
            }
            addSource(tokenStateLiveData) {
                if (it.useFor(1)) {
                    value = it.shortName
                }
            }
        }
        amountLiveData = MediatorLiveData<Pair<String, String>>().apply {
            addSource(lpStateLiveData) {
                // into() is called before the null check, so it runs even when the posted value is
                // null.
                val converter = it.into()
                it?.let {
                    value = formatBalance(
                        converter.intoDecimal(it.balance),
                        converter.decimal
                    )
                }
            }
            addSource(tokenStateLiveData) {
                val converter = it.into()
                it?.let {
                    value = formatBalance(
                        converter.intoDecimal(it.balance),
                        converter.decimal
                    )
                }
            }
        }
        statusLiveData = MediatorLiveData<String>().apply {
            addSource(lpStateLiveData) {
                if (it.useFor(1)) {
                    value = it.status.toString()
                }
            }
            addSource(tokenStateLiveData) {
                if (it.useFor(1)) {
                    value = it.status.toString()
                }
            }
        }
        hintLiveData = MediatorLiveData<String>().apply {
            addSource(lpStateLiveData) {
                it?.let {
                    value = it.hint
                }
            }
            addSource(tokenStateLiveData) {
                it?.let {
                    value = it.hint
                }
            }
        }
    }

    fun reload(id: Long, tokenFromCache: Boolean) {
        this.tokenId = id
        viewModelScope.launch(
            Dispatchers.IO) {
            try {
                // loadingState and the cache choice are set only on the first load; later reloads
                // keep the first tokenFromCache value and show only the refreshing state.
                if(!loaded) {
                    fromCache = tokenFromCache
                    loadingState.postValue(true)
                }
                refreshingState.postValue(true)
                val account = accountRepo.currentAccount() ?: throw MissingAccountError()
                // fromCache picks the LP token lookup and LiquidityPosition balance; otherwise the
                // plain token and TokenBalance are used, matching the casts below.
                val token: TokenConverter = if(fromCache) {
                    tokenRepo.getLpToken(account.chainId, id).unwrap()
                }else {
                    tokenRepo.getToken(account.chainId, id).unwrap()
                }

                // The token is stored before balances are posted, because the title observers read
                // token?.symbol when the balance arrives.
                this@TokenL2AssetViewModel.token = token
                if(fromCache) {
                    lpStateLiveData.postValue(assetRepo.getBalance(token).unwrap() as LiquidityPosition)
                }else {
                    tokenStateLiveData.postValue(assetRepo.getBalance(token).unwrap() as TokenBalance)
                }

                val result = transRecordRepo
                    .loadRecords(tokenFromCache, id, account.address).unwrap()
                var newRecords = result.first

                // One more page exists when the rows already covered (start + limit) are fewer
                // than the total; for example start 0, limit 20, total 45 gives true.
                val hasMore = result.second.total > (result.second.start + result.second.limit)

                // add un-submitted deposit record
                this@TokenL2AssetViewModel.token?.let {
                    newRecords = mergeRecords(account, it, newRecords, hasMore)
                }

                records.postValue(newRecords)
                pagination = result.second

                // moreState is posted as the inverse of hasMore, so true means no further pages.
                moreState.postValue(!hasMore)
                refreshingState.postValue(false)
                loaded = true
                loadingState.postValue(false)
            }
            catch (th: Throwable) {
                a0.a.a.f(th)
                val message = th.message ?: "unknown error."
                // Toast must be shown on the main thread, while this block runs on Dispatchers.IO.
                viewModelScope.launch(Dispatchers.Main) {
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                }
                refreshingState.postValue(false)
                // loaded is set even on failure, so a later reload will not show the full loading
                // state again or change the cache choice.
                loaded = true
                loadingState.postValue(false)
            }
        }
    }

    private suspend fun mergeRecords(
        account: Account,
        token: TokenConverter,
        records: List<TransStatus>,
        hasMore: Boolean
    ): List<TransStatus> {
        var newRecords = records
        // With no server records there is no first created_at to filter against, so local deposits
        // are not merged.
        if (records.isEmpty()) return newRecords
        val depositRecords = getCachedDepositRecords(account, token)
        if (depositRecords.isEmpty()) return newRecords
        val toBePending = run {
            val txHashInPending = newRecords.map {
                it.record().tx_hash
            }.toSet()
            val unSubmittedRecords = arrayListOf<DepositRecordItem>()
            depositRecords.forEach {
                // A local deposit is added only if no server record shares its tx_hash, so a
                // deposit the server already reports appears once.
                if (!txHashInPending.contains(it.transRecord.tx_hash))
                    unSubmittedRecords.add(it)
            }
            unSubmittedRecords.toList()
        }
        if (toBePending.isNotEmpty()) {
            // newRecords is non-empty here because mergeRecords returns early on an empty list, so
            // first() cannot throw.
            val firstCreatedAt = newRecords.first().record().created_at
            newRecords =
                newRecords.toMutableList()
                    .also { list ->
                        list.addAll(
                            toBePending.filter {
                                // When more pages exist, only local deposits at or after the first
                                // record's time are kept, so a deposit older than the loaded page
                                // is left for a later page instead of being placed out of order.
                                !hasMore || it.transRecord.created_at >= firstCreatedAt
                            }
                        )
                    }
                    .apply {
                        // Server records and local deposits are merged into one list, newest
                        // first, by created_at in seconds.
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
            .getL1Records(account, token)
            .filter {
                // Only L1 records of type 1 are turned into deposit rows.
                it.type == 1
            }
            .map { l1Record ->
                DepositRecordItem(
                    TransRecord.DepositRecord(
                        tx_hash = l1Record.txHash,
                        created_at = l1Record.createTime / 1_000
                    ),
                    context.getString(R.string.deposit),
                    formatDate(l1Record.createTime, "MM/dd HH:mm:ss"),
                    context.getString(R.string.submitted),
                    0,
                    subtitle = buildString {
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

    fun hasMore(): Boolean {
        // No further page is offered while a refresh is running or an error is shown.
        if (refreshingState.value == true || errorState.value == true) return false
        val newRecords = records.value?.toMutableList()
        val pagination = this.pagination
        // More records exist when the server total exceeds the rows held, which counts merged
        // local deposits too.
        return (newRecords != null && pagination != null && pagination.total > newRecords.size)
    }

}
