/*
 * Reloads the add-liquidity model's assets and then its account summary, writing each into the
 * model's LiveData. When there is no account, the summary becomes a MissingAccountError failure
 * and nothing is fetched.
 */
package app.ui.liquidity

import app.common.data.Result2
import app.errors.MissingAccountError
import org.meltanor.walletv3.pages.transactions.liquidity.AddLiquidityViewModel1

internal class RefreshContinuation(private val model: AddLiquidityViewModel1) {
    suspend operator fun invoke() {
        model.assetLiveData.value = model.assetRepository.loadAssets()

        val account = model.accountRepository.getAccount()
        model.summaryLiveData.value = if (account == null) {
            Result2.Failure(MissingAccountError())
        } else {
            model.commonRepository.fetchSummary(model.settings.chainId, account.address)
        }
    }
}
