/*
 * Fetches the app sync config for the default chain and opens its agreement page in the web
 * activity, or shows a network-error toast when no config comes back.
 */
package app.ui.account

import android.widget.Toast
import app.chain.Chain
import app.network.RequestHelper
import kotlinx.coroutines.CoroutineScope
import org.meltanor.walletv3.R
import org.meltanor.walletv3.app.data.AppSyncConf
import org.meltanor.walletv3.webview.MeltaNorWebActivity

class LoadAgreementCoroutine(
    private val fragment: MnemonicImportFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val chain: Chain = Chain.defaultChain
        val appSyncConf: AppSyncConf? = RequestHelper.fetchData({
            fragment.service.getAppSyncConfig(chain.apiVersion, chain.chainId)
        }, 1)
        // The dialogs are dismissed before the null check, so they close on both success and
        // failure.
        fragment.dismissDialogs()
        if (appSyncConf == null) {
            Toast.makeText(fragment.requireActivity(), fragment.getString(R.string.network_error), 0).show()
        } else {
            MeltaNorWebActivity.start(fragment.requireActivity(), appSyncConf.agreement)
        }
    }
}
