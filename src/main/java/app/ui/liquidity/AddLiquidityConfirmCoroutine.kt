/*
 * Computes the confirmation data for an add-liquidity position through the fragment's view model,
 * then hands the result to AddLiquidityConfirmDialogCoroutine. The computation runs in the
 * caller's context, and only the dialog step moves to Dispatchers.Main.
 */
package app.ui.liquidity

import app.transaction.component.TxComponentAddLiquidity as LiquidityToken
import app.channel.utils.AccountPagePair
import app.channel.utils.result.Result2 as Result
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AddLiquidityConfirmCoroutine(
    private val scope: CoroutineScope,
    private val fragment: AddLiquidityFragment,
    private val position: AddLiquidityConfirmData
) {
    suspend fun run() {
        val result: Result<AccountPagePair<LiquidityToken, BigDecimal>> =
                fragment.viewModel.computeConfirmData(position)

        // The confirmation dialog is shown on the main thread.
        scope.launch(Dispatchers.Main) {
            // run returns once this is launched and does not wait for the dialog.
            AddLiquidityConfirmDialogCoroutine(
                fragment,
                result,
                position
            ).run()
        }
    }
}
