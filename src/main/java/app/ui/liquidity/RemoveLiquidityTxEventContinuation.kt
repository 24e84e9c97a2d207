/*
 * Waits 2000 ms, then loads assets and LP balances from the view model's repositories and passes
 * each result to j. The balances call uses balancesWithPrices.accountId and the current account's
 * address.
 */
package app.ui.liquidity

import kotlinx.coroutines.delay
import org.meltanor.walletv3.pages.transactions.liquidity.RemoveLiquidityViewModel

class RemoveLiquidityTxEventContinuation(private val viewModel: RemoveLiquidityViewModel) {
    suspend operator fun invoke() {
        delay(2000)
        viewModel.assetResult.j(viewModel.assetRepository.loadAssets())
        viewModel.lpResult.j(viewModel.commonRepository.loadBalances(viewModel.balancesWithPrices.accountId, viewModel.accountRepository.getAccount()?.address ?: ""))
    }
}
