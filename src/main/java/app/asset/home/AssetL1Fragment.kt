/*
 * Builds the asset screen of a fragment: it registers a QR scan launcher when the fragment is
 * created, then binds its views, wires click and refresh listeners, and observes four view-model
 * streams once the view is ready. Observers and listeners receive this fragment and act on its
 * public view fields, so those fields must be bound before any of them run. Helpers such as the
 * dialogs and the adapter are created lazily on first use. Screen transitions return a fixed 500
 * ms fade.
 */
package app.asset.home

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.channel.utils.UrlLauncher
import app.repository.AccountRepository
import app.transfer.ui.TransferL1Fragment
import app.gas.popup.AccountPickerDialog
import app.ui.account.ReceivePaymentFragment
import app.channel.utils.result.StateHolder
import app.upgrade.dialog.animation.FadeAnimation
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.meltanor.walletv3.R
import org.meltanor.walletv3.activity.FragmentContainerActivity
import org.meltanor.walletv3.database.Account
import org.meltanor.walletv3.pages.home.asset.AssetL1ViewModel

class AssetL1Fragment : AssetHiltBaseFragment() {

    companion object {

        const val defaultFlag: Int = 0
    }

    /**
     * Scoped to this fragment, so the same view model outlives view recreation and configuration
     * changes.
     */
    val assetViewModel by viewModels<AssetL1ViewModel>()
    private lateinit var stateHolder: StateHolder
    lateinit var accountRepo: AccountRepository
    lateinit var urlLauncher: UrlLauncher

    /**
     * Assigned in onCreate, so it exists before any click on the scan button can use it.
     */
    lateinit var scanLauncher: ActivityResultLauncher<Void>

    lateinit var refreshLayout: SmartRefreshLayout
    lateinit var loadStateArea: View
    lateinit var loadStateIcon: ImageView
    lateinit var loadStateText: TextView
    lateinit var titleText: TextView
    private lateinit var settingsButton: ImageView
    lateinit var balanceText: TextView
    lateinit var receiveArea: View
    lateinit var transferArea: View
    private lateinit var addButton: ImageView
    lateinit var assetList: RecyclerView

    private lateinit var scanButton: ImageView
    lateinit var maskView: View
    lateinit var hideButton: ImageView

    /**
     * Lazy because requireActivity throws until the fragment is attached, so the first access must
     * come after attach; both dialogs differ only in the action object passed.
     */
    val guideHelper by lazy {
        AccountPickerDialog(
            requireActivity(),
            HideMaskActionL1(this)
        )
    }

    val tooltipHelper by lazy {
        AccountPickerDialog(
            requireActivity(),
            HideMaskActionL1B(this)
        )
    }

    private val scanContract by lazy {
        QRScanContract(this)
    }

    /**
     * Created once on first access in onViewReady and kept for the fragment's lifetime, so a
     * recreated view reattaches the same adapter.
     */
    val assetAdapter by lazy {
        AssetAdapter(this, requireActivity())
    }

    val onGuideShown: () -> Unit = {
        val anchorView = rootView
        // Shows the mask and the guide popup only once the anchor view exists
        if (anchorView != null) {
            // The mask is made visible before the popup is shown, so it sits behind the popup from
            // the start.
            maskView.visibility = View.VISIBLE

            guideHelper.show(requireActivity(), anchorView)
        }
    }

    val onAccountDetail: (Account) -> Unit = { account ->
        ReceivePaymentFragment.launch(
            requireActivity(),
            account
        )
    }

    /**
     * The account argument is ignored, so every call opens TransferL1Fragment the same way.
     */
    val onAccountManage: (Account) -> Unit = {
        FragmentContainerActivity.start(
            requireActivity(),
            TransferL1Fragment::class
        )
    }

    override fun getLayoutRes(): Int = R.layout.fragment_asset_l1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Activity Result API requires registration before the fragment reaches STARTED, which
        // registering in onCreate satisfies.
        scanLauncher = registerForActivityResult(scanContract, ScanResultCallback(this))
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        refreshLayout = view.findViewById(R.id.v_refresh)
        loadStateArea = view.findViewById(R.id.area_load_state)
        loadStateIcon = loadStateArea.findViewById(R.id.iv_load_state)
        loadStateText = loadStateArea.findViewById(R.id.tv_load_state)
        titleText = view.findViewById(R.id.tv_title)
        settingsButton = view.findViewById(R.id.iv_settings)
        balanceText = view.findViewById(R.id.tv_balance)
        receiveArea = view.findViewById(R.id.area_receive)
        transferArea = view.findViewById(R.id.area_transfer)
        addButton = view.findViewById(R.id.iv_add)
        scanButton = view.findViewById(R.id.iv_scan)
        maskView = view.findViewById(R.id.v_mask)
        hideButton = view.findViewById(R.id.iv_hide)
        assetList = view.findViewById(R.id.rv_assets)
        // Vertical and not reversed, so the first item is drawn at the top.
        assetList.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        assetList.adapter = assetAdapter

        refreshLayout.setOnRefreshListener(AssetRefreshListener(
            this
        ))

        settingsButton.setOnClickListener(AssetHideClickListener(this))

        addButton.setOnClickListener(AssetJobClickListener(this))
        scanButton.setOnClickListener(ScanClickListener(this))

        // Tied to viewLifecycleOwner, so these observers stop when the view is destroyed and are
        // added again on each new view, never touching views that are no longer bound.
        assetViewModel.assetItems.observe(viewLifecycleOwner, L1AssetListObserver(this))
        assetViewModel.assetStateWithHide.observe(viewLifecycleOwner, AssetStateObserver2(this))
        assetViewModel.account.observe(viewLifecycleOwner, L1AccountObserver(this))
        assetViewModel.accountTitle.observe(viewLifecycleOwner, TitleObserver(this))

        hideButton.setOnClickListener(RefreshClickListener(this))
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // Uses the parent's isChecked only when the parent implements ListActions, otherwise
        // false; transit and nextAnim are not read, so every transition gets this same 500 ms
        // fade.
        val anim = FadeAnimation(
            (this.parentFragment as? ListActions)?.isChecked() ?: false,
            enter,
            500L
        )

        return anim
    }
}
