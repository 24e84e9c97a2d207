/*
 * Runs a token swap screen: it binds the layout's views, hands each input (refresh, taps, typed
 * amount, seek bar) to a listener object built around this fragment, and subscribes observer
 * objects to the view model's live values so results flow back into the views. Views, the view
 * model and the adapter are reached through public fields, so those helper objects can read and
 * write them. The confirmation popup and its content view are created lazily on first use. Picking
 * a token pair through onRangeSelected resets the inputs and starts an asynchronous load in the
 * view model.
 */
package app.swap.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.gas.popup.ApproveHelper
import app.channel.utils.result.Result2
import app.transaction.view.DepositWithdrawItem
import app.transactions.SwapView
import app.ui.BaseListAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.meltanor.walletv3.R
import org.meltanor.walletv3.app.data.Token
import org.meltanor.walletv3.pages.transactions.swap.SwapViewModel1

/**
 * Implements SwapView, whose callback onRangeSelected receives the chosen input and output token
 * ids.
 */
class SwapFragment : HiltBaseFragment(), SwapView {
    companion object {
        /** Read by the decompiled observers of this screen, which load the companion first. */
        const val DEFAULT_OFFSET = 0
    }

    /**
     * Scoped to this fragment by viewModels(), so the same instance survives view recreation while
     * the fragment lives.
     */
    val vm: SwapViewModel1 by viewModels()
    /**
     * Alias of vm; both names are used when the observers are registered.
     */
    val viewModel get() = vm

    @Inject
    lateinit var authPopupHelper: ApproveHelper

