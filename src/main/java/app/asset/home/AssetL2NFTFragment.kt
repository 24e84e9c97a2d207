/*
 * Shows the user's NFT entries in a pull-to-refresh list and wires the receive, transfer, mining
 * and add controls to listener objects that get this fragment. The view model lives in this
 * fragment's own ViewModelStore, and its repositories, wallet manager and market service feed the
 * lazily built dialog helpers, which all share one injected ApproveHelper. onViewReady must run
 * before anything touches the view fields or the mask. Actions that need an account go through
 * ensureAccountAndDo, which shows the account picker when there is none. Each popup shows vMask
 * before it opens.
 */
package app.asset.home

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.channel.utils.GraphicHelper
import app.gas.popup.AccountPickerDialog
import app.gas.popup.ApproveHelper
import app.nft.attribute.BuyNftDialog
import app.nft.attribute.CancelListNftDialog2
import app.nft.attribute.SwapFeeFragment
import app.ui.BaseListAdapter
import app.ui.popup.slippage.PopupCloseClickListener
import app.ui.popup.slippage.PopupCloseClickListener2
import app.ui.popup.slippage.PopupDismissListener
import app.util.CommonUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.meltanor.walletv3.R
import org.meltanor.walletv3.data.nft.L2NFTMarketWrapperWithAccount
import org.meltanor.walletv3.database.Account
import org.meltanor.walletv3.pages.home.asset.AssetL2NFTViewModel

@AndroidEntryPoint
class AssetL2NFTFragment : SwapHiltBaseFragment()  {

    @Inject
    lateinit var graphicHelper: GraphicHelper
    /**
     * The store comes from ViewModelStoreSupplier(FragmentOwnerSupplier(this)), so it resolves to
     * this fragment's viewModelStore and the view model is scoped to this fragment, not to the
     * activity.
     */
    val viewModel by createViewModelLazy(
        AssetL2NFTViewModel::class,
        ViewModelStoreSupplier(FragmentOwnerSupplier(this))
    )

    /**
     * Built on first use, so the fragment must be attached to an activity when showPendingPopup
     * first runs.
     */
    private val popupHelper: AccountPickerDialog by lazy {
        AccountPickerDialog(requireActivity(), HideMaskActionL2B(this))
    }
    @Inject
    lateinit var authPopupHelper: ApproveHelper

    /**
     * Lazy, so the view model and the injected ApproveHelper are only read on first access, after
     * Hilt has injected the fragment. Each helper gets its own tx-hash handler.
     */
    internal val assetListAdapter: BuyNftDialog by lazy {

        BuyNftDialog(
            authPopupHelper,
            viewModel.assetRepository, viewModel.walletManager,
            viewModel.commonRepository, TxHashHandlerA(this))
    }

    val assetSelectAdapter: SwapFeeFragment by lazy {
        SwapFeeFragment(
            authPopupHelper,
            viewModel.walletManager, viewModel.marketService, viewModel.tokenRepository,
            TxHashHandlerC(this))
    }

    val assetGridAdapter: CancelListNftDialog2 by lazy {
        CancelListNftDialog2(authPopupHelper,
            viewModel.commonRepository,
            viewModel.assetRepository,
            viewModel.tokenRepository,
            viewModel.walletManager,
            TxHashHandlerB(this))
    }

    /**
     * These view fields are assigned in onViewReady. Reading one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var refreshView: SmartRefreshLayout
    lateinit var areaLoadState: View
    lateinit var ivLoadState: ImageView
    lateinit var tvLoadState: TextView
    lateinit var tvBalance: TextView
    private lateinit var areaReceive: View
    private lateinit var areaTransfer: View
    private lateinit var areaMining: View

    private lateinit var ivAdd: ImageView
    lateinit var vMask: View

    lateinit var rvAssets: RecyclerView

    /**
     * The first access happens when the adapter is attached in onViewReady, so requireActivity()
     * is called there.
     */
    val nftAdapter: BaseListAdapter<L2NFTMarketWrapperWithAccount> by lazy {
        NftAssetAdapter( this, requireActivity())
    }

    override fun getLayoutRes(): Int = R.layout.fragment_asset_l2_nft

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        refreshView = view.findViewById(R.id.v_refresh)
        areaLoadState = view.findViewById(R.id.area_load_state)
        // The icon and text are looked up inside areaLoadState, not in the root view.
        ivLoadState = areaLoadState.findViewById(R.id.iv_load_state)
        tvLoadState = areaLoadState.findViewById(R.id.tv_load_state)
        tvBalance = view.findViewById(R.id.tv_balance)
        areaReceive = view.findViewById(R.id.area_receive)
        areaTransfer = view.findViewById(R.id.area_transfer)
        areaMining = view.findViewById(R.id.area_mining)

        ivAdd = view.findViewById(R.id.iv_add)

        vMask = view.findViewById(R.id.v_mask)

        rvAssets = view.findViewById(R.id.rv_assets)
        rvAssets.layoutManager = LinearLayoutManager(requireActivity())
        rvAssets.adapter = nftAdapter

        refreshView.setOnRefreshListener(ListRefreshListener(this))

        areaReceive.setOnClickListener(FragmentActionClickListener(this))

        areaTransfer.setOnClickListener(ActionClickListener(this))

        areaMining.setOnClickListener(Erc20ScanClickListener(this))

        ivAdd.setOnClickListener(Erc20ListClickListener(this))

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // LoadStateObserver never updates views from a destroyed layout.
        viewModel.nfts.observe(viewLifecycleOwner, LoadStateObserver(this))

    }

    /**
     * Runs callback only when a current account exists. The lookup suspends in the view lifecycle
     * scope, so it is cancelled if the view goes away. A null account opens the picker instead,
     * and the callback is dropped.
     */
    fun ensureAccountAndDo(callback: (Account) -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
            val currentAccount = viewModel.accountRepository.getCurrentAccount()
            if (currentAccount == null) {
                showPendingPopup()
            } else {
                callback(currentAccount)
            }
        }
    }

    fun showPendingPopup() {
        // With no root view there is nothing to anchor to, so the method returns before the mask
        // is shown.
        val anchorView = rootView ?: return
        vMask.visibility = View.VISIBLE
        popupHelper.show(requireActivity(), anchorView)
    }

    fun showCommitSuccessPopup() {
        val context = requireActivity()
        // HideMaskActionL2 runs when the popup is dismissed, whether through the confirm button,
        // the close icon or an outside touch.
        val onDismissListener = HideMaskActionL2(this)

        val contentView = LayoutInflater.from(context).inflate(R.layout.popup_commit_success, null)
        val btnConfirm = contentView.findViewById<Button>(R.id.btn_confirm)
        val ivClose = contentView.findViewById<ImageView>(R.id.iv_close)

        val popupWindow = CommonUtils.createPopupWindow(
            contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true, true
        )
        // A transparent background together with outside-touchable lets a tap outside the window
        // dismiss it.
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.setOutsideTouchable(true)
        popupWindow.setTouchable(true)
        popupWindow.animationStyle = R.style.ZKSPopup_Bottom
        popupWindow.setOnDismissListener(PopupDismissListener( onDismissListener))

        btnConfirm.setOnClickListener(PopupCloseClickListener(popupWindow))
        ivClose.setOnClickListener(PopupCloseClickListener2(popupWindow))

        // The mask is made visible before the popup appears, and the dismiss listener registered
        // above runs when it closes.
        vMask.visibility = View.VISIBLE
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0)

    }

    companion object {
        private const val ZERO_CODE = 0

    }

}
