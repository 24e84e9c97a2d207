/*
 * Handles focus changes on the account-name field of AccountDetailFragment. Gaining focus hides
 * the edit icon. Losing focus shows the icon, locks the field, and saves a changed, non-blank name
 * through AccountUpdateCoroutine.
 */
package app.ui.account

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class NameEditFocusListener(private val fragment: AccountDetailFragment) :
    View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            fragment.ivEditName.visibility = View.VISIBLE
            setEditTextLocked(fragment.etName, true)

            val name = fragment.etName.text?.toString() ?: ""
            // Blank or unchanged input is not saved. For example, "   " is replaced by the
            // account's current name.
            if (name.isBlank() || name == fragment.account.name) {
                // reset name
                fragment.etName.setText(fragment.account.name)
                return
            }

            val account = fragment.account
            val updatedAccount = account.copy(name = name)
            // Launching in the view lifecycle scope cancels the update if the fragment's view is
            // destroyed.
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                AccountUpdateCoroutine(fragment, updatedAccount).invokeSuspend()
            }
        } else {
            fragment.ivEditName.visibility = View.INVISIBLE
        }
    }
}