    @JvmField
    var swapController: SwapQuote? = null
    /**
     * Inflated with a null parent on first access, so it needs an attached activity at that
     * moment.
     */
    val confirmView by lazy {
        LayoutInflater.from(requireActivity()).inflate(R.layout.popup_confirm_swap, null)
    }
    /**
     * The true argument makes the popup focusable; with the transparent background and outside
     * touch enabled, a tap outside dismisses it. On dismiss vMask becomes INVISIBLE, which keeps
     * its layout space, and vMask must already be bound.
     */
    val popupWindow by lazy {
        PopupWindow(confirmView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true).apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isOutsideTouchable = true
            isTouchable = true
            animationStyle = R.style.ZKSPopup_Bottom
            setOnDismissListener {
                vMask.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Exposed as a plain nullable field; it starts null and this class never sets it.
     */
    @JvmField
    var selectedToken: Token? = null

    /**
     * Created lazily because requireActivity() fails before attachment; the first access is the
     * adapter assignment in onViewReady.
     */
    val adapter: BaseListAdapter<DepositWithdrawItem> by lazy {
        DepositWithdrawAdapter(this, requireActivity())
    }

    /**
     * These lateinit views are bound only in onViewReady; reading any of them earlier throws.
     */
    lateinit var vRefresh: SmartRefreshLayout
    lateinit var rateText: TextView
    lateinit var tvSlippage: TextView
    private lateinit var vAreaEditSlippage: View
    private lateinit var ivExchangeToken: ImageView
    lateinit var tvDescAvailableAmount: TextView
    lateinit var sellAmountInput: EditText
    lateinit var percentageText: TextView
    lateinit var tvTokenSell: TextView
    lateinit var ivTokenSell: ImageView
    private lateinit var vAreaChangeTokenIn: View
    lateinit var sellPercentageSeekBar: AppCompatSeekBar
    lateinit var seekDot0: View
    lateinit var seekDot1: View
    lateinit var seekDot2: View
    lateinit var seekDot3: View
    lateinit var seekDot4: View
    lateinit var tvBuyAmountEstimate: TextView
    lateinit var buyTokenText: TextView
    lateinit var buyTokenIcon: ImageView
    private lateinit var vAreaChangeTokenOut: View
    lateinit var tvEstimatePrice: TextView
    lateinit var tvFluctuationInPrice: TextView
    lateinit var tvAmountMin: TextView
    lateinit var btnExchangeNow: Button
    private lateinit var ivToExchangeRecord: ImageView
    lateinit var exchangeRecordsList: RecyclerView
    lateinit var vMask: View
    lateinit var loadStateArea: View
    lateinit var loadStateIcon: ImageView
    lateinit var loadStateText: TextView

    override fun getLayoutRes(): Int = R.layout.fragment_swap

    /**
     * Wires the screen in three steps: bind the views, attach the input listeners, then subscribe
     * the observers, so every listener and observer sees bound views.
     */
    override fun onViewReady(
        view: View,
        savedInstanceState: Bundle?
    ) {
        vRefresh = view.findViewById(R.id.v_refresh)
        rateText = view.findViewById(R.id.tv_rate)
        tvSlippage = view.findViewById(R.id.tv_accept_range)
        vAreaEditSlippage = view.findViewById(R.id.area_edit_accept_range)
        ivExchangeToken = view.findViewById(R.id.iv_exchange)
        tvDescAvailableAmount = view.findViewById(R.id.tv_desc_available_amount)
        sellAmountInput = view.findViewById(R.id.et_sell_amount)
        percentageText = view.findViewById(R.id.tv_percentage)
        tvTokenSell = view.findViewById(R.id.tv_token_sell)
        ivTokenSell = view.findViewById(R.id.iv_token_sell)
        vAreaChangeTokenIn = view.findViewById(R.id.area_change_token_sell)
        sellPercentageSeekBar = view.findViewById(R.id.sb_amount_percentage)
        seekDot0 = view.findViewById(R.id.v_seek_0)
        seekDot1 = view.findViewById(R.id.v_seek_1)
        seekDot2 = view.findViewById(R.id.v_seek_2)
        seekDot3 = view.findViewById(R.id.v_seek_3)
        seekDot4 = view.findViewById(R.id.v_seek_4)
        tvBuyAmountEstimate = view.findViewById(R.id.tv_buy_amount_estimate)
        buyTokenText = view.findViewById(R.id.tv_token_buy)
        buyTokenIcon = view.findViewById(R.id.iv_token_buy)
        vAreaChangeTokenOut = view.findViewById(R.id.area_change_token_buy)
        tvEstimatePrice = view.findViewById(R.id.tv_estimate_price)
        tvFluctuationInPrice = view.findViewById(R.id.tv_fluctuation_in_price)
        tvAmountMin = view.findViewById(R.id.tv_amount_min)
        btnExchangeNow = view.findViewById(R.id.btn_exchange_now)
        ivToExchangeRecord = view.findViewById(R.id.iv_to_exchange_record)
        exchangeRecordsList = view.findViewById(R.id.rv_exchange_records)
        vMask = view.findViewById(R.id.v_mask)
        loadStateArea = view.findViewById(R.id.area_load_state)
        // Looked up inside loadStateArea rather than the root, so these ids only need to be unique
        // within that area.
        loadStateIcon = loadStateArea.findViewById(R.id.iv_load_state)
        loadStateText = loadStateArea.findViewById(R.id.tv_load_state)

        // The records list needs a layout manager before it can show the adapter's items.
        val manager = LinearLayoutManager(requireActivity())
        exchangeRecordsList.layoutManager = manager
        exchangeRecordsList.adapter = adapter
        // The refresh listener is set on the refresh layout.
        vRefresh.setOnRefreshListener(SwapRefreshListener(this))
        // Each click, text and seek listener is a separate object that gets this fragment and acts
        // through its public fields.
        vAreaEditSlippage.setOnClickListener(ShowPopupClickListener(this))
        vAreaChangeTokenIn.setOnClickListener(OpenPopupClickListener(this))
        vAreaChangeTokenOut.setOnClickListener(ShowConfirmClickListener(this))
        sellAmountInput.addTextChangedListener(SellAmountWatcher(this))
        sellPercentageSeekBar.setOnSeekBarChangeListener(PercentageSeekBarListener(this))
        ivExchangeToken.setOnClickListener(SwapClickListener2(this))
        btnExchangeNow.setOnClickListener(SwapClickListener(this))
        ivToExchangeRecord.setOnClickListener(OpenSwapClickListener(this))
        // Bound to viewLifecycleOwner, so the observers stop when the view is destroyed and are
        // added again on the next onViewReady, without duplicates piling up across view
        // recreation.
        vm.canSwapLive.observe(
            viewLifecycleOwner,
            RefreshStopObserver(this)
        )
        vm.hasPriceWarning.observe(
            viewLifecycleOwner,
            SellToggleObserver(this)
        )
        vm.rateLabel.observe(
            viewLifecycleOwner,
            RefPriceObserver(this)
        )
        viewModel.slippageLabel.observe(
            viewLifecycleOwner,
            SlippageObserver(this)
        )

        vm.tokenInState.observe(
            viewLifecycleOwner,
            TokenSellObserver(this)
        )
        viewModel.tokenInBalanceLabel.observe(
            viewLifecycleOwner,
            AvailableAmountObserver(this)
        )
        vm.tokenOutInputLive.observe(
            viewLifecycleOwner,
            SellAmountObserver(this)
        )
        vm.slippageInputLive.observe(
            viewLifecycleOwner,
            SellPercentageObserver(this)
        )

        vm.tokenOutState.observe(
            viewLifecycleOwner,
            BuyTokenObserver(this)
        )
        vm.priceImpactLabel.observe(
            viewLifecycleOwner,
            FluctuationObserver(this)
        )
        viewModel.amountOutLabel.observe(
            viewLifecycleOwner,
            BuyAmountObserver(this)
        )
        vm.minReceiveLabel.observe(
            viewLifecycleOwner,
            AmountMinObserver(this)
        )
        vm.routeLabel.observe(
            viewLifecycleOwner,
            EstimatePriceObserver(this)
        )
        vm.buttonBackground.observe(
            viewLifecycleOwner,
            ExchangeButtonObserver(this)
        )
        vm.swapDetails.observe(
            viewLifecycleOwner,
            ConfirmDataObserver(this)
        )
        viewModel.recordsState.observe(
            viewLifecycleOwner,
            LoadStateObserver(this)
        )
    }

    /**
     * Runs on the thread that calls it and changes view model state directly, then hands the slow
     * part to a background coroutine.
     */
    override fun onRangeSelected(tokenInId: Long, tokenOutId: Long) {
        val model = vm
        // Clears the previous inputs before the new pair loads, so stale amounts are not priced
        // against it.
        model.resetInputs()
        // clear the previous price, then show loading until the new pair is fetched
        model.pairPriceSource.value = Result2.Success(null)
        // Order matters: an observer first gets an empty success that clears the old price, then
        // Loading; reversed, the empty success would be the last value and the loading state would
        // never show.
        model.pairPriceSource.value = Result2.Loading
        // Launched in the view model's scope on the IO dispatcher, so the load keeps running if
        // the fragment's view goes away and is cancelled only when the view model is cleared.
        model.viewModelScope.launch(Dispatchers.IO) {
            // The coroutine's own scope is passed in as this, together with both ids.
            model.SetTokensCoroutine(tokenInId, tokenOutId, this)
        }
    }
}
