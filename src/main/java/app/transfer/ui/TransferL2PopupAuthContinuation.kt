/*
 * `popupAuth` runs one submission with loading shown. On success it opens a bottom popup over a
 * visible mask, and on failure it shows a toast. `TransferL2PopupAuthContinuation` wraps it as a
 * suspend function of a scope, so it can be handed to a launcher.
 */
package app.transfer.ui

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.PopupWindow
import app.channel.utils.result.Result2
import kotlinx.coroutines.CoroutineScope
import app.transaction.component.TxComponentTransfer
import app.ui.popup.slippage.PopupCloseClickListener
import app.ui.popup.slippage.PopupCloseClickListener2
import app.ui.popup.slippage.PopupDismissListener
import org.meltanor.walletv3.R

/**
 * Submits the transfer, then shows the success popup or an error toast.
 */
suspend fun TransferL2Fragment.popupAuth(tx: TxComponentTransfer) {
    showLoading()
    val result = viewModel.wallet.transfer(tx)
    // The dialogs are reset before the result is checked, so the loading state ends on success, on
    // failure and on any other result.
    resetDialogs()
    when (result) {
        is Result2.Success -> {
            val context = requireActivity()
            val dismissAction = ClearFormAction(this)
            val contentView = LayoutInflater.from(context).inflate(R.layout.popup_commit_success, null)
            val confirmButton: Button = contentView.findViewById(R.id.btn_confirm)
            val closeButton: ImageView = contentView.findViewById(R.id.iv_close)
            val popupWindow = PopupWindow(
                contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            ).apply {
                isFocusable = true
                // It is fully transparent (`ColorDrawable(0)`), so only the inflated layout is
                // seen.
                setBackgroundDrawable(ColorDrawable(0))
                isOutsideTouchable = true
                isTouchable = true
                animationStyle = R.style.ZKSPopup_Bottom
                // However the popup closes, whether through either button or an outside touch, the
                // dismiss listener runs `ClearFormAction` for this fragment.
                setOnDismissListener(PopupDismissListener(dismissAction))
            }
            confirmButton.setOnClickListener(PopupCloseClickListener(popupWindow))
            closeButton.setOnClickListener(PopupCloseClickListener2(popupWindow))
            // The mask is shown before the popup appears.
            vMask.visibility = View.VISIBLE
            popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0)
        }

        is Result2.Failure -> {
            val message: String? = result.exception.message
            showToast(message ?: "unknown error")
        }
        else -> {}
    }
}

/** The confirmed transfer, as [ConfirmedLambda] launches it. */
class TransferL2PopupAuthContinuation(private val fragment: TransferL2Fragment, private val tx: TxComponentTransfer) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused; the transfer runs in whatever coroutine calls `invoke`.
     */
    override suspend fun invoke(scope: CoroutineScope) = fragment.popupAuth(tx)
}
