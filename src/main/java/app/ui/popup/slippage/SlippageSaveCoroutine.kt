/*
 * Saves a copy of the account in which only conf.slippage is replaced by the value held in the
 * ref.
 */
package app.ui.popup.slippage

import app.repository.AccountRepository
import kotlin.jvm.internal.Ref
import org.meltanor.walletv3.database.Account

suspend fun saveSlippage(
    accountRepo: AccountRepository,
    account: Account,
    slippage: Ref.DoubleRef
) {
    accountRepo.saveAccount(
        account.copy(
            conf = account.conf.copy(
                slippage = slippage.element
            )
        )
    )
}
