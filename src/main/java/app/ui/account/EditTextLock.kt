package app.ui.account

import android.widget.EditText

/**
 * Locks a text field against editing (no focus, no cursor) or unlocks it. The account detail
 * screen's name field calls it as `AmountFormatter.setEditTextLocked`/`hideKeyboard`, which no
 * file holds.
 */
fun setEditTextLocked(editText: EditText, locked: Boolean) {
    // All three flags flip together, so unlocking restores touch focus and the cursor as well.
    editText.isFocusable = !locked
    editText.isFocusableInTouchMode = !locked
    editText.isCursorVisible = !locked
}
