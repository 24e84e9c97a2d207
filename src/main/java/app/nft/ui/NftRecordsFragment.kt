/*
 * Shows one NFT's detail screen for the numeric id passed as the "global_id" argument. onViewReady
 * binds the views and sets up the media web view, the scroll-driven toolbar colour,
 * pull-to-refresh and the toolbar menu, then registers the market-data observer and pushes the id
 * into the view model's blockNumber to start loading. Dialogs, helpers and tab pages sit in lazies
 * that are built on first read from the view model's repositories and authPopupHelper, which must
 * be set before those lazies are read. The companion opens the screen by writing the id as a
 * decimal string, and shows the commit-success popup for transaction callbacks.
 */
package app.nft.ui

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.gas.popup.ApproveHelper
import app.nft.attribute.BuyNftDialog
import app.nft.attribute.CancelListNftDialog2
import app.nft.attribute.ReportNftDialog
import app.nft.attribute.SwapFeeFragment
import app.tx.base.DefaultTxComponent
import app.tx.base.ReadOnlyTxComponent
import app.ui.popup.slippage.PopupCloseClickListener
import app.ui.popup.slippage.PopupCloseClickListener2
import app.ui.popup.slippage.PopupDismissListener
import app.util.CommonUtils
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import java.math.BigInteger
import org.json.JSONObject
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.channel.utils.result.Result2
import kotlinx.coroutines.launch
import org.meltanor.walletv3.R
import org.meltanor.walletv3.activity.FragmentContainerActivity
import org.meltanor.walletv3.pages.nft.NFTDetailViewModel2

open class NftRecordsFragment : HiltBaseFragmentG() {

    /**
     * Scoped to this fragment, so the lazies below and the observers share one view model
     * instance.
     */
    val viewModel by viewModels<NFTDetailViewModel2>()
    private lateinit var globalId: BigInteger
    /**
     * These fields hold the Lazy itself, not its value, so Java callers get the wrapper and build
     * the object only when they call getValue().
     */
    @JvmField
    val tradeHelperLazy = lazy {
        // The cast needs this instance to be an NftDetailFragment, or the first read of this lazy
        // throws ClassCastException.
        BuyNftDialog(
            authPopupHelper,
            viewModel.assetRepo,
            viewModel.wallet,
            viewModel.commonRepo,
            TxHashCompletionHandler(this as NftDetailFragment)
        )
    }
    @JvmField
    val transferHelperLazy = lazy {
        SwapFeeFragment(
            authPopupHelper,
            viewModel.wallet,
            viewModel.service,
            viewModel.tokenRepo,
            TxHashCallback(this)
        )
    }
    /**
     * Despite its name, this holds a Lazy; callers read .value to get the CancelListNftDialog2.
     */
    @JvmField
    val cancelListDialog = lazy {
        CancelListNftDialog2(
            authPopupHelper,
            viewModel.commonRepo,
            viewModel.assetRepo,
            viewModel.tokenRepo,
            viewModel.wallet,
            TxHashDeleteCallback(this)
        )
    }
    /**
     * With `by lazy` this is the ReportNftDialog itself, created once and reused for every report
     * tap.
     */
    private val buyHelperLazy by lazy {
        ReportNftDialog(
            viewModel.accountRepo,
            viewModel.service,
        )
    }
    @JvmField
    val dialogHelperLazy = lazy { ReadOnlyTxComponent() }
    @JvmField
    val shareComponent = lazy { DefaultTxComponent() }
    @JvmField
    val baseInfoFragmentLazy = lazy { NftBaseInfoFragment() }
    /**
     * Reads the lateinit globalId when first evaluated, so it must not be read before onViewReady
     * has assigned it.
     */
    @JvmField
    val nftInfoLazy = lazy { NFTTabRecordsFragment(globalId) }
    @JvmField
    val collectionFragmentLazy = lazy { NftCollectionFragment() }
    /**
     * The tab pages' lazies under the names that the pager adapter reads.
     */
    @JvmField
    val baseInfoLazy = baseInfoFragmentLazy
    @JvmField
    val collectionLazy = collectionFragmentLazy

