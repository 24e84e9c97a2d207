/*
 * Stores the given account on the detail fragment, then has that fragment's repository reset it.
 */
package app.ui.account

import org.meltanor.walletv3.database.Account

class AccountUpdateCoroutine(
    private val fragment: AccountDetailFragment,
    private val account: Account,
) {

    suspend fun invokeSuspend() {
        fragment.account = account
        fragment.accountRepo.resetAccount(account)
    }
}
