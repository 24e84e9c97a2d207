/*
 * Acts on scanned QR text for AssetL1Fragment. With no current account it only shows the guide
 * popup anchored to the root view. A zkspace-scheme URI, or a /mobile-share link whose path
 * parameter has that scheme, is passed to urlLauncher. Otherwise the code takes the first 42
 * characters from the first "0x" and opens TransferL1Fragment with them as to_address, but only if
 * the checksum check passes. Any other text does nothing.
 */
package app.asset.home

import android.net.Uri
import android.os.Bundle
import app.channel.utils.AddressValidator
import app.transfer.ui.TransferL1Fragment
import org.meltanor.walletv3.activity.FragmentContainerActivity

internal suspend fun AssetL1Fragment.scanResultCoroutine(scannedText: String) {

    val wallet = accountRepo.getCurrentAccount()

    if (wallet != null) {
        val uri = Uri.parse(scannedText)
        if (uri?.scheme == "zkspace") {
            urlLauncher.launchUrl(requireActivity(), scannedText)
            return
        }
        // For a /mobile-share URI, the real target is in the path query parameter. It is launched
        // only if it is non-blank and has the zkspace scheme.
        if (uri?.path == "/mobile-share") {
            val path = uri.getQueryParameter("path")
            if (!path.isNullOrBlank()) {
                val pathUri = Uri.parse(path)
                if (pathUri?.scheme == "zkspace") {
                    urlLauncher.launchUrl(requireActivity(), path)
                    return
                }
            }
        }
        // For example, "ethereum:0x" followed by 40 hex characters and "@1" gives a substring
        // starting at "0x" that is 44 characters long. It is cut to 42 and kept only if the
        // checksum is valid. A substring shorter than 42 characters gives null.
        val toAddress = if (scannedText.contains("0x", ignoreCase = true)) {
            val start = scannedText.indexOf("0x", ignoreCase = true)
            var address = scannedText.substring(start)
            if (address.length > 42) {
                address = address.substring(0, 42)
                if (AddressValidator.isValidChecksumAddress(address)) {
                    address
                } else null
            } else if (address.length == 42 && AddressValidator.isValidChecksumAddress(address)) {
                address
            } else null
        } else null
        if (toAddress != null) {
            val context = requireActivity()
            val bundle = Bundle().apply {
                putString("to_address", toAddress)
            }
            FragmentContainerActivity.start(context, TransferL1Fragment::class, bundle)
        }
    } else {
        // No current account: show the account picker
        val anchorView = rootView
        if (anchorView != null) {
            guideHelper.show(requireActivity(), anchorView)
        }
    }
}
