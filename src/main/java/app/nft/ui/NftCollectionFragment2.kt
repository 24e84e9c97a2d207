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
import app.log.Logger2
import app.model.AccountInfo
import app.nft.attribute.BuyNftDialog
import app.nft.attribute.CancelListNftDialog2
import app.nft.attribute.SwapFeeFragment
import app.nft.detail.attr.AttributeAdapter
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
import d.a.a.a.w0.m.n1.c
import javax.inject.Inject
import org.meltanor.walletv3.R
import org.meltanor.walletv3.activity.FragmentOverlayStatusActivity
import org.meltanor.walletv3.data.nft.L2NFTMarketWrapperWithAccount
import org.meltanor.walletv3.data.nft.NFTCollection

class NftCollectionFragment2 : HiltBaseFragmentE() {

    companion object {
        /**
         * Opens the fragment inside FragmentOverlayStatusActivity. The "collection" key must match
         * the one read in onCreate and written in onSaveInstanceState.
         */
        fun launch(activity: Activity, collection: NFTCollection) {
            FragmentOverlayStatusActivity.start(
                activity, NftCollectionFragment2::class, Bundle().apply {
                    putParcelable("collection", collection)
                })
        }
    }

    private lateinit var collection: NFTCollection
    @Inject
    lateinit var localStore: GraphicHelper
    @Inject
    lateinit var authPopupHelper: ApproveHelper
    @Inject
    lateinit var accountRepo: AccountRepository
    @Inject
    lateinit var nftRepo: NftRepository
    @Inject
    lateinit var service: WalletService
    @Inject
    lateinit var emiiter: EventEmitter
    @Inject
    lateinit var eventRegister: EventRegister
    @Inject
    lateinit var userEventsRegister: UuidRepository
    @Inject
    lateinit var assetRepo: AssetRepository
    @Inject
    lateinit var wallet: TxComponentExecutor
    @Inject
    lateinit var commonRepo: CommonRepository
    @Inject
    lateinit var tokenRepo: TokenRepository

