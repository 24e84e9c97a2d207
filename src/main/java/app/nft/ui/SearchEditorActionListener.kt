/*
 * Hides the soft keyboard when the search field sends a next or done action, and reports that
 * action as handled. Any other action is left to the default handling.
 */
package app.nft.ui

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

class SearchEditorActionListener constructor(
    private val fragment: AllCollectionsFragment, private val view: View
) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
            val inputManager =
                fragment.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Uses the window token of the view given in the constructor, not of v. The flags are
            // 0.
            inputManager.hideSoftInputFromWindow(view.windowToken, 0)
            // Returning true marks the action as consumed, so the editor does not also run its
            // default next or done behaviour.
            true
        } else{
            false
        }
    }
}
