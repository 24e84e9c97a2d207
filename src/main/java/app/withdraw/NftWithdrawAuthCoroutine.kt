/*
 * Shows loading, withdraws the NFT through the view model, and on success shows a bottom popup
 * anchored to the activity's content view. On failure it shows a toast instead. It then resets
 * dialogs and refreshes the view model in both cases. There is no dispatcher switch, so every UI
 * call runs in the caller's coroutine context.
 */
package app.withdraw

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import app.transaction.component.TxComponentWithdrawNft
import app.ui.popup.slippage.PopupCloseClickListener
import app.ui.popup.slippage.PopupCloseClickListener2
import app.ui.popup.slippage.PopupDismissListener
import app.util.CommonUtils
import app.channel.utils.result.Result
import org.meltanor.walletv3.R

suspend fun NftWithdrawAuthCoroutine(ctx: NftWithdrawFragment, withdrawNftTx: TxComponentWithdrawNft) {
    ctx.showLoading()
    val viewModel = ctx.viewModel
    val withdrawResult = viewModel.withdraw(withdrawNftTx)
    when (withdrawResult) {
        is Result.ResultSuccess -> {
            val activity = ctx.requireActivity()
            // The popup is anchored to the window's content view, not to the fragment's own root.
            val contentView = activity.window.findViewById<View?>(android.R.id.content)
            // When the content view is missing, no popup or mask is shown, yet the reset and
            // refresh below still run.
            if (contentView != null) {
                val popupContent = LayoutInflater.from(activity).inflate(R.layout.popup_commit_success, null)
                val btnConfirm: Button = popupContent.findViewById(R.id.btn_confirm)
                val ivClose: ImageView = popupContent.findViewById(R.id.iv_close)
                val popupWindow = CommonUtils.createPopupWindow(
                        popupContent,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        true,
                        true
                )
                popupWindow.setBackgroundDrawable(ColorDrawable(0))
                popupWindow.isOutsideTouchable = true
                popupWindow.isTouchable = true
                popupWindow.animationStyle = R.style.ZKSPopup_Bottom
                // Dismissal runs HideMaskFunction with this fragment.
                popupWindow.setOnDismissListener(PopupDismissListener(HideMaskFunction(ctx)))
                btnConfirm.setOnClickListener(PopupCloseClickListener(popupWindow))
                ivClose.setOnClickListener(PopupCloseClickListener2(popupWindow))
                // The mask is shown before the popup and is tied to the popup's dismiss listener.
                ctx.vMask.visibility = View.VISIBLE
                popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0)
            }
        }
        is Result.Failure -> ctx.showToast(withdrawResult.exception.message ?: "unknown error")
    }
    // This runs after either branch, so on success the popup is already on screen when dialogs are
    // reset and data is refreshed.
    ctx.resetDialogs()
    ctx.viewModel.refresh()
}
