/*
 * Runs the classic deposit and turns its outcome into UI. The deposit call runs in the caller's
 * context. A launch on the main thread then dismisses the fragment's dialogs before it shows a
 * popup at the bottom of the fragment's root view or a toast with the failure's message. Both the
 * confirm button and the close icon only close the popup.
 */
package app.deposit.flow

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import app.channel.utils.result.Result2
import app.transaction.component.AuthRequest
import app.ui.popup.slippage.PopupCloseClickListener
import app.ui.popup.slippage.PopupCloseClickListener2
import app.ui.popup.slippage.PopupDismissListener
import app.util.CommonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.meltanor.walletv3.R

/**
 * The classic deposit once the password is given (`ShowLoadingObserver` launches it): approve where
 * needed and deposit through the view model, then the success popup, whose dismissal clears the
 * form, or the error's toast.
 */
class ApproveToDepositPopupAuth(private val fragment: ClassicDepositFragment, private val request: AuthRequest) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The deposit is awaited before any UI work, so the dialogs stay up until it returns.
        val result = fragment.viewModel.deposit(request)
        // The popup and the toast touch views, so they must run on the main thread whatever
        // dispatcher invoke runs on.
        scope.launch(Dispatchers.Main) {
            fragment.dismissDialogs()
            // Loading, or any other state, shows nothing, though the dialogs have already been
            // dismissed.
            when (result) {
                is Result2.Success -> {
                    val root = LayoutInflater.from(fragment.requireActivity()).inflate(R.layout.popup_commit_success, null)
                    // -1 and -2 are Android's MATCH_PARENT and WRAP_CONTENT: full width, and
                    // height fitted to the content.
                    val popupWindow = CommonUtils.createPopupWindow(root, -1, -2, true, true)
                    popupWindow.setBackgroundDrawable(ColorDrawable(0))
                    popupWindow.isOutsideTouchable = true
                    popupWindow.animationStyle = R.style.ZKSPopup_Bottom
                    popupWindow.setOnDismissListener(PopupDismissListener(DepositMaskResetAction(fragment)))
                    root.findViewById<Button>(R.id.btn_confirm).setOnClickListener(PopupCloseClickListener(popupWindow))
                    root.findViewById<ImageView>(R.id.iv_close).setOnClickListener(PopupCloseClickListener2(popupWindow))
                    // The mask behind the popup is shown only on success; a failure leaves it as
                    // it was.
                    fragment.vMask.visibility = View.VISIBLE
                    popupWindow.showAtLocation(fragment.rootView, Gravity.BOTTOM, 0, 0)
                }
                is Result2.Failure -> fragment.showToast(result.exception.message ?: "unknown error")
                else -> {}
            }
        }
    }
}
