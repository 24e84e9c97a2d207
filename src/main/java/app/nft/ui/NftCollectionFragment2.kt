/*
 * Shows one NFT collection: a header, a two-column grid of market items with pull-to-refresh and
 * load-more, and a filter popup. onCreate takes the collection from the arguments or saved state
 * and finishes the host activity when neither has it. The view model factory and the presenters
 * are built lazily from that collection and the injected repositories, so none of them may be read
 * before injection and onCreate have run. onViewReady binds the views and wires the refresh
 * listeners. It then observes the view model and repository streams through small helper classes
 * that each hold this fragment.
 */
package app.nft.ui

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.WalletService
import app.channel.utils.GraphicHelper
import app.gas.popup.ApproveHelper
import app.gas.popup.FilterPopup
import app.log.Logger
import app.nft.attribute.BuyNftDialog
import app.nft.attribute.CancelListNftDialog2
import app.nft.attribute.SwapFeeFragment
import app.nft.detail.attr.AttributeAdapter
import com.scwang.smart.refresh.footer.ClassicsFooter
import kotlinx.coroutines.launch
import unnamed.NftMarketFragmentAction
import app.nft.detail.attr.GridSpacingDecoration
import app.repository.AccountRepository
import app.repository.AssetRepository
import app.repository.CommonRepository
import app.repository.NftRepository
import app.repository.TokenRepository
import app.tabs.EventEmitter
import app.tabs.EventRegister
import app.tabs.UuidRepository
import app.transaction.component.TxComponentExecutor
import app.ui.LoadStateBinder
import app.ui.popup.slippage.PopupCloseClickListener
import app.ui.popup.slippage.PopupCloseClickListener2
import app.ui.popup.slippage.PopupDismissListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import javax.inject.Inject
import org.meltanor.walletv3.R
import org.meltanor.walletv3.activity.FragmentOverlayStatusActivity
import org.meltanor.walletv3.data.nft.L2NFTMarketWrapperWithAccount
import org.meltanor.walletv3.data.nft.NFTCollection

class NftCollectionFragment2 : HiltBaseFragmentE() {

    companion object {
        /**
         * Hosts the screen in FragmentOverlayStatusActivity and passes the collection under the
         * "collection" key, which onCreate reads back.
         */
        fun launch(activity: Activity, collection: NFTCollection) {
            FragmentOverlayStatusActivity.start(
                activity, NftCollectionFragment2::class, Bundle().apply {
                    putParcelable("collection", collection)
                })
        }

        /** [launch], as my collections' rows name it. */
        fun open(activity: Activity, collection: NFTCollection) = launch(activity, collection)
    }

    /**
     * Set only in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     * presenterLazy and onSaveInstanceState both read it.
     */
    lateinit var collection: NFTCollection
    @Inject
    lateinit var graphicHelper: GraphicHelper
    @Inject
    lateinit var authPopupHelper: ApproveHelper
    @Inject
    lateinit var accountRepo: AccountRepository
    @Inject
    lateinit var nftRepo: NftRepository
    @Inject
    lateinit var service: WalletService
    @Inject
    lateinit var emitter: EventEmitter
    @Inject
    lateinit var eventRegister: EventRegister
    @Inject
    lateinit var uuidRepository: UuidRepository
    @Inject
    lateinit var assetRepo: AssetRepository
    @Inject
    lateinit var wallet: TxComponentExecutor
    @Inject
    lateinit var commonRepo: CommonRepository
    @Inject
    lateinit var tokenRepo: TokenRepository

