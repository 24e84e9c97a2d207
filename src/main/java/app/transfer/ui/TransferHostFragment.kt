/*
 * Hosts a token transfer page and an NFT transfer page in one container and shows one at a time.
 * The opening page comes from the launch arguments, or from pages the child fragment manager has
 * restored. Later switches hide one page and show or add the other. The flags record which pages
 * have been added so each page is added only once, and `showingNft` backs `getNftShown`. The
 * companion opens this fragment through `FragmentContainerActivity` with an arguments bundle.
 */
package app.transfer.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import app.channel.utils.TransferNavArgs
import app.ui.loadlist.BaseFragment
import org.meltanor.walletv3.activity.FragmentContainerActivity
import org.meltanor.walletv3.R

class TransferHostFragment : BaseFragment(), TransferPageSwitcher {

    private var selectedNftId: ULong? = null

    private var navArgs: TransferNavArgs? = null

    /**
     * Reuses the page tagged in the child manager if there is one, else builds a new page carrying
     * `navArgs` under "navi"; since `lazy` reads `navArgs` only once, `onViewReady` must set it
     * before this is first read.
     */
    val tokenPage by lazy {
        (childFragmentManager.findFragmentByTag(TOKEN_PAGE_TAG) as? TransferL2Fragment) ?: TransferL2Fragment().also {
            navArgs?.let { nav ->
                it.arguments = Bundle().apply { putParcelable("navi", nav) }
            }
        }
    }

    /**
     * Same reuse-or-create rule; a new page gets `selectedNftId` as a decimal string, so
     * `selectedNftId` must be set before first access.
     */
    val nftPage by lazy {
        (childFragmentManager.findFragmentByTag(NFT_PAGE_TAG) as? TransferNftL2Fragment) ?: TransferNftL2Fragment().also {
            selectedNftId?.let { nftId ->
                it.arguments = Bundle().apply { putString("selected_nft_id", nftId.toString()) }
            }
        }
    }

    /**
     * Whether each page has been added to the container by this instance; this decides between
     * `show` and `add` when switching.
     */
    private var nftAdded = false
    private var tokenAdded = false

    override fun getLayoutRes(): Int = R.layout.fragment_only_container

    override fun getNftShown(): Boolean = showingNft

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        selectedNftId = arguments?.getString("selected_nft")?.toULong()
        // Any selected NFT forces the NFT page first: arguments holding "selected_nft" = "5" and
        // no flag still give true.
        val renderNftFirst = arguments?.getBoolean("is_render_nft_first") == true || selectedNftId != null

        navArgs = arguments?.getParcelable("navi")

        // Pages kept by the child fragment manager are reused as they are, not added again.
        val restoredToken = childFragmentManager.findFragmentByTag(TOKEN_PAGE_TAG)
        val restoredNft = childFragmentManager.findFragmentByTag(NFT_PAGE_TAG)
        // After recreation, the tagged pages already exist, so the flags are read from them and
        // `showingNft` is true only if the NFT page exists and is not hidden; returning here keeps
        // a second copy from being added.
        if (restoredToken != null || restoredNft != null) {
            tokenAdded = restoredToken != null
            nftAdded = restoredNft != null
            showingNft = restoredNft?.isHidden == false
            return
        }

        val firstPage = if (renderNftFirst) nftPage else tokenPage
        childFragmentManager.beginTransaction().apply {
            add(R.id.container, firstPage, if (firstPage is TransferNftL2Fragment) NFT_PAGE_TAG else TOKEN_PAGE_TAG)
            when (firstPage) {
                is TransferL2Fragment -> {
                    tokenAdded = true
                    showingNft = false
                }
                is TransferNftL2Fragment -> {
                    nftAdded = true
                    showingNft = true
                }
            }
            show(firstPage)
            // `commitNow` applies the add before `onViewReady` returns, so the first page is
            // attached at once.
            commitNow()
        }
    }

    override fun showNftPage() {
        childFragmentManager.beginTransaction().apply {
            // Reading `tokenPage` here builds it if it was never read before.
            hide(tokenPage)
            if (nftAdded) show(nftPage)
            else {
                add(R.id.container, nftPage, NFT_PAGE_TAG)
                nftAdded = true
            }
            showingNft = true
            // `commit` is asynchronous, while `showingNft` changes at once.
            commit()
        }
    }

    override fun showTokenPage() {
        childFragmentManager.beginTransaction().apply {
            hide(nftPage)
            if (tokenAdded) show(tokenPage)
            else {
                add(R.id.container, tokenPage, TOKEN_PAGE_TAG)
                tokenAdded = true
            }
            showingNft = false
            commit()
        }
    }

    private var showingNft = false

    /** The companion as its Java callers hold it: `start(activity, true)` opens the NFT page first. */
    interface Launcher {
        fun start(activity: Activity, isRenderNftFirst: Boolean)
    }

    companion object : Launcher {
        private const val TOKEN_PAGE_TAG = "transfer_token_page"
        private const val NFT_PAGE_TAG = "transfer_nft_page"

        /**
         * Same bundle as `startWithRenderFirst`: only the boolean flag is passed, with no nav
         * args.
         */
        override fun start(activity: Activity, isRenderNftFirst: Boolean) = startWithRenderFirst(activity, isRenderNftFirst)

        /**
         * With only "navi" set, no flag or selected NFT is present, so the token page opens first.
         */
        fun start(activity: Activity, params: TransferNavArgs) {
            val bundle = Bundle().apply {
                putParcelable("navi", params)
            }
            FragmentContainerActivity.start(activity, TransferHostFragment::class, bundle)
        }

        fun startWithRenderFirst(activity: Activity, isRenderNftFirst: Boolean) {
            val bundle = Bundle().apply {
                putBoolean("is_render_nft_first", isRenderNftFirst)
            }
            FragmentContainerActivity.start(activity, TransferHostFragment::class, bundle)
        }
    }
}
