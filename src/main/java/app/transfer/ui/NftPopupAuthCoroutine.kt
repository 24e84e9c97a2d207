/*
 * Submits an NFT transfer through the fragment's view model and reports the result. On success it
 * inflates a commit-success popup, shows the fragment's mask and anchors the popup to the bottom
 * of the activity's content view. On failure it shows a toast. In both cases the fragment's
 * dialogs are then reset and the view model refreshed. The popup's dismiss listener runs
 * HideSecondaryMaskAction, and its confirm and close buttons are wired to the popup close
 * listeners.
 */
package app.transfer.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import app.channel.utils.result.Result
import app.transaction.component.TxComponentTransferNft
import app.ui.popup.slippage.PopupCloseClickListener
import app.ui.popup.slippage.PopupCloseClickListener2
import app.ui.popup.slippage.PopupDismissListener
import app.util.CommonUtils
import org.meltanor.walletv3.R

class NftPopupAuthCoroutine(
    private val fragment: TransferNftL2Fragment,
    private val nftItem: TxComponentTransferNft,
) {
    suspend operator fun invoke() {
        fragment.showLoading()

        // This suspends until the transfer returns a Result, and the branch below depends on its
        // type.
        val result = fragment.viewModel.transfer(nftItem)
        when (result) {
            is Result.ResultSuccess -> {
                fragment.requireActivity().let { activity ->
                    val rootView = activity.window.findViewById<View>(android.R.id.content)
                    // If the activity has no content view, no popup is shown, but the reset and
                    // refresh after the when still run.
                    rootView?.let {
                        val popupView = LayoutInflater.from(activity)
                            .inflate(R.layout.popup_commit_success, null)
                        val confirmBtn = popupView.findViewById<Button>(R.id.btn_confirm)
                        val closeBtn = popupView.findViewById<ImageView>(R.id.iv_close)
                        // -1 and -2 equal the platform's ViewGroup.LayoutParams MATCH_PARENT and
                        // WRAP_CONTENT values.
                        val popupWindow =
                            CommonUtils.createPopupWindow(
                                popupView,
                                -1,
                                -2,
                                true,
                                true
                            )
                        // A transparent background drawable lets the PopupWindow react to outside
                        // touches, set on the next line, without drawing a frame.
                        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        popupWindow.isOutsideTouchable = true
                        popupWindow.isTouchable = true
                        popupWindow.animationStyle = R.style.ZKSPopup_Bottom
                        popupWindow.setOnDismissListener(
                            PopupDismissListener(
                                HideSecondaryMaskAction(
                                    fragment
                                )
                            )
                        )
                        confirmBtn.setOnClickListener(PopupCloseClickListener(popupWindow))
                        closeBtn.setOnClickListener(PopupCloseClickListener2(popupWindow))
                        // The mask is made visible just before the popup appears. The dismiss
                        // listener set above runs HideSecondaryMaskAction once the popup closes.
                        fragment.maskView.visibility = View.VISIBLE
                        popupWindow.showAtLocation(it, Gravity.BOTTOM, 0, 0)
                    }
                }
            }
            is Result.Failure -> {
                fragment.showToast(result.throwable.message ?: "unknown error")
            }
        }
        // These run after either branch, so the fragment is reset and its data reloaded even when
        // the transfer fails.
        fragment.resetDialogs()
        fragment.viewModel.refresh()
    }
}
