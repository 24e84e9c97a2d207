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
    lateinit var cacheStore: AccountRepository

    // ----- popup -----
    private val accountPopup by lazy {
        // Created on first use; the callback hides the mask shown before the popup opens.
        AccountPickerDialog(requireActivity()) { vMask.visibility = View.GONE }
    }

    private val contextPopup by lazy {
        AppContextPopup(requireActivity(), false) { vMask.visibility = View.GONE }
    }

    // ----- adapter -----
    private val adapter: BaseListAdapter<AssetItem> by lazy { AssetAdapter2(this, requireActivity()) }

    // ----- actions -----
    private val showAccountPopup: () -> Unit = {
        // the popup is anchored to the fragment's root view, so only shown while it exists
        val anchor = view
        if (anchor != null) {
            // The mask is shown first and hidden again by the popup's dismiss callback.
            vMask.visibility = View.VISIBLE
            accountPopup.show(requireActivity(), anchor)
        }
    }

    private val openPaymentCode: (Account) -> Unit = {
        PaymentCodeEntryFragment.start(requireActivity(), false)
    }

    private val openTransferHost: () -> Unit = {
        FragmentContainerActivity.start(requireActivity(), TransferHostFragment::class)
    }

    // ----- view -----
    private lateinit var refreshView: SmartRefreshLayout
    private lateinit var areaLoadState: View
    private lateinit var ivLoadState: ImageView
    private lateinit var tvLoadState: TextView
    private lateinit var tvBalance: TextView
    private lateinit var areaTransfer: View
    private lateinit var areaGetPaid: View
    private lateinit var areaMining: View
    private lateinit var ivAdd: ImageView
    private lateinit var rvAssets: RecyclerView
    private lateinit var vMask: View
    private lateinit var ivHide: ImageView

    companion object {
        private const val DEFAULT_FLAG = 0
    }

    public override fun getLayoutRes() = R.layout.fragment_asset_l2_erc20

    /**
     * Observers use viewLifecycleOwner, so they detach when the view is destroyed.
     */
    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // init view
        refreshView = view.findViewById(R.id.v_refresh)
        areaLoadState = view.findViewById(R.id.area_load_state)
        // Looked up inside areaLoadState, so these ids must be its children.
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
        // The spinner stops only when assetStateWithHide emits, since finishRefresh is called
        // there.
        refreshView.setOnRefreshListener { viewModel.refresh() }
        ivAdd.setOnClickListener { openTransferHost() }
        ivHide.setOnClickListener { viewModel.toggleHide() }

        // observe data
        viewModel.assetStateWithHide.observe(viewLifecycleOwner, Observer { data ->
            data.runCatching {
                // Wrapped in runCatching, so an exception here is swallowed and the balance update
                // below still runs.
                refreshView.finishRefresh()
                // The load-state area stays visible until an account state is present.
                areaLoadState.isVisible = accountStat == null
                tvLoadState.text = errorMessage
            }
            // With no account state the balance keeps its previous text.
            data.accountStat?.run {
                tvBalance.text = resId.asToken(getString(resName))
            }
        })
        viewModel.erc20AssetItems.observe(viewLifecycleOwner, Observer { data ->
            adapter.submitList(data)
            // All three observers write tvLoadState, so whichever emits last decides the text.
            tvLoadState.text = getText(if (data.isEmpty()) R.string.load_state_no_data else R.string.load_state_done)
        })
        // A null account shows the error text and skips refreshing; a non-null one shows loading
        // and starts a refresh.
        viewModel.account.observe(viewLifecycleOwner, Observer { data ->
            tvLoadState.text = getText(if (data == null) R.string.load_state_error else R.string.load_state_loading)
            // refresh asset
            if (data != null) viewModel.refresh()
        })
    }

}
