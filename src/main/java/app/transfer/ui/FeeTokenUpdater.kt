/*
 * Saves the chosen fee token into the current account. It copies the account's conf with the token
 * id, copies the account with that conf and saves the result through the repository. When there is
 * no current account it returns without saving.
 */
package app.transfer.ui

import org.meltanor.walletv3.app.data.Token
import org.meltanor.walletv3.database.Account
import org.meltanor.walletv3.database.AccountConf
import org.meltanor.walletv3.pages.transactions.transfer.TransferL2ViewModel

class FeeTokenUpdater(model: TransferL2ViewModel, val token: Token) {
    private val model: TransferL2ViewModel = model

    suspend fun update() {
        val account: Account = model.accountRepo.getCurrentAccount() ?: return
        val currentConf: AccountConf = account.conf
        val newConf = currentConf.copy(token.id)
        val newAccount = account.copy(conf = newConf)

        val accountRepo = model.accountRepo
        accountRepo.saveAccount(newAccount)
    }
}
