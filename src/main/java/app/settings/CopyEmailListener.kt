/*
 * Copies the contact email string to the clipboard as plain text labelled meltanor_email, then
 * shows a short confirmation toast.
 */
package app.settings

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import org.meltanor.walletv3.R

class CopyEmailListener(private val owner: TokenListFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // requireActivity throws when the owner fragment is detached, so this only works while the
        // fragment is attached.
        val clipboard: ClipboardManager = owner.requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("meltanor_email", owner.getString(R.string.contact_email_address))
        clipboard.setPrimaryClip(clip)
        Toast.makeText(owner.requireActivity(), owner.getString(R.string.copy_success), Toast.LENGTH_SHORT).show()
    }
}
