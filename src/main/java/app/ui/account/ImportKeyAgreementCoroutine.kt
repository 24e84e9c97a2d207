/*
 * Loads the app sync configuration for the default chain. When the request ends, it dismisses the
 * import screen's dialogs and then either opens the returned agreement in a web activity or shows
 * a network-error toast.
 */
package app.ui.account

import android.widget.Toast
import app.chain.Chain
import app.network.RequestHelper
import kotlinx.coroutines.CoroutineScope
import org.meltanor.walletv3.R
import org.meltanor.walletv3.app.data.AppSyncConf
import org.meltanor.walletv3.network.MeltaNorResponse
import org.meltanor.walletv3.webview.MeltaNorWebActivity

class ImportKeyAgreementCoroutine(private val fragment: ImportPrivateKeyFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val chain = Chain.defaultChain
        val request: suspend () -> MeltaNorResponse<AppSyncConf> = {
            fragment.service.getAppSyncConfig(chain.apiVersion, chain.chainId)
        }
        val result =
            RequestHelper.fetchData(request, 1)
        // Dialogs are dismissed before the null check, so they close on both the failure path and
        // the success path.
        fragment.dismissDialogs()
        if (result == null) {
            Toast.makeText(
                fragment.requireActivity(),
                fragment.getString(R.string.network_error),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        MeltaNorWebActivity.start(fragment.requireActivity(), result.agreement)
    }
}
