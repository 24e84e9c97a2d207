/*
 * Starts name editing on a tap of the edit icon: it unlocks the field, focuses it, asks for the
 * soft keyboard and moves the cursor to the end.
 */
package app.ui.account

import android.content.Context.INPUT_METHOD_SERVICE
import android.view.View
import android.view.inputmethod.InputMethodManager

class EditNameClickListener(private val fragment: AccountDetailFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        setEditTextLocked(fragment.etName, false)
        val systemService = fragment.requireActivity().getSystemService(INPUT_METHOD_SERVICE)
        val inputMethodManager: InputMethodManager =
            systemService as InputMethodManager
        fragment.etName.requestFocus()
        fragment.etName.isFocusableInTouchMode = true
        inputMethodManager.showSoftInput(fragment.etName, InputMethodManager.SHOW_IMPLICIT)
        // Null text counts as length 0, so the cursor goes to the start.
        fragment.etName.setSelection(fragment.etName.text?.length ?: 0)
    }
}
