/*
 * Shows a deposit screen filled from parcelable parameters, which come from the fragment arguments
 * or from saved state under the "navi" key. onViewReady binds the views, subscribes observer
 * objects to four view-model LiveData streams and attaches click listeners. When parameters exist,
 * it then starts a token load and prefills the amount and destination address. The gas helper and
 * the popup are built lazily and receive this fragment so their callbacks can reach its views.
 * start, onViewReady and onSaveInstanceState must all agree on the "navi" key.
 */
package app.deposit.flow

import android.graphics.drawable.BitmapDrawable
import android.app.Activity
import android.os.Bundle
import org.meltanor.walletv3.activity.FragmentContainerActivity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.gas.popup.ApproveHelper
import app.gas.popup.GasPopupHelper
import app.channel.utils.CustomDepositParams as ConfirmClickListener
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.meltanor.walletv3.R
import org.meltanor.walletv3.pages.transactions.deposit.DepositViewModel

class DepositFragment : TransactionFragmentBase() {
    val viewModel: DepositViewModel by viewModels()
    /**
     * Stays null when neither the arguments nor the saved state carry parameters, and only a
     * non-null value is written back on save.
     */
    var navParams: ConfirmClickListener? = null
    private lateinit var toolbar: Toolbar
    lateinit var coinText: TextView
    private lateinit var areaSelectToken: View
    lateinit var etAmount: EditText
    lateinit var maxText: TextView
    lateinit var balanceText: TextView
    lateinit var areaGas: View
    lateinit var gasText: TextView
    lateinit var depositButton: Button
    lateinit var tipsText: TextView
    private lateinit var tvToAddress: TextView
    lateinit var maskView: View
    lateinit var authPopupHelper: ApproveHelper
    /**
     * Built on first access, which must come while the fragment has a view, because reading
     * viewLifecycleOwner throws otherwise. The chain is fetched synchronously before the helper is
     * constructed.
     */
    val transferController: GasPopupHelper by lazy {
        val chain = runBlocking {
            CustomDepositChainFetch(this@DepositFragment)()
        }
        GasPopupHelper(
            chain,
            requireActivity(),
            viewLifecycleOwner.lifecycleScope,
            requireActivity().applicationContext,
            viewModel.commonRepository,
            viewModel.tokenRepository,
            viewModel.staticInfoRepository,
            HideMaskAction(this),
            GasProviderSetter(this),
        )
    }
    val confirmView: View by lazy {
        LayoutInflater.from(requireActivity()).inflate(R.layout.popup_deposit_withdraw_confirm, null)
    }
    /**
     * Returns the same PopupWindow instance as selectPopup, so both names share one lazily built
     * window and one dismiss listener.
     */
    val confirmPopup: PopupWindow get() = selectPopup
    val selectPopup: PopupWindow by lazy {
        PopupWindow(
            confirmView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true
        ).apply {
            isFocusable = true
            // A background drawable is set together with outside touch so that taps outside the
            // popup can dismiss it.
            setBackgroundDrawable(BitmapDrawable())
            isOutsideTouchable = true
            isTouchable = true
            animationStyle = R.style.ZKSPopup_Bottom
            setOnDismissListener(GasPopupDismissListener(this@DepositFragment))
        }
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // Arguments win over saved state, so the saved copy is used only when the fragment was
        // opened without a "navi" argument.
        val n = arguments?.getParcelable<ConfirmClickListener>("navi")
            ?: savedInstanceState?.getParcelable("navi")
        this.navParams = n
        toolbar = view.findViewById(R.id.toolbar)
        coinText = view.findViewById(R.id.tv_coin)
        areaSelectToken = view.findViewById(R.id.area_token_select)
        etAmount = view.findViewById(R.id.et_amount)
        maxText = view.findViewById(R.id.tv_max)
        balanceText = view.findViewById(R.id.tv_balance)
        areaGas = view.findViewById(R.id.area_gas)
        gasText = areaGas.findViewById(R.id.tv_gas)
        depositButton = view.findViewById(R.id.btn_deposit)
        tipsText = view.findViewById(R.id.tv_tips_content)
        tvToAddress = view.findViewById(R.id.tv_to_address)
        maskView = view.findViewById(R.id.v_mask)
        // viewmodel livedata
        viewModel.isLoading.observe(viewLifecycleOwner, LoadingObserver(this))
        viewModel.description.observe(viewLifecycleOwner, DescriptionTextObserver(this))
        viewModel.depositInfo.observe(viewLifecycleOwner, BalanceObserver(this))
        viewModel.depositOutcome.observe(viewLifecycleOwner, GasStateObserver(this))

        // click events
        toolbar.setNavigationOnClickListener(CloseClickListener(this))
        areaSelectToken.setOnClickListener(TransactionConfirmClickListener(this))

        // load initial state
        if (n != null) {
            // Runs in viewModelScope, so the token load is not tied to this view and is cancelled
            // only when the view model is cleared.
            viewModel.viewModelScope.launch {
                viewModel.TokenLoader(n.tokenId)
            }
            etAmount.setText(n.amount.toPlainString())
            tvToAddress.text = n.address
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_deposit
    }

    /**
     * When navParams is null nothing is saved, and a restored screen then skips the token load and
     * the prefill.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        navParams?.let {
            outState.putParcelable("navi", it)
        }
    }

    /** The companion's type, as the decompiled observers and listeners of this screen name it. */
    interface DepositFragmentCompanion

    companion object : DepositFragmentCompanion {
        /** Opens the payment-link deposit with its parameters (a deep link's, through the home activity). */
        fun start(activity: Activity, params: ConfirmClickListener) =
            FragmentContainerActivity.start(activity, DepositFragment::class, Bundle().apply { putParcelable("navi", params) })
    }
}
