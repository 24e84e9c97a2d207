/*
 * Shows the L2 NFT transfer screen. onCreate registers an address-scan launcher built from
 * ScanNftAddressContract. onViewReady binds views, attaches the NFT list adapter and seeds the
 * view model with an NFT id from the arguments. It then observes view model data to drive the load
 * state, fee area and fee text, and wires the click, refresh and search listeners. The lazily
 * built TransferNftPopup uses that launcher and toggles maskView, so it depends on both onCreate
 * and onViewReady having run. A separate class at the end saves a chosen fee token into the
 * current account.
 */
package app.transfer.ui

import org.meltanor.walletv3.app.data.Token

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.gas.popup.ApproveHelper
import app.gas.popup.TransferNftPopup
import app.upgrade.dialog.animation.FadeAnimation
import app.ui.BaseListAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.math.BigInteger
import org.meltanor.walletv3.R
import org.meltanor.walletv3.pages.transactions.transfer.TransferNftL2ViewModel

class TransferNftL2Fragment : InjectableFragment() {
    lateinit var authPopupHelper: ApproveHelper
    val viewModel: TransferNftL2ViewModel by viewModels()
    @JvmField var initialized: Boolean = false
    /**
     * Built on first read, which happens in onCreate when it is passed to
     * registerForActivityResult.
     */
    private val searchHelper: Lazy<ScanNftAddressContract> = lazy { ScanNftAddressContract(this) }
    /**
     * Lazy because requireActivity throws until the fragment is attached. The first read is in
     * onViewReady through getNftListAdapter.
     */
    private val nftListAdapter: Lazy<BaseListAdapter<NftItem>> = lazy { NftTransferAdapter(this, requireActivity()) }
    /** The address and confirm popup (the GasPopup of the decompiled text): scan, confirm, show and hide the mask. */
    @JvmField val feeHelper: Lazy<TransferNftPopup> = lazy {
        TransferNftPopup(
            requireActivity(),
            { addressLauncher!!.launch(null) },
            AuthPasswordLambda(this),
            { maskView.visibility = View.VISIBLE },
            { maskView.visibility = View.INVISIBLE }
        )
    }
    private lateinit var toolbar: Toolbar
    lateinit var vRefresh: SmartRefreshLayout
    private lateinit var areaSwitch: View
    private lateinit var etSearch: EditText
    lateinit var rvNfts: RecyclerView
    lateinit var areaLoadState: View
    lateinit var ivLoadState: ImageView
    lateinit var tvLoadState: TextView
    private lateinit var tvTransfer: TextView
    lateinit var areaFee: View
    lateinit var tvFee: TextView
    lateinit var maskView: View
    /**
     * Stays null until onCreate runs. The popup's scan callback force-unwraps it, so starting a
     * scan before onCreate would throw.
     */
    var addressLauncher: ActivityResultLauncher<Void>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Activity result launchers must be registered before the fragment reaches STARTED, which
        // is why this is done in onCreate rather than in onViewReady.
        addressLauncher = registerForActivityResult(
            searchHelper.value,
            AddressResultCallback(this)
        )
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        toolbar = view.findViewById(R.id.toolbar)
        vRefresh = view.findViewById(R.id.v_refresh)
        areaSwitch = view.findViewById(R.id.v_area_switch)
        etSearch = view.findViewById(R.id.et_search)
        rvNfts = view.findViewById(R.id.rv_nft_list)
        areaLoadState = view.findViewById(R.id.area_load_state)
        ivLoadState = areaLoadState.findViewById(R.id.iv_load_state)
        tvLoadState = areaLoadState.findViewById(R.id.tv_load_state)
        tvTransfer = view.findViewById(R.id.tv_transfer)
        areaFee = view.findViewById(R.id.area_fee)
        tvFee = areaFee.findViewById(R.id.tv_fee)
        maskView = view.findViewById(R.id.v_mask)

        rvNfts.setLayoutManager(LinearLayoutManager(requireActivity()))
        rvNfts.setAdapter(getNftListAdapter())

        val args = arguments
        val nftId = args?.getString("selected_nft_id")
        // toULong throws on text that is not an unsigned 64-bit number. For example,
        // "18446744073709551615" (2^64 - 1) becomes that BigInteger, while "-1" fails.
        if (nftId != null) {
            // The id is parsed as an unsigned 64-bit value
            val globalId = BigInteger(nftId.toULong().toString())
            val vm = viewModel
            // Writing only when the id differs avoids pushing the same id again to whatever
            // observes nonceSource, for example when the view is rebuilt.
            if (vm.nonceSource.value != globalId) {
                vm.nonceSource.value = globalId
            }
        }

        // Tying observers to viewLifecycleOwner removes them when the view is destroyed, so a
        // recreated view does not collect duplicates.
        viewModel.refreshedBalances.observe(viewLifecycleOwner, NftLoadStateObserver(this))
        viewModel.feeVisibility.observe(viewLifecycleOwner, AreaFeeVisibilityObserver(this))
        viewModel.transferStatus.observe(viewLifecycleOwner, FeeTextObserver(this))

        toolbar.setNavigationOnClickListener(FinishClickListener(this))
        vRefresh.setOnRefreshListener(NftRefreshListener(this))
        // Without a TransferPageSwitcher parent, the safe cast yields null and the click does
        // nothing.
        areaSwitch.setOnClickListener { (parentFragment as? TransferPageSwitcher)?.showTokenPage() }
        etSearch.addTextChangedListener(NftSearchTextWatcher(this))
        tvTransfer.setOnClickListener(NftConfirmClickListener(this))
        areaFee.setOnClickListener(TransferConfirmClickListener(this))
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_transfer_nft_l2
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation {
        val parentFragment = getParentFragment()
        // Without a TransferPageSwitcher parent the fade treats the nft page as shown.
        val isNftShown = if (parentFragment is TransferPageSwitcher) parentFragment.getNftShown() else true
        return FadeAnimation(isNftShown, enter, 500)
    }

    companion object {
    }

    /**
     * Reading value creates the adapter on the first call; later calls return the same instance.
     */
    fun getNftListAdapter(): BaseListAdapter<NftItem> {
        return nftListAdapter.value
    }

}

/** The fee token choice of this screen (was OnFeeTokenCoroutine.2.kt). */
class TransferNftL2Fragment_OnFeeTokenCoroutine(
    private val model: TransferNftL2ViewModel,
    private val token: Token
) {
    /**
     * Does the same as FeeTokenUpdater, but through the NFT view model's account repository. It
     * returns without saving when there is no current account, and token.id goes into the first
     * parameter of the conf's copy.
     */
    suspend fun invokeSuspend() {
        val v = model.accountRepo.getCurrentAccount() ?: return
        val nextConf = v.conf.copy(token.id)
        val nextAccount = v.copy(conf = nextConf)
        model.accountRepo.saveAccount(nextAccount)
    }
}
