/*
 * Runs as a suspend block for MnemonicGenerateFragment. It asks the fragment's WalletService for
 * the app sync configuration of the default chain, then closes the fragment's dialogs. It then
 * either shows a network-error toast or opens the configured agreement page in
 * MeltaNorWebActivity.
 */
package app.ui.account

import android.widget.Toast
import app.chain.Chain
import app.network.RequestHelper
import kotlinx.coroutines.CoroutineScope
import org.meltanor.walletv3.R
import org.meltanor.walletv3.app.data.AppSyncConf
import org.meltanor.walletv3.webview.MeltaNorWebActivity

class FetchAppSyncConfCoroutine(private val fragment: MnemonicGenerateFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val chain = Chain.defaultChain
        // The request uses the default chain's apiVersion and chainId. A null result from
        // fetchData is handled as a failed fetch.
        val appSyncConf = RequestHelper.fetchData<AppSyncConf>({
            fragment.service.getAppSyncConfig(
                chain.apiVersion, chain.chainId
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
}
