/*
 * Supplies the account list for the current chain: the chain id is read once from the repository
 * when the view model is built, and the accounts follow that id.
 */
package org.meltanor.walletv3.pages.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import kotlinx.coroutines.runBlocking
import org.meltanor.walletv3.R
import org.meltanor.walletv3.database.Account
import app.chain.Chain
import app.repository.AccountRepository

class AccountManagementViewModel(private val accountRepo: AccountRepository) : ViewModel() {

    private val chainId: MutableLiveData<Long> = MutableLiveData<Long>().apply {
        // runBlocking holds the constructing thread until getChain returns, and a missing chain
        // falls back to mainnet.
        value = runBlocking {
            accountRepo.getChain()?.chainId ?: Chain.MAINNET.chainId
        }
    }

    /**
     * switchMap moves to a new repository source whenever chainId changes.
     */
    val accounts: LiveData<List<Account>> = chainId.switchMap {
        accountRepo.observeAccounts(it)
    }

    init {
        chainId.map {
            if (Chain.Companion.findByChainId(it).isEthereumChain()) R.drawable.bg_chain_select else null
        }

        chainId.map {
            if (it == Chain.BINANCE_MAIN.chainId || it == Chain.BINANCE_TEST.chainId) R.drawable.bg_account_selected else null
        }
    }
}
