/*
 * Builds the fast-withdraw component from the address and amount fields and fills the confirmation
 * popup with it. Close and confirm are wired to listeners that take this fragment, and confirm
 * also takes the meta and the component. A failed build shows its message as a toast.
 */
package app.withdraw

import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.channel.utils.result.Result as Resource
import app.transfer.ui.TransferL2Meta
import app.ui.liquidity.formatDecimal
import java.math.BigDecimal
import org.meltanor.walletv3.R

suspend fun FastWithdrawFragment.fastWithdrawConfirm(meta: TransferL2Meta) {
    showLoading()

    val toAddress = etToAddress.text.toString()
    // Blank or non-numeric input such as "abc" becomes zero instead of throwing.
    val amountDecimal = etAmount.text.toString().toBigDecimalOrNull() ?: BigDecimal.ZERO
    val component = viewModel.createFastWithdrawComponent(meta, toAddress, amountDecimal)
    resetDialogs()
    if (component is Resource.ResultSuccess) {
        val t = component.data
        confirmView.findViewById<ImageView>(R.id.iv_close).setOnClickListener(DismissDialogClickListener(this))
        val tvLayerDesc = confirmView.findViewById<TextView>(R.id.tv_layer_desc)
        val tvToAddress = confirmView.findViewById<TextView>(R.id.tv_to_address)
        val tvAmount = confirmView.findViewById<TextView>(R.id.tv_amount)
        val tvGasDesc = confirmView.findViewById<TextView>(R.id.desc_gas)
        val tvGas = confirmView.findViewById<TextView>(R.id.tv_gas)
        val btnConfirm = confirmView.findViewById<Button>(R.id.btn_confirm)
        tvLayerDesc.text = getString(R.string.withdraw_from_l2_to_l1)
        tvToAddress.text = t.toAddress
        // The component carries a raw amount, which the token turns into a decimal for display.
        val balanceDecimal = t.token.intoDecimal(t.amount)
        tvAmount.text = "${balanceDecimal.formatDecimal(6)} ${t.token.symbol}"
        tvGasDesc.text = getString(R.string.handling_fee)
        val tokenBalance = meta.fee

        // compareTo ignores scale, so a fee of 0.00 also shows "0", which equals would miss.
        tvGas.text = if (tokenBalance.amountDecimal.compareTo(BigDecimal.ZERO) == 0) "0" else {
            "${tokenBalance.amountDecimal.formatDecimal(6)}${tokenBalance.token.symbol}($${tokenBalance.value.formatDecimal(2)})"
        }

        btnConfirm.setOnClickListener(ConfirmWithdrawClickListener(this, meta, component.data))
        vMask.visibility = View.VISIBLE
        // The !! throws if the fragment's view is gone when the popup is shown.
        popupWindow.showAtLocation(rootView!!, Gravity.BOTTOM, 0, 0)
    }

    // Results that are neither success nor failure show no popup and no toast.
    if (component is Resource.Failure) {
        showToast(component.throwable.message ?: "unknown error")
    }
}
