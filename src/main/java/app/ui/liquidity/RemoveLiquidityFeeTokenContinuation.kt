/*
 * Stores the given token's id in the current account's conf through copy(token.id) and saves the
 * updated account. If getAccount returns null, nothing is saved.
 */
package app.ui.liquidity

import org.meltanor.walletv3.app.data.Token
import org.meltanor.walletv3.pages.transactions.liquidity.RemoveLiquidityViewModel

class RemoveLiquidityFeeTokenContinuation(private val viewModel: RemoveLiquidityViewModel, private val token: Token) {
    suspend operator fun invoke() {
        viewModel.accountRepository.getAccount()?.let { account ->
            val newConf = account.conf.copy(token.id)
            viewModel.accountRepository.saveAccount(account.copy(conf = newConf))
        }
    }
}
