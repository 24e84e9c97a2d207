/*
 * Copies the address of the account shown in an AccountDetailFragment to the system clipboard when
 * the view is clicked. It then shows a short toast confirming the copy.
 */
package app.ui.account

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import org.meltanor.walletv3.R

class AccountCopyClickListener(private val fragment: AccountDetailFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val clipboard =
            fragment.requireActivity()
                .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip stores only the account's address as plain text, under the fixed label
        // "address".
        val clip = ClipData.newPlainText("address", fragment.account.address)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(
            fragment.requireActivity(),
            fragment.getString(R.string.copy_success),
            Toast.LENGTH_SHORT
        ).show()
    }
}
