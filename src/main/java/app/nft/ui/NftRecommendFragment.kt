/*
 * Builds the recommend tab, with hot-auction and recommendation rows as horizontal lists and trend
 * items in a two-column grid. The pull-to-refresh layout and the load-state area are both driven
 * by the view model's tabList. Adapters and dialogs are created lazily, once per fragment
 * instance, and are handed the fragment itself so their callbacks can reach it. The buy, swap-fee
 * and cancel-listing dialogs are built from the injected approve helper and the view model's
 * wallet and repositories.
 */
package app.nft.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.gas.popup.ApproveHelper
import app.tabs.TabSelector
import app.channel.utils.GraphicHelper
import app.util.CommonUtils
import unnamed.NftItemClickHandler
import app.nft.attribute.BuyNftDialog
import app.nft.attribute.CancelListNftDialog2
import app.nft.attribute.SwapFeeFragment
import app.nft.detail.attr.AttributeAdapter
import app.ui.popup.slippage.PopupCloseClickListener
import app.ui.popup.slippage.PopupCloseClickListener2
import app.ui.popup.slippage.PopupDismissListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.meltanor.walletv3.R
import org.meltanor.walletv3.pages.nft.NFTRecommendViewModel

/**
 * Recommend tab in NFT main page
 */
@AndroidEntryPoint
class NftRecommendFragment : HiltBaseFragment() {

    companion object {
        const val DEFAULT_TAB = 0
    }

    /**
     * viewModels() scopes this view model to the fragment, so it survives view recreation along
     * with the lazy adapters.
     */
    val viewModel: NFTRecommendViewModel by viewModels()

    override fun getLayoutRes(): Int = R.layout.fragment_nft_gallery_recommend

    //views control by itself
    lateinit var tvMarket: TextView
    lateinit var tvAllCollection: TextView
    lateinit var refreshLayout: SmartRefreshLayout
    lateinit var groupData: Group
    lateinit var rvHotAuction: RecyclerView
    lateinit var rvRecommend: RecyclerView
    lateinit var rvTrend: RecyclerView
    lateinit var loadStateArea: View
    lateinit var loadStateIcon: ImageView
    lateinit var loadStateText: TextView

