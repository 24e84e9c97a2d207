/*
 * Turns a computed add-liquidity result into either a confirmation dialog or an error toast. On
 * success it builds five label/value rows: both deposit amounts, the USD worth, the LP amount with
 * its pool share, and the fee. It shows these rows with an action that receives the position and
 * the fee component.
 */
package app.ui.liquidity

import android.view.View
import app.gas.popup.DetailRow
import app.transaction.component.TxComponentAddLiquidity as LiquidityToken
import app.channel.utils.AccountPagePair
import app.channel.utils.result.Result2 as Result
import java.math.BigDecimal
import java.math.BigInteger
import org.meltanor.walletv3.R

// The fee of the add component, as this dialog names it.
private val LiquidityToken.token get() = feeToken
private val LiquidityToken.amount get() = fee

class AddLiquidityConfirmDialogCoroutine(
    private val fragment: AddLiquidityFragment,
    private val result: Result<AccountPagePair<LiquidityToken, BigDecimal>>,
    private val position: AddLiquidityConfirmData
) {
    /**
     * hideLoading runs first, so the loading state ends whichever branch is taken.
     */
    suspend fun run() {
        fragment.hideLoading()

        when (result) {
            is Result.Success -> {
                val feeToken = result.data.first
                val worthUsd = result.data.second

                // A zero fee prints as a bare "0" with no symbol; otherwise the fee token's
                // intoDecimal converts the integer fee, and a space and the token symbol follow.
                val feeText =
                        if (feeToken.amount.compareTo(BigInteger.ZERO) == 0) {
                            "0"
                        } else {
                            FormatUtils.format(feeToken.token.intoDecimal(feeToken.amount)) +
                                    ' ' +
                                    feeToken.token.symbol
                        }

                val lpAmount =
                        position.computeLpAmount()

                val shareRate =
                        position.computeShareRatio()

                // A ratio below 0.0001, for example 0.00005, shows the fixed text "<0.01%" instead
                // of a rounded zero; 0.0001 and above go to formatPercent with two digits.
                val shareText =
                        if (shareRate.compareTo("0.0001".toBigDecimal()) == -1) {
                            "<0.01%"
                        } else {
                            FormatUtils.formatPercent(shareRate, 2)
                        }

                val lpText =
                        FormatUtils.format(lpAmount, 6) +
                                "(" + shareText + ")"

                // The second row has an empty label, so it reads as the second line of the "add"
                // entry: the selected token amount first, then the base token amount.
                val rows = listOf(
                    DetailRow(
                        fragment.getString(R.string.add_colon),
                        StringBuilder().append(FormatUtils.format(position.amount2Decimal, 6)).append(' ')
                                .append(position.meta.selectedToken()?.symbol).toString()
                    ),
                    DetailRow(
                        "",
                        StringBuilder().append(FormatUtils.format(position.amount1Decimal, 6)).append(' ')
                                .append(position.meta.baseToken.symbol).toString()
                    ),
                    DetailRow(
                        fragment.getString(R.string.worth_colon),
                        "$" + FormatUtils.format(worthUsd, 2)
                    ),
                    DetailRow(
                        fragment.getString(R.string.received_lp_proportion),
                        lpText
                    ),
                    DetailRow(
                        fragment.getString(R.string.fee_colon),
                        feeText
                    )
                )

                // The mask becomes visible before the dialog opens; rootView must be non-null
                // here, or the !! throws.
                fragment.vMask.visibility = View.VISIBLE

                fragment.confirmDialog.show(
                    fragment.requireActivity(),
                    fragment.rootView!!,
                    fragment.getString(R.string.add_confirm),
                    rows,
                    ShowAuthPopupAction(
                        fragment,
                        position, result.data.first
                    ),
                    fragment.getString(R.string.confirm)
                )
            }
            is Result.Failure -> {
                // An error without a message falls back to a fixed text.
                fragment.showToast(result.error.message ?: "unknown error")
            }
            else -> {}
        }
    }
}
