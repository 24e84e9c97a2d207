package app.asset.home

import app.settings.AddTokenFragment
import org.meltanor.walletv3.activity.FragmentContainerActivity

/**
 * opens the add token page when there is an account, else shows the account popup
 */
class AssetL2Erc20ClickJob(
  private val fragment: AssetL2ERC20Fragment
) : Job<Unit> {
  override suspend fun run() {
    val account = fragment.accountRepo.getCurrentAccount()
    if (account != null) {
      FragmentContainerActivity.start(fragment.requireActivity(), target = AddTokenFragment::class)
    } else {
      val rootView = fragment.rootView ?: return
      // The mask is shown before the popup so it covers the page while the popup is open.
      fragment
        .vMask
        .visible()
      fragment
        .adapterLazy
        .value
        .show(fragment.requireActivity(), anchorView = rootView)
    }
  }
}
