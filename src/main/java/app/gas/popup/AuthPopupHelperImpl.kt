/*
 * Builds a new password popup on each authenticate call. The confirm listener records the outcome
 * in a flag that the dismiss listener reads, so the reported result is whatever the flag holds
 * when the popup closes.
 */
package app.gas.popup

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.fragment.app.FragmentActivity
import app.repository.AccountRepository
import kotlin.jvm.internal.Ref
import org.meltanor.walletv3.R

/**
 * A bottom popup with a password field. PasswordConfirmListener closes it on the right password
 * and shows a toast on a wrong one; closing it in any way reports the result.
 */
class AuthPopupHelperImpl(val context: Context, val accountRepository: AccountRepository) : ApproveHelper {
    override fun authenticate(activity: FragmentActivity, password: String, onResult: (Boolean) -> Unit, onDismiss: () -> Unit) {
        val contentView = LayoutInflater.from(activity).inflate(R.layout.popup_auth_password, null)
        val etPassword: EditText = contentView.findViewById(R.id.et_password)
        // The flag starts false, so closing the popup before a correct password, by the close icon
        // or by an outside touch, reports false.
        val authed = Ref.BooleanRef()
        val popup = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
            setBackgroundDrawable(ColorDrawable(0))
            isOutsideTouchable = true
            animationStyle = R.style.ZKSPopup_Bottom
            // The result is reported first and onDismiss runs after it, on every dismissal. Each
            // call makes its own popup and flag, so separate calls don't mix their results.
            setOnDismissListener {
                onResult(authed.element)
                onDismiss()
            }
        }
        contentView.findViewById<ImageView>(R.id.iv_close).setOnClickListener { popup.dismiss() }
        contentView.findViewById<Button>(R.id.btn_confirm)
            .setOnClickListener(PasswordConfirmListener(etPassword, password, authed, popup, activity, this))
        // The popup is anchored to the activity's decor view, so it sits at the bottom of the
        // whole window rather than of one fragment.
        popup.showAtLocation(activity.window.decorView, Gravity.BOTTOM, 0, 0)
    }
}
