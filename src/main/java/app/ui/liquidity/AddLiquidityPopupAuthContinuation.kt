/*
 * Confirms an add-liquidity request after the user authorizes it, then shows the outcome. It shows
 * loading, suspends on confirmRequest, clears the fragment's dialogs, and only then branches on
 * the result. On success it shows a bottom popup over a dimming mask. The popup's dismiss listener
 * hides the mask again, so the two must stay paired. On failure it shows a toast, and any other
 * result kind does nothing.
 */
package app.ui.liquidity

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import app.channel.utils.result.Result2 as Result
import app.transaction.component.TxComponentAddLiquidity as LiquidityToken
import app.ui.popup.slippage.PopupCloseClickListener
import app.ui.popup.slippage.PopupCloseClickListener2
import app.ui.popup.slippage.PopupDismissListener
import app.util.CommonUtils
import org.meltanor.walletv3.R

class AddLiquidityPopupAuthContinuation(
        private val fragment: AddLiquidityFragment,
        private val request: LiquidityToken
) {
    suspend operator fun invoke() {
        fragment.showLoading()
        val result = fragment.viewModel.confirmRequest(request)
        // resetDialogs runs before the branch, so dialogs are cleared for success, failure and any
        // other result alike.
        fragment.resetDialogs()
        when (result) {
            is Result.Success -> {
                // If the activity's content view is not found, the success popup is skipped
                // without any other feedback.
                fragment.requireActivity().window.findViewById<View>(android.R.id.content)?.let { rootView ->
                    val popupView = LayoutInflater.from(fragment.requireActivity())
                            .inflate(R.layout.popup_commit_success, null)
                    val confirmButton = popupView.findViewById<Button>(R.id.btn_confirm)
                    val closeButton = popupView.findViewById<ImageView>(R.id.iv_close)
                    val popupWindow = CommonUtils.createPopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true, true)

                    // A background drawable lets the popup react to outside touches, and the
                    // transparent colour leaves the inflated layout's own look unchanged.
                    popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    popupWindow.isOutsideTouchable = true
                    popupWindow.isTouchable = true
                    popupWindow.animationStyle = R.style.ZKSPopup_Bottom
                    // This is the only place the mask is hidden, whether the popup closes via the
                    // confirm button, the close icon or an outside touch.
                    popupWindow.setOnDismissListener(PopupDismissListener {
                        if (fragment.vMask.visibility == View.VISIBLE) fragment.vMask.visibility = View.GONE
                    })
                    confirmButton.setOnClickListener(PopupCloseClickListener(popupWindow))
                    closeButton.setOnClickListener(PopupCloseClickListener2(popupWindow))

                    // The mask is made visible before the popup is shown, so it is already in
                    // place behind the popup.
                    fragment.vMask.visibility = View.VISIBLE
                    popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0)
                }
            }
            is Result.Failure -> {
                // Falls back to fixed text when the exception carries no message.
                fragment.showToast(result.exception.message ?: "unknown error")
            }
            else -> {}
        }
    }
}
