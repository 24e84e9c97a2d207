/*
 * Hosts the wallet's main screen, where a bottom navigation bar chooses which of four tab
 * fragments fills a single container, and starts a first-run check and an upgrade check.
 * setupViews wires the views and the bar, then calls handleIntent to pick the starting tab. A
 * "tab" extra of "swap" or "liquidity" is kept in pendingTab and routed through the bar's
 * selection, and selectTab applies it once the swap fragment is the target. selectTab and
 * handleIntent share currentFragment and pendingTab. handleIntent reads naviBottom, so it must run
 * after the bar is assigned.
 */
package org.meltanor.common.pages.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import app.wallet.core.base.fragment.BaseTabFragment
import app.wallet.core.network.service.UpgradeService
import app.wallet.core.repository.AccountRepository
import app.wallet.core.repository.AppStateRepository
import app.wallet.core.ui.helper.ActivityHelper
import app.wallet.core.ui.home.AccountChangeObserver
import app.wallet.core.ui.home.ActivityNavigator
import app.wallet.core.ui.home.BaseLayoutActivity
import app.wallet.core.ui.home.LongClickBlocker
import app.wallet.core.ui.home.NavigationTabListener
import app.wallet.core.ui.home.tab.HomeFragment
import app.wallet.core.ui.nft.NftFragment
import app.wallet.core.ui.settings.SettingsFragment
import app.wallet.core.ui.swap.SwapFragment
import app.wallet.core.ui.swap.showLiquidityTab
import app.wallet.core.ui.swap.showSwapTab
import app.wallet.core.ui.swap.util.unwrap
import app.wallet.core.util.UpgradeHelper
import com.google.android.material.bottomnavigation.BottomNavigationView
import javax.inject.Inject
import org.meltanor.walletv3.R

class MeltaNorHomeActivity : BaseLayoutActivity() {
    @Inject
    lateinit var accountRepo: AccountRepository

    @Inject
    lateinit var appStateRepo: AppStateRepository

    @Inject
    lateinit var service: UpgradeService

    @Inject
    lateinit var upgradeHelper: UpgradeHelper

    private lateinit var naviBottom: BottomNavigationView
    private lateinit var vMask: View
    private var tabSwitchPending: Boolean = false

    private val activityHelper: ActivityHelper by lazy {
        ActivityHelper(this, ActivityNavigator(this))
    }

    /**
     * Each fragment is created on first use and then reused, so the identity check in selectTab
     * can tell a repeat selection from a real switch.
     */
    private val homeFragment: HomeFragment by lazy { HomeFragment() }
    private val nftFragment: NftFragment by lazy { NftFragment() }
    private val swapFragment: SwapFragment by lazy { SwapFragment() }
    private val settingsFragment: SettingsFragment by lazy { SettingsFragment() }

    private var currentFragment: Fragment? = null

    private var pendingTab: String? = null

    override fun getLayoutId(): Int = R.layout.activity_meltanor_home

