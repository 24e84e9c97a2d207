/*
 * Reloads the swap screen's data. It posts the refreshed account state as the input-token balance,
 * then posts transaction records for the current account.
 */
package app.swap.ui

import org.meltanor.walletv3.database.Account
import org.meltanor.walletv3.pages.transactions.swap.SwapViewModel1
import app.channel.utils.result.Result2.Success
import app.transaction.view.DepositWithdrawItem
import kotlinx.coroutines.CoroutineScope

class SwapRefreshFlow(private val viewModel: SwapViewModel1) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.tokenInBalanceSource.postValue(this.viewModel.assetRepo.refreshAccountState())
        val currentAccount: Account? = this.viewModel.accountRepository.getCurrentAccount()
        if (currentAccount != null) {
            // Records are fetched with the arguments 0 and 10. Because postValue is used, this can
            // run off the main thread.
            viewModel.recordsSource.postValue(this.viewModel.recordsRepo.getTransItems(currentAccount, 0, 10))
        } else {
            // When there is no account, an empty Success is posted, so observers still receive a
            // result.
            viewModel.recordsSource.postValue(Success<List<DepositWithdrawItem>>(
                emptyList()
            ))
        }
    }
}