    /**
     * The factory is created on the first viewModel read and captures collection and the injected
     * fields at that moment, so that first read must come after onCreate.
     */
    private val presenterLazy = lazy {
        CollectionViewModelFactory(
            collection,
            accountRepo,
            nftRepo,
            service,
            emitter,
            eventRegister
        )
    }
    /**
     * viewModels keeps one instance across configuration changes, so the factory is only consulted
     * when that instance is first created.
     */
    private val viewModelLazy = viewModels<CollectionHomeViewModel> { presenterLazy.value }
    val viewModel get() = viewModelLazy.value
    @JvmField
    internal val walletPresenterLazy = lazy {
        BuyNftDialog(
            authPopupHelper,
            assetRepo,
            wallet,
            commonRepo,
            TxHashCallback2(this)
        )
    }
    @JvmField
    val tokenPresenterLazy = lazy {
        SwapFeeFragment(
            authPopupHelper,
            wallet,
            viewModelLazy.value.service,
            tokenRepo,
            HomeTxHashHandler(this)
        )
    }
    @JvmField
    val assetPresenterLazy = lazy {
        CancelListNftDialog2(
            authPopupHelper,
            commonRepo,
            assetRepo,
            tokenRepo,
            wallet,
            CollectionTxHashHandler(this)
        )
    }
    /**
     * requireActivity throws when the fragment is detached, so the first read must happen while it
     * is attached. onViewReady is the first place that reads it. The four NftMarketFragmentAction
     * handlers differ only by the index 0 to 3.
     */
    private val adapterLazy = lazy {
        AttributeAdapter(
            requireActivity(),
            NftMarketFragmentAction(0, this),
            NftMarketFragmentAction(1, this),
            NftMarketFragmentAction(2, this),
            NftMarketFragmentAction(3, this),
            ShowGraphicPopupAction2(this)
        )
    }
    override fun getLayoutRes() = R.layout.fragment_nft_collection_home

    lateinit var ivBanner: ImageView
    private lateinit var ivBack: ImageView
    lateinit var ivAvatar: ImageView
    lateinit var tvName: TextView
    lateinit var tvDesc: TextView
    lateinit var ivEdit: ImageView
    lateinit var ivSite: ImageView
    lateinit var ivDiscord: ImageView
    lateinit var ivTwitter: ImageView
    lateinit var ivInstagram: ImageView
    lateinit var ivMedium: ImageView
    lateinit var ivTelegram: ImageView
    lateinit var vRefresh: SmartRefreshLayout
    private lateinit var rvList: RecyclerView
    private lateinit var btnFilter: Button
    private lateinit var areaLoadState: View
    lateinit var vMask: View
    /**
     * Assigned in onViewReady. Its callback pushes each loaded list straight into the adapter.
     */
    lateinit var stateListRender: LoadStateBinder<L2NFTMarketWrapperWithAccount>

    /**
     * Caches the popup built by loadNfts so the fee-token list is fetched once per fragment
     * instance.
     */
    private var filterPopup: FilterPopup? = null

    // Builds the filter popup once and caches it; returns null when the filter list can't be loaded.
    suspend fun loadNfts(): FilterPopup? {
        // A cached popup returns at once, with no chain lookup or network call.
        filterPopup?.let { return it }
        val list = try {
            val chain = accountRepo.getChain()
            service.getFeeTokens(chain.apiVersion, chain.chainId).dataOrThrow()
        } catch (e: Throwable) {
            Logger.warn(e)
            // Exceptions without a message fall back to the generic unknown_error text for the
            // toast.
            val message = e.message ?: getString(R.string.unknown_error)
            Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show()
            null
        }
        val popup = list?.let {
            FilterPopup(requireActivity(), it, FilterSelectHandler(this), HideMaskAction2(this))
        }
        // On failure this stores null, so the next call retries the fetch instead of reusing a
        // failure.
        filterPopup = popup
        return popup
    }

