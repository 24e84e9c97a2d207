/*
 * Shows a paged two-column grid of market items with pull-to-refresh and load-more, fed by
 * NFTGalleryMarketViewModel's LiveData through a LoadStateBinder into the adapter. onViewReady
 * binds the views, wires listener objects that each hold this fragment, and starts observing. The
 * lateinit view fields can only be read after onViewReady has run. loadData builds a filter popup
 * from two network requests for the current chain and caches it only when both succeed. Three
 * lazily created dialogs share the injected helpers, and showSuccessPopup raises a bottom popup
 * from its own layout.
 */
package app.nft.ui

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.WalletService
import app.chain.Chain
import app.gas.popup.ApproveHelper
import app.gas.popup.NftFilterPopup
import app.channel.utils.GraphicHelper
import app.log.Logger2
import app.nft.attribute.BuyNftDialog
import app.nft.attribute.CancelListNftDialog2
import app.nft.attribute.SwapFeeFragment
import app.nft.detail.attr.AttributeAdapter
import app.nft.detail.attr.GridSpacingDecoration
import app.repository.AccountRepository
import app.repository.AssetRepository
import app.repository.CommonRepository
import app.repository.TokenRepository
import app.tabs.TabSelector
import app.transaction.component.TxComponentExecutor
import app.ui.LoadStateBinder
import app.ui.popup.slippage.PopupCloseClickListener
import app.ui.popup.slippage.PopupCloseClickListener2
import app.ui.popup.slippage.PopupDismissListener
import app.util.CommonUtils
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import javax.inject.Inject
import org.meltanor.walletv3.R
import org.meltanor.walletv3.data.nft.L2NFTMarketWrapperWithAccount
import org.meltanor.walletv3.pages.nft.NFTGalleryMarketViewModel
import unnamed.NftMarketDialogAction

class NFTGalleryMarketFragment : HiltGalleryBaseFragment() {

    companion object {

        const val DEFAULT_FLAG = 0
        const val MARKER = 0
        /**
         * INIT_MARKER is declared as MARKER, so the two always hold the same value.
         */
        const val INIT_MARKER = MARKER

    }

    lateinit var vRefresh: SmartRefreshLayout

    lateinit var rvList: RecyclerView

    lateinit var tvRecommend: TextView

    lateinit var tvAllCollection: TextView

    lateinit var areaLoadState: View

    lateinit var btnFilter: Button

    lateinit var vMask: View

    /**
     * Assigned in onViewReady, and its callback passes each delivered list to galleryAdapter.
     */
    lateinit var stateListRender: LoadStateBinder<L2NFTMarketWrapperWithAccount>

    /**
     * Holds the popup built by loadData, and stays null until both of its requests succeed.
     */
    private var accountPopup: NftFilterPopup? = null

    @Inject
    lateinit var tabSelector: TabSelector

    @Inject
    lateinit var graphicHelper: GraphicHelper

    @Inject
    lateinit var authPopupHelper: ApproveHelper

    @Inject
    lateinit var accountRepo: AccountRepository

    @Inject
    lateinit var assetRepo: AssetRepository

    @Inject
    lateinit var commonRepo: CommonRepository

    @Inject
    lateinit var wallet: TxComponentExecutor

    @Inject
    lateinit var tokenRepo: TokenRepository

    @Inject
    lateinit var service: WalletService

    val viewModel by viewModels<NFTGalleryMarketViewModel>()

    /**
     * The dialog is built on the first read of value, using the injected helpers and a
     * TxHashConfirmAction that holds this fragment.
     */
    @JvmField
    internal val listViewModelLazy = lazy {
        BuyNftDialog(
            authPopupHelper,
            assetRepo,
            wallet,
            commonRepo,
            TxHashConfirmAction(this)
        )
    }

    @JvmField
    val collectionViewModelLazy = lazy {
        CancelListNftDialog2(
            authPopupHelper,
            commonRepo,
            assetRepo,
            tokenRepo,
            wallet,
            TxHashWatchAction(this)
        )
    }

    /**
     * This builder also reads viewModel.service, so its first access creates the view model as
     * well and must happen while the fragment is attached.
     */
    @JvmField
    val tokenViewModelLazy = lazy {
        SwapFeeFragment(
            authPopupHelper,
            wallet,
            viewModel.service,
            tokenRepo,
            TxHashTrackAction(this)
        )
    }

