/*
 * Validates a remove-liquidity selection and, if it is valid, shows a confirmation dialog. The
 * fragment's view model turns the selection into a component, and any open dialogs are reset
 * whatever the outcome. A failure only shows a toast. A success builds detail rows for both
 * retrieved token amounts, the dollar worth, the LP tokens destroyed and the fee. It then shows
 * the mask and passes the rows to the fragment's refresh adapter. The confirm listener it hands
 * over carries the fragment, the selection and the validated component.
 */
package app.ui.liquidity

import android.view.View
import app.channel.utils.result.Result2
import app.gas.popup.DetailRow
import app.util.CommonUtils
import kotlinx.coroutines.CoroutineScope
import org.meltanor.walletv3.R
import java.math.BigInteger

internal class RemoveLiquidityConfirmContinuation(
    private val fragment: RemoveLiquidityFragment,
    private val selection: RemoveLiquidityConfirmData,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val result = fragment.viewModel.createValidComponent(selection)
        fragment.resetDialogs()

        if (result is Result2.Failure) {
            // An error with no message falls back to the fixed "unknown error." text.
            fragment.showToast(result.error.message ?: "unknown error.")
        }

        if (result is Result2.Success) {
            val component = result.value
            val meta = selection.meta
            // Worth is the pair price times the LP amount being removed. For example, a price of
            // 2.5 with 4 LP tokens gives 10.
            val totalValueDecimal = meta.pairPrice.priceDecimal.multiply(selection.removeAmountDecimal)

            // An empty balance is shown as a plain "0" without a symbol
            val feeText = if (meta.fee.amount.compareTo(BigInteger.ZERO) == 0) {
                "0"
            } else {
                // A non-zero fee uses the same appendRounded arguments as the amount rows, with
                // the fee token's symbol appended directly after.
                StringBuilder().also {
                    CommonUtils.appendRounded(meta.fee.amountDecimal, 6, null, 2, it, ' ')
                }.append(meta.fee.token.symbol).toString()
            }

            // The label is fetched once because it serves both as the first row's title and as an
            // argument to checkedNewBuilder.
            val retrieveLabel = fragment.getString(R.string.retrieve_colon)
            val rows = listOf(
                DetailRow(
                    retrieveLabel,
                    CommonUtils.checkedNewBuilder(
                        retrieveLabel,
                        "getString(R.string.retrieve_colon)",
                    ).also {
                        CommonUtils.appendRounded(
                            selection.amountADecimal,
                            6,
                            null,
                            2,
                            it,
                            ' ',
                        )
                    }.append(meta.pair.tokenA.symbol).toString(),
                ),
                DetailRow(
                    "",
                    StringBuilder().also {
                        CommonUtils.appendRounded(
                            selection.amountBDecimal,
                            6,
                            null,
                            2,
                            it,
                            ' ',
                        )
                    }.append(meta.pair.tokenB.symbol).toString(),
                ),
                DetailRow(
                    fragment.getString(R.string.worth_colon),
                    "$" + totalValueDecimal.formatDecimal(2),
                ),
                DetailRow(
                    fragment.getString(R.string.destroy_lp_tokens_colon),
                    selection.removeAmountDecimal.formatDecimal(),
                ),
                DetailRow(fragment.getString(R.string.fee_colon), feeText),
            )

            // The mask is made visible before the dialog opens. rootView must be non-null here, or
            // the !! throws.
            fragment.vMask.visibility = View.VISIBLE
            fragment.refreshAdapter.show(
                fragment.requireActivity(),
                fragment.rootView!!,
                fragment.getString(R.string.remove_confirm),
                rows,
                RemoveLiquidityConfirmListener(fragment, selection, component),
                fragment.getString(R.string.confirm),
            )
        }
    }
}
