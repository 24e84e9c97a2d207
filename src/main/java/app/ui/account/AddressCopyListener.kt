/*
 * Click handler that copies an account's address to the system clipboard as plain text and
 * confirms with a short toast.
 */
package app.ui.account

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import org.meltanor.walletv3.R
import org.meltanor.walletv3.database.Account

internal class AddressCopyListener(
    private val fragment: PaymentCodeEntryFragment,
    private val account: Account,
) : View.OnClickListener {

    override fun onClick(v: View?) {

        // requireActivity throws if the fragment is not attached, so this click must only arrive
        // while the fragment is attached to its activity.
        val clipboard = fragment.requireActivity().getSystemService(Context.CLIPBOARD_SERVICE)
                as ClipboardManager
        val clip = ClipData.newPlainText("address", account.address)
        clipboard.setPrimaryClip(clip)

        Toast.makeText(fragment.requireActivity(), fragment.getString(R.string.copy_success), Toast.LENGTH_SHORT).show()
    }
}
