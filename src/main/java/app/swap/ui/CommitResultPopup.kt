/*
 * Runs a swap request and reports the outcome, as a suspend function object that takes a coroutine
 * scope. While the fragment's dialog is shown, it calls the view model's swap and clears the
 * dialogs before branching on the result. On success it inflates a bottom popup over the
 * activity's content view and makes the fragment's vMask visible. The popup's dismiss listener
 * wraps HideMaskOnError. On failure it shows a toast, and any other result kind does nothing.
 */
package app.swap.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.PopupWindow
import app.channel.utils.result.Result2
import app.transaction.component.TxComponentSwap
import kotlinx.coroutines.CoroutineScope
import app.ui.popup.slippage.PopupCloseClickListener
import app.ui.popup.slippage.PopupCloseClickListener2
import app.ui.popup.slippage.PopupDismissListener
import org.meltanor.walletv3.R

class CommitResultPopup(
    private val fragment: SwapFragment,
    private val request: TxComponentSwap
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.showDialog()
        // Suspends until the view model returns, so resetDialogs only runs after the swap call
        // completes.
        val result = fragment.viewModel.swap(request)
        fragment.resetDialogs()
        if (result is Result2.Success) {
            // show success
            val parent = fragment.requireActivity().window.findViewById<View>(android.R.id.content)
            // If the content view cannot be found, nothing is shown and vMask is left untouched.
            if (parent != null) {
                val activity = fragment.requireActivity()
                // Handed to PopupDismissListener below, so it runs whenever the popup closes,
                // whether by button or by an outside touch.
                val dismissListener = HideMaskOnError(fragment)
                val contentView = LayoutInflater.from(activity)
                    .inflate(R.layout.popup_commit_success, null)
                // The `!!` throws a NullPointerException if the inflated layout lacks these ids.
                val confirmButton = contentView.findViewById<Button>(R.id.btn_confirm)!!
                val closeButton = contentView.findViewById<ImageView>(R.id.iv_close)!!
                val popupWindow = createPopupWindow(
                    contentView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    focusable = true,
                    outsideTouchable = true
                )
                popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                popupWindow.isOutsideTouchable = true
                popupWindow.isTouchable = true
                popupWindow.animationStyle = R.style.ZKSPopup_Bottom
                // The confirm and close buttons each dismiss the popup, so every close path
                // reaches this listener.
                popupWindow.setOnDismissListener(PopupDismissListener(dismissListener))
                confirmButton.setOnClickListener(PopupCloseClickListener(popupWindow))
                closeButton.setOnClickListener(PopupCloseClickListener2(popupWindow))

                // The mask is made visible just before the popup appears, so it is up while the
                // popup is on screen.
                fragment.vMask.visibility = View.VISIBLE
                popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0)
            }
        } else if (result is Result2.Failure) {
            // A failure whose exception has no message still produces a toast, with "unknown
            // error".
            fragment.showToast(result.exception.message ?: "unknown error")
        }
    }
}

// Builds the popup window for the given content view and size.
private fun createPopupWindow(
    contentView: View,
    width: Int,
    height: Int,
    focusable: Boolean,
    outsideTouchable: Boolean
): PopupWindow {
    // With focusable true, the popup takes input focus, so keys such as back reach it rather than
    // the fragment.
    val popupWindow = PopupWindow(contentView, width, height, focusable)
    popupWindow.isOutsideTouchable = outsideTouchable
    return popupWindow
}
