/*
 * Loads the accounts for one chain id and hands them to a list adapter, run as a suspend callback
 * given a coroutine scope.
 */
package app.gas.popup

import app.ui.BaseListAdapter
import app.repository.AccountRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.meltanor.walletv3.database.Account

class RenderAccountsAction(private val repository: AccountRepository, private val chainId: Long, private val liveData: BaseListAdapter<Account>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Fetched on the caller's dispatcher; the adapter is updated in a separate coroutine on
        // Main.
        val list = repository.getAccounts(chainId)
        // The list is handed over on the main thread
        scope.launch(Dispatchers.Main) {
            liveData.setItems(list)
        }
    }
}