    /**
     * Inflates a full-width, wrap-height popup and shows it at the bottom of rootView. It closes
     * on the confirm button, the close icon, or a touch outside it.
     */
    fun showCommitSuccessPopup() {
        val activity = requireActivity()
        // The dismiss callback does nothing; it only satisfies PopupDismissListener.
        val onDismiss: () -> Unit = {}
        val contentView = LayoutInflater.from(activity).inflate(R.layout.popup_commit_success, null)
        val btnConfirm: Button = contentView.findViewById(R.id.btn_confirm)
        val ivClose: ImageView = contentView.findViewById(R.id.iv_close)
        val window = PopupWindow(
            contentView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        window.isFocusable = true
        // A transparent background; PopupWindow needs a background set for outside touches to
        // dismiss it.
        window.setBackgroundDrawable(ColorDrawable(0))
        window.isOutsideTouchable = true
        window.isTouchable = true
        window.animationStyle = R.style.ZKSPopup_Bottom
        window.setOnDismissListener(PopupDismissListener(onDismiss))
        btnConfirm.setOnClickListener(PopupCloseClickListener(window))
        ivClose.setOnClickListener(PopupCloseClickListener2(window))
        window.showAtLocation(rootView, Gravity.BOTTOM, 0, 0)
    }

    /**
     * Binds every view first, because the listeners, the load-state binder and the observers below
     * all use these fields.
     */
    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        ivBanner = view.findViewById(R.id.iv_bg)
        ivBack = view.findViewById(R.id.iv_back)
        ivAvatar = view.findViewById(R.id.iv_avatar)
        tvName = view.findViewById(R.id.tv_name)
        tvDesc = view.findViewById(R.id.tv_desc)
        ivEdit = view.findViewById(R.id.iv_edit)
        ivSite = view.findViewById(R.id.iv_site)
        ivDiscord = view.findViewById(R.id.iv_discord)
        ivTwitter = view.findViewById(R.id.iv_twitter)
        ivInstagram = view.findViewById(R.id.iv_instagram)
        ivMedium = view.findViewById(R.id.iv_medium)
        ivTelegram = view.findViewById(R.id.iv_telegram)
        vRefresh = view.findViewById(R.id.v_refresh)
        rvList = view.findViewById(R.id.rv_list)
        btnFilter = view.findViewById(R.id.btn_filter)
        areaLoadState = view.findViewById(R.id.area_load_state)
        vMask = view.findViewById(R.id.v_mask)
        // Load-more fires automatically when the list reaches its end. The footer stays shown once
        // there is no more data.
        vRefresh.setEnableLoadMore(true)
        vRefresh.setEnableAutoLoadMore(true)
        vRefresh.setEnableFooterFollowWhenNoMoreData(true)
        vRefresh.setOnRefreshListener(RefreshListener7(this))
        vRefresh.setOnLoadMoreListener(HomeRefreshListener(this))
        // An anonymous ClassicsFooter whose init swaps each status text for an app string
        // resource.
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
        // Two items per row; GridSpacingDecoration gets the application context, which outlives
        // this fragment.
        rvList.layoutManager = GridLayoutManager(requireActivity(), 2)
        rvList.addItemDecoration(GridSpacingDecoration(requireActivity().applicationContext))
        rvList.adapter = adapterLazy.value
        // The binder switches between rvList and areaLoadState, and hands each loaded list to the
        // adapter through the lambda.
        stateListRender =
            LoadStateBinder<L2NFTMarketWrapperWithAccount>(rvList, areaLoadState) {
                adapterLazy.value.setItems(
                    it
                )
            }
        ivBack.setOnClickListener(CloseClickListener3(this))
        // Runs in the view lifecycle scope, so the coroutine is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch(block = EditVisibilityCoroutine(this))
        btnFilter.setOnClickListener(
            RefreshClickListener(
                this
            )
        )

        // asLiveData collects with the fragment's lifecycleScope context. Observing with
        // viewLifecycleOwner removes the observers when the view is destroyed, so a recreated view
        // does not stack duplicate observers.
        uuidRepository.retries().asLiveData(lifecycleScope.coroutineContext)
            .observe(viewLifecycleOwner, CollectionDeletedObserver(this))
        uuidRepository.uuids().asLiveData(lifecycleScope.coroutineContext)
            .observe(viewLifecycleOwner, CollectionUpdateObserver(this))
        // Reading viewModelLazy here creates the view model through presenterLazy if nothing has
        // created it yet.
        viewModelLazy.value.collection.observe(viewLifecycleOwner, CollectionObserver(this))

        viewModelLazy.value.items.observe(
            viewLifecycleOwner,
            NftMarketRefreshObserver(this)
        )
        viewModelLazy.value.refreshingLiveData.observe(
            viewLifecycleOwner,
            RefreshEnabledObserver(this)
        )
    }


    /**
     * Prefers the launch arguments and falls back to the state saved by onSaveInstanceState.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val collection: NFTCollection? = arguments?.getParcelable("collection")
            ?: savedInstanceState?.getParcelable("collection")
        // Without a collection the host activity is finished and collection stays unset, so any
        // later read of it would throw.
        if (collection == null) {
            requireActivity().finish()
            return
        }
        this.collection = collection
    }


    /**
     * Keeps the collection across process recreation so onCreate can restore it when the arguments
     * do not carry it.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable("collection", collection)
    }
}
