/*
 * Hosts the deposit screen: a ViewPager2 fed by DepositPagerAdapter, with tabs set up by
 * DepositTabConfigurator, plus a toolbar and a switch area whose clicks go to listener objects
 * that receive this fragment. The classic and eco child fragments come lazily from their factory
 * objects, so each is built once per container. Its transition is a fade whose first argument
 * depends on an ancestor GasPopupController.
 */
package app.deposit.flow

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.upgrade.dialog.animation.FadeAnimation
import app.ui.loadlist.BaseFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.meltanor.walletv3.R

class DepositContainerFragment() : BaseFragment() {
    companion object {
        const val INITIAL_FLAG = 0
    }

    val classicFragment by lazy(ClassicDepositFactory)

    val ecoFragment by lazy(EcoDepositFactory)

    lateinit var toolbar: Toolbar

    lateinit var areaSwitch: View

    lateinit var tabLayout: TabLayout

    lateinit var viewPager: ViewPager2

    val adapter: DepositPagerAdapter by lazy {
        DepositPagerAdapter(this)
    }

    override fun getLayoutRes() = R.layout.fragment_deposit_erc20_container

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        with(view) {
            toolbar = findViewById(R.id.toolbar)
            areaSwitch = findViewById(R.id.v_area_switch)
            tabLayout = findViewById(R.id.tab)
            viewPager = findViewById(R.id.pager)
        }

        toolbar.setNavigationOnClickListener(FinishActivityClickListener(this))

        areaSwitch.setOnClickListener(DismissClickListener(this))

        viewPager.adapter = adapter

        // attach needs viewPager.adapter to be set already, which is why the adapter is assigned
        // on the line before.
        TabLayoutMediator(tabLayout, viewPager, DepositTabConfigurator(this)).attach()
    }

    /**
     * Walks parentFragment upward from the direct parent until it reaches null. The first
     * GasPopupController found supplies isValid(), and false is used when there is no such
     * ancestor or no parent at all.
     */
    override fun onCreateAnimation(
        transit: Int,
        enter: Boolean,
        nextAnim: Int
    ): android.view.animation.Animation {
        // Looks up the nearest parent fragment that hosts the deposit mode
        return FadeAnimation(generateSequence(parentFragment, Fragment::getParentFragment).firstOrNull { it is GasPopupController }?.let { it as GasPopupController }?.isValid() ?: false, enter, 500)
    }
}
