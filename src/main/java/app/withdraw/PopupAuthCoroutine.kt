/*
 * Submits a fast withdrawal through the view model's wallet behind a loading indicator and then
 * reports the outcome. On success it shows a bottom popup: its confirm and close buttons both
 * close it, and dismissing it runs ClearFieldsAction. On failure it shows the error message as a
 * toast.
 */
package app.withdraw

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.PopupWindow
import app.channel.utils.result.Result
import app.transaction.component.TxComponentFastWithdraw as WalletAccount
import app.ui.popup.slippage.PopupDismissListener
import app.ui.popup.slippage.PopupCloseClickListener
import app.ui.popup.slippage.PopupCloseClickListener2
import org.meltanor.walletv3.R

suspend fun FastWithdrawFragment.popupAuthCoroutine(account: WalletAccount) {
    showLoading()
    val result = viewModel.wallet.fastWithdraw(account)
    // Dialogs are reset before branching so that the loading state is cleared on both outcomes.
    resetDialogs()
    when (result) {
        is Result.ResultSuccess -> {
            val activity = requireActivity()
            val onDismiss = ClearFieldsAction(this)
            // Commit-success popup, shown from the bottom with the mask behind it
            val popupView = LayoutInflater.from(activity).inflate(R.layout.popup_commit_success, null)
            val btnConfirm = popupView.findViewById<Button>(R.id.btn_confirm)
            val ivClose = popupView.findViewById<ImageView>(R.id.iv_close)
            val popupWindow = PopupWindow(
                    popupView,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    true)
            popupWindow.run {
                isFocusable = true
                // Colour value 0 gives a fully transparent background, which also lets taps
                // outside the popup dismiss it.
                setBackgroundDrawable(ColorDrawable(0))
                isOutsideTouchable = true
                isTouchable = true
                animationStyle = R.style.ZKSPopup_Bottom
                setOnDismissListener(PopupDismissListener(onDismiss))
            }
            btnConfirm.setOnClickListener(
                    PopupCloseClickListener(
                            popupWindow))
            ivClose.setOnClickListener(
                    PopupCloseClickListener2(popupWindow))
            // The mask is made visible just before the popup opens, so it lies behind the popup
            // while the popup is shown.
            vMask.visibility = View.VISIBLE
            // rootView!! throws NullPointerException if the fragment has no root view at this
            // point.
            popupWindow.showAtLocation(rootView!!, Gravity.BOTTOM, 0, 0)
        }
        is Result.Failure -> {
            showToast(result.throwable.message ?: "unknown error")
        }
    }
}