    /**
     * Lazy so that `collection` and the injected fields are read at first use. At construction
     * they are still unset lateinit properties.
     */
    private val presenterLazy = lazy {
        CollectionViewModelFactory(
            collection,
            accountRepo,
            nftRepo,
            service,
            emiiter,
            eventRegister
        )
    }
    private val viewModelLazy = viewModels<CollectionHomeViewModel> { presenterLazy.value }
    private val walletPresenterLazy = lazy {
        BuyNftDialog(
            authPopupHelper,
            assetRepo,
            wallet,
            commonRepo,
            TxHashCallback2(this)
        )
    }
    /**
     * The first use also creates the view model, because it reads service2 from it.
     */
    private val tokenPresenterLazy = lazy {
        SwapFeeFragment(
            authPopupHelper,
            wallet,
            viewModelLazy.value.service2,
            tokenRepo,
            HomeTxHashHandler(this)
        )
    }
    private val assetPresenterLazy = lazy {
        CancelListNftDialog2(
            authPopupHelper,
            commonRepo,
            assetRepo,
            tokenRepo,
            wallet,
            TxHashHandlerW7(this)
        )
    }
    /**
     * Built lazily because requireActivity() throws until the fragment is attached. It must not be
     * touched before then.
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

    private lateinit var ivBg: ImageView
    private lateinit var ivBack: ImageView
    private lateinit var ivAvatar: ImageView
    private lateinit var tvName: TextView
    private lateinit var tvDesc: TextView
    private lateinit var ivEdit: ImageView
    private lateinit var ivSite: ImageView
    private lateinit var ivDiscord: ImageView
    private lateinit var ivTwitter: ImageView
    private lateinit var ivInstagram: ImageView
    private lateinit var ivMedium: ImageView
    private lateinit var ivTelegram: ImageView
    private lateinit var vRefresh: SmartRefreshLayout
    private lateinit var rvList: RecyclerView
    private lateinit var btnFilter: Button
    private lateinit var areaLoadState: View
    private lateinit var vMask: View
    private lateinit var loadStateHelper: LoadStateBinder<L2NFTMarketWrapperWithAccount>

    private var filterPopup: FilterPopup? = null

    // Builds the filter popup once and caches it; returns null when the filter list can't be loaded.
    suspend fun getFilterPopup(): FilterPopup? {
        filterPopup?.let { return it }
        val list = try {
            // With no current account the request is still sent, using AccountInfo.EMPTY's address
            // and id.
            val account = accountRepo.currentAccount() ?: AccountInfo.EMPTY
            service.getFilterOptions(account.address, account.accountId).dataOrThrow()
        } catch (e: Throwable) {
            Logger2.error(e)
            // The toast shows the exception text when there is one, otherwise the generic
            // unknown-error string.
            val message = e.message ?: getString(R.string.unknown_error)
            Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show()
            null
        }
        val popup = list?.let {
            FilterPopup(requireActivity(), it, FilterConfirmAction(this), FilterResetAction(this))
        }
        // Only a successful load stores a popup. After a failure the cache stays null, so the next
        // call repeats the request.
        filterPopup = popup
        return popup
    }

    fun showCommitSuccessPopup() {
        val activity = requireActivity()
        // Dismissal needs no follow-up work here, so the listener runs an empty action.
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
        // A transparent background is set so that, together with isOutsideTouchable, a touch
        // outside the window dismisses it.
        window.setBackgroundDrawable(ColorDrawable(0))
        window.isOutsideTouchable = true
        window.isTouchable = true
        window.animationStyle = R.style.ZKSPopup_Bottom
        window.setOnDismissListener(PopupDismissListener(onDismiss))
        // Both the confirm button and the close icon only close the window. Neither triggers any
        // other action.
        btnConfirm.setOnClickListener(PopupCloseClickListener(window))
        ivClose.setOnClickListener(PopupCloseClickListener2(window))
        window.showAtLocation(rootView, Gravity.BOTTOM, 0, 0)
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        ivBg = view.findViewById(R.id.iv_bg)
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
        vRefresh.K0 = true
        vRefresh.U0 = true
        vRefresh.h()
        vRefresh.h1 = RefreshListener7(this)
        vRefresh.z(HomeRefreshListener(this))
        vRefresh.A(object : r.h.a.b.b.a(requireActivity()) {
            init {
                v0 = getString(R.string.pull_to_load_more)
                w0 =
                    getString(R.string.release_to_load_more)
                x0 = getString(R.string.loading_more)
                y0 = getString(R.string.refreshing)
                z0 = getString(R.string.load_finish)
                A0 = getString(R.string.load_failed)
                B0 = getString(R.string.no_more_data)
            }
        })
        // Two items per row.
        rvList.layoutManager = GridLayoutManager(requireActivity(), 2)
        rvList.g(GridSpacingDecoration(requireActivity().applicationContext))
        rvList.adapter = adapterLazy.value
        // Items delivered through the load-state binder go straight into the adapter, which must
        // already be created and attached above.
        loadStateHelper =
            LoadStateBinder<L2NFTMarketWrapperWithAccount>(rvList, areaLoadState) {
                adapterLazy.value.setItems(
                    it
                )
            }
        ivBack.setOnClickListener(CloseClickListener3(this))
        c.u1(viewLifecycleOwner.lifecycleScope, null, 0, EditVisibilityCoroutine(this, null), 3, null)
        btnFilter.setOnClickListener(
            RefreshClickListener(
                this
            )
        )

        // Tied to viewLifecycleOwner rather than the fragment, so these handlers stop when the
        // view is destroyed and do not pile up when it is recreated.
        userEventsRegister.retries().asLiveData(lifecycleScope.coroutineContext)
            .f(viewLifecycleOwner, CollectionDeletedObserver(this))
        userEventsRegister.uuids().asLiveData(lifecycleScope.coroutineContext)
            .f(viewLifecycleOwner, CollectionUpdateObserver(this))
        viewModelLazy.value.collection.f(viewLifecycleOwner, CollectionObserver(this))

        viewModelLazy.value.marketRefresh.f(
            viewLifecycleOwner,
            NftMarketRefreshObserver(this)
        )
        viewModelLazy.value.refreshingLiveData.f(
            viewLifecycleOwner,
            RefreshEnabledObserver(this)
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments take priority. The saved state is only a fallback for when the arguments carry
        // no collection.
        val collection: NFTCollection? = arguments?.getParcelable("collection")
            ?: savedInstanceState?.getParcelable("collection")
        // Without a collection the host activity is finished and setup stops here, leaving
        // `collection` unset.
        if (collection == null) {
            requireActivity().finish()
            return
        }
        this.collection = collection
    }


    override fun onSaveInstanceState(outState: Bundle) {
        // Stored under the same key onCreate reads, so the fragment can recover the collection
        // from saved state.
        outState.putParcelable("collection", collection)
    }
}
