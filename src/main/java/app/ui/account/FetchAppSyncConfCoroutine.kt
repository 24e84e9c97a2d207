package app.ui.account

import android.widget.Toast
import app.domain.Chain
import app.network.RequestHelper
import org.meltanor.walletv3.R
import org.meltanor.walletv3.app.data.AppSyncConf
import org.meltanor.walletv3.webview.MeltaNorWebActivity

/**
 * Fetches the sync config for the default chain and opens its agreement page. On a null result it
 * shows a network-error toast instead.
 */
suspend fun fetchAppSyncConf(fragment: MnemonicGenerateFragment) {
    val chain = Chain.defaultChain
    val appSyncConf = RequestHelper.instance.fetchData<AppSyncConf>({
        fragment.service.getAppSyncConf(
            chain.chainName, chain.chainId
        )
    }, 1)
    // Dialogs are dismissed before the null check, so they close on both success and failure.
    fragment.dismissDialogs()
    if (appSyncConf == null) {
        Toast.makeText(
            fragment.requireActivity(),
            fragment.getString(R.string.network_error),
            Toast.LENGTH_SHORT
        ).show()
        return
    }
    MeltaNorWebActivity.start(fragment.requireActivity(), appSyncConf.agreement)
}
