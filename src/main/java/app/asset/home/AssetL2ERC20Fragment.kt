/*
 * Shows the L2 ERC20 asset page. onViewReady binds the layout's views, wires clicks to popups,
 * screens and view-model calls, and attaches observers to the view model's LiveData.
 * Pull-to-refresh and each non-null account emission call viewModel.refresh(). That call reloads
 * the account state in the view model's scope and keeps the previous state if loading fails. Each
 * popup, and the account-picker action, shows vMask and hides it again through the popup's dismiss
 * callback, so the mask stays up only while a popup is open.
 */
package app.asset.home

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.gas.popup.AccountPickerDialog
import app.gas.popup.AppContextPopup
import app.repository.AccountRepository
import app.transfer.ui.TransferHostFragment
import app.ui.BaseListAdapter
import app.ui.account.PaymentCodeEntryFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.meltanor.walletv3.R
import org.meltanor.walletv3.activity.FragmentContainerActivity
import org.meltanor.walletv3.database.Account
import org.meltanor.walletv3.pages.home.asset.AssetL2ERC20ViewModel
import javax.inject.Inject

class AssetL2ERC20Fragment : ShareHiltBaseFragment() {

    // ----- init -----
    private val viewModel: AssetL2ERC20ViewModel by viewModels()

    @Inject
    lateinit var accountRepo: AccountRepository

    // ----- popup -----
    private val accountPopup by lazy {
        // Created lazily because requireActivity() only works once the fragment is attached; the
        // callback hides the mask when the picker closes.
        AccountPickerDialog(requireActivity()) { vMask.visibility = View.GONE }
    }

    private val contextPopup by lazy {
        AppContextPopup(requireActivity(), false) { vMask.visibility = View.GONE }
    }

    // ----- adapter -----
    val adapter: BaseListAdapter<Erc20ViewItem> by lazy { AssetAdapter2(this, requireActivity()) }

    // ----- actions -----
    private val showAccountPopup: () -> Unit = {
        // the popup is anchored to the fragment's root view, so only shown while it exists
        val anchor = view
        if (anchor != null) {
            vMask.visibility = View.VISIBLE
            accountPopup.show(requireActivity(), anchor)
        }
    }

    /**
     * The passed account is ignored; the entry screen is always started with false.
     */
    private val openPaymentCode: (Account) -> Unit = {
        PaymentCodeEntryFragment.start(requireActivity(), false)
    }

    private val openTransferHost: () -> Unit = {
        FragmentContainerActivity.start(requireActivity(), TransferHostFragment::class)
    }

    // The actions under the names AccountObserver's listeners call: with no account each area
    // shows the account picker; with one, Transfer and Get paid open their screens.
    val onRefresh get() = showAccountPopup
    /**
     * Each read of these getters builds a new lambda that captures the fragment, so two reads
     * never return the same listener instance.
     */
    val onAccountClick: (Account) -> Unit get() = { openTransferHost() }
    /**
     * Does nothing while account holds null, so this action only opens the payment-code screen
     * once an account is loaded.
     */
    val onAddAsset: () -> Unit get() = { viewModel.account.value?.let(openPaymentCode) }

    // ----- view -----
    lateinit var refreshView: SmartRefreshLayout
    lateinit var areaLoadState: View
    lateinit var ivLoadState: ImageView
    lateinit var tvLoadState: TextView
    lateinit var tvBalance: TextView
    lateinit var areaTransfer: View
    lateinit var areaGetPaid: View
    lateinit var areaMining: View
    private lateinit var ivAdd: ImageView
    lateinit var rvAssets: RecyclerView
    lateinit var vMask: View
    lateinit var ivHide: ImageView

    companion object {
        private const val DEFAULT_FLAG = 0
    }

    public override fun getLayoutRes() = R.layout.fragment_asset_l2_erc20

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // init view
        refreshView = view.findViewById(R.id.v_refresh)
        areaLoadState = view.findViewById(R.id.area_load_state)
        // Looked up inside areaLoadState, so these IDs resolve within that container only.
        ivLoadState = areaLoadState.findViewById(R.id.iv_load_state)
        tvLoadState = areaLoadState.findViewById(R.id.tv_load_state)
        tvBalance = view.findViewById(R.id.tv_balance)
        areaTransfer = view.findViewById(R.id.area_transfer)
        areaGetPaid = view.findViewById(R.id.area_get_paid)
        areaMining = view.findViewById(R.id.area_mining)
        ivAdd = view.findViewById(R.id.iv_add)
        vMask = view.findViewById(R.id.v_mask)
        rvAssets = view.findViewById(R.id.rv_assets)
        ivHide = view.findViewById(R.id.iv_hide)
        rvAssets.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        rvAssets.adapter = adapter
        // Pull-to-refresh relaunches refresh(); a failed reload keeps the earlier asset state.
        refreshView.setOnRefreshListener { viewModel.refresh() }
        ivAdd.setOnClickListener { openTransferHost() }
        ivHide.setOnClickListener { viewModel.toggleHide() }

        // observe data
        viewModel.assetStateWithHide.observe(viewLifecycleOwner, AssetStateObserver(this))
        viewModel.erc20AssetItems.observe(viewLifecycleOwner, AssetListObserver(this))
        // Registered before AccountObserver on the same LiveData. A null account shows the error
        // text; a non-null account shows the loading text and starts a refresh.
        viewModel.account.observe(viewLifecycleOwner, Observer { data ->
            tvLoadState.text = getText(if (data == null) R.string.load_state_error else R.string.load_state_loading)
            // refresh asset
            if (data != null) viewModel.refresh()
        })
        viewModel.account.observe(viewLifecycleOwner, AccountObserver(this))
    }

}
