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
import app.deposit.DepositWithdrawItem
import app.gas.popup.ApproveHelper
import app.result.Result2
import app.swap.SwapView
import app.ui.BaseListAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.meltanor.walletv3.R
import org.meltanor.walletv3.app.data.Token
import org.meltanor.walletv3.pages.transactions.swap.SwapViewModel1

class SwapFragment : HiltBaseFragment(), SwapView {
    val vm: SwapViewModel1 by viewModels()

    @Inject
    lateinit var approveHelper: ApproveHelper

    /**
     * Null until a controller is assigned; callers must check before use.
     */
    private var swapController: OnChainSwapController? = null
    /**
     * Inflated with a null parent because it becomes the popup's content view rather than part of
     * the fragment's layout.
     */
    private val confirmView by lazy {
        LayoutInflater.from(requireActivity()).inflate(R.layout.popup_confirm_swap, null)
    }
    /**
     * Built lazily on first use. Focusable, with a transparent background and outside touches
     * allowed, so tapping outside or pressing back dismisses it.
     */
    private val popupWindow by lazy {
        PopupWindow(confirmView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true).apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isOutsideTouchable = true
            isTouchable = true
            animationStyle = R.style.ZKSPopup_Bottom
            // The mask is shown while the popup is open; hiding it on every dismissal path keeps
            // the screen from staying dimmed.
            setOnDismissListener {
                vMask.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Null until the user picks a token.
     */
    private var selectedToken: Token? = null

    /**
     * Lazy because requireActivity() is only valid once the fragment is attached.
     */
    private val adapter: BaseListAdapter<DepositWithdrawItem> by lazy {
        DepositWithdrawAdapter(this, requireActivity())
    }

    private lateinit var vRefresh: SmartRefreshLayout
    private lateinit var tvRate: TextView
    private lateinit var tvAcceptRange: TextView
    private lateinit var vAreaEditSlippage: View
    private lateinit var ivExchangeToken: ImageView
    private lateinit var tvDescAvailableAmount: TextView
    private lateinit var etSellAmount: EditText
    private lateinit var tvPercentage: TextView
    private lateinit var tvTokenSell: TextView
    private lateinit var ivTokenSell: ImageView
    private lateinit var vAreaChangeTokenIn: View
    private lateinit var sbSellPercentage: AppCompatSeekBar
    private lateinit var vSeek0: View
    private lateinit var vSeek1: View
    private lateinit var vSeek2: View
    private lateinit var vSeek3: View
    private lateinit var vSeek4: View
    private lateinit var tvBuyAmountEstimate: TextView
    private lateinit var tvTokenBuy: TextView
    private lateinit var ivTokenBuy: ImageView
    private lateinit var vAreaChangeTokenOut: View
    private lateinit var tvEstimatePrice: TextView
    private lateinit var tvFluctuationInPrice: TextView
    private lateinit var tvAmountMin: TextView
    private lateinit var btnExchangeNow: Button
    private lateinit var ivToExchangeRecord: ImageView
    private lateinit var rvExchangeRecords: RecyclerView
    private lateinit var vMask: View
    private lateinit var areaLoadState: View
    private lateinit var ivLoadState: ImageView
    private lateinit var tvLoadState: TextView

    override fun getLayoutRes(): Int = R.layout.fragment_swap

    /**
     * Binds every view reference before any listener or observer is attached, because those may
     * touch the views as soon as LiveData delivers its current value.
     */
    override fun onViewReady(
        view: View,
        savedInstanceState: Bundle?
    ) {
        vRefresh = view.findViewById(R.id.v_refresh)
        tvRate = view.findViewById(R.id.tv_rate)
        tvAcceptRange = view.findViewById(R.id.tv_accept_range)
        vAreaEditSlippage = view.findViewById(R.id.area_edit_accept_range)
        ivExchangeToken = view.findViewById(R.id.iv_exchange)
        tvDescAvailableAmount = view.findViewById(R.id.tv_desc_available_amount)
        etSellAmount = view.findViewById(R.id.et_sell_amount)
        tvPercentage = view.findViewById(R.id.tv_percentage)
        tvTokenSell = view.findViewById(R.id.tv_token_sell)
        ivTokenSell = view.findViewById(R.id.iv_token_sell)
        vAreaChangeTokenIn = view.findViewById(R.id.area_change_token_sell)
        sbSellPercentage = view.findViewById(R.id.sb_amount_percentage)
        vSeek0 = view.findViewById(R.id.v_seek_0)
        vSeek1 = view.findViewById(R.id.v_seek_1)
        vSeek2 = view.findViewById(R.id.v_seek_2)
        vSeek3 = view.findViewById(R.id.v_seek_3)
        vSeek4 = view.findViewById(R.id.v_seek_4)
        tvBuyAmountEstimate = view.findViewById(R.id.tv_buy_amount_estimate)
        tvTokenBuy = view.findViewById(R.id.tv_token_buy)
        ivTokenBuy = view.findViewById(R.id.iv_token_buy)
        vAreaChangeTokenOut = view.findViewById(R.id.area_change_token_buy)
        tvEstimatePrice = view.findViewById(R.id.tv_estimate_price)
        tvFluctuationInPrice = view.findViewById(R.id.tv_fluctuation_in_price)
        tvAmountMin = view.findViewById(R.id.tv_amount_min)
        btnExchangeNow = view.findViewById(R.id.btn_exchange_now)
        ivToExchangeRecord = view.findViewById(R.id.iv_to_exchange_record)
        rvExchangeRecords = view.findViewById(R.id.rv_exchange_records)
        vMask = view.findViewById(R.id.v_mask)
        areaLoadState = view.findViewById(R.id.area_load_state)
        // These two are looked up inside the load-state area, so the same ids elsewhere in the
        // layout cannot be matched by mistake.
        ivLoadState = areaLoadState.findViewById(R.id.iv_load_state)
        tvLoadState = areaLoadState.findViewById(R.id.tv_load_state)

        val manager = LinearLayoutManager(requireActivity())
        rvExchangeRecords.layoutManager = manager
        rvExchangeRecords.adapter = adapter
        // The refresh listener goes through the h1 field of the refresh layout.
        vRefresh.h1 = SwapRefreshListener(this)
        vAreaEditSlippage.setOnClickListener(ShowPopupClickListener(this))
        vAreaChangeTokenIn.setOnClickListener(ChangeSellTokenClickListener(this))
        // The buy-token area opens the confirm listener rather than a token picker.
        vAreaChangeTokenOut.setOnClickListener(ShowConfirmClickListener(this))
        etSellAmount.addTextChangedListener(SellAmountWatcher(this))
        sbSellPercentage.setOnSeekBarChangeListener(PercentageSeekBarListener(this))
        ivExchangeToken.setOnClickListener(SwapClickListener2(this))
        btnExchangeNow.setOnClickListener(SwapClickListener(this))
        ivToExchangeRecord.setOnClickListener(OpenSwapClickListener(this))
        // All observers use viewLifecycleOwner so they detach when the view is destroyed and are
        // not added twice when the view is recreated from the back stack.
        vm.canSwap.observe(
            viewLifecycleOwner,
            CanSwapObserver(this)
        )
        vm.canSwapLive.observe(
            viewLifecycleOwner,
            RefreshStopObserver(this)
        )
        vm.hasPriceWarning.observe(
            viewLifecycleOwner,
            SellToggleObserver(this)
        )
        vm.tokenInLabel.observe(
            viewLifecycleOwner,
            RefPriceObserver(this)
        )
        vm.rateLabel.observe(
            viewLifecycleOwner,
            RateLabelObserver(this)
        )

        vm.tokenInState.observe(
            viewLifecycleOwner,
            TokenSellObserver(this)
        )
        vm.swapSummary.observe(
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
            PriceImpactObserver(this)
        )
        vm.gasLabel.observe(
            viewLifecycleOwner,
            GasLabelObserver(this)
        )
        vm.minReceiveLabel.observe(
            viewLifecycleOwner,
            MinReceiveObserver(this)
        )
        vm.routeLabel.observe(
            viewLifecycleOwner,
            RouteLabelObserver(this)
        )
        vm.buttonBackground.observe(
            viewLifecycleOwner,
            ExchangeButtonObserver(this)
        )
        vm.swapDetails.observe(
            viewLifecycleOwner,
            SwapDetailsObserver(this)
        )
        vm.pairsState.observe(
            viewLifecycleOwner,
            LoadStateObserver(this)
        )
    }

    /**
     * Changing the pair clears both inputs and the shown price first, so no amount or rate from
     * the old pair is displayed or used against the new one.
     */
    override fun executeSwap(tokenInId: Long, tokenOutId: Long) {
        val model = vm
        model.resetInputs()
        // clear the previous price, then show loading until the new pair is fetched
        model.pairPriceSource.l(Result2.Success(null))
        // Posted after the null success so observers see the price cleared and then a loading
        // state; reversing the two would leave an empty price with no loading indicator.
        model.pairPriceSource.l(Result2.Loading)
        // Runs on the IO dispatcher in the view model's scope, so fetching the new pair stays off
        // the main thread and is not cancelled when this fragment's view is destroyed.
        model.viewModelScope.launch(Dispatchers.IO) {
            model.updateTokens(tokenInId, tokenOutId)
        }
    }
}
