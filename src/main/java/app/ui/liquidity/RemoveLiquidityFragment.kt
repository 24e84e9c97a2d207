/*
 * Screen for removing liquidity from a pair. onViewReady binds every view, then attaches separate
 * listener and observer classes, each given this fragment. It observes the
 * RemoveLiquidityViewModel LiveData fields, and finally writes the pair id from the arguments into
 * the view model. Many view fields are non-private so code outside this class can reach them. The
 * three lazy popups all receive a RemoveMaskGoneAction built from this fragment.
 */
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
import app.channel.utils.result.Result2
import app.ui.popup.slippage.createSlippagePopup
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.meltanor.walletv3.R
import org.meltanor.walletv3.pages.transactions.liquidity.RemoveLiquidityViewModel

class RemoveLiquidityFragment : RemoveLiquidityFragmentBase() {
    companion object

    /**
     * The view model is scoped to this fragment, so it survives configuration changes but not
     * removal of the fragment.
     */
    val viewModel by viewModels<RemoveLiquidityViewModel>()

    private lateinit var toolbar: Toolbar
    private lateinit var refreshLayout: SmartRefreshLayout
    /**
     * Non-private, unlike most view fields here, so other classes given this fragment can read or
     * set them.
     */
    lateinit var tvLpBalance: TextView
    lateinit var tvSlippage: TextView
    private lateinit var areaSlippage: View

    lateinit var tvPercentage: TextView
    private lateinit var sbPercentage: AppCompatSeekBar
    private lateinit var tvP25: TextView
    private lateinit var tvP50: TextView
    private lateinit var tvP75: TextView
    private lateinit var tvP100: TextView

    private lateinit var tvDescAvailableA: TextView
    lateinit var tvAvailableAmountA: TextView
    lateinit var tvTokenA: TextView
    lateinit var ivTokenA: ImageView
    private lateinit var tvMaxA: TextView
    lateinit var etAmountA: EditText
    private lateinit var ivArrowA: ImageView

    private lateinit var tvDescAvailableB: TextView
    lateinit var tvAvailableAmountB: TextView
    lateinit var tvTokenB: TextView
    lateinit var ivTokenB: ImageView
    private lateinit var tvMaxB: TextView
    lateinit var etAmountB: EditText
    private lateinit var ivArrowB: ImageView

    lateinit var tvDestroyLpAmount: TextView

    lateinit var tvPriceAToB: TextView
    lateinit var tvPriceBToA: TextView

    private lateinit var areaFee: View
    private lateinit var tvFee: TextView
    private lateinit var btnRemove: Button
    lateinit var vMask: View

    @JvmField
    var tokenPicker: RemoveLiquidityMeta? = null

    @JvmField
    var inputWatcher: RemoveLiquidityConfirmData? = null

    @JvmField
    var authPopupHelper: ApproveHelper? = null

    /**
     * Built on first access, not at creation. requireActivity throws if the fragment is not
     * attached at that moment.
     */
    val walletBinding by lazy {
        createSlippagePopup(
            viewModel.accountRepo,
            requireActivity(), RemoveMaskGoneAction(this)
        )
    }

    /**
     * Like the other lazy popups, this needs the fragment attached when first read.
     */
    val refreshAdapter by lazy {
        ConfirmDialog(requireActivity(),  RemoveMaskGoneAction(this))
    }

    val slippageAdapter by lazy {
        AuthPopupHolder(requireActivity(), RemoveMaskGoneAction(this))
    }

    override fun getLayoutRes() = R.layout.fragment_remove_liquidity_v2

    /**
     * Assigns all lateinit views. Reading any of them before this runs throws
     * UninitializedPropertyAccessException.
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

        // The token A and B widgets are looked up inside this container, not the whole view, so
        // their ids only need to be unique within it.
        val areaInput = view.findViewById<View>(R.id.area_input)

        tvDescAvailableA = areaInput.findViewById(R.id.tv_desc_a_input)
        tvDescAvailableA.setText(R.string.remove)
        tvAvailableAmountA = areaInput.findViewById(R.id.tv_desc_available_amount_a)
        tvTokenA = areaInput.findViewById(R.id.tv_token_a)
        ivTokenA = areaInput.findViewById(R.id.iv_token_a)
        tvMaxA = areaInput.findViewById(R.id.tv_max_a)
        etAmountA = areaInput.findViewById(R.id.et_token_a_amount)
        ivArrowA = areaInput.findViewById(R.id.iv_token_a_arrow)
        // Both arrows are hidden because the tokens are fixed by the pair on this screen.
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

        // Fires resetObserver with an empty string and ends the refresh animation at once. It does
        // not wait for any reload to finish.
        refreshLayout.setOnRefreshListener { viewModel.resetObserver.onChanged(""); it.finishRefresh() }

        // slippage
        areaSlippage.setOnClickListener(ShowPopupClickListener(this))
        etAmountA.addTextChangedListener(AmountATextWatcher(this))
        etAmountB.addTextChangedListener(AmountBTextWatcher(this))
        sbPercentage.setOnSeekBarChangeListener(PercentageSeekListener(this))
        // Each preset label and each max button gets its own listener instance bound to this
        // fragment.
        tvP25.setOnClickListener(RemoveLiquidityMaxClickListener(this))
        tvP50.setOnClickListener(HalfAmountClickListener(this))
        tvP75.setOnClickListener(QuarterClickListener(this))
        tvP100.setOnClickListener(MaxRemoveClickListener(this))
        tvMaxA.setOnClickListener(RemoveMaxClickListener(this))
        tvMaxB.setOnClickListener(MaxRemoveClickListener2(this))
        // The remove button's behaviour lives entirely in ConfirmAddClickListener.
        btnRemove.setOnClickListener(ConfirmAddClickListener(this))

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are re-added when it is recreated.
        viewModel.slippageText.observe(viewLifecycleOwner, PriceSlippageObserver(this))

        viewModel.selectedPair.observe(viewLifecycleOwner, TokenPairViewObserver(this))

        viewModel.liquidityMeta.observe(viewLifecycleOwner, LiquidityMetaObserver(this))

        viewModel.removeRequest.observe(viewLifecycleOwner, LiquidityStateObserver2(this))

        viewModel.amountAHint.observe(viewLifecycleOwner, LpBalanceObserver(this))

        viewModel.amountAText.observe(viewLifecycleOwner, AvailableTokenAObserver(this))

        viewModel.amountBText.observe(viewLifecycleOwner, AvailableBalanceObserver(this))

        viewModel.amountAFormatted.observe(viewLifecycleOwner, AmountAInputObserver(this))

        viewModel.amountBFormatted.observe(viewLifecycleOwner, AddAmountBObserver(this))

        viewModel.feeFormatted.observe(viewLifecycleOwner, RemoveAmountTextObserver(this))

        viewModel.priceImpactText.observe(viewLifecycleOwner, PriceAtoBObserver(this))

        viewModel.balanceText.observe(viewLifecycleOwner, PriceBtoAObserver(this))


        // arguments
        val id = arguments?.getLong("pair_id")
        // id is null only when the fragment has no arguments. A bundle without pair_id makes
        // getLong return 0, and that 0 is still written.
        if (id != null) {
            // The id is set last, after every observer is attached, so observers are already in
            // place when whatever depends on it runs.
            viewModel._id.value = id
        }

    }
}
