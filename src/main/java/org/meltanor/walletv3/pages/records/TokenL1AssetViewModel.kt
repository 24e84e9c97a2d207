package org.meltanor.walletv3.pages.records

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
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
import app.ui.liquidity.AmountFormatter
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
     * Single source for title, symbol, icon, balance and price; each mapped view updates whenever
     * a new balance is posted.
     */
    private val tokenBalance = MutableLiveData<TokenBalance>()

    val title: LiveData<String> = Transformations.map(tokenBalance, TitleMapper(this))

    val symbol: LiveData<String> = Transformations.map(tokenBalance, SymbolMapper)

    val icon: LiveData<String> = Transformations.map(tokenBalance, IconMapper)

    val balanceText: LiveData<String> = Transformations.map(tokenBalance, BalanceMapper)

    val priceText: LiveData<String> = Transformations.map(tokenBalance, PriceMapper)

    private val transRecordsData = MutableLiveData<List<TransRecordItem>>()

    val records: LiveData<List<TransRecordItem>> = transRecordsData


    /**
     * Starts false so observers see no spinner until reload is called.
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
     * Suspends on the repository call; amounts are shown with 6 decimal places followed by the
     * token symbol.
     */
    private suspend fun buildRecords(account: Account, token: Token): List<TransRecordItem> {
        val records = transRecordRepo.getRecords(account, token)
        return records.map {
            // Type 0 is shown as a transfer and every other type as a deposit.
            val type = if (it.type == 0) {
                context.getString(R.string.transfer)
            } else {
                context.getString(R.string.deposit)
            }
            TransRecordItem(
                account,
                type,
                AmountFormatter.formatTime(it.createTime, "MM/dd HH:mm:ss"),
                AmountFormatter.format(token.intoDecimal(it.amount), 6) + " " + token.symbol,
                it.txHash,
                it.createTime,
            )
        }
    }

    fun reload(tokenId: Long) {
        // Runs on the IO dispatcher, so every LiveData update in this block goes through postValue
        // rather than setting the value directly.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                if (loaded.not()) initialLoading.postValue(true)
                val account = accountRepo.getAccount()
                    ?: throw MissingAccountError()
                // Refreshing starts only after an account is found; without one, the catch block
                // still clears both flags.
                refreshing.postValue(true)
                val tokenResp = tokenRepo.getBalance(account.chainId, tokenId)
                val token: Token = AmountFormatter.checkResponseBody(tokenResp)
                val assetResp = assetRepo.getAsset(token)
                val asset: TokenBalance = AmountFormatter.checkResponseBody(assetResp)
                // The balance is posted before the records are fetched, so the header can update
                // even if building the records then throws.
                tokenBalance.postValue(asset)
                val records = buildRecords(account, token)
                transRecordsData.postValue(records)
                refreshing.postValue(false)
                loaded = true
                initialLoading.postValue(false)
            } catch (t: Throwable) {
                Timber.e(t)
                // Toast must be shown on the main thread, so it is launched there while the catch
                // block stays on IO.
                viewModelScope.launch(Dispatchers.Main) {
                    Toast.makeText(context, R.string.network_error, Toast.LENGTH_SHORT).show()
                }
                refreshing.postValue(false)
                // A failed attempt also counts as loaded, so a retry shows only the refreshing
                // state and never the initial loading state again.
                loaded = true
                initialLoading.postValue(false)
            }
        }
    }
}
