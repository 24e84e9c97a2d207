/*
 * Suspend callback that asks the repository to select the given account, which may be null.
 */
package app.gas.popup

import app.repository.AccountRepository
import kotlinx.coroutines.CoroutineScope
import org.meltanor.walletv3.database.Account

class SelectAccountAction(private val repository: AccountRepository, private val account: Account?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.selectAccount(account)
    }
}