    /**
     * This is first accessed in onViewReady, and requireActivity there needs an attached fragment.
     * The four NftMarketDialogAction callbacks differ only by their first argument, from 0 to 3.
     */
    private val galleryAdapter by lazy {
        AttributeAdapter(
            requireActivity(),
            NftMarketDialogAction(0, this),
            NftMarketDialogAction(1, this),
            NftMarketDialogAction(2, this),
            NftMarketDialogAction(3, this),
            GraphicHelperAction(this)
        )
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_nft_gallery_market
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        tvRecommend = view.findViewById(R.id.tv_recommend)
        tvAllCollection = view.findViewById(R.id.tv_all_collection)

        vRefresh = view.findViewById(R.id.v_refresh)
        rvList = view.findViewById(R.id.rv_list)
        areaLoadState = view.findViewById(R.id.area_load_state)
        btnFilter = view.findViewById(R.id.btn_filter)
        vMask = view.findViewById(R.id.v_mask)

        // Configure refresh layout
        vRefresh.setEnableLoadMore(true)
        vRefresh.setEnableAutoLoadMore(true)
        vRefresh.setEnableFooterFollowWhenNoMoreData(true)

        // Setup load more/refresh listener
        vRefresh.setOnRefreshListener(RefreshListener3(this))
        vRefresh.setOnLoadMoreListener(RefreshListener4(this))
        // The subclass init block runs after the ClassicsFooter constructor, so these assignments
        // replace the footer's default texts with string resources.
        vRefresh.setRefreshFooter(object : ClassicsFooter(requireActivity()) {
            init {
                mTextPulling = getString(R.string.pull_to_load_more)
                mTextRelease = getString(R.string.release_to_load_more)
                mTextLoading = getString(R.string.loading_more)
                mTextRefreshing = getString(R.string.refreshing)
                mTextFinish = getString(R.string.load_finish)
                mTextFailed = getString(R.string.load_failed)
                mTextNothing = getString(R.string.no_more_data)
            }
        })

        // Setup recycler view
        val layoutManager = GridLayoutManager(requireActivity(), 2)
        rvList.layoutManager = layoutManager
        rvList.addItemDecoration(GridSpacingDecoration(requireActivity().applicationContext))
        rvList.adapter = galleryAdapter

        // Setup load state handler
        stateListRender = LoadStateBinder(rvList, areaLoadState) {
            // LoadStateBinder calls this with the list to show, and this hands the list to the
            // adapter.
            galleryAdapter.setItems(it)
        }

        // Setup elements click listener
        tvRecommend.setOnClickListener(RecommendClickListener(this))
        tvAllCollection.setOnClickListener(CollectionsTabClickListener(this))
        btnFilter.setOnClickListener(HistoryLaunchClickListener(this))

        // Setup view model observes
        viewModel.items.observe(viewLifecycleOwner, RefreshObserver3(this))
        // Both observers are bound to viewLifecycleOwner, so they stop getting updates once the
        // view is destroyed, and the next onViewReady registers them again.
        viewModel.refreshingLiveData.observe(viewLifecycleOwner, RefreshStateObserver2(this))
    }

    /**
     * The cached popup is returned if there is one. Otherwise the method fetches fee tokens and
     * then filtered collections. Each failure is logged and shown as a toast, and it becomes null.
     * The second request still runs when the first fails. Example: tokens fail and collections
     * succeed, which gives one toast, returns null and caches nothing, so the next call repeats
     * both requests.
     */
    suspend fun loadData(): NftFilterPopup? {
        val currentPopup = accountPopup

        // Only load once
        if (currentPopup != null) {
            return currentPopup
        }

        // The chain's apiVersion and chainId are the parameters for both requests.
        val chain = accountRepo.getChain()

        val tokens = try {
            service.getFeeTokens(
                chain.apiVersion,
                chain.chainId
            )
                .dataOrThrow()
        } catch (error: Throwable) {
            handleLoadError(error)
            null
        }

        val collections = try {
            service.getFilteredNftCollections(
                chain.apiVersion,
                chain.chainId
            )
                .dataOrThrow()
        } catch (error: Throwable) {
            handleLoadError(error)
            null
        }

        // A popup is built only when both lists are present, and any failure falls through to
        // return null.
        if (tokens != null && collections != null) {
            val newInstance = NftFilterPopup(
                requireActivity(),
                tokens,
                collections,
                GalleryFilterLambda(this),
                HideMaskAction3(this)
            )
            // Caching happens only here, so a later call reuses this instance instead of fetching
            // again.
            accountPopup = newInstance
            return newInstance
        }

        return null
    }

    /**
     * The toast shows the error's message, or the unknown_error string when the message is null.
     * requireActivity throws if the fragment was detached while the suspending requests ran.
     */
    private fun handleLoadError(error: Throwable) {
        Logger2.warn(error)
        Toast.makeText(
            requireActivity(),
            error.message ?: getString(R.string.unknown_error),
            Toast.LENGTH_SHORT
        )
            .show()
    }

    /**
     * Builds and shows a one-off popup each time it is called, without keeping a reference to it.
     */
    fun showSuccessPopup() {
        val context = requireActivity()

        // The layout is inflated with no parent, and the createPopupWindow arguments set its size
        // to full width and content height.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.popup_commit_success, null)

        val button = view.findViewById<Button>(R.id.btn_confirm)
        val close = view.findViewById<ImageView>(R.id.iv_close)

        val popup = CommonUtils.createPopupWindow(
            view,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true,
            true
        )

        // ColorDrawable(0) gives a fully transparent background.
        popup.setBackgroundDrawable(ColorDrawable(0))
        popup.isOutsideTouchable = true
        popup.isTouchable = true
        popup.animationStyle = R.style.ZKSPopup_Bottom
        popup.setOnDismissListener(
            PopupDismissListener {

            }
        )

        // The confirm button and the close icon each get a listener holding this same popup
        // instance.
        button.setOnClickListener(
            PopupCloseClickListener(popup)
        )
        close.setOnClickListener(
            PopupCloseClickListener2(popup)
        )

        // The popup is anchored to rootView at the bottom edge with zero x and y offsets.
        popup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0)
    }


}
