/*
 * Builds the add-liquidity screen on top of AddLiquidityFragmentBase. onViewReady looks up the
 * screen's views, attaches refresh, click and text-change handlers, and subscribes to the view
 * model's LiveData so that each emitted value updates its widget. The views sit in lateinit
 * fields, so nothing may read them before onViewReady has run. When the arguments carry both
 * "id_1" and "id_2", the view model is reset, pairInfoResult is put into Loading, and a
 * SetTokensCoroutine is launched on the IO dispatcher to load the two tokens and their pair.
 */
package app.ui.liquidity

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.gas.popup.ApproveHelper
import app.gas.popup.ConfirmDialog
import app.channel.utils.result.Result2
import com.bumptech.glide.Glide
import app.repository.TokenBalance
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.meltanor.walletv3.R
import org.meltanor.walletv3.pages.transactions.liquidity.AddLiquidityViewModel1

class AddLiquidityFragment : AddLiquidityFragmentBase() {
    /**
     * Layout resource handed to the base class. Every id looked up in onViewReady has to exist in
     * this layout.
     */
    override fun getLayoutRes() = R.layout.fragment_add_liquidity_v2

    /**
     * These views are bound in onViewReady. Reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var toolbar: Toolbar
    lateinit var refreshLayout: SmartRefreshLayout

    lateinit var refPrice: TextView
    lateinit var slippageText: TextView
    lateinit var areaSlippage: View

    /**
     * The token A views live inside the area_input container and are looked up from it, not from
     * the root view.
     */
    lateinit var availableAmountA: TextView
    lateinit var tokenAText: TextView
    lateinit var tokenAIcon: ImageView
    lateinit var areaChangeA: View
    lateinit var tvMaxA: TextView
    lateinit var etAmountA: EditText

    /**
     * The token B views mirror token A and are found in the same area_input container.
     */
    lateinit var availableAmountB: TextView
    lateinit var tokenBText: TextView
    lateinit var tokenBIcon: ImageView
    lateinit var areaChangeB: View
    lateinit var tvMaxB: TextView
    lateinit var etAmountB: EditText

    lateinit var priceAToB: TextView
    lateinit var priceBToA: TextView
    lateinit var receivedLpDesc: TextView
    lateinit var btnSupply: Button
    lateinit var areaFee: View
    lateinit var tvFee: TextView
    lateinit var vMask: View
    lateinit var priceAdapter: AddLiquidityConfirmData
    lateinit var settings: TokenBalance

    /**
     * viewModels() scopes this to the fragment, so it outlives configuration changes and is
     * cleared together with the fragment.
     */
    val viewModel: AddLiquidityViewModel1 by viewModels()

    @JvmField
    var authPopupHelper: ApproveHelper? = null

    /**
     * Built on first access only, because requireActivity() throws while the fragment is not
     * attached. HideMaskAction is given this fragment.
     */
    val confirmDialog by lazy { ConfirmDialog(requireActivity(), HideMaskAction(this)) }
    /*##################################################
                    Life cycle
  ##################################################*/

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        toolbar = view.findViewById(R.id.toolbar)
        toolbar.setNavigationOnClickListener(BackClickListener(this))
        refreshLayout = view.findViewById(R.id.v_refresh)
        refPrice = view.findViewById(R.id.tv_ref_price)
        slippageText = view.findViewById(R.id.tv_slippage)
        areaSlippage = view.findViewById(R.id.area_edit_slippage)
        // Scoping the lookups with let means the token A and B ids are searched only inside the
        // input container.
        view.findViewById<View>(R.id.area_input).let {
            availableAmountA = it.findViewById(R.id.tv_desc_available_amount_a)
            tokenAText = it.findViewById(R.id.tv_token_a)
            tokenAIcon = it.findViewById(R.id.iv_token_a)
            areaChangeA = it.findViewById(R.id.area_change_token_a)
            tvMaxA = it.findViewById(R.id.tv_max_a)
            etAmountA = it.findViewById(R.id.et_token_a_amount)
            availableAmountB = it.findViewById(R.id.tv_desc_available_amount_b)
            tokenBText = it.findViewById(R.id.tv_token_b)
            tokenBIcon = it.findViewById(R.id.iv_token_b)
            areaChangeB = it.findViewById(R.id.area_change_token_b)
            tvMaxB = it.findViewById(R.id.tv_max_b)
            etAmountB = it.findViewById(R.id.et_token_b_amount)
        }
        priceAToB = view.findViewById(R.id.tv_price_a_to_b)
        priceBToA = view.findViewById(R.id.tv_price_b_to_a)
        receivedLpDesc = view.findViewById(R.id.tv_received_lp_desc)
        btnSupply = view.findViewById(R.id.btn_supply)
        areaFee = view.findViewById(R.id.area_fee)
        // tv_fee is found inside area_fee rather than in the root view.
        tvFee = areaFee.findViewById(R.id.tv_fee)
        vMask = view.findViewById(R.id.v_mask)


