/*
 * Hosts two child asset fragments in one container and switches between them. On creation only the
 * L2 container fragment is added and shown. refresh() hides L2 and shows L1, and reset() does the
 * reverse. Each child is added at most once, because the added flags make later switches show the
 * existing instance. isChecked() and isRefreshing() both return whether L1 is the fragment
 * currently shown.
 */
package app.asset.home

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentContainerView
import app.ui.loadlist.BaseFragment
import org.meltanor.walletv3.R

class HomeFragment : BaseFragment(), ListActions {

    private lateinit var assetL1Fragment: AssetL1Fragment
    private lateinit var assetL2Fragment: AssetL2ContainerFragment
    /**
     * These flags record whether each child is already in childFragmentManager, so switching shows
     * the existing instance instead of adding a second copy.
     */
    private var l1Added = false
    private var l2Added = false
    private var l1Visible = false

    override fun getLayoutRes(): Int = R.layout.fragment_only_container

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        val container = view.findViewById<FragmentContainerView>(R.id.container)
        assetL1Fragment = AssetL1Fragment()
        assetL2Fragment = AssetL2ContainerFragment()
        // commitAllowingStateLoss still commits after the state has been saved, but the
        // transaction may be lost if the activity is then recreated.
        childFragmentManager.beginTransaction().apply {
            add(R.id.container, assetL2Fragment)
            l2Added = true
            show(assetL2Fragment)
            l1Visible = false
        }.commitAllowingStateLoss()
    }

    companion object {
    }

    /**
     * The first call adds the L1 fragment and later calls only show it. Plain commit() throws if
     * it is called after the state has been saved.
     */
    override fun refresh() {
        childFragmentManager.beginTransaction().apply {
            hide(assetL2Fragment)
            if (l1Added) {
                show(assetL1Fragment)
            } else {
                add(R.id.container, assetL1Fragment)
                l1Added = true
            }
            l1Visible = true
        }.commit()

    }

    override fun reset() {
        childFragmentManager.beginTransaction().apply {
            hide(assetL1Fragment)
            if (l2Added) {
                show(assetL2Fragment)
            } else {
                add(R.id.container, assetL2Fragment)
                l2Added = true
            }
            l1Visible = false
        }.commit()
    }

    override fun isChecked(): Boolean {
        return l1Visible
    }

    override fun isRefreshing(): Boolean {
        return l1Visible
    }

}
