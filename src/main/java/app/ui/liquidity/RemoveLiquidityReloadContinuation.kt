/*
 * Reloads account state for the remove-liquidity screen. With no current account it posts a
 * MissingAccountError failure; otherwise it posts whatever refreshAccountState returns. Both paths
 * clear isLoading, and postValue allows this to run off the main thread.
 */
package app.ui.liquidity

import app.channel.utils.result.Result2 as Result
import app.errors.MissingAccountError
import org.meltanor.walletv3.pages.transactions.liquidity.RemoveLiquidityViewModel

class RemoveLiquidityReloadContinuation(private val viewModel: RemoveLiquidityViewModel) {
    suspend operator fun invoke() {
        val account = viewModel.accountRepo.getCurrentAccount()
        // The early return keeps refreshAccountState from running when there is no account.
        if (account == null) {
            viewModel.assetsSource.postValue(Result.Failure(MissingAccountError()))
            viewModel.isLoading.postValue(false)
            return
        }
        viewModel.assetsSource.postValue(viewModel.assetRepo.refreshAccountState())
        viewModel.isLoading.postValue(false)
    }
}