    override fun setupViews(savedInstanceState: Bundle?) {
        // Show the splash screen while the app state is not ready
        if (!appStateRepo.isReady()) {
            // The splash is started on top of this activity, and the setup below still runs
            // underneath it.
            startActivity(Intent(this, SplashActivity::class.java))
        }

        val fragmentContainer = findViewById<FragmentContainerView>(R.id.fragment_container)
        vMask = findViewById(R.id.v_mask)

        accountRepo.accountLiveData().observe(this, AccountChangeObserver(this))

        naviBottom = findViewById<BottomNavigationView>(R.id.navi_bottom).apply {
            val menu = menu
            for (i in 0 until menu.size()) {
                val item = menu.getItem(i)
                // Looks up each menu item's view by its item id and gives it the one shared
                // LongClickBlocker instance.
                findViewById<View>(item.itemId).setOnLongClickListener(LongClickBlocker.instance)
            }
            // A null tint list makes the bar draw each icon in its own colors instead of one tint.
            itemIconTintList = null
            setOnNavigationItemSelectedListener(NavigationTabListener(this@MeltaNorHomeActivity))
        }

        handleIntent(intent)
        // Skipped once setup is marked complete. Setup is only marked complete when no account
        // loads, after the mask is shown and the helper is attached over the content view, so
        // while an account exists this check runs again on every start.
        lifecycleScope.launchWhenCreated {
            if (appStateRepo.isSetupComplete()) {
                return@launchWhenCreated
            }
            val profile = accountRepo.loadAccount()
            if (profile == null) {
                vMask.visibility = View.VISIBLE
                activityHelper.attachTo(
                    this@MeltaNorHomeActivity,
                    window.decorView.findViewById<View>(android.R.id.content)
                )
                appStateRepo.markSetupComplete()
            }
        }
        lifecycleScope.launchWhenCreated {
            // Fetch app upgrade info; failures yield no upgrade
            val upgradeInfo = appStateRepo.fetchResult {
                try {
                    service.getAppUpgradeInfo().data
                } catch (e: Exception) {
                    null
                }
            }.unwrap()
            if (upgradeInfo != null) {
                // Nothing is shown when upgradeInfo is null, which includes a failed request.
                upgradeHelper.show(supportFragmentManager, upgradeInfo, appStateRepo)
            }
        }
    }


    /**
     * Ids other than swap, nft and settings fall back to the home fragment. Example: from home,
     * choosing tab_nft removes home, adds nft and shows it in one transaction; choosing tab_nft
     * again commits nothing.
     */
    internal fun selectTab(@IdRes tabId: Int) {
        val targetFragment: BaseTabFragment = when (tabId) {
            R.id.tab_swap -> swapFragment
            R.id.tab_nft -> nftFragment
            R.id.tab_settings -> settingsFragment
            else -> homeFragment
        }
        if (currentFragment != targetFragment) {
            supportFragmentManager.beginTransaction().apply {
                // Every fragment in the manager other than the target is removed, not only tab
                // fragments, so the target is left as the only fragment.
                val fragmentsToRemove =
                    supportFragmentManager.fragments.filterNot { targetFragment == it }
                for (it in fragmentsToRemove) {
                    remove(it)
                }
                if (supportFragmentManager.fragments.contains(targetFragment).not()) {
                    add(R.id.fragment_container, targetFragment)
                }
                show(targetFragment)
            }.setReorderingAllowed(true).commit()
        }
        currentFragment = targetFragment
        val pending = pendingTab
        // pendingTab is only consumed when the target is the swap fragment; other tabs leave it
        // set.
        if (pending != null && targetFragment is SwapFragment) {
            when (pending) {
                "swap" -> if (targetFragment.isViewReady) {
                    targetFragment.viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                        showSwapTab(targetFragment)
                    }
                } else {
                    // The view is not ready yet, so the request is stored as a code (1 for swap, 2
                    // for liquidity) in pendingAction.
                    targetFragment.pendingAction = 1
                }
                "liquidity" -> if (targetFragment.isViewReady) {
                    targetFragment.viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                        showLiquidityTab(targetFragment)
                    }
                } else {
                    targetFragment.pendingAction = 2
                }
            }
            // Cleared after any swap-fragment selection, even if the value matched neither case.
            pendingTab = null
        }
    }

    companion object {
        private const val defaultTabIndex = 0
    }

    /**
     * A null intent, a missing extra or any other value selects the home tab directly.
     */
    private fun handleIntent(intent: Intent?) {
        val tab = intent?.getStringExtra("tab")
        if (tab == "swap" || tab == "liquidity") {
            pendingTab = tab
            // Forward to swap tab so SwapFragment applies the intended tab
            naviBottom.selectedItemId = R.id.tab_swap
        } else {
            selectTab(R.id.tab_home)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent is ignored, so the current tab stays.
        if (intent != null) {
            handleIntent(intent)
        }
    }

}
