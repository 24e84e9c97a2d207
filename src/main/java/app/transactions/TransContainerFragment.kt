/*
 * Hosts three tabs in a ViewPager2 (quotes, swap and liquidity) linked to a TabLayout, with each
 * page instance created once per fragment. onRangeSelected and the page-selection helpers switch
 * tabs. A token pair is forwarded to the swap page through TokenUpdateTask after the tab switch is
 * posted to the pager.
 */
package app.transactions

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.market.quotes.QuotesContainerFragment
import app.repository.AccountRepository
import app.swap.ui.SwapFragment
import app.ui.liquidity.LiquidityListFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.launch
import org.meltanor.walletv3.R

class TransContainerFragment : InjectableFragment(), SwapView {
    @JvmField
    var initialized = false
    private val firstPage = QuotesContainerFragment()

    val secondPage = SwapFragment()

    private val thirdPage = LiquidityListFragment()
    private lateinit var ivSettings: ImageView
    lateinit var accountRepo: AccountRepository
    lateinit var viewPager: ViewPager2
    lateinit var tabLayout: TabLayout
    @JvmField
    var currentPosition = -1

    /** The home activity's names for [initialized] and [currentPosition]. */
    val viewCreated get() = initialized
    var pendingPage
        get() = currentPosition
        set(value) { currentPosition = value }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_trans_container
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        val mask = view.findViewById<View>(R.id.v_mask)
        ivSettings = view.findViewById(R.id.iv_settings)
        viewPager = view.findViewById(R.id.pager)
        tabLayout = view.findViewById(R.id.tab_layout)
        // createFragment returns the same stored instances instead of new ones, and any position
        // outside 0 to 2 falls back to the swap page.
        val adapter = object : FragmentStateAdapter(this@TransContainerFragment) {
            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> firstPage
                    1 -> secondPage
                    2 -> thirdPage
                    else -> secondPage
                }
            }

            override fun getItemCount(): Int {
                return 3
            }
        }
        viewPager.adapter = adapter
        // TabConfigurator gets this fragment to set up each tab; attach links tab selection with
        // paging.
        val mediator = TabLayoutMediator(tabLayout, viewPager, TabConfigurator(this))
        mediator.attach()
        ivSettings.setOnClickListener(HostCallbackClickListener(this))
        // Posting defers the initial tab selection until after onViewReady returns and the adapter
        // is attached.
        viewPager.post(SelectTabRunnable(this))
    }

    override fun onRangeSelected(tokenIn: Long, tokenOut: Long) {
        // The tab switch is posted first. The token update then runs in lifecycleScope, so it is
        // cancelled with the fragment's lifecycle, and it reaches the swap page only after
        // TokenUpdateTask's delay.
        viewPager.post {
            viewPager.currentItem = 1
            lifecycleScope.launch {
                TokenUpdateTask(tokenIn, tokenOut)
            }
        }
    }

    /** The home activity's swap entry: selects the swap tab, as [SelectTabRunnable] does. */
    suspend fun showSwapPage() = selectPage(1)

    /** The home activity's liquidity entry: selects the liquidity tab. */
    suspend fun showLiquidityPage() = selectPage(2)

    /**
     * Sets both the tab and the pager item. If getTabAt returns null for a position, the tab
     * selection is skipped but currentItem is still set.
     */
    private fun selectPage(position: Int) {
        tabLayout.getTabAt(position)?.select()
        viewPager.currentItem = position
    }

    companion object {
        const val DEFAULT_TAB = 0
    }
}
