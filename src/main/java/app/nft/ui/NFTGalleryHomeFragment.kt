/*
 * Shows one of three child pages in a single container, switching by hiding whichever others are
 * visible and adding or showing the target, so each page is created at most once and then reused.
 * When the view is ready it opens the recommend page, logging a page_visible event, and observes
 * tab changes from tabStore for the view's lifetime.
 */
package app.nft.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.asLiveData
import app.tabs.TabStore
import org.meltanor.walletv3.R

class NFTGalleryHomeFragment : HiltNftBaseFragment() {

    companion object {
        const val DEFAULT_TAB_INDEX = 0
        const val INIT_MARKER = 0
    }

    /**
     * Must be assigned before onViewReady runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tabStore: TabStore

    val recommendFragment by lazy { NftRecommendFragment() }
    val marketFragment by lazy { NFTGalleryMarketFragment() }
    val collectionsFragment by lazy { AllCollectionsFragment () }


    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        showRecommendPage()
        tabStore.tabs().asLiveData().observe(
            viewLifecycleOwner,
            TabStateObserver(this)
        )
    }

    fun showFragment(target: Fragment, vararg others: Fragment) {
        val transact = childFragmentManager.beginTransaction()
        others.forEach {
            if (it.isVisible) transact.hide(it)
        }
        // The first call adds the target to R.id.container and later calls only show it again, so
        // the same instance is never added twice.
        if (!target.isAdded) {
            transact.add(R.id.container, target)
        } else {
            transact.show(target)
        }
        transact.commit()
    }

    fun showRecommendPage() {

        getAnalytics().logEvent("page_visible", Bundle().apply {
            putString("page", "nft_recommend")
        })

        showFragment(recommendFragment, marketFragment, collectionsFragment)
    }

    override fun getLayoutRes(): Int = R.layout.fragment_nft_gallery_home
}
