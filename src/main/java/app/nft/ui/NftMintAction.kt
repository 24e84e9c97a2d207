/*
 * Runs one NFT mint from the mint fragment and turns its outcome into UI feedback and an analytics
 * event. invoke shows loading, suspends on the view model's createNFT with the captured form
 * values, then clears the dialogs before branching. A failure toasts its message and logs
 * "btn_clicked" with success 0. A success opens a bottom popup over the now visible mask, resets
 * the form, logs success 1 and posts the returned transaction hash to the view model's emitter.
 * Any other result stops once the dialogs are cleared.
 */
package app.nft.ui

import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import app.channel.utils.result.Result as Resource
import app.ui.popup.slippage.PopupCloseClickListener
import app.ui.popup.slippage.PopupCloseClickListener2
import app.ui.popup.slippage.PopupDismissListener
import app.ui.loadlist.getLogger
import app.util.CommonUtils
import org.meltanor.walletv3.R
import org.meltanor.walletv3.data.nft.NFTAttribute
import org.meltanor.walletv3.data.nft.NFTCollection

class NftMintAction(
    private val fragment: NFTMintFragment,
    private val mintName: String,
    private val mintDescription: String,
    private val imageUri: Uri,
    private val animationUri: Uri?,
    private val tokenSymbol: String,
    private val collection: NFTCollection?,
    private val attributes: List<NFTAttribute>
) {
    suspend operator fun invoke() {
        fragment.showLoading()
        val result = fragment.getViewModel().createNFT(
            mintName,
            mintDescription,
            imageUri,
            animationUri,
            tokenSymbol,
            collection,
            attributes
        )
        // This runs before the branch, so loading is cleared for every result, including the one
        // that returns with nothing shown.
        fragment.resetDialogs()
        when (result) {
            is Resource.Failure -> {
                // A throwable without a message still gives the toast and the err_msg parameter
                // readable text.
                val msg = result.throwable.message ?: "Unknown error"
                fragment.showToast(msg)
                val logger = fragment.getLogger()
                val paramsBundle = Bundle()
                paramsBundle.putString("marker", "nft_mint")
                paramsBundle.putLong("success", 0)
                paramsBundle.putString("err_msg", msg)
                logger.logEvent("btn_clicked", paramsBundle)
            }
            is Resource.ResultSuccess -> {
                // pop dialog
                val ctx = fragment.requireActivity()
                val dismissListener = HideMaskOnceLambda(fragment) as () -> Unit
                val view = LayoutInflater.from(ctx).inflate(R.layout.popup_commit_success, null)
                val btnCommit = view.findViewById<Button>(R.id.btn_confirm)
                val ivClose = view.findViewById<ImageView>(R.id.iv_close)
                val popup = CommonUtils.createPopupWindow(view, -1, -2, true, true)
                popup.setBackgroundDrawable(ColorDrawable(0))
                popup.isOutsideTouchable = true
                popup.isTouchable = true
                popup.animationStyle = R.style.ZKSPopup_Bottom
                // Both buttons get listeners that hold the popup, and any dismissal runs
                // HideMaskOnceLambda, which is built from this fragment.
                popup.setOnDismissListener(PopupDismissListener(dismissListener))
                btnCommit.setOnClickListener(PopupCloseClickListener(popup))
                ivClose.setOnClickListener(PopupCloseClickListener2(popup))
                // The mask is made visible just before the popup appears at the bottom of the
                // fragment's root view.
                fragment.vMask.visibility = View.VISIBLE
                popup.showAtLocation(fragment.getRootView(), Gravity.BOTTOM, 0, 0)
                fragment.resetForm()
                val logger = fragment.getLogger()
                val bundle = Bundle()
                bundle.putString("marker", "nft_mint")
                bundle.putLong("success", 1)
                logger.logEvent("btn_clicked", bundle)
                // The success data must be a String; anything else throws here, after the popup
                // and the success log have already happened.
                val txHash = result.data as String
                fragment.getViewModel().emitter.post(txHash)
            }
            else -> {
                return
            }
        }
    }
}
