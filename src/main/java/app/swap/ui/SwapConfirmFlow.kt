/*
 * Builds a transaction component for one swap quote. Then, on the main thread, it either opens a
 * bottom popup filled with the quote's amounts, rate, price impact, minimum received and fees, or
 * shows a toast for the failure. The view-model call runs in the caller's coroutine context, and
 * only the view work is launched on Dispatchers.Main in the given scope.
 */
package app.swap.ui

import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.ui.liquidity.formatDecimal
import app.ui.liquidity.formatPercent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.meltanor.walletv3.R
import app.channel.utils.result.Result2.Failure
import app.channel.utils.result.Result2.Success
import java.math.RoundingMode
import java.math.BigDecimal

class SwapConfirmFlow(private val fragment: SwapFragment, private val confirmData: SwapQuote) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // The call suspends here before any UI change, so the popup is filled only after the
        // component for this quote is built.
        val result = this.fragment.viewModel.createTxComponent(this.confirmData)
        coroutineScope.launch(Dispatchers.Main) {
            // Earlier dialogs are cleared on both outcomes, before the popup or the toast appears.
            fragment.resetDialogs()
            if (result is Success) {
                val txComponent = result.value
                val contentView = fragment.requireActivity().window
                    .findViewById<View>(android.R.id.content)
                // Without the activity's content view, nothing is shown and no listeners are set,
                // even on success.
                if (contentView != null
                ) {
                    fragment.vMask.visibility = View.VISIBLE
                    fragment.popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0)
                    val confirmView = fragment.confirmView
                    val tvTokenA = confirmView.findViewById<TextView>(R.id.tv_token_a)
                    val tvTokenB = confirmView.findViewById<TextView>(R.id.tv_token_b)
                    val tvRate = confirmView.findViewById<TextView>(R.id.tv_rate)
                    val tvFloat = confirmView.findViewById<TextView>(R.id.tv_float)
                    val tvMinBuy = confirmView.findViewById<TextView>(R.id.tv_min_buy)
                    val tvLpFee = confirmView.findViewById<TextView>(R.id.tv_lp_fee)
                    val tvFee = confirmView.findViewById<TextView>(R.id.tv_fee)
                    val btnConfirm = confirmView.findViewById<Button>(R.id.btn_confirm)
                    val ivClose = confirmView.findViewById<ImageView>(R.id.iv_close)
                    // These are lazy, so each decimal string is formatted once, on its first use
                    // below.
                    val amountInFormatted by lazy {
                        confirmData.amountInDecimal.formatDecimal()
                    }
                    val amountOutFormatted by lazy {
                        confirmData.estimatedAmountOut.formatDecimal()
                    }

                    // This local helper fixes two fraction digits. The call inside has a receiver,
                    // so it resolves to the imported extension and not to this helper.
                    fun formatPercent(value: Double): String =
                        value.formatPercent(2)

                    val builder = StringBuilder()
                    builder.append(amountInFormatted).append(' ').append(confirmData.tokenIn.symbol)
                    tvTokenA.text = builder.toString()
                    val builder2 = StringBuilder()
                    builder2.append(amountOutFormatted).append(' ').append(confirmData.tokenOut.symbol)
                    tvTokenB.text = builder2.toString()
                    val builder3 = StringBuilder()
                    // The rate reads as 1, the input symbol, "=", the rate, a space and the output
                    // symbol. For example, it shows 1ABC=2.5 XYZ when estimateRate formats as 2.5.
                    builder3.append("1")
                        .append(confirmData.tokenIn.symbol)
                        .append("=")
                        .append(
                            confirmData.estimateRate.formatDecimal()
                        )
                        .append(' ')
                        .append(confirmData.tokenOut.symbol)
                    tvRate.text = builder3.toString()
                    // An impact below 0.0001, such as 0.00005, shows the fixed text. An impact of
                    // 0.0001 or more goes through the two-digit helper.
                    tvFloat.text = if (confirmData.priceImpact < 0.0001) {
                        "<0.01%"
                    } else {
                        formatPercent(confirmData.priceImpact)
                    }
                    tvMinBuy.text = confirmData.amountOutMinDecimal.formatDecimal(6) + ' ' + confirmData.tokenOut.symbol
                    // Liquidity provider fee: 0.25% of the input amount
                    val lpFee = confirmData.actualAmountIn * BigDecimal.valueOf(0.0025)
                    val builder4 = StringBuilder()
                    builder4.append(
                        lpFee.formatDecimal(6)
                    ).append(' ').append(confirmData.tokenIn.symbol)
                    tvLpFee.text = builder4.toString()
                    val builder5 = StringBuilder()
                    // The total fee is labelled with feeCurrency's symbol rather than the input
                    // token's symbol.
                    builder5.append(
                        confirmData.totalFee.formatDecimal(6)
                    ).append(' ').append(confirmData.feeCurrency.symbol)
                    tvFee.text = builder5.toString()
                        // Listeners are set only after every field is filled. Confirm receives
                        // both the quote and the built component.
                        ivClose.setOnClickListener(DismissClickListener(fragment))
                        btnConfirm.setOnClickListener(ConfirmClickListener(fragment, confirmData, txComponent))

                }
            }
            // A failure with a null message still shows a toast, using the fixed fallback text.
            if (result is Failure) {
                fragment.showToast(result.error.message ?: "unknown error")
            }
        }
    }
}
