/*
 * Copies a share link to the clipboard from the records fragment's share popup. The popup is
 * dismissed first, the link is stored as plain-text clip data labelled share, and a short toast
 * confirms the copy.
 */
package app.nft.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import org.meltanor.walletv3.R

class LinkCopyClickListener(
    private val fragment: NftRecordsFragment,
    private val link: String
) : View.OnClickListener
{
    override fun onClick(v: View) {
        fragment.sharePopupWindow.dismiss()
        val clipboard = fragment.requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("share", link)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(fragment.requireActivity(), fragment.getString(R.string.copy_success), Toast.LENGTH_SHORT).show()
    }
}