        // Pull-to-refresh resets the view model and then ends the refresh animation at once,
        // without waiting for new data.
        refreshLayout.setOnRefreshListener { viewModel.reset(); it.finishRefresh() }
        areaSlippage.setOnClickListener(PopupClickListener(this))
        etAmountA.addTextChangedListener(AddAmountTextWatcher(this))
        etAmountB.addTextChangedListener(AmountTextWatcher(this))
        btnSupply.setOnClickListener(ConfirmClickListener(this))

        // Every observer is tied to viewLifecycleOwner, so it detaches when the view is destroyed
        // and is not stacked again if the view is recreated.
        viewModel.refreshFinished.observe(viewLifecycleOwner, RefreshFinishObserver(this))
        viewModel.loadingState.observe(viewLifecycleOwner, LoadingStateObserver(this))
        viewModel.refPrice.observe(viewLifecycleOwner, RefPriceObserver(this))
        // An inline observer for token A: it shows the symbol and loads the icon with Glide,
        // showing ic_token_default while the image loads.
        viewModel.tokenA.observe(viewLifecycleOwner) { tokenAText.text = it.symbol; Glide.with(this).load(it.icon).placeholder(R.drawable.ic_token_default).into(tokenAIcon) }
        viewModel.tokenB.observe(viewLifecycleOwner, TokenSelectionObserver(this))
        // This is a second observer on refPrice. Each emission also writes the same string into
        // priceAToB, in addition to what RefPriceObserver does.
        viewModel.refPrice.observe(viewLifecycleOwner) { priceAToB.text = it }
        viewModel.slippage.observe(viewLifecycleOwner, SlippageObserver(this))
        viewModel.receivedLp.observe(viewLifecycleOwner) { receivedLpDesc.text = it }
        viewModel.priceBToA.observe(viewLifecycleOwner, PriceBToAObserver(this))
        viewModel.feeText.observe(viewLifecycleOwner, FeeTextObserver(this))
        viewModel.availableA.observe(viewLifecycleOwner, TokenAObserver2(this))
        viewModel.availableB.observe(viewLifecycleOwner, AvailableTokenBObserver(this))
        viewModel.amountA.observe(viewLifecycleOwner,AmountAObserver(this))
        viewModel.amountBInput.observe(viewLifecycleOwner,AmountBInputObserver(this))
        viewModel.fragmentState.observe(viewLifecycleOwner, AddFragmentStateObserver(this))

        // If arguments are null or the key is missing, the value is -1. For example, a call with
        // no bundle gives p = -1L.
        val p = arguments?.getLong("id_1", -1) ?: -1L
        val p2 = arguments?.getLong("id_2", -1) ?: -1L
        // Loading starts only when both ids are present. For example, id_1 = 5 with no id_2 gives
        // p2 = -1, and nothing is launched.
        if (p != -1L && p2 != -1L){
            val model = viewModel
            model.reset()
            // pairInfoResult is set to Success(null) and then to Loading, so it is in Loading when
            // the coroutine starts. Both assignments use value, so this code must run on the main
            // thread.
            model.pairInfoResult.value = Result2.Success(null)
            model.pairInfoResult.value = Result2.Loading
            // The work runs in viewModelScope on IO, so it continues after this view is destroyed
            // until the view model is cleared. The launched scope is passed in so that the failure
            // path can switch back to Main.
            model.viewModelScope.launch(Dispatchers.IO) { SetTokensCoroutine(model, p, p2)(this) }
        }
    }

    companion object

}
