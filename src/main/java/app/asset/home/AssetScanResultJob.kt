/*
 * Routes scanned text for the L2 asset page. Without a current account it shows the asset dialog
 * and goes no further. With one, a zkspace link, whether direct or wrapped as the path query of a
 * /mobile-share link, is handed to the url launcher. Any other text that yields a valid checksum
 * address gets the account action popup, with the mask shown while the popup is open and hidden
 * when it closes.
 */
package app.asset.home

import android.net.Uri
import app.channel.utils.AddressValidator
import app.gas.popup.AccountActionPopup

class AssetScanResultJob(
  private val fragment: AssetL2ContainerFragment,
  private val scannedUri: String,
) : Job<Unit> {
  override suspend fun run() {
    val account = fragment.accountRepo.getCurrentAccount()
    if (account == null) {
      val rootView = fragment.rootView ?: return
      fragment.assetDialogLazy.value.show(requireActivity = fragment.requireActivity(), anchorView = rootView)
    } else {
      val uri = Uri.parse(scannedUri)
      if (uri.scheme == "zkspace") {
        fragment.urlLauncher.launchUrl(fragment.requireActivity(), scannedUri)
        return
      }
      // when the inner path is not a zkspace link, control falls through to address parsing, which
      // rejects text that does not start with 0x.
      if (uri.path == "/mobile-share") {
        val pathQuery = uri.getQueryParameter("path")
        if (!pathQuery.isNullOrBlank()) {
          val pathUri = Uri.parse(pathQuery)
          if (pathUri.scheme == "zkspace") {
            fragment.urlLauncher.launchUrl(fragment.requireActivity(), pathQuery)
            return
          }
        }
      }
      // the scanned text is taken as an address: 42 characters starting at the 0x prefix
      val accountAddress = scannedUri.let {
        if (scannedUri.startsWith("0x", ignoreCase = true)) {
          val address = it.substring(scannedUri.indexOf("0x", ignoreCase = true))
          // since the text starts with 0x, the substring is the whole text, so any trailing
          // characters after 42 are cut before the checksum check.
          if (address.length > 42) {
            address.subSequence(0, 42).toString().takeIf(AddressValidator::isValidChecksumAddress)
          } else if (address.length == 42 && AddressValidator.isValidChecksumAddress(address)) {
            address
          } else {
            null
          }
        } else {
          null
        }
      }
      if (accountAddress != null) {
        fragment.vMask.visible()
        AccountActionPopup(fragment.requireActivity(), address = accountAddress) {
          fragment.vMask.gone()
        }.show(anchorView = fragment.rootView ?: return, requireActivity = fragment.requireActivity())
      }
    }
  }
}