    lateinit var toolbar: Toolbar
    private lateinit var ivBack: ImageView
    lateinit var vRefresh: SmartRefreshLayout
    lateinit var gMy: Group
    lateinit var tvWithdraw: TextView
    lateinit var tvTransfer: TextView
    lateinit var tvTrade: TextView
    lateinit var tvBuy: TextView
    lateinit var wvNft: WebView
    lateinit var ivNft: ImageView
    lateinit var nftBlur: ImageView
    /**
     * Delegates to nftBlur through a property reference, so assigning ivNftBlur in onViewReady
     * sets nftBlur; the same holds for tvNftName, tvAuthorName and pager.
     */
    private var ivNftBlur by ::nftBlur
    lateinit var tvNFTName: TextView
    var tvNftName by ::tvNFTName
    lateinit var tvAuthor: TextView
    private var tvAuthorName by ::tvAuthor
    lateinit var tvDesc: TextView
    lateinit var areaBtns: View
    lateinit var areaPrice: View
    lateinit var tvPrice: TextView
    lateinit var tabLayout: TabLayout
    lateinit var viewPager: ViewPager2
    private var pager by ::viewPager
    private lateinit var nsv: NestedScrollView
    @JvmField
    var flag = false
    lateinit var authPopupHelper: ApproveHelper

    val sharePopupView by lazy {
        // Inflated with a null parent, so the XML root's layout params are dropped and the popup's
        // WRAP_CONTENT sizes apply.
        val layoutInflater = LayoutInflater.from(context)
        layoutInflater.inflate(R.layout.popup_share_nft, null)
    }
    val sharePopupWindow by lazy {
        // Focusable and touchable outside, so it takes key input while shown and can react to
        // touches outside its bounds.
        PopupWindow(sharePopupView, ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, true).also {
            it.isFocusable = true
            it.isOutsideTouchable = true
            it.isTouchable = true
        }
    }

    /**
     * The share popup under the name that the share targets close it by.
     */
    val shareDialog: PopupWindow
        get() = sharePopupWindow

