package app.withdraw

import org.meltanor.walletv3.app.data.Token
import org.meltanor.walletv3.pages.transactions.withdraw.FastWithdrawViewModel

/**
 * Stores the chosen fee token id in the account config; does nothing when there is no account.
 */
internal suspend fun FastWithdrawViewModel.fastWithdrawFeeTokenCoroutine(token: Token) {
    val account = accountRepository.getAccount() ?: return
    accountRepository.updateAccount(account.copy(conf = account.conf.copy(tokenId = token.id)))
}
