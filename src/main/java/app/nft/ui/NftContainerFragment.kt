/*
 * Hosts three inner fragments in a ViewPager2 linked to a TabLayout, all wired up once the view is
 * ready. The adapter hands out fragment instances that the container creates once.
 * TabLayoutMediator takes its tab setup from a TabConfigurator given this fragment. The settings
 * icon gets a BackClickListener.
 */
package app.nft.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import org.meltanor.walletv3.R

/**
 * main fragment of nft tab
 */
@AndroidEntryPoint
class NftContainerFragment : HiltBaseFragmentF() {

    companion object {
        const val DEFAULT_TAB = 0
        /**
         * Same value as DEFAULT_TAB, so both point at position 0.
         */
        const val DEFAULT_INDEX = DEFAULT_TAB
    }

    private lateinit var viewPager: ViewPager2
    private lateinit var tabLayout: TabLayout
    private lateinit var ivSettings: ImageView

    //inner fragments
    private val firstTabFragment = NFTGalleryHomeFragment()
    /**
     * All three tab fragments are built with the container and returned by the adapter each time,
     * rather than made new per createFragment call.
     */
    private val secondTabFragment = NFTMintFragment()
    private val thirdTabFragment = NftMyFragment()

    override fun getLayoutRes(): Int {
        return R.layout.fragment_nft_container
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.v_mask)
        ivSettings = view.findViewById(R.id.iv_settings)
        // set pager
        viewPager = view.findViewById<ViewPager2>(R.id.pager)
        tabLayout = view.findViewById(R.id.tab_layout)
        val adapter: FragmentStateAdapter = object : FragmentStateAdapter(this) {

            // Must match the number of branches in createFragment below, or pages will repeat the
            // fallback fragment.
            override fun getItemCount(): Int = 3 // 3 tabs
            // Any position outside 0..2 falls back to the first tab's fragment instead of
            // throwing.
            override fun createFragment(position: Int): Fragment = when(position) {
                0 -> firstTabFragment // first tab
                1 -> secondTabFragment // second tab
                2 -> thirdTabFragment // third tab
                else -> firstTabFragment // for default case
            }
        }
        // The adapter has to be set before the TabLayoutMediator below is attached, because attach
        // requires the pager to already have an adapter.
        viewPager.adapter = adapter

        // set tab layout from viewPager
        TabLayoutMediator(tabLayout, viewPager, TabConfigurator(this))
            .attach()
        // set listener
        ivSettings.setOnClickListener(BackClickListener(this))
    }
}
