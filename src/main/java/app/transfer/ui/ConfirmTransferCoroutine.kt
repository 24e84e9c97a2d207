/*
 * Confirms a transfer when run with a coroutine scope. It asks the fragment's view model to
 * validate a transfer from the meta and the typed address and amount. On success it fills the
 * fragment's shared confirm popup and shows it; on failure it shows a toast.
 */
package app.transfer.ui

import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.channel.utils.result.Result2
import app.transaction.component.TxComponentTransfer
import app.ui.liquidity.formatDecimal
import kotlinx.coroutines.CoroutineScope
import java.math.BigDecimal
import org.meltanor.walletv3.R

class ConfirmTransferCoroutine(
    private val transferFragment: TransferL2Fragment,
    private val meta: TransferL2Meta
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        transferFragment.showLoading()

        val result = transferFragment.viewModel.createValidComponent(
            meta,
            transferFragment.etToAddress.text.toString(),
            transferFragment.etAmount.text.toString().toBigDecimalOrNull() ?: BigDecimal.ZERO
        )

        // This runs before the result is checked, so it happens on both success and failure.
        transferFragment.resetDialogs()

        if (result is Result2.Success) {
            val contentValue = result.data
            val popupView = transferFragment.confirmView
            popupView.findViewById<ImageView>(R.id.iv_close).setOnClickListener(TransferL2Fragment.DismissClickListener(transferFragment))
            val tvLayerDesc = popupView.findViewById<TextView>(R.id.tv_layer_desc)
            val tvToAddress = popupView.findViewById<TextView>(R.id.tv_to_address)
            val tvAmount = popupView.findViewById<TextView>(R.id.tv_amount)
            val descGas = popupView.findViewById<TextView>(R.id.desc_gas)
            val tvGas = popupView.findViewById<TextView>(R.id.tv_gas)
            val button = popupView.findViewById<Button>(R.id.btn_confirm)
            tvLayerDesc.text = transferFragment.getString(R.string.transfer_to_fast_account)
            tvToAddress.text = contentValue.toAddress
            // The raw component amount goes through the token's intoDecimal before formatting, and
            // the symbol follows after one space.
            tvAmount.text = contentValue.token.intoDecimal(contentValue.amount).formatDecimal() + " " + contentValue.token.symbol
            descGas.text = transferFragment.getString(R.string.handling_fee)
            val contentValue2 = meta.fee
            // compareTo ignores scale, so a fee of 0.00 also shows as plain "0" with no symbol;
            // otherwise the six-place amount, the symbol with no space, and the two-place value in
            // "($…)" are joined.
            tvGas.text = if (contentValue2.amountDecimal.compareTo(BigDecimal.ZERO) == 0) "0" else contentValue2.amountDecimal.formatDecimal(6) + contentValue2.token.symbol + "($" + contentValue2.value.formatDecimal(2) + ")"
            // The commit listener gets the validated component instead of re-reading the input
            // fields.
            button.setOnClickListener(CommitClickListener(transferFragment, meta, contentValue))
            // The mask is shown with the popup; the fragment's DismissListener hides it again on
            // any dismissal.
            transferFragment.vMask.visibility = View.VISIBLE
            transferFragment.popupWindow.showAtLocation(transferFragment.view, Gravity.BOTTOM, 0, 0)
        }
        if (result is Result2.Failure) {
            val message = result.error.message
            // A failure with a null message still shows a toast, with fixed fallback text.
            transferFragment.showToast(message ?: "unknown error")
        }
    }
}
