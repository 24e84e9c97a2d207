/*
 * Saves the chosen fee token's id as the account conf's feeTokenAddr by copying conf and account
 * and writing the copy back; with no stored account it returns without changes.
 */
package app.ui.liquidity

import org.meltanor.walletv3.app.data.Token
import org.meltanor.walletv3.database.Account
import org.meltanor.walletv3.pages.transactions.liquidity.AddLiquidityViewModel1

class AddLiquidityFeeTokenCoroutine(
    private val model: AddLiquidityViewModel1,
    private val feeToken: Token
) {
    suspend fun run() {
        val account: Account = model.accountRepository.getAccount() ?: return

        val conf = account.conf.copy(feeTokenAddr = feeToken.id)

        val newAccount = account.copy(conf = conf)

        model.accountRepository.updateAccount(newAccount)
    }
}
