/*
 * Switches one container between an ERC-20 withdraw child and an NFT withdraw child, and serves as
 * the TransferPageSwitcher that those children query and call. On first view it adds only the page
 * chosen by the arguments. The other page is added on its first switch, and after that the two are
 * hidden and shown rather than replaced. Three flags track which children have been added and
 * which is selected. After recreation these flags are rebuilt from the tagged fragments that the
 * child manager restored.
 */
package app.withdraw

import android.app.Activity
import android.os.Bundle
import android.view.View
import app.transfer.ui.TransferPageSwitcher
import app.ui.loadlist.BaseFragment
import org.meltanor.walletv3.R
import org.meltanor.walletv3.activity.FragmentContainerActivity
import org.meltanor.walletv3.utils.ZKSpaceNaviParams

class WithdrawContainerFragment : BaseFragment(), TransferPageSwitcher {

    override fun getLayoutRes(): Int {
        return R.layout.fragment_only_container
    }

    /**
     * Created lazily so naviParams, read in onViewReady, is already set when the child's arguments
     * are built. A child restored by the child manager is reused instead of creating a new one.
     */
    private val erc20Fragment: Erc20WithdrawFragment by lazy { childFragmentManager.findFragmentByTag("erc20") as? Erc20WithdrawFragment ?: Erc20WithdrawFragment().apply { naviParams?.let {
        arguments = Bundle().apply {
            putParcelable("navi", it)
        } } } }
    /**
     * The id is passed to the NFT child as its decimal string.
     */
    private val nftFragment: NftWithdrawFragment by lazy { childFragmentManager.findFragmentByTag("nft") as? NftWithdrawFragment ?: NftWithdrawFragment().apply { selectedNftId?.let {
        arguments = Bundle().apply { putString("selected_nft_id", it.toString()) } } } }

    /**
     * While a flag is false, the next switch adds that child with its tag instead of showing it,
     * so no fragment is added twice.
     */
    private var erc20Added: Boolean = false
    private var nftAdded: Boolean = false
    /**
     * Read by getNftShown and set by every path that adds or shows a child.
     */
    private var nftSelected: Boolean = false
    private var selectedNftId: ULong? = null
    private var naviParams: ZKSpaceNaviParams? = null

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // toULong throws NumberFormatException for a non-numeric or negative string.
        selectedNftId = arguments?.getString("selected_nft")?.toULong()
        // For example, with no flag but selected_nft set to "5", the NFT page is rendered first.
        val renderNftFirst = ((arguments?.getBoolean("is_render_nft_first") ?: false) ||
                (selectedNftId != null))
        naviParams = arguments?.getParcelable("navi")
        val restoredErc20 = childFragmentManager.findFragmentByTag("erc20")
        val restoredNft = childFragmentManager.findFragmentByTag("nft")
        // On restore, the argument-based choice is ignored and only the flags are rebuilt. A
        // visible restored NFT child makes nftSelected true.
        if (restoredErc20 != null || restoredNft != null) {
            erc20Added = restoredErc20 != null
            nftAdded = restoredNft != null
            nftSelected = restoredNft != null && !restoredNft.isHidden
            return
        }
        // This is the first access of the lazy child, so naviParams and selectedNftId are already
        // set when its arguments are built.
        val rendered = if (renderNftFirst) nftFragment else erc20Fragment
        childFragmentManager.beginTransaction()
                .add(R.id.container, rendered, if (renderNftFirst) "nft" else "erc20")
                .let {
                    // The flags are set inside the chain, before the commit is executed.
                    when (rendered) {
                        is Erc20WithdrawFragment -> { erc20Added = true; nftSelected = false }
                        is NftWithdrawFragment -> { nftAdded = true; nftSelected = true }
                        else -> {}
                    }
                    it
                }
                .show(rendered)
                .commit()
    }

    override fun showNftPage() {
        childFragmentManager.beginTransaction()
                .hide(erc20Fragment)
                .let {
                    // Starting from the ERC-20 page, the first call adds the NFT child with tag
                    // "nft", and later calls only show it.
                    if (nftAdded)
                        it.show(nftFragment)
                    else {
                        nftAdded = true
                        it.add(R.id.container, nftFragment, "nft")
                    }
                }
                .also { nftSelected = true }
                .commitAllowingStateLoss()
    }

    /**
     * Mirrors showNftPage: hiding a fragment that was never added does nothing, and erc20 is added
     * on first use.
     */
    override fun showTokenPage() {
        childFragmentManager.beginTransaction()
                .hide(nftFragment)
                .let {
                    if (erc20Added)
                        it.show(erc20Fragment)
                    else {
                        erc20Added = true
                        it.add(R.id.container, erc20Fragment, "erc20")
                    }
                }
                .also { nftSelected = false }
                .commitAllowingStateLoss()
    }

    override fun getNftShown(): Boolean = nftSelected

    companion object {
        /**
         * This sets only the render flag, so the container starts without navi params.
         */
        fun startRenderNftFirst(activity: Activity, renderNftFirst: Boolean) {
            val bundle = Bundle().apply { putBoolean("is_render_nft_first", renderNftFirst) }
            FragmentContainerActivity.start(activity, WithdrawContainerFragment::class, bundle)
        }

        /**
         * This sets only navi params, so the ERC-20 page renders first unless the child manager
         * restores one.
         */
        fun startWithNavi(activity: Activity, naviParams: ZKSpaceNaviParams) {
            val bundle = Bundle().apply {
                putParcelable("navi", naviParams)
            }
            FragmentContainerActivity.start(activity, WithdrawContainerFragment::class, bundle)
        }
    }
}
