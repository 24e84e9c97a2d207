/*
 * Holds one token's balance and transaction history for the current account and exposes them as
 * LiveData for a screen. A reload fetches the account and the token, syncs the asset balance and
 * posts it, then builds display rows from the transaction records. The title, symbol, icon,
 * balance and price texts are all derived from the one posted balance. Two flags drive the loading
 * UI: the initial-loading flag is raised only on the first attempt, and the refreshing flag is
 * raised on every reload after the account is found.
 */
package org.meltanor.walletv3.pages.records

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.pages.records.TransRecordItem
import app.pages.records.BalanceMapper
import app.pages.records.IconMapper
import app.pages.records.PriceMapper
import app.pages.records.SymbolMapper
import app.pages.records.TitleMapper
import app.repository.AccountRepository
import app.repository.TokenBalance
import app.repository.TokenRepository
import app.repository.AssetRepository
import app.repository.TransactionRepository
import app.errors.MissingAccountError
import app.ui.liquidity.dataOrThrow
import app.ui.liquidity.formatDecimal
import app.ui.liquidity.formatTimestamp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.meltanor.walletv3.R
import org.meltanor.walletv3.app.data.Token
import org.meltanor.walletv3.database.Account
import timber.log.Timber

class TokenL1AssetViewModel(
    val context: Context,
    private val accountRepo: AccountRepository,
    private val tokenRepo: TokenRepository,
    private val assetRepo: AssetRepository,
    private val transRecordRepo: TransactionRepository,
) : ViewModel() {

    /**
     * The only source for the five derived LiveData below, so they all change together when reload
     * posts a balance.
     */
    private val tokenBalance = MutableLiveData<TokenBalance>()

    val title: LiveData<String> = tokenBalance.map(TitleMapper(this)::apply) as LiveData<String>

    val symbol: LiveData<String> = tokenBalance.map(SymbolMapper.INSTANCE::apply) as LiveData<String>

    val icon: LiveData<String> = tokenBalance.map(IconMapper.INSTANCE::apply) as LiveData<String>

    val balanceText: LiveData<String> = tokenBalance.map(BalanceMapper.INSTANCE::apply) as LiveData<String>

    val priceText: LiveData<String> = tokenBalance.map(PriceMapper.INSTANCE::apply) as LiveData<String>

    private val transRecordsData = MutableLiveData<List<TransRecordItem>>()

    val records: LiveData<List<TransRecordItem>> = transRecordsData


    /**
     * Starts false so no initial spinner shows before reload is first called.
     */
    private val initialLoading = MutableLiveData<Boolean>().apply {
        value = false
    }

    val isInitialLoading: LiveData<Boolean> = initialLoading

    private val refreshing = MutableLiveData<Boolean>()

    val isRefreshing: LiveData<Boolean> = refreshing

    // Set after the first load attempt, so later reloads skip the initial loading state
    private var loaded = false

    /**
     * Record type 0 becomes the transfer label and any other value becomes the deposit label; the
     * amount is converted with the token's own decimals, formatted to 6 places and followed by the
     * symbol.
     */
    private suspend fun buildRecords(account: Account, token: Token): List<TransRecordItem> {
        val records = transRecordRepo.getTransRecords(account, token)
        return records.map {
            val type = if (it.type == 0) {
                context.getString(R.string.transfer)
            } else {
                context.getString(R.string.deposit)
            }
            TransRecordItem(
                account,
                type,
                it.createTime.formatTimestamp("MM/dd HH:mm:ss"),
                token.intoDecimal(it.amount).formatDecimal(6) + " " + token.symbol,
                it.txHash,
                it.createTime,
            )
        }
    }

    fun reload(tokenId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Since loaded is set on both success and failure, only the first call ever raises
                // this flag.
                if (loaded.not()) initialLoading.postValue(true)
                // A missing account jumps to the catch block before refreshing is raised, yet
                // refreshing is still posted false there.
                val account = accountRepo.getAccount()
                    ?: throw MissingAccountError()
                refreshing.postValue(true)
                val tokenResp = tokenRepo.getToken(account.chainId, tokenId)
                val token: Token = tokenResp.dataOrThrow()
                val assetResp = assetRepo.syncAccounts(token)
                val asset: TokenBalance = assetResp.dataOrThrow() as TokenBalance
                // The balance is posted before the records are built, so if the records fail the
                // header updates while the list keeps its previous rows.
                tokenBalance.postValue(asset)
                val records = buildRecords(account, token)
                transRecordsData.postValue(records)
                refreshing.postValue(false)
                loaded = true
                initialLoading.postValue(false)
            } catch (t: Throwable) {
                Timber.e(t)
                // Toast must be shown on the main thread, while this coroutine runs on IO.
                viewModelScope.launch(Dispatchers.Main) {
                    Toast.makeText(context, R.string.network_error, Toast.LENGTH_SHORT).show()
                }
                refreshing.postValue(false)
                loaded = true
                initialLoading.postValue(false)
            }
        }
    }
}
