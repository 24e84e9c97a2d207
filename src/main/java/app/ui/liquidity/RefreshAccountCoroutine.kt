/*
 * A suspending refresh that waits two seconds and then fetches transaction data again. When a
 * current account exists, it also fetches that account's balances for the network's chain. Each
 * result is handed to j on the view model.
 */
package app.ui.liquidity

import kotlinx.coroutines.delay
import org.meltanor.walletv3.database.Account
import org.meltanor.walletv3.pages.transactions.liquidity.AddLiquidityViewModel1

class RefreshAccountCoroutine(
        private val model: AddLiquidityViewModel1
) {
    suspend operator fun invoke() {
        delay(2000)
        model.txData.j(model.txRepository.fetch())
        val currentAccount: Account? = model.accountRepository.getCurrentAccount()
        if (currentAccount != null) {
            model.accountBalances.j(model.balanceRepository.getBalances(model.network.chainId, currentAccount.address))
        }
    }
}
