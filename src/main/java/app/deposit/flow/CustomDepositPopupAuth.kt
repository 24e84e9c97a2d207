/*
 * Runs a deposit for the given AuthRequest and then shows the outcome on the main thread. The
 * suspend deposit call finishes in the caller's coroutine before any UI work starts, and only its
 * result is passed into the block launched on Dispatchers.Main in the given scope. A failure shows
 * a toast. A success inflates a bottom popup whose confirm and close buttons both close it, and
 * whose dismissal runs ClearAmountAction for the fragment.
 */
package app.deposit.flow

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import app.channel.utils.result.Result2
import app.transaction.component.AuthRequest as AuthRequest
import app.ui.popup.slippage.PopupCloseClickListener
import app.ui.popup.slippage.PopupCloseClickListener2
import app.util.CommonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.meltanor.walletv3.R

class CustomDepositPopupAuth(
   private val fragment: DepositFragment,
   private val request: AuthRequest
) : suspend (CoroutineScope) -> Unit {
   override suspend fun invoke(scope: CoroutineScope) {
      val viewModel = fragment.viewModel
      // This is awaited before the launch below, so the dialogs stay up until the deposit returns.
      val result =  viewModel.deposit(request)

      scope.launch(Dispatchers.Main) {
         // The dialogs are dismissed for every result, including variants that fall to the empty
         // else branch and show nothing more.
         fragment.dismissDialogs()
         when(result) {
            is Result2.Failure -> {
               // If the exception has no message, a fixed text is shown instead.
               fragment.showToast(result.exception.message ?: "unknown error")
            }
            is Result2.Success -> {
               val activity = fragment.requireActivity()
               val dismissListener = ClearAmountAction(fragment)
               val root = LayoutInflater.from(activity).inflate(R.layout.popup_commit_success, null)
               val successBt = root.findViewById<Button>(R.id.btn_confirm)
               val close = root.findViewById<ImageView>(R.id.iv_close)

               // The popup spans the full width and takes its layout's height.
               val popupWindow: PopupWindow = CommonUtils.createPopupWindow(
                  root,
                  RelativeLayout.LayoutParams.MATCH_PARENT,
                  RelativeLayout.LayoutParams.WRAP_CONTENT,
                  true,
                  true
               )
               // The transparent drawable keeps the popup's own layout background visible.
               // Together with outside touch enabled, it lets a tap outside the popup dismiss it
               // and so trigger the dismiss listener.
               popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
               popupWindow.isOutsideTouchable = true
               popupWindow.isTouchable = true
               popupWindow.animationStyle = R.style.ZKSPopup_Bottom
               popupWindow.setOnDismissListener(
                  app.ui.popup.slippage.PopupDismissListener(
                  dismissListener
               )
               )
               successBt.setOnClickListener(
                  PopupCloseClickListener(
                  popupWindow
               )
               )
               close.setOnClickListener(
                  PopupCloseClickListener2(
                  popupWindow
               )
               )
               // The mask dims the fragment behind the popup before the popup is shown.
               fragment.maskView.visibility = View.VISIBLE
               popupWindow.showAtLocation(
                  fragment.rootView,
                  Gravity.BOTTOM,
                  0,
                  0
               )
            }
            else -> {}
         }
      }
   }
}
