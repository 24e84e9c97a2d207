/*
 * Ends name editing when the keyboard's Done action fires, by hiding the soft keyboard from the
 * given view's window and clearing focus from the name field.
 */
package app.ui.account

import android.content.Context.INPUT_METHOD_SERVICE
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

class EditNameActionListener(
    private val fragment: AccountDetailFragment,
    private val view: View
) : TextView.OnEditorActionListener {
    override fun onEditorAction(textView: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
        // Any other action returns false so it keeps its default handling, while true marks Done
        // as consumed.
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false
        }
        val systemService = fragment.requireActivity().getSystemService(INPUT_METHOD_SERVICE)
        (systemService as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
        fragment.etName.clearFocus()
        return true
    }
}