    lateinit var tabSelector: TabSelector
    /**
     * Hilt fills this field when the fragment attaches, and the dialog lazies at the bottom read
     * it, so they must not be touched before then.
     */
    @Inject lateinit var authPopupHelper: ApproveHelper
    lateinit var graphicHelper: GraphicHelper

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        //get views
        tvMarket = view.findViewById(R.id.tv_market)
        tvAllCollection = view.findViewById(R.id.tv_all_collection)
        refreshLayout = view.findViewById(R.id.v_refresh)
        groupData = view.findViewById(R.id.g_data)
        rvHotAuction = view.findViewById(R.id.rv_hot_auction)
        rvRecommend = view.findViewById(R.id.rv_recommendation)
        rvTrend = view.findViewById(R.id.rv_trend)
        //set recycle views
        rvHotAuction.adapter = hotAuctionAdapterLazy.value
        rvHotAuction.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        // A new decoration is added on each onViewReady, but each call is made on a newly inflated
        // RecyclerView.
        rvHotAuction.addItemDecoration(HorizontalSpacingDecoration())
        rvRecommend.adapter = recommendAdapterLazy.value
        rvRecommend.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        rvRecommend.addItemDecoration(HorizontalSpacingDecoration())
        rvTrend.adapter = trendAdapterLazy.value
        rvTrend.layoutManager = GridLayoutManager(requireActivity(), 2)
        rvTrend.addItemDecoration(GridSpacingDecoration())
        //observers and click listeners
        loadStateArea = view.findViewById(R.id.area_load_state)
        loadStateIcon = loadStateArea.findViewById(R.id.iv_load_state)
        loadStateText = loadStateArea.findViewById(R.id.tv_load_state)
        viewModel.tabList.observe(viewLifecycleOwner, LoadStateObserver3(this))
        tvMarket.setOnClickListener(MarketClickListener(this))  //category listener
        tvAllCollection.setOnClickListener(CollectionsClickListener(this)) //category listener
        refreshLayout.setOnRefreshListener(RefreshListener6(this)) //refresh
    }

    /**
     * show popup commit success
     */
    @SuppressLint("InflateParams")
    fun showCommitSuccessPopup() {
        // requireActivity throws if the fragment is not attached, so this popup can only be shown
        // while it is attached.
        val context = requireActivity()
        val view = LayoutInflater.from(context).inflate(R.layout.popup_commit_success, null)
        val btnConfirm = view.findViewById<Button>(R.id.btn_confirm)
        val ivClose = view.findViewById<ImageView>(R.id.iv_close)
        val mPopupWindow = CommonUtils.createPopupWindow(view, -1, -2, true, true)
        // The background drawable is set alongside isOutsideTouchable so outside touches can
        // dismiss the window. Being transparent, it leaves only the inflated layout visible.
        mPopupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mPopupWindow.isOutsideTouchable = true
        mPopupWindow.isTouchable = true
        mPopupWindow.animationStyle = R.style.ZKSPopup_Bottom
        // The dismiss listener wraps a no-op action, so closing the popup triggers nothing
        // further.
        mPopupWindow.setOnDismissListener(
            PopupDismissListener(NoOpAction4())
        )
        // Both the confirm button and the close icon simply close the window.
        btnConfirm.setOnClickListener(PopupCloseClickListener(mPopupWindow))
        ivClose.setOnClickListener(PopupCloseClickListener2(mPopupWindow))
        // The popup appears at the bottom of rootView with zero offset, using the bottom animation
        // style set above.
        mPopupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0)
    }

    inner class HorizontalSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Each item gets only a right-hand gap. getDimension returns pixels as a float, and
            // toInt truncates it, for example 52.5 becomes 52.
            outRect.right = requireActivity().resources.getDimension(R.dimen.dp_20).toInt()
        }
    }

    inner class GridSpacingDecoration : RecyclerView.ItemDecoration() {
        private var gridLayoutManager: GridLayoutManager? = null

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            if (gridLayoutManager == null) {
                gridLayoutManager = parent.layoutManager as GridLayoutManager?
            }
            // Every cell gets 15dp on both sides, so the two columns sit 15 + 15 = 30dp apart.
            // That matches the 30dp bottom gap, while the outer edges keep 15dp.
            outRect.top = 0
            outRect.bottom = requireActivity().resources.getDimension(R.dimen.dp_30).toInt()
            outRect.left = requireActivity().resources.getDimension(R.dimen.dp_15).toInt()
            outRect.right = requireActivity().resources.getDimension(R.dimen.dp_15).toInt()
        }
    }

    //lazy loads
    @JvmField
    val hotAuctionAdapterLazy = lazy { HotAuctionAdapter(this, requireActivity()) }
    @JvmField
    val recommendAdapterLazy = lazy { NftRecommendAdapter(this, requireActivity()) }
    /**
     * The trend grid adapter gets four NftItemClickHandler instances numbered 0 to 3 plus a
     * ShowPopupAction, each bound to this fragment.
     */
    @JvmField
    val trendAdapterLazy = lazy { AttributeAdapter(requireActivity(),
        NftItemClickHandler(0, this), NftItemClickHandler(1, this), NftItemClickHandler(2, this), NftItemClickHandler(3, this),
        ShowPopupAction(this)) }
    /**
     * The dialog is created on first access from authPopupHelper and the view model, then reused.
     * Its transaction-hash callback goes to CreateTxHashHandler.
     */
    internal val buyDialog = lazy {BuyNftDialog(authPopupHelper, viewModel.assetRepo, viewModel.wallet, viewModel.commonRepo, CreateTxHashHandler(this))}
    /**
     * Built once on first access, with transaction hashes delivered to MintTxHashHandler.
     */
    val swapFeeDialog = lazy {SwapFeeFragment(authPopupHelper, viewModel.wallet, viewModel.service, viewModel.tokenRepo, MintTxHashHandler(this))}
    /**
     * Built once on first access, with results delivered to TxHashEditCallback bound to this
     * fragment.
     */
    val cancelListDialog = lazy {CancelListNftDialog2(authPopupHelper, viewModel.commonRepo, viewModel.assetRepo, viewModel.tokenRepo, viewModel.wallet, TxHashEditCallback(this))}
}
