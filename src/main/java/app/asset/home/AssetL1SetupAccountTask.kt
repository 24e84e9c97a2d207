/*
 * Reads the current account, then switches to the main dispatcher for the UI step. With an account
 * it starts the container activity hosting AddTokenFragment. Otherwise it shows the mask view and
 * a tooltip anchored on the fragment's root view.
 */
package app.asset.home

import android.view.View
import app.settings.AddTokenFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.meltanor.walletv3.activity.FragmentContainerActivity

/**
 * 有账户时打开添加代币页面，否则提示选择账户
 */
internal class AssetL1SetupAccountTask(
    private val scope: CoroutineScope,
    private val fragment: AssetL1Fragment
) {
    suspend fun run() {
        val currentAccount = fragment.accountRepo.getCurrentAccount()
        // The account is already resolved here, so the launched block only branches on it; Main is
        // needed because both branches start activities or touch views.
        scope.launch(Dispatchers.Main) {
            if (currentAccount != null) {
                FragmentContainerActivity.start(
                    fragment.requireActivity(),
                    AddTokenFragment::class
                )
            } else {
                // 提示设置地址
                fragment.rootView?.run {
                    // Skipped entirely when rootView is null, since the tooltip has no anchor
                    // then.
                    fragment.maskView.visibility = View.VISIBLE
                    fragment.tooltipHelper.show(
                        fragment.requireActivity(),
                        this
                    )
                }
            }
        }
    }
}
