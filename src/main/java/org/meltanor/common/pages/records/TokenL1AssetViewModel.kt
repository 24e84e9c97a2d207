/*
 * Loads one token's balance and its transfer records for the current account on a background
 * coroutine and publishes them as LiveData for a screen. The balance is posted into one private
 * holder, and title, symbol, icon and both blurred strings are all mapped from it. Records are
 * mapped into display items with localized titles and formatted amounts. Only reload drives any of
 * this.
 */
package org.meltanor.common.pages.records

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import wallet.app.common.ui.util.format.formatAmount
import wallet.app.common.ui.util.format.formatTime
import wallet.app.common.ui.util.format.unwrap
import wallet.app.common.ui.records.TransRecordItem
import wallet.app.common.ui.records.SymbolMapper
import wallet.app.common.ui.records.IconMapper
import wallet.app.common.ui.records.BlurredBalanceMapper
import wallet.app.common.ui.records.BlurredAmountMapper
import wallet.app.common.ui.records.TitleMapper
import wallet.app.common.repository.AccountRepository
import wallet.app.common.repository.TokenBalance
import wallet.app.common.repository.TokenRepository
import wallet.app.common.repository.AssetRepository
import wallet.app.common.repository.TransRecordRepository
import wallet.app.common.error.AccountNotFoundException
import org.meltanor.common.app.data.Token
import org.meltanor.common.database.Account
import org.meltanor.walletv3.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TokenL1AssetViewModel(
        private val context: Context,
        private val accountRepo: AccountRepository,
        private val tokenRepo: TokenRepository,
        private val assetRepo: AssetRepository,
        private val transRecordRepo: TransRecordRepository
) : ViewModel() {
    /**
     * Set to true after the first reload ends, whether it succeeded or failed, so later reloads no
     * longer raise the loading flag.
     */
    private var loaded = false

    private val tokenBalance = MutableLiveData<TokenBalance>()

    /**
     * These mapped values stay empty until the first balance is posted and then update on every
     * post.
     */
    val title: LiveData<String> = Transformations.map(tokenBalance, TitleMapper(this))

    val symbol: LiveData<String> = Transformations.map(tokenBalance, SymbolMapper)

    val icon: LiveData<String> = Transformations.map(tokenBalance, IconMapper)

    val blurredBalance: LiveData<String> = Transformations.map(tokenBalance, BlurredBalanceMapper)

    val blurredAmount: LiveData<String> = Transformations.map(tokenBalance, BlurredAmountMapper)

    private val mutableRecords = MutableLiveData<List<TransRecordItem>>()
    val records: LiveData<List<TransRecordItem>> = mutableRecords
    /**
     * Starts false so observers see not-loading before any reload runs.
     */
    private val loading = MutableLiveData<Boolean>().apply {
        value = false
    }
    val isLoading: LiveData<Boolean> = loading
    private val fetching = MutableLiveData<Boolean>()
    val isFetching: LiveData<Boolean> = fetching

    /**
     * A record of type 0 is titled as a transfer and any other type as a deposit. The raw amount
     * goes through token.intoDecimal, is formatted to six places and gets the token symbol
     * appended. createTime is passed both formatted and raw.
     */
    private suspend fun mapRecords(account: Account, token: Token): List<TransRecordItem> {
        val records = transRecordRepo.getRecords(account, token)
        return records.map {
            val title = if (it.type == 0) {
                context.getString(R.string.transfer)
            } else {
                context.getString(R.string.deposit)
            }
            TransRecordItem(
                    account,
                    title,
                    it.createTime.formatTime("MM/dd HH:mm:ss"),
                    "${token.intoDecimal(it.amount).formatAmount(6)} ${token.symbol}",
                    it.txHash,
                    it.createTime
            )
        }
    }

    /**
     * Runs on the IO dispatcher, which is why every update uses postValue. Steps run in a fixed
     * order: account, token, balance, records. A failure part way through leaves earlier posts in
     * place, so a new balance can sit next to the previous records.
     */
    fun reload(tokenId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                if (!loaded) {
                    loading.postValue(true)
                }

                // A missing account is thrown here and handled like any other failure.
                val account = accountRepo.getAccount() ?: throw AccountNotFoundException()
                fetching.postValue(true)
                val token = tokenRepo.getToken(account.chainId, tokenId).unwrap()
                val balance = assetRepo.getBalance(token).unwrap()
                tokenBalance.postValue(balance)
                val records = mapRecords(account, token)
                mutableRecords.postValue(records)
                fetching.postValue(false)

                loaded = true
                loading.postValue(false)
            } catch (e: Throwable) {
                a0.a.a.f(e)
                // The error message has to be shown from the main thread
                viewModelScope.launch(Dispatchers.Main) {
                    Toast.makeText(context, R.string.network_error, Toast.LENGTH_SHORT).show()
                }
                // Both flags are cleared on failure too, so the indicators never stay on.
                fetching.postValue(false)

                loaded = true
                loading.postValue(false)
            }
        }
    }
}
