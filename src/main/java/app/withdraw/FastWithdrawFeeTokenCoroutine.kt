/*
 * Saves the given token's id as the fee token in the current account's conf, and does nothing when
 * there is no current account.
 */
package app.withdraw

import org.meltanor.walletv3.app.data.Token
import org.meltanor.walletv3.pages.transactions.withdraw.FastWithdrawViewModel

suspend fun FastWithdrawViewModel.fastWithdrawFeeTokenCoroutine(token: Token) {
    val account = accountRepo.getCurrentAccount() ?: return
    accountRepo.saveAccount(account.copy(conf = account.conf.copy(feeTokenId = token.id)))
}
