/*
 * Hosts the classic and fast withdraw pages in a ViewPager2 with tabs, and forwards its "navi"
 * parcelable to whichever page accepts that type. onViewReady reads the params before attaching
 * the adapter, so pages that are built lazily on demand receive them. When the params are classic,
 * SelectTabRunnable is posted after the tabs are wired. The area switch asks the parent
 * TransferPageSwitcher for the NFT page, and the fade animation follows that switcher's state.
 */
package app.withdraw

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.ui.loadlist.BaseFragment
import app.channel.utils.ClassicWithdrawParams as ClassicNaviParams
import app.channel.utils.WithdrawParams
import app.transfer.ui.TransferPageSwitcher
import app.upgrade.dialog.animation.FadeAnimation
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.meltanor.walletv3.R
import org.meltanor.walletv3.utils.ZKSpaceNaviParams

class Erc20WithdrawFragment : BaseFragment() {
    private lateinit var toolbar: Toolbar
    private lateinit var areaSwitch: View
    lateinit var tabLayout: TabLayout
    lateinit var viewPager: ViewPager2

    /**
     * Only ClassicNaviParams go to the classic page and only WithdrawParams to the fast page; other
     * param types leave that page without arguments.
     */
    val classicFragment by lazy {
        ClassicWithdrawFragment().apply { (naviParams as? ClassicNaviParams)?.let {
            arguments = Bundle().apply { putParcelable("navi", it) }
        } }
    }
    val fastFragment by lazy { FastWithdrawFragment().apply { (naviParams as? WithdrawParams)?.let {
        arguments = Bundle().apply { putParcelable("navi", it) }
    } } }
    private val pagerAdapter by lazy { WithdrawPagerAdapter(this) }

    /**
     * This stays null until onViewReady. A page first touched before then is built without
     * arguments.
     */
    private var naviParams: ZKSpaceNaviParams? = null

    companion object {}
    override fun getLayoutRes(): Int {
        return R.layout.fragment_withdraw_erc20_container
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // This must run before the adapter is set, because the lazy pages read naviParams when
        // they are first created.
        naviParams = arguments?.getParcelable("navi")
        toolbar = view.findViewById(R.id.toolbar)
        areaSwitch = view.findViewById(R.id.v_area_switch)
        tabLayout = view.findViewById(R.id.tab)
        viewPager = view.findViewById(R.id.pager)
        // Navigation finishes the whole host activity rather than popping this fragment.
        toolbar.setNavigationOnClickListener { requireActivity().finish() }
        areaSwitch.setOnClickListener { (parentFragment as? TransferPageSwitcher)?.showNftPage() }
        viewPager.adapter = pagerAdapter
        // The mediator takes this fragment's TabConfigurator and links the tabs to the pager
        // pages.
        TabLayoutMediator(tabLayout, viewPager, TabConfigurator(this)).attach()
        if (naviParams is ClassicNaviParams) {
            // Posting defers the runnable until after the pager and mediator set up here are in
            // place.
            viewPager.post(SelectTabRunnable(this))
        }
    }

    /**
     * Walks up the parent chain to the nearest TransferPageSwitcher so the fade direction follows
     * which tab is selected. With no such ancestor the loop ends at null and false is used.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        var parentFragment: Fragment? = this
        var liquidityPosition: TransferPageSwitcher? = null
        while (parentFragment != null && liquidityPosition == null) {
            // The first step moves to the direct parent, so this fragment itself is never tested
            // as a switcher.
            parentFragment = parentFragment.parentFragment
            liquidityPosition = parentFragment as? TransferPageSwitcher
        }
        return FadeAnimation(liquidityPosition?.getNftShown() ?: false, enter, 500L)
    }
}
