package app.ui.liquidity

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import app.gas.popup.ApproveHelper
import app.gas.popup.AuthPopupHolder
import app.gas.popup.ConfirmDialog
import app.ui.popup.slippage.SlippagePopupHelper
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.meltanor.walletv3.R
import org.meltanor.walletv3.pages.transactions.liquidity.RemoveLiquidityViewModel

/**
 * Remove-liquidity screen that binds its views and LiveData observers to RemoveLiquidityViewModel;
 * each listener takes this fragment.
 */
class RemoveLiquidityFragment : RemoveLiquidityFragmentBase() {
    companion object

    /**
     * Scoped to this fragment, so the view model's state outlives view re-creation but ends with
     * the fragment.
     */
    private val viewModel by viewModels<RemoveLiquidityViewModel>()

    private lateinit var toolbar: Toolbar
    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var tvLpBalance: TextView
    private lateinit var tvSlippage: TextView
    private lateinit var areaSlippage: View

    private lateinit var tvPercentage: TextView
    private lateinit var sbPercentage: AppCompatSeekBar
    private lateinit var tvP25: TextView
    private lateinit var tvP50: TextView
    private lateinit var tvP75: TextView
    private lateinit var tvP100: TextView

    private lateinit var tvDescAvailableA: TextView
    private lateinit var tvAvailableAmountA: TextView
    private lateinit var tvTokenA: TextView
    private lateinit var ivTokenA: ImageView
    private lateinit var tvMaxA: TextView
    private lateinit var etAmountA: EditText
    private lateinit var ivArrowA: ImageView

    private lateinit var tvDescAvailableB: TextView
    private lateinit var tvAvailableAmountB: TextView
    private lateinit var tvTokenB: TextView
    private lateinit var ivTokenB: ImageView
    private lateinit var tvMaxB: TextView
    private lateinit var etAmountB: EditText
    private lateinit var ivArrowB: ImageView

    private lateinit var tvDestroyLpAmount: TextView

    private lateinit var tvPriceAToB: TextView
    private lateinit var tvPriceBToA: TextView

    private lateinit var areaFee: View
    private lateinit var tvFee: TextView
    private lateinit var btnRemove: Button
    private lateinit var vMask: View

    private var tokenPicker: RemoveLiquidityMeta? = null

    private var inputWatcher: RemoveLiquidityConfirmData? = null

    private var loadingDialog: ApproveHelper? = null

    /**
     * Built lazily because requireActivity() throws until the fragment is attached; the first use
     * must come after attach.
     */
    private val walletBinding by lazy {
        SlippagePopupHelper.createSlippagePopup(
            viewModel.slippageConfig,
            requireActivity(), SlippageSelectedCallback(this)
        )
    }

    /**
     * Lazy for the same reason: requireActivity() is only valid once attached.
     */
    private val refreshAdapter by lazy {
        ConfirmDialog(requireActivity(),  RemoveMaskGoneAction(this))
    }

    /**
     * Lazy for the same reason: requireActivity() is only valid once attached.
     */
    private val slippageAdapter by lazy {
        AuthPopupHolder(requireActivity(), AuthResultCallback(this))
    }

    override fun getLayoutRes() = R.layout.fragment_remove_liquidity_v2

