/*
 * Runs a classic withdrawal through the view model's wallet, then launches UI work on the main
 * dispatcher in the given scope to reset dialogs and show either a bottom success popup or a toast
 * with the failure message. The withdraw call itself runs in the caller's context. Only the UI
 * part is handed to Main.
 */
package app.withdraw

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import app.transaction.component.TxComponentWithdraw
import app.ui.popup.slippage.PopupCloseClickListener
import app.ui.popup.slippage.PopupCloseClickListener2
import app.ui.popup.slippage.PopupDismissListener
import app.util.CommonUtils
import app.channel.utils.result.Result2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.meltanor.walletv3.R

internal suspend fun ClassicWithdrawAuthCoroutine(scope: CoroutineScope, ctx: ClassicWithdrawFragment, authParams: TxComponentWithdraw) {
    val viewModel = ctx.viewModel
    // This suspends until the result is known, so the UI launch below always sees a finished
    // result.
    val withdrawResult = viewModel.wallet.withdraw(authParams)
    // launch returns at once, so this function returns before the popup or toast appears.
    scope.launch(Dispatchers.Main) {
        ctx.resetDialogs()
        when (withdrawResult) {
            is Result2.Success<*> -> {
                val activity = ctx.requireActivity()
                val contentView = LayoutInflater.from(activity).inflate(R.layout.popup_commit_success, null)
                val btnConfirm: Button = contentView.findViewById(R.id.btn_confirm)
                val ivClose:ImageView = contentView.findViewById(R.id.iv_close)
                val popupWindow = CommonUtils.createPopupWindow(
                        contentView,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        true,
                        true
                )
                // A transparent background is set before the outside-touch and touch flags.
                popupWindow.setBackgroundDrawable(ColorDrawable(0))
                popupWindow.isOutsideTouchable = true
                popupWindow.isTouchable = true
                popupWindow.animationStyle = R.style.ZKSPopup_Bottom
                // Dismissing the popup, by either button or by touching outside, runs
                // ClearFormLambda with this fragment.
                popupWindow.setOnDismissListener(PopupDismissListener(ClearFormLambda(ctx)))
                btnConfirm.setOnClickListener(PopupCloseClickListener(popupWindow))
                ivClose.setOnClickListener(PopupCloseClickListener2(popupWindow))
                // The mask is made visible just before the popup opens at the bottom of the
                // fragment's root view.
                ctx.vMask.visibility = View.VISIBLE
                // rootView!! throws if the fragment has no root view at this point.
                popupWindow.showAtLocation(ctx.rootView!!, Gravity.BOTTOM, 0, 0)
            }
            is Result2.Failure -> ctx.showToast(withdrawResult.exception.message ?: "unknown error")
            else -> {}
        }
    }
}
