/*
 * Prepares the eco deposit's confirmation popup. It shows the loading dialog and asks the view
 * model for a validated transfer component and fee for the entered address and amount. It then
 * resets the dialogs, and either fills the popup's fields and wires its close and confirm buttons
 * or shows the failure's message. The confirm button receives the validated component, so it sends
 * what was shown.
 */
package app.deposit.flow

import android.view.Gravity
import android.view.View
import android.widget.TextView
import app.channel.utils.result.Result2
import app.transfer.ui.DepositParams
import app.ui.liquidity.formatDecimal
import app.util.CommonUtils
import kotlinx.coroutines.CoroutineScope
import org.meltanor.walletv3.R
import java.math.BigDecimal

/**
 * The eco deposit's Deposit: checks the amount for a transfer to the eco address
 * (`createValidEcoDepositComponent`), then shows the confirmation with the amount, the eco fee and
 * the miner fee; a failed check is a toast.
 */
class DepositSubmitCoroutine(
    private val fragment: EcoDepositFragment,
    private val depositParams: DepositParams
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.showLoading()
        // A missing address becomes empty text, and an empty or unparseable amount becomes zero,
        // so rejecting such input is left to the view model.
        val result = fragment.viewModel.createValidEcoDepositComponent(
            depositParams,
            fragment.viewModel.toAddress.value ?: "",
            fragment.etAmount.text.toString().toBigDecimalOrNull() ?: BigDecimal.ZERO
        )
        // The dialogs are reset on every outcome, before either branch runs.
        fragment.resetDialogs()
        if (result is Result2.Success) {
            val component = result.data.first
            val symbol = component.token.symbol
            // The miner fee in the native coin's raw units is gas price times gas limit, for
            // example 20 × 21000 = 420000. The coin's intoDecimal then converts it for display.
            val gas = depositParams.gasProvider.gasPrice.multiply(depositParams.gasProvider.gasLimit)
            val coin = fragment.viewModel.staticInfoRepo.create().getNativeToken(depositParams.account.chainId)
            // This local helper finds and casts every text field the same way; the cast throws if
            // an id is not a TextView.
            fun text(id: Int) = CommonUtils.findViewInEcoDeposit(fragment, id, "confirmView.findViewById(id)") as TextView
            CommonUtils.findViewInEcoDeposit(fragment, R.id.iv_close, "iv_close").setOnClickListener(DismissClickListener3(fragment))
            text(R.id.tv_to_address).text = component.toAddress
            text(R.id.tv_amount).text = component.token.intoDecimal(component.amount).formatDecimal() + " " + symbol
            // The fee, the pair's second value, is already a decimal and is shown to 6 places. The
            // amount, by contrast, is converted from the component's raw amount.
            text(R.id.tv_fee).text = result.data.second.formatDecimal(6) + " " + symbol
            text(R.id.tv_gas).text = coin.intoDecimal(gas).formatDecimal(6) + " " + coin.symbol
            CommonUtils.findViewInEcoDeposit(fragment, R.id.btn_confirm, "btn_confirm").setOnClickListener(AuthConfirmClickListener(fragment, depositParams, component))
            fragment.maskView.visibility = View.VISIBLE
            fragment.popupWindow.showAtLocation(fragment.rootView, Gravity.BOTTOM, 0, 0)
        }
        // Loading, or any other state, shows nothing once the dialogs are reset.
        if (result is Result2.Failure) {
            fragment.showToast(result.exception.message ?: "unknown error")
        }
    }
}