    /**
     * Every lateinit view is assigned here before any listener or observer is registered, because
     * those callbacks read the fields and an unassigned lateinit throws.
     */
    override fun onViewReady(view: View, savedInstanceState: Bundle?) {


        toolbar = view.findViewById(R.id.toolbar)
        toolbar.setNavigationOnClickListener(CloseClickListener(this))

        refreshLayout = view.findViewById(R.id.v_refresh)
        tvLpBalance = view.findViewById(R.id.tv_lp_balance)
        tvSlippage = view.findViewById(R.id.tv_slippage)
        areaSlippage = view.findViewById(R.id.area_edit_slippage)
        tvPercentage = view.findViewById(R.id.tv_percentage)
        sbPercentage = view.findViewById(R.id.sb_amount_percentage)


        tvP25 = view.findViewById(R.id.tv_p_25)
        tvP50 = view.findViewById(R.id.tv_p_50)
        tvP75 = view.findViewById(R.id.tv_p_75)
        tvP100 = view.findViewById(R.id.tv_p_100)

        val areaInput = view.findViewById<View>(R.id.area_input)

        // The token A and B fields are looked up inside areaInput, not the root view.
        tvDescAvailableA = areaInput.findViewById(R.id.tv_desc_a_input)
        tvDescAvailableA.setText(R.string.remove)
        tvAvailableAmountA = areaInput.findViewById(R.id.tv_desc_available_amount_a)
        tvTokenA = areaInput.findViewById(R.id.tv_token_a)
        ivTokenA = areaInput.findViewById(R.id.iv_token_a)
        tvMaxA = areaInput.findViewById(R.id.tv_max_a)
        etAmountA = areaInput.findViewById(R.id.et_token_a_amount)
        ivArrowA = areaInput.findViewById(R.id.iv_token_a_arrow)
        // Both arrows are hidden, since neither token can be changed on this screen.
        ivArrowA.setVisibility(View.GONE)

        tvDescAvailableB = areaInput.findViewById(R.id.tv_desc_b_input)
        tvDescAvailableB.setText(R.string.remove)
        tvAvailableAmountB = areaInput.findViewById(R.id.tv_desc_available_amount_b)
        tvTokenB = areaInput.findViewById(R.id.tv_token_b)
        ivTokenB = areaInput.findViewById(R.id.iv_token_b)
        tvMaxB = areaInput.findViewById(R.id.tv_max_b)
        etAmountB = areaInput.findViewById(R.id.et_token_b_amount)
        ivArrowB = areaInput.findViewById(R.id.iv_buy_arrow)
        ivArrowB.setVisibility(View.GONE)

        tvDestroyLpAmount = view.findViewById(R.id.tv_destroy_lp_amount)

        tvPriceAToB = view.findViewById(R.id.tv_price_a_to_b)
        tvPriceBToA = view.findViewById(R.id.tv_price_b_to_a)

        areaFee = view.findViewById(R.id.area_fee)
        tvFee = areaFee.findViewById<TextView>(R.id.tv_fee)
        btnRemove = view.findViewById(R.id.btn_remove)
        vMask = view.findViewById(R.id.v_mask)

        refreshLayout.h1 = RemoveRefreshListener(this)

        // slippage
        areaSlippage.setOnClickListener(ShowPopupClickListener(this))
        // Editing either amount field reports to the view model. Code that writes an amount back
        // into these fields fires the watchers again.
        etAmountA.addTextChangedListener(AmountATextWatcher(this))
        etAmountB.addTextChangedListener(AmountBTextWatcher(this))
        sbPercentage.setOnSeekBarChangeListener(PercentageSeekBarListener(this))
        // The quick-pick labels and the Max buttons each have their own listener class; the
        // percentage each one applies is set inside that class.
        tvP25.setOnClickListener(RemoveLiquidityMaxClickListener(this))
        tvP50.setOnClickListener(Percent50ClickListener(this))
        tvP75.setOnClickListener(Percent75ClickListener(this))
        tvP100.setOnClickListener(MaxRemoveClickListener(this))
        tvMaxA.setOnClickListener(RemoveMaxClickListener(this))
        tvMaxB.setOnClickListener(MaxBClickListener(this))
        areaFee.setOnClickListener(RemoveLiquiditySubmitListener(this))
        btnRemove.setOnClickListener(RemoveButtonClickListener(this))

        // Every observer is bound to viewLifecycleOwner, so it stops when the view is destroyed
        // and never touches stale view fields.
        viewModel.slippage.f(viewLifecycleOwner, PriceSlippageObserver(this))

        viewModel.clearInputEvent.f(viewLifecycleOwner, ClearInputObserver(this))

        viewModel.walletEvent.f(viewLifecycleOwner, WalletEventObserver(this))

        viewModel.lpBalance.f(viewLifecycleOwner, LpBalanceObserver(this))

        viewModel.feeError.f(viewLifecycleOwner, FeeErrorObserver(this))

        viewModel.availableBalance.f(viewLifecycleOwner, AvailableBalanceObserver(this))

        viewModel.amountAInput.f(viewLifecycleOwner, AmountAInputObserver(this))

        viewModel.amountBInput.f(viewLifecycleOwner, AmountBInputObserver(this))

        viewModel.removeAmountText.f(viewLifecycleOwner, RemoveAmountTextObserver(this))

        viewModel.priceAtoB.f(viewLifecycleOwner, PriceAtoBObserver(this))

        viewModel.priceBtoA.f(viewLifecycleOwner, PriceBtoAObserver(this))

        viewModel.removeButtonState.f(viewLifecycleOwner, RemoveButtonStateObserver(this))

        viewModel.loading.f(viewLifecycleOwner, LoadingObserver(this))

        viewModel.refreshState.f(viewLifecycleOwner, RefreshStateObserver(this))
        viewModel.txResult.f(viewLifecycleOwner, TxResultObserver(this))

        // arguments
        val id = arguments?.getLong("pair_id")
        if (id != null) {
            viewModel.pairId.l(id)
        }

    }
}