    override fun getLayoutRes(): Int {
        return R.layout.fragment_nft_detail_v3
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // A missing or non-numeric argument gives null here, and the activity finishes before any
        // view is bound or globalId is assigned.
        val globalId = arguments?.getString("global_id")?.toBigIntegerOrNull()
        if(globalId == null){
            requireActivity().finish()
            return
        }
        this.globalId = globalId
        toolbar = view.findViewById(R.id.toolbar)
        toolbar.inflateMenu(R.menu.menu_action_nft_detail)
        ivBack = view.findViewById(R.id.iv_back)
        vRefresh = view.findViewById(R.id.v_refresh)
        gMy = view.findViewById(R.id.g_my)
        tvWithdraw = view.findViewById(R.id.tv_withdraw)
        tvTransfer = view.findViewById(R.id.tv_transfer)
        tvTrade = view.findViewById(R.id.tv_trade)
        tvBuy = view.findViewById(R.id.tv_buy)
        wvNft = view.findViewById(R.id.wv_nft)
        ivNft = view.findViewById(R.id.iv_nft)
        ivNftBlur = view.findViewById(R.id.iv_nft_blur)
        tvNftName = view.findViewById(R.id.tv_nft_name)
        tvAuthorName = view.findViewById(R.id.tv_author_name)
        tvDesc = view.findViewById(R.id.tv_desc)
        areaBtns = view.findViewById(R.id.area_btns)
        areaPrice = view.findViewById(R.id.area_price)
        tvPrice = view.findViewById(R.id.tv_price)
        tabLayout = view.findViewById(R.id.tab_layout)
        pager = view.findViewById(R.id.pager)
        nsv = view.findViewById(R.id.nsv)
        areaPrice.visibility = View.VISIBLE
        gMy.visibility = View.INVISIBLE
        tvBuy.visibility = View.VISIBLE


        // Changes the toolbar colour only when a scroll step crosses the threshold, not on every
        // event. For a threshold of 1000 px, moving from 990 to 1010 turns it white and moving
        // from 1010 to 995 turns it transparent. A step that starts exactly on 1000 and moves up
        // does not match the second branch.
        nsv.setOnScrollChangeListener(object : View.OnScrollChangeListener {
            // getDimension returns pixels, so the threshold scales with screen density.
            val threshold = requireActivity().resources.getDimension(R.dimen.dp_628)
            override fun onScrollChange(
                v: View?,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                when {
                    oldScrollY < threshold && scrollY >= threshold -> {
                        toolbar.setBackgroundColor(requireActivity().getColor(R.color.white))
                    }
                    oldScrollY > threshold && scrollY <= threshold -> {
                        toolbar.setBackgroundColor(requireActivity().getColor(R.color.transparent))
                    }
                }
            }
        })
        wvNft.settings.apply {
            javaScriptEnabled = true
            setSupportZoom(false)
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
            loadsImagesAutomatically = true
            defaultTextEncodingName = "utf-8"
        }
        wvNft.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        wvNft.isHorizontalScrollBarEnabled = false
        wvNft.isVerticalScrollBarEnabled = false
        wvNft.requestFocus()
        // The page is local, and callJavascript later drives it by calling its functions.
        wvNft.loadUrl("file:android_asset/web_nft/nft_media.html")
        ivBack.setOnClickListener { activity?.finish() }
        tvWithdraw.setOnClickListener { }
        tvTransfer.setOnClickListener { }
        tvTrade.setOnClickListener {  }
        tvBuy.setOnClickListener {  }
        // postValue re-sends the same id, which lets blockNumber's observers reload the data.
        vRefresh.setOnRefreshListener(OnRefreshListener {
            viewModel.blockNumber.postValue(globalId)
        })
        toolbar.setOnMenuItemClickListener {
            when(it.itemId){
                R.id.action_like -> toggleLike()
                // tokenId is set before each show, so the reused dialog always reports the current
                // NFT.
                R.id.action_report -> buyHelperLazy.also { it.tokenId = globalId }.show(childFragmentManager, null)
                R.id.action_share -> {
                    // 显示pop
                    sharePopupWindow.showAsDropDown(view, 0, (-80).dp2px())
                    // The click listener is set again on each share tap, which replaces the
                    // previous one because the view is inflated only once.
                    sharePopupView.findViewById<Button>(R.id.btn_copy_link).also {btn->
                        btn.setOnClickListener {
                            val context = requireContext()
                            // The copy, toast and dismiss all run only when a ClipboardManager is
                            // returned.
                            ContextCompat.getSystemService(context, ClipboardManager::class.java)?.apply {
                                setPrimaryClip(
                                    ClipData.newPlainText(
                                        "share link",
                                        getString(R.string.share_link, globalId.toString())
                                    )
                                )
                                context.toast(R.string.share_link_copy)
                                sharePopupWindow.dismiss()
                            }
                        }
                    }
                }
            }
            // Every menu click is reported as handled, unknown item ids included.
            true
        }
        // The observer is registered before the id is set on the next line, so it sees the data
        // that loading produces from that value.
        viewModel.marketData.observe(viewLifecycleOwner, NftStateObserver(this as NftDetailFragment))
        viewModel.blockNumber.value = globalId

    }

    /**
     * The like on the toolbar: the shown NFT's star flips at once (its count by one) and the new
     * state is sent for the selected account; without an account the account popup's guide applies.
     */
    private fun toggleLike() {
        // The method returns with no change when market data is not a loaded Success, or when no
        // account is attached.
        val shown = (viewModel.marketData.value as? Result2.Success)?.data ?: return
        val account = shown.account ?: return
        val info = shown.l2Info
        // Flips the star and moves the count by one in the matching direction: isStar false with
        // star 5 becomes true with 6, and true with 6 becomes false with 5.
        val updated = shown.copy(l2Info = info.copy(isStar = !info.isStar, star = info.star + if (info.isStar) -1 else 1))
        // The updated copy is set on the main thread before the network call starts, so the UI
        // changes at once.
        viewModel.marketResult.value = Result2.Success(updated)
        viewLifecycleOwner.lifecycleScope.launch { nftDetailToggleLike(viewModel, account, updated.l2Info.isStar, updated) }
    }

