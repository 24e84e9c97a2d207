/*
 * Runs the L1 transfer through the fragment's view model inside the caller's coroutine, then posts
 * the outcome to the main dispatcher for display. AuthResultPopup first calls the fragment's
 * resetDialogs. On success it shows a bottom popup over a visible mask, and closing that popup
 * runs ClearAmountFieldsAction. On failure it shows the error message as a toast.
 */
package app.transfer.ui

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.PopupWindow
import app.transaction.component.TxComponentTransferL1
import app.ui.popup.slippage.PopupCloseClickListener
import app.ui.popup.slippage.PopupCloseClickListener2
import app.ui.popup.slippage.PopupDismissListener
import app.util.CommonUtils
import app.channel.utils.result.Result2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.meltanor.walletv3.R

class AuthPopupCoroutine(private val fragment: TransferL1Fragment, private val channelRequest: TxComponentTransferL1) : suspend (CoroutineScope) -> Unit {

    /**
     * The transfer is awaited on whatever context calls invoke. Only the popup work is launched on
     * Dispatchers.Main, because views may only be touched on the main thread.
     */
    override suspend fun invoke(lifecycleScope: CoroutineScope) {
        var result = fragment.viewModel.transfer(channelRequest)
        lifecycleScope.launch(Dispatchers.Main) { 
            AuthResultPopup(fragment, result).show() 
        }
    }

    class AuthResultPopup(private val fragment: TransferL1Fragment, val result: Result2<String>) {

        fun show() {
            fragment.resetDialogs()
            if (result is Result2.Success) {
                val activity = fragment.requireActivity()
                val dismissListener = ClearAmountFieldsAction(fragment)
                val view: View = LayoutInflater.from(activity).inflate(R.layout.popup_commit_success, null)
                val confirmButton: Button = view.findViewById(R.id.btn_confirm)
                val closeIcon: ImageView = view.findViewById(R.id.iv_close)
                val popupWindow: PopupWindow = CommonUtils.createPopupWindow(view, -1, -2, true, true)
                
                // ColorDrawable(0) is fully transparent. Setting a background drawable is what
                // lets outside touches dismiss a PopupWindow on older Android versions.
                popupWindow.setBackgroundDrawable(ColorDrawable(0))
                popupWindow.setOutsideTouchable(true)
                popupWindow.setTouchable(true)
                popupWindow.setAnimationStyle(R.style.ZKSPopup_Bottom)
                // Every way of closing the popup (confirm button, close icon or an outside touch)
                // ends in dismiss. So the amount fields are cleared whichever path is taken.
                popupWindow.setOnDismissListener(PopupDismissListener(dismissListener))
                confirmButton.setOnClickListener(PopupCloseClickListener(popupWindow))
                closeIcon.setOnClickListener(PopupCloseClickListener2(popupWindow))
                
                fragment.maskView.setVisibility(View.VISIBLE)
                popupWindow.showAtLocation(fragment.rootView, Gravity.BOTTOM, 0, 0)
            } else if (result is Result2.Failure) {
                val message = result.error.message
                // An exception without a message falls back to the fixed text.
                fragment.showToast(message ?: "unknown error")
            }
        }
    }
}
