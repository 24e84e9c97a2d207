/*
 * Binds the NFT withdraw layout's views, passes a preselected NFT id to the view model, then
 * observes the filtered NFT list, the fee visibility and the fee balance, and wires clicks,
 * refresh and search to small listener classes, each given this fragment. The lifecycle order
 * matters: the scan launcher is registered in onCreate, and the views are looked up before any
 * observer is attached.
 */
package app.withdraw

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.gas.popup.ApproveHelper
import app.gas.popup.WithdrawBinding
import app.transfer.ui.TransferPageSwitcher
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.math.BigInteger
import org.meltanor.walletv3.R
import org.meltanor.walletv3.pages.transactions.withdraw.WithdrawNftViewModel
import unnamed.ScanMaskAction

/**
 * The NFT page of the withdraw container: the account's L2 NFTs (search, pull to refresh, a tap
 * selects one), the NFT withdraw fee, and Withdraw, which opens [WithdrawBinding] for the L1
 * address; its confirm asks for the password, then [NftWithdrawAuthCoroutine] sends it.
 * An NFT to preselect comes as the "selected_nft_id" argument (its global id).
 */
class NftWithdrawFragment : InjectableFragment() {

    /**
     * Not assigned in this class; reading it before it is set throws
     * UninitializedPropertyAccessException, which would happen in the confirm callback.
     */
    lateinit var authPopupHelper: ApproveHelper

    /**
     * Created on first access and scoped to this fragment, so it outlives a configuration change.
     */
    val viewModel: WithdrawNftViewModel by viewModels()

    /**
     * Looked up in onViewReady; touching any of these earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vRefresh: SmartRefreshLayout
    lateinit var rvNfts: RecyclerView
    lateinit var areaLoadState: View
    lateinit var ivLoadState: ImageView
    lateinit var tvLoadState: TextView
    lateinit var areaFee: View
    lateinit var tvFee: TextView
    lateinit var vMask: View
    lateinit var scanLauncher: ActivityResultLauncher<Void?>

    /** The preselected NFT, and whether the list was scrolled to it once. */
    @JvmField var initialSelection: BigInteger? = null
    @JvmField var scrolledToSelection = false

    /**
     * Built on first access, which is the adapter assignment in onViewReady.
     */
    val adapter: NftListAdapter by lazy { CreateNftAdapterLambda(this).invoke() }

    /** The address and confirm popup, built on first use. */
    @JvmField val confirmPopup: Lazy<WithdrawBinding> = lazy {
        // requireActivity throws unless the fragment is attached, so the first use must come while
        // it is; after that the same popup is reused on every click.
        WithdrawBinding(requireActivity(), ScanMaskAction(0, this), { tx ->
            authPopupHelper.authenticate(requireActivity(), tx.account.password, BooleanLaunchFunction(this, tx), HideMaskAction(this))
        }, ScanMaskAction(1, this), ScanMaskAction(2, this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Activity result launchers must be registered before the fragment is started, which
        // onCreate guarantees.
        scanLauncher = registerForActivityResult(ScanContract(this), AddressCallback(this))
    }

    override fun getLayoutRes(): Int = R.layout.fragment_withdraw_nft

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        vRefresh = view.findViewById(R.id.v_refresh)
        rvNfts = view.findViewById(R.id.rv_nft_list)
        areaLoadState = view.findViewById(R.id.area_load_state)
        ivLoadState = areaLoadState.findViewById(R.id.iv_load_state)
        tvLoadState = areaLoadState.findViewById(R.id.tv_load_state)
        areaFee = view.findViewById(R.id.area_fee)
        tvFee = areaFee.findViewById(R.id.tv_fee)
        vMask = view.findViewById(R.id.v_mask)
        rvNfts.layoutManager = LinearLayoutManager(requireActivity())
        rvNfts.adapter = adapter

        // The argument is parsed as a decimal integer ("42" gives 42); a non-numeric value throws
        // NumberFormatException, and a missing one leaves nothing selected.
        initialSelection = arguments?.getString("selected_nft_id")?.let { BigInteger(it) }
        initialSelection?.let { viewModel.selectedTokenId.value = it }

        // Observing with the view lifecycle stops delivery once the view is destroyed; a value
        // already present arrives right away, so the views above must be bound first.
        viewModel.filteredNftItems.observe(viewLifecycleOwner, NftListStateObserver(this))
        viewModel.feeVisibility.observe(viewLifecycleOwner, AreaFeeVisibilityObserver2(this))
        viewModel.feeBalance.observe(viewLifecycleOwner, FeeObserver(this))

        view.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener(CloseClickListener(this))
        vRefresh.setOnRefreshListener(RefreshListener(this))
        // The safe cast makes the click do nothing when the parent is not a TransferPageSwitcher.
        view.findViewById<View>(R.id.v_area_switch).setOnClickListener {
            (parentFragment as? TransferPageSwitcher)?.showTokenPage()
        }
        view.findViewById<EditText>(R.id.et_search).addTextChangedListener(SearchTextWatcher(this))
        view.findViewById<View>(R.id.tv_withdraw).setOnClickListener(ShowConfirmClickListener(this))
        areaFee.setOnClickListener(PreviewClickListener(this))
    }
}
