/*
 * Checks for an app upgrade by fetching through RequestHelper on the caller's dispatcher. It then
 * returns to the main thread for the result. After dismissing dialogs, it either shows the
 * no-updates toast or hands the info to upgradeHelper.
 */
package app.settings

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.network.RequestHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.meltanor.walletv3.R
import org.meltanor.walletv3.utils.AppUpgradeInfo

/**
 * Action of upgrade checking
 */
internal suspend fun AboutUsFragment.checkForUpgrade() {
    // The cast accepts null, but a non-null result of another type throws ClassCastException.
    val info = RequestHelper
        .fetchData({ service.checkAppUpgrade() }, 1) as AppUpgradeInfo?
    // The view may be gone by the time the request returns; then nothing is shown.
    val owner = viewLifecycleOwnerLiveData.value ?: return

    // A failed fetch and an invalid result show the same toast. Here dismissDialogs runs after the
    // toast, while on the upgrade path it runs before showUpgrade.
    if (info == null) { // error
        owner.lifecycleScope.launch(Dispatchers.Main) {
            Toast.makeText(requireActivity(), getString(R.string.no_updates), Toast.LENGTH_SHORT).show()
            dismissDialogs()
        }
    } else if (!info.isValid) { // no upgrade
        owner.lifecycleScope.launch(Dispatchers.Main) {
            Toast.makeText(requireActivity(), getString(R.string.no_updates), Toast.LENGTH_SHORT).show()
            dismissDialogs()
        }
    } else {
        owner.lifecycleScope.launch(Dispatchers.Main) {
            dismissDialogs()
            upgradeHelper.showUpgrade(childFragmentManager, info, appStateRepo)
        }
    }
}
