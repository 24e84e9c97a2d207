/*
 * Performs an NFT deposit through the fragment's view model, then handles the result on the main
 * thread. Dialogs are reset first. A success clears the contract address and token id inputs and
 * shows a bottom confirmation popup over a visible mask, while a failure shows a toast. The class
 * is a suspend function that takes the scope it launches the UI work into, so the caller decides
 * where the deposit call itself runs.
 */
package app.deposit.flow

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import app.ui.popup.slippage.PopupCloseClickListener
import app.ui.popup.slippage.PopupCloseClickListener2
import app.ui.popup.slippage.PopupDismissListener
import app.util.CommonUtils
import app.channel.utils.result.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.meltanor.walletv3.R

class DepositNftPopupAuthJob(
    private val fragment: DepositNftFragment,
    private val info: DepositNftConfirmData,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // The deposit runs in the caller's coroutine context, and only the result handling below
        // is moved to the main dispatcher, which view access requires.
        val outcome = fragment.getViewModel().deposit(info.component)
        coroutineScope.launch(Dispatchers.Main) {
            // The reset happens for every outcome, before branching on it.
            fragment.resetDialogs()
            when (outcome) {
                is Result.ResultSuccess -> {
                    fragment.etContractAddress.setText("")
                    fragment.etTokenId.setText("")
                    // The popup is anchored to the activity's content view. If that view is
                    // missing, the launch returns after the inputs were already cleared, so no
                    // popup is shown and the mask is not touched.
                    val container = fragment.requireActivity().window.findViewById<View>(
                        android.R.id.content
                    ) ?: return@launch
                    val popupDrawable = ColorDrawable(Color.TRANSPARENT)
                    val onDismiss = NftMaskHideCallback(fragment)
                    val popupContentView =
                        LayoutInflater.from(fragment.requireActivity())
                            .inflate(R.layout.popup_commit_success, null)
                    val txLink =
                        popupContentView.findViewById<Button>(R.id.btn_confirm)
                    val closeBtn =
                        popupContentView.findViewById<ImageView>(R.id.iv_close)
                    val mDepositResultPopupWindow = CommonUtils.createPopupWindow(
                        popupContentView,
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        true,
                        true,
                    )
                    // A transparent background is combined with outside touch so that a tap
                    // outside the popup can dismiss it.
                    mDepositResultPopupWindow.setBackgroundDrawable(popupDrawable)
                    mDepositResultPopupWindow.isOutsideTouchable = true
                    mDepositResultPopupWindow.isTouchable = true
                    mDepositResultPopupWindow.animationStyle = R.style.ZKSPopup_Bottom
                    mDepositResultPopupWindow.setOnDismissListener(PopupDismissListener(onDismiss))
                    // The confirm button and the close icon both get listeners holding this popup,
                    // and dismissal reaches onDismiss through the PopupDismissListener set above.
                    txLink.setOnClickListener(PopupCloseClickListener(mDepositResultPopupWindow))
                    closeBtn.setOnClickListener(PopupCloseClickListener2(mDepositResultPopupWindow))
                    fragment.vMask.visibility = View.VISIBLE
                    mDepositResultPopupWindow.showAtLocation(
                        container,
                        Gravity.BOTTOM,
                        0,
                        0,
                    )
                }
                is Result.Failure -> {
                    // A throwable without a message falls back to fixed text, so the toast is
                    // never empty.
                    fragment.showToast(outcome.throwable.message ?: "unknown error")
                }
            }
        }
    }
}