    /**
     * Quotes each argument as a JSON string and joins the arguments with commas.
     * callJavascript("show", "a", "b\"c") runs javascript:show("a","b\"c"), and a call with no
     * arguments runs show(). The result callback is null, so any return value is ignored.
     */
    fun callJavascript(functionName: String, vararg params: String) {
        val ret = StringBuilder()
        for ((index, i) in params.withIndex()) {
            if (index == 0) {
                ret.append(JSONObject.quote(i))
            } else {
                ret.append(",").append(JSONObject.quote(i))
            }
        }
        wvNft.evaluateJavascript(
            "javascript:$functionName($ret)",
            null
        )
    }


    /**
     * The type that the Java listeners give the companion.
     */
    interface Launcher {
        /**
         * Implemented by the companion, so Java code can pass the companion wherever a Launcher is
         * expected.
         */
        fun launch(activity: Activity, globalId: String)
    }

    companion object : Launcher {

        /**
         * The success popup under the name the transaction callbacks give it.
         */
        @JvmStatic
        fun onTxSent(fragment: NftRecordsFragment) = fragment.showCommitSuccessPopup()

        /**
         * 显示提交成功的pop
         */
        @JvmStatic
        fun NftRecordsFragment.showCommitSuccessPopup() {
            // Inflated with a null parent, so the popup's own MATCH_PARENT by WRAP_CONTENT size
            // applies.
            val contentView = LayoutInflater.from(requireActivity())
                .inflate(R.layout.popup_commit_success, null)
            val buttonConfirm: Button = contentView.findViewById(R.id.btn_confirm)
            val buttonClose: ImageView = contentView.findViewById(R.id.iv_close)
            //创建PopupWindow对象
            val popupWindow = CommonUtils.createPopupWindow(
                contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true, true
            )
            // A transparent background drawable leaves the layout's own background visible.
            popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            popupWindow.isOutsideTouchable = true
            popupWindow.isTouchable = true
            // 添加弹出、弹入的动画
            popupWindow.animationStyle = R.style.ZKSPopup_Bottom
            // The dismiss listener does nothing, so closing the popup has no side effect.
            popupWindow.setOnDismissListener(PopupDismissListener {})
            //添加按钮事件
            buttonConfirm.setOnClickListener(PopupCloseClickListener(popupWindow))
            buttonClose.setOnClickListener(PopupCloseClickListener2(popupWindow))
            //显示PopupWindow
            popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0)
        }

        /**
         * Writes the id as a decimal string under "global_id", the key and format that onViewReady
         * parses back, and hosts NftDetailFragment in FragmentContainerActivity.
         */
        fun launch(
            activity: Activity,
            globalId: BigInteger
        ) {
            val bundle = Bundle()
            bundle.putString("global_id", globalId.toString())
            FragmentContainerActivity.start(activity, NftDetailFragment::class, bundle)
        }

        /**
         * launch, under the name that the market rows call with their adapter's context.
         */
        fun start(context: Context, globalId: BigInteger) = launch(context as Activity, globalId)

        /**
         * launch with the id as its decimal string (the Java rows read it so; the arguments keep it so).
         */
        override fun launch(activity: Activity, globalId: String) = launch(activity, BigInteger(globalId))

    }

}

/**
 * Uses the system density, not the Activity's; -80 at density 2.0 gives -160 px, truncated toward
 * zero.
 */
private fun Int.dp2px(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Shows a short toast from a string resource id.
 */
private fun Context.toast(messageRes: Int) = Toast.makeText(this, messageRes, Toast.LENGTH_SHORT).show()

/**
 * The detail screen under the name that its Hilt base, the component and its listeners give it.
 */
class NftDetailFragment : NftRecordsFragment()
