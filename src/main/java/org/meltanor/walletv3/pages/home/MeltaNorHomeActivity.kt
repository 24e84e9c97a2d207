/*
 * Hosts the wallet home screen: four tab fragments share one container, and bottom navigation
 * switches between them by hiding and showing rather than replacing. Launch and new intents may
 * carry a "tab" extra, which opens the swap container on its swap or liquidity page, and a "navi"
 * extra, which routes to a transfer, deposit or withdraw screen. On start it shows the
 * account-picker guide at most once and checks for an app upgrade. refresh and reset hide or
 * restore the NFT and swap tabs.
 */
package org.meltanor.walletv3.pages.home

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.view.forEach
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import app.home.AccountObserver
import app.home.BaseHomeActivity
import app.home.HideMaskAction
import app.home.HideMaskCopyAction
import app.home.LauncherNavigator
import app.client.core.ui.home.BackNavigationHost
import app.home.NoOpLongClickListener
import app.asset.home.ListActions
import app.asset.home.HomeFragment
import app.channel.utils.ClassicWithdrawParams
import app.channel.utils.CustomDepositParams
import app.channel.utils.GraphicHelper
import app.channel.utils.EmptyNaviParams
import app.channel.utils.TransferNavArgs
import app.channel.utils.UpgradeHelper
import app.channel.utils.WithdrawParams
import app.deposit.flow.DepositFragment
import app.gas.popup.AccountPickerDialog
import app.gas.popup.HomeAccountPanel
import app.gas.popup.DepositSelectDialog
import app.callback.UpgradeService
import app.nft.ui.NftContainerFragment
import app.repository.AccountRepository
import app.repository.AppStateRepository
import app.settings.TokenSettingsFragment
import app.transactions.TransContainerFragment
import app.transfer.ui.TransferHostFragment
import app.ui.liquidity.dataOrNull
import app.withdraw.WithdrawContainerFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.HomeNavigationAction
import org.meltanor.walletv3.R
import org.meltanor.walletv3.utils.AppUpgradeInfo
import org.meltanor.walletv3.utils.ZKSpaceNaviParams

class MeltaNorHomeActivity : BaseHomeActivity(), ListActions, LauncherNavigator, BackNavigationHost {
	val bottomSheetHelper by lazy {
		AccountPickerDialog(this, HideMaskAction(this))
	}
	val swapUiHelper by lazy {
		DepositSelectDialog(this, HideMaskCopyAction(this))
	}
	/**
	 * Panel that goBack shows; it gets four HomeNavigationAction instances with indices 0 to 3.
	 */
	private val popupHelper by lazy {
		HomeAccountPanel(
			this,
			this@MeltaNorHomeActivity,
			accountRepo,
			this@MeltaNorHomeActivity,
			HomeNavigationAction(0, this),
			HomeNavigationAction(1, this),
			HomeNavigationAction(2, this),
			HomeNavigationAction(3, this)
		)
	}
	/**
	 * Set by handleIntent just before the swap tab is selected, then consumed and cleared by
	 * selectTab once the swap container is the selected tab.
	 */
	private var pendingTab: String? = null

	val homeViewModel by lazy { HomeFragment() }
	lateinit var accountRepo: AccountRepository
	lateinit var appStateRepo: AppStateRepository

	/**
	 * Each tab is created lazily and then reused, so selectTab can compare fragments by identity.
	 */
	private val nftTab by lazy { NftContainerFragment() }
	private val swapTab by lazy { TransContainerFragment() }
	private val settingsTab by lazy { TokenSettingsFragment() }

	lateinit var graphicHelper: GraphicHelper

	private lateinit var naviBottom: BottomNavigationView
	lateinit var vMask: View

	/** Whether an account is selected; AccountObserver keeps it in step. */
	@JvmField
	var hasAccount = false

	/**
	 * Tab shown last; it lets selectTab skip the transaction when the same tab is selected again.
	 */
	private var currentFragment: Fragment? = null
	private var attached = false
	lateinit var service: UpgradeService
	lateinit var upgradeHelper: UpgradeHelper

	override fun isChecked(): Boolean {
		return homeViewModel.isChecked()
	}

	override fun isRefreshing(): Boolean {
		return homeViewModel.isChecked()
	}

	override fun getLayoutId(): Int {
		return R.layout.activity_meltanor_home
	}

	override fun initView(savedInstanceState: Bundle?) {
		vMask = findViewById(R.id.v_mask)

		accountRepo.observeAccount().observe(this, AccountObserver(this))
		naviBottom = findViewById(R.id.navi_bottom)
		// Bottom navigation item views carry their menu item ids, so each item view is found by
		// its id.
		naviBottom.menu.forEach { item ->
			val view = naviBottom.findViewById<View>(item.itemId)
			view.setOnLongClickListener(NoOpLongClickListener.INSTANCE)
		}
		// A null tint list makes the icons keep their own colours.
		naviBottom.itemIconTintList = null
		// Returning true marks the item as selected. Setting selectedItemId in code also runs this
		// listener.
		naviBottom.setOnNavigationItemSelectedListener {
			selectTab(it.itemId)
			true
		}
		val fragmentContainer = findViewById<FragmentContainerView>(R.id.fragment_container)
		// naviBottom must be assigned before this line, because handleIntent selects items on it.
		handleIntent(intent)

		// The guide is skipped if it was shown before or an account already exists. Otherwise,
		// after 500 ms, the mask is shown, the sheet opens on the content view and the flag is
		// saved.
		lifecycleScope.launch {
			if (appStateRepo.isWalletGuideShown()) {
				return@launch
			}
			// 如果已经有账号了，则不弹出添加钱包的弹窗
			if (accountRepo.getCurrentAccount() != null) {
				return@launch
			}
			delay(500)
			vMask.visibility = View.VISIBLE
			val view = this@MeltaNorHomeActivity.window.decorView.findViewById<View>(android.R.id.content)
			bottomSheetHelper.show(this@MeltaNorHomeActivity, view)
			appStateRepo.setWalletGuideShown()
		}

		lifecycleScope.launch {
			// Any exception from the upgrade call becomes null, and dataOrNull also gives null.
			// The dialog appears only for a non-null result.
			val upgradeInfo: AppUpgradeInfo? = appStateRepo.checkUpgrade {
				try {
					service.checkAppUpgrade().data
				} catch (e: Exception) {
					null
				}
			}.dataOrNull()
			if (upgradeInfo != null) {
				upgradeHelper.showUpgrade(
					supportFragmentManager,
					upgradeInfo,
					appStateRepo,
				)
			}
		}
	}

