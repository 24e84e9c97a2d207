package app.ui.liquidity

import app.common.result.Result
import app.error.MissingAccountError
import org.meltanor.walletv3.pages.transactions.liquidity.RemoveLiquidityViewModel

/**
 * Reloads assets and LP balances, then ends the loading state.
 */
class RemoveLiquidityReloadContinuation(private val viewModel: RemoveLiquidityViewModel) {
    suspend operator fun invoke() {
        val account = viewModel.accountRepository.getAccount()
        // With no saved account both results get a MissingAccountError, so observers leave their
        // loading state instead of waiting forever.
        if (account == null) {
            viewModel.assetResult.j(Result.Failure(MissingAccountError()))
            viewModel.lpResult.j(Result.Failure(MissingAccountError()))
            // Loading is cleared on both paths, and only after the results are published.
            viewModel.loading.j(false)
            return
        }
        viewModel.assetResult.j(viewModel.assetRepository.loadAssets())
        viewModel.lpResult.j(viewModel.commonRepository.loadBalances(viewModel.balancesWithPrices.accountId, account.address))
        viewModel.loading.j(false)
    }
}
