/*
 * Builds a searchable token list in which each token is flagged as already added to the account or
 * as the chain's native token. The current account, a token list loaded once, and a search query
 * each feed a Result2 LiveData. combine3 joins the three into one Result2 whose success data is a
 * triple, and a map turns that triple into the flagged, filtered list. Loading and Failure pass
 * through unchanged.
 */
package org.meltanor.walletv3.pages.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.log.Logger2
import org.meltanor.walletv3.app.data.Token
import org.meltanor.walletv3.database.Account
import app.chain.Chain
import app.repository.AccountRepository
import app.repository.BalanceInfo
import app.repository.TokenRepository
import app.ui.liquidity.dataOrThrow
import app.settings.AccountLiveDataObserver
import app.settings.TokenAddedEvent as ConfirmData
import app.channel.utils.LiveDataCombineKt
import app.channel.utils.result.Result2

class AddTokenViewModel(
    val accountRepo: AccountRepository,
    val tokenRepo: TokenRepository,
    private val staticInfoRepo: BalanceInfo
) : ViewModel() {
    val accountResult: LiveData<Result2<Account>> = MediatorLiveData<Result2<Account>>().also {
        it.addSource(accountRepo.observeAccount(), AccountLiveDataObserver(it))
    }

    val tokensResult: MutableLiveData<Result2<List<Token>>> = MutableLiveData<Result2<List<Token>>>().also {
        // Loading is set right away, so observers have a state before the coroutine below
        // finishes.
        it.value = Result2.Loading

        viewModelScope.launch {
            it.value = try {
                val account = accountRepo.getCurrentAccount()
                // With no current account, the mainnet token list is loaded.
                val chainId = account?.chainId ?: Chain.MAINNET.chainId
                Result2.Success(tokenRepo.getTokenList(chainId).dataOrThrow())
            } catch (e: Exception) {
                Logger2.warn(e)
                Result2.Failure(e)
            }
        }
    }

    private val searchQuery: MutableLiveData<Result2<String>> = MutableLiveData<Result2<String>>().also {
        // The query starts empty, so the full list shows until startInputSearch is called.
        it.value = Result2.Success("")
    }

    fun startInputSearch(query: String) {
        searchQuery.value = Result2.Success(query)
    }

    val filteredTokens: LiveData<Result2<List<ConfirmData>>> =
        LiveDataCombineKt.combine3(accountResult, tokensResult, searchQuery).map { tokens ->
            when (tokens) {
                Result2.Loading -> {
                    Result2.Loading
                }
                is Result2.Failure -> {
                    tokens
                }
                is Result2.Success -> {
                    val triple = tokens.data
                    val account = triple.first
                    val tokenList = triple.second
                    val query = triple.third

                    // A set makes each membership check below constant-time.
                    val addedTokens = account.addedTokens.toSet()

                    val confirmTokens = tokenList.map {
                        val platformToken =
                            staticInfoRepo.create().getNativeToken(account.chainId).id == it.id
                        ConfirmData(it, addedTokens.contains(it.id), platformToken)
                    }.let {
                        // A blank query keeps every token; otherwise a token stays when its symbol
                        // or address contains the query, ignoring case, so the query "usd" keeps
                        // the symbol "USDT".
                        if (query.isNotBlank()) {
                            it.filter {
                                it.token.symbol.contains(query, true) ||
                                    it.token.address.contains(query, true)
                            }
                        } else {
                            it
                        }
                    }
                    Result2.Success(confirmTokens)
                }
            }
        }
}
