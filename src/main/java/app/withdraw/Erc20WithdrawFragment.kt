package app.withdraw

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.ui.loadlist.BaseFragment
import app.common.ClassicNaviParams
import app.common.WithdrawParams
import app.common.anim.FadeAnimation
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.meltanor.walletv3.R
import org.meltanor.walletv3.utils.ZKSpaceNaviParams

/**
 * Tabbed ERC20 withdraw screen whose pages come from WithdrawPagerAdapter; navigation params pick
 * the starting page.
 */
class Erc20WithdrawFragment : BaseFragment() {
    private lateinit var toolbar: Toolbar
    private lateinit var areaSwitch: View
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager2

    /**
     * Only ClassicNaviParams go to the classic page and only WithdrawParams to the NFT page; other
     * param types leave that page without arguments.
     */
    private val classicFragment by lazy {
        ClassicWithdrawFragment().apply { (naviParams as? ClassicNaviParams)?.let {
            arguments = Bundle().apply { putParcelable("navi", it) }
        } }
    }
    private val nftFragment by lazy { NftNaviFragment().apply { (naviParams as? WithdrawParams)?.let {
        arguments = Bundle().apply { putParcelable("navi", it) }
    } } }
    private val pagerAdapter by lazy { WithdrawPagerAdapter(this) }

    private var naviParams: ZKSpaceNaviParams? = null

    companion object
    override fun getLayoutRes(): Int {
        return R.layout.fragment_withdraw_erc20_container
    }

    /**
     * naviParams must be read before the pager adapter is set, because the lazy pages read it when
     * created.
     */
    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        naviParams = arguments?.getParcelable("navi")
        toolbar = view.findViewById(R.id.toolbar)
        areaSwitch = view.findViewById(R.id.v_area_switch)
        tabLayout = view.findViewById(R.id.tab)
        viewPager = view.findViewById(R.id.pager)
        toolbar.setNavigationOnClickListener(ToolbarBackClickListener(this))
        areaSwitch.setOnClickListener(AreaSwitchClickListener(this))
        viewPager.adapter = pagerAdapter
        TabLayoutMediator(tabLayout, viewPager, TabConfigStrategy(this)).attach()
        if (naviParams is ClassicNaviParams) {
            // Posted so the initial page is picked after ViewPager2 and the tab mediator finish
            // their first layout.
            viewPager.post(SelectInitialPageRunnable(this))
        }
    }

    /**
     * Walks up the parent chain to the nearest LiquidityPosition so the fade direction follows
     * which tab is selected. With no such ancestor the loop ends at null and false is used.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        var parentFragment: Fragment? = this
        var liquidityPosition: LiquidityPosition? = null
        while (parentFragment != null && liquidityPosition == null) {
            parentFragment = parentFragment.parentFragment
            liquidityPosition = parentFragment as? LiquidityPosition
        }
        return FadeAnimation(liquidityPosition?.isNftSelected() ?: false, enter, 500L)
    }
}
