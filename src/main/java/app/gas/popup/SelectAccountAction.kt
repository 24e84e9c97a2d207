package app.gas.popup

import app.repository.AccountRepository
import org.meltanor.walletv3.database.Account

/**
 * A null account is passed to the repository unchanged.
 */
private suspend fun SelectAccountAction(repository: AccountRepository, account: Account?) {
    repository.selectAccount(account)
}
