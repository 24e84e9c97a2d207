package app.settings

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.ui.liquidity.dataOrNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.meltanor.walletv3.R
import org.meltanor.walletv3.app.data.AppSyncConf
import org.meltanor.walletv3.webview.MeltaNorWebActivity

/**
 * Fetches the app config and opens the terms of service page
 */
internal suspend fun AboutUsFragment.syncAboutUs() {
    // A null result is treated as a network failure below; the cast lets a failed unwrap fall
    // through as null.
    val conf = commonRepo.getSyncConf(1L).dataOrNull() as AppSyncConf?

    (viewLifecycleOwnerLiveData.value ?: return).lifecycleScope.launch(Dispatchers.Main) {
        // Dialogs are dismissed before either outcome so none stays open.
        dismissDialogs()

        if (conf == null) { // network error
            Toast.makeText(requireActivity(), getString(R.string.network_error), Toast.LENGTH_SHORT).show()
            return@launch
        }

        // jump to web page to show
        MeltaNorWebActivity.start(requireActivity(), conf.agreement)
    }
}
