/*
 * Writes the token's id into the first field of the current account's conf and saves the account.
 * Without a current account it does nothing.
 */
package app.withdraw

import org.meltanor.walletv3.app.data.Token
import org.meltanor.walletv3.pages.transactions.withdraw.WithdrawNftViewModel

suspend fun WithdrawNftViewModel.onFeeToken(token: Token) {
  val account = accountRepo.getCurrentAccount() ?: return
  accountRepo.saveAccount(account.copy(conf = account.conf.copy(token.id)))
}
