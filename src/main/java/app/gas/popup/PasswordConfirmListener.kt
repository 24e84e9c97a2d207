/*
 * Click handler for a password popup: it compares the typed text with the expected password, and
 * on a match sets the shared flag and closes the popup.
 */
package app.gas.popup

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import kotlin.jvm.internal.Ref

import org.meltanor.walletv3.R

class PasswordConfirmListener(val passwordField: EditText, val password: String, val authed: Ref.BooleanRef, val popup: PopupWindow, val activity: FragmentActivity, val helper: AuthPopupHelperImpl): View.OnClickListener {
    override fun onClick(view: View?) {
        val inputPassword = passwordField.text.toString()
        // Exact, case-sensitive comparison.
        if (inputPassword == password) {
            // authed is a Ref.BooleanRef shared with whoever built the listener, so they can read
            // the result after dismissal.
            authed.element = true
            popup.dismiss()
        } else {
            (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(passwordField.windowToken, 0)
            Toast.makeText(helper.context, helper.context.getString(R.string.password_incorrect), Toast.LENGTH_SHORT).show()
        }
    }
}