	private fun handleIntent(intent: Intent?) {
		// "swap" and "liquidity" both select tab_swap through the listener and differ only in
		// pendingTab. Any other value, a missing extra or a null intent shows home directly and
		// checks its item.
		when (intent?.getStringExtra("tab")) {
			"swap" -> {
				pendingTab = "swap"
				naviBottom.selectedItemId = R.id.tab_swap
			}
			"liquidity" -> {
				pendingTab = "liquidity"
				naviBottom.selectedItemId = R.id.tab_swap
			}
			else -> {
				selectTab(R.id.tab_home)
				naviBottom.menu.findItem(R.id.tab_home).isChecked = true
			}
		}

		// Routing runs after the tab is chosen, so the target screen opens over the selected tab.
		val params = intent?.getParcelableExtra<ZKSpaceNaviParams>("navi")
		if (params != null) {
			navigateTo(params)
		}
	}

	private fun selectTab(itemId: Int) {
		val nextTab = when (itemId) {
			R.id.tab_nft -> nftTab
			R.id.tab_settings -> settingsTab
			R.id.tab_swap -> swapTab
			else -> homeViewModel
		}

		// In one transaction, every other fragment the manager holds is hidden. nextTab is added
		// only the first time and then shown.
		if (currentFragment != nextTab) {
			supportFragmentManager.commit {
				supportFragmentManager.fragments
					.filterNot { it == nextTab }
					.forEach { hide(it) }

				if (!supportFragmentManager.fragments.contains(nextTab)) {
					add(R.id.fragment_container, nextTab)
				}
				show(nextTab)
				setReorderingAllowed(true)
			}
		}
		currentFragment = nextTab

		// 切换到 intent 指定的 swap 子页面
		val targetTab = pendingTab
		// For example, with tab="liquidity", showLiquidityPage runs on the view's scope if the
		// view exists. Otherwise pendingPage=2 is stored for the fragment (1 for swap).
		if (targetTab != null && nextTab is TransContainerFragment) {
			if (targetTab == "swap") {
				if (nextTab.viewCreated) {
					nextTab.viewLifecycleOwner.lifecycleScope.launch {
						nextTab.showSwapPage()
					}
				} else {
					nextTab.pendingPage = 1
				}
			} else if (targetTab == "liquidity") {
				if (nextTab.viewCreated) {
					nextTab.viewLifecycleOwner.lifecycleScope.launch {
						nextTab.showLiquidityPage()
					}
				} else {
					nextTab.pendingPage = 2
				}
			}
			pendingTab = null
		}
	}

	override fun onNewIntent(intent: Intent?) {
		super.onNewIntent(intent)
		if (intent != null) {
			handleIntent(intent)
		}
	}

	/**
	 * Makes the mask visible first, then shows the panel at the start edge of the content view.
	 */
	override fun goBack() {
		vMask.visibility = View.VISIBLE
		val view = findViewById<View>(android.R.id.content)
		popupHelper.popupWindow.showAtLocation(view, Gravity.START, 0, 0)
	}

	/** The settings page's top icon (`ActivityBackListener`) opens the account panel, as `goBack` does on the other tabs. */
	override fun navigateBack() = goBack()

	/**
	 * Both withdraw parameter kinds go to the same container. EmptyNaviParams and any other type
	 * open nothing.
	 */
	override fun navigateTo(params: ZKSpaceNaviParams) {
		when (params) {
			is TransferNavArgs -> TransferHostFragment.start(this, params)
			// 充值
			is CustomDepositParams -> DepositFragment.start(this, params)
			// 提币
			is ClassicWithdrawParams, is WithdrawParams -> WithdrawContainerFragment.startWithNavi(this, params)
			is EmptyNaviParams -> {
				// 无需跳转
			}
		}
	}

	/**
	 * If the selected tab gets hidden, reselecting home through selectedItemId fires the listener,
	 * so selectTab shows the home fragment.
	 */
	override fun refresh() {
		homeViewModel.refresh()
		naviBottom.menu.findItem(R.id.tab_nft).isVisible = false
		naviBottom.menu.findItem(R.id.tab_swap).isVisible = false
		// 如果当前停留在 nft 或 swap tab 的时候，隐藏了这些 tab，将 tab 切换到首页
		val selectId = naviBottom.selectedItemId
		if (selectId == R.id.tab_nft || selectId == R.id.tab_swap) {
			naviBottom.selectedItemId = R.id.tab_home
		}
	}

	/**
	 * Only restores the two tabs' visibility; the current selection stays as it is.
	 */
	override fun reset() {
		homeViewModel.reset()
		naviBottom.menu.findItem(R.id.tab_nft).isVisible = true
		naviBottom.menu.findItem(R.id.tab_swap).isVisible = true
	}

	companion object
}
