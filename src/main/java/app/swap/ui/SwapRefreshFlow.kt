package app.swap.ui

import org.meltanor.walletv3.database.Account
import org.meltanor.walletv3.pages.transactions.swap.SwapViewModel1
import org.meltanor.walletv3.utils.data.Result.Success

class SwapRefreshFlow(private val viewModel: SwapViewModel1) {
    suspend fun run() {
        // Balances are reloaded on every refresh, whether or not an account exists.
        viewModel.tokenInBalanceSource.value = this.viewModel.assetRepository.loadTokens()
        val currentAccount: Account? = this.viewModel.accountRepository.getCurrentAccount()
        if (currentAccount != null) {
            // Only the first page of records is loaded: offset 0, limit 10.
            viewModel.pairsSource.value = this.viewModel.recordsRepository.loadRecords(currentAccount, 0, 10)
        } else {
            // With no current account, an empty success is posted rather than a failure.
            viewModel.pairsSource.value = Success<List<Triple<Pair, SwapRecord, Number?>>>(
                emptyList()
            )
        }
    }
}
