/*
 * Hosts a two-tab pager of ERC20 and NFT pages, with a settings button and a QR scan button.
 * onCreate registers the scan launcher before any view exists. onViewReady then binds views,
 * installs the pager adapter and tab labels, and attaches the click listeners. A scanned text
 * result goes to the injected URL launcher. maskView, assetDialogLazy and qrScanLauncher are
 * public so helper classes given this fragment can reach them.
 */
package app.asset.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.channel.utils.UrlLauncher
import app.gas.popup.AccountPickerDialog
import app.repository.AccountRepository
import app.upgrade.dialog.animation.FadeAnimation
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.meltanor.walletv3.R

@AndroidEntryPoint
class AssetL2ContainerFragment : WalletHiltBaseFragment() {
    private lateinit var ivSettings: ImageView
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager2
    private lateinit var ivScan: ImageView
    /**
     * Built on first access only, because requireActivity needs the fragment to be attached.
     */
    val assetDialogLazy = lazy { AccountPickerDialog(requireActivity(), HideMaskAction(this)) }
    lateinit var maskView: View
    private val scanFactoryLazy = lazy { QrScanResultContract(this) }
    lateinit var qrScanLauncher: ActivityResultLauncher<Void>

    @Inject
    lateinit var accountRepo: AccountRepository

    @Inject
    lateinit var urlLauncher: UrlLauncher
    private val assetTabLazy = lazy { AssetL2ERC20Fragment() }
    private val nftTabLazy = lazy { AssetL2NFTFragment() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must happen in onCreate: registerForActivityResult has to be called before the fragment
        // is started, so the launcher exists before any click can use it.
        qrScanLauncher = registerForActivityResult(scanFactoryLazy.value, ScanResultListener(this))
    }


    /**
     * 处理扫码结果
     */
    private class ScanResultListener(private val fragment: AssetL2ContainerFragment) : ActivityResultCallback<String> {
        override fun onActivityResult(text: String?) {
            // A null result is ignored and nothing is launched.
            text ?: return
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(text))
            if (intent.data != null) {
                fragment.urlLauncher.launchUrl(fragment.requireActivity(), text)
            }
        }
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation {
        // Null when there is no parent or it does not implement ListActions, which makes the first
        // FadeAnimation argument false.
        val actions = (parentFragment as? ListActions)
        // The fade lasts 500 ms; the first argument is true only when the parent is a ListActions
        // reporting isChecked true.
        return FadeAnimation(actions?.isChecked() == true, enter, 500)
    }

    override fun getLayoutRes() = R.layout.fragment_asset_l2_container

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        ivSettings = view.findViewById(R.id.iv_settings)
        tabLayout = view.findViewById(R.id.tab)
        viewPager = view.findViewById(R.id.pager)
        ivScan = view.findViewById(R.id.iv_scan)
        maskView = view.findViewById(R.id.v_mask)
        // Both pages come from lazies, so the same instance is returned each time a position is
        // requested; any position other than 1 falls back to the asset page.
        viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> assetTabLazy.value
                    1 -> nftTabLazy.value
                    else -> assetTabLazy.value
                }
            }

            override fun getItemCount(): Int = 2
        }

        // Must come after the adapter is set, since attach fails on a pager without an adapter;
        // TabLabelConfigurator supplies each tab's label by position.
        TabLayoutMediator(
            tabLayout,
            viewPager,
            TabLabelConfigurator(this)
        ).attach()
        ivSettings.setOnClickListener(FragmentClickListener(this))
        ivScan.setOnClickListener(ScanClickListener2(this))
    }
}
