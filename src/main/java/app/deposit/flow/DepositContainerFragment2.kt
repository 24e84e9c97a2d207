/*
 * Hosts an ERC-20 deposit child and an NFT deposit child in one container and switches between
 * them with hide/show transactions. onViewReady either reuses the children the fragment manager
 * restored or adds only the one the launch flag asks for. The other child is added the first time
 * show or hide switches to it. The attached and selected flags are shared by onViewReady, show and
 * hide, so a child that is already in the container is shown rather than added again. isShowing is
 * a separate 500 ms throttle.
 */
package app.deposit.flow

import android.app.Activity
import android.os.Bundle
import android.view.View
import app.ui.loadlist.BaseFragment
import org.meltanor.walletv3.R
import org.meltanor.walletv3.activity.FragmentContainerActivity

class DepositContainerFragment2 : BaseFragment(), GasPopupController {
    companion object {
        /**
         * Opens the container activity with this fragment; the flag picks which child is added
         * first.
         */
        fun start(activity: Activity, renderNft: Boolean) {
            FragmentContainerActivity.start(
                activity, DepositContainerFragment2::class, Bundle().also {
                    it.putBoolean("is_render_nft_first", renderNft)
                })
        }
    }

    private var nftSelected: Boolean = false
    private var erc20Attached: Boolean = false
    private var nftAttached: Boolean = false
    private lateinit var depositErc20Fragment: DepositContainerFragment
    private lateinit var depositNftFragment: DepositNftFragment

    override fun getLayoutRes(): Int {
        return R.layout.fragment_only_container
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        val args = this.arguments
        var renderNft: Boolean
        renderNft = if (args != null) {
            args.getBoolean("is_render_nft_first")
        } else {
            false
        }
        val firstAddPosition = if (renderNft) {
            1
        } else {
            0
        }
        // After recreation the fragment manager restores the children itself, so they are looked
        // up by type before new ones are made; adding fresh instances would stack duplicates in
        // the container.
        val restored = childFragmentManager.fragments
        depositErc20Fragment = restored.filterIsInstance<DepositContainerFragment>().firstOrNull() ?: DepositContainerFragment()
        depositNftFragment = restored.filterIsInstance<DepositNftFragment>().firstOrNull() ?: DepositNftFragment(this)
        // If a restored child is already added, only the flags are rebuilt and no transaction
        // runs; for example, an NFT child that is added and not hidden means NFT is selected.
        if (depositErc20Fragment.isAdded || depositNftFragment.isAdded) {
            erc20Attached = depositErc20Fragment.isAdded
            nftAttached = depositNftFragment.isAdded
            nftSelected = nftAttached && !depositNftFragment.isHidden
            return
        }
        // renderNft true gives position 1 and so the NFT child; false or missing arguments give
        // the ERC-20 child.
        val targetContent = if (firstAddPosition == 0) {
            depositErc20Fragment
        } else {
            depositNftFragment
        }
        val beginTransaction = childFragmentManager.beginTransaction()
        beginTransaction.add(R.id.container, targetContent)
        when (targetContent) {
            is DepositContainerFragment -> {
                erc20Attached = true
                nftSelected = false
            }

            is DepositNftFragment -> {
                nftAttached = true
                nftSelected = true
            }
        }
        beginTransaction.show(targetContent)
        beginTransaction.commit()
    }

    /**
     * Switches to the NFT child: hides ERC-20, adds NFT on first use and otherwise just shows it.
     * hide mirrors this for the ERC-20 child.
     */
    override fun show() {
        val beginTransaction = this.childFragmentManager.beginTransaction()
        beginTransaction.hide(depositErc20Fragment)
        if (nftAttached) {
            beginTransaction.show(depositNftFragment)
        } else {
            beginTransaction.add(R.id.container, depositNftFragment)
            nftAttached = true
        }
        nftSelected = true
        beginTransaction.commit()
    }

    override fun hide() {
        val beginTransaction = this.childFragmentManager.beginTransaction()
        beginTransaction.hide(depositNftFragment)
        if (erc20Attached) {
            beginTransaction.show(depositErc20Fragment)
        } else {
            beginTransaction.add(R.id.container, depositErc20Fragment)
            erc20Attached = true
        }
        nftSelected = false
        beginTransaction.commit()
    }

    /**
     * True only while the NFT child is the selected one.
     */
    override fun isValid(): Boolean {
        return nftSelected
    }

    override fun isShowing(): Boolean {
        // reject calls that come within 500 ms of the last accepted one
        val time = System.currentTimeMillis()
        // With an accepted call at 1000 ms, a call at 1400 returns false and leaves lastClickTime
        // unchanged, and a call at 1500 is accepted. The first call always passes because
        // lastClickTime starts at 0.
        if (lastClickTime != 0L && time - lastClickTime < 500) {
            return false
        }
        lastClickTime = time
        return true
    }

    private var lastClickTime = 0L
}
