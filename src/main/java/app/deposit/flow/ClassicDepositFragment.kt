/*
 * Drives the classic deposit screen. onViewReady binds the layout's views, then subscribes
 * listener objects to the DepositViewModel's loading, description, deposit-info and outcome
 * LiveData, each listener receiving this fragment and each subscription tied to the view's
 * lifecycle. The gas helper, confirmation view and popup are lazy, so each is built on first use
 * and then reused. The popup's dismissal and the gas helper's callbacks are routed back through
 * listener objects that also receive this fragment.
 */
package app.deposit.flow

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.chain.Chain
import app.gas.popup.ApproveHelper
import app.gas.popup.GasPopupHelper
import kotlinx.coroutines.runBlocking
import org.meltanor.walletv3.R
import org.meltanor.walletv3.pages.transactions.deposit.DepositViewModel

class ClassicDepositFragment() : ClassicDepositBaseFragment() {
    companion object {
        /** Read by the decompiled listeners and observers of this screen, which load the class first. */
        const val INITIAL_FLAG = 0
    }

    val viewModel by viewModels<DepositViewModel>()

    /**
     * First access must come after the view exists and while the fragment is attached, since it
     * reads viewLifecycleOwner and requireActivity. runBlocking holds the calling thread until the
     * current account's chain is read, falling back to Chain.defaultChain when there is no account
     * or no chain.
     */
    val gasPresenter by lazy {
        GasPopupHelper(
                runBlocking { viewModel.accountRepository.getCurrentAccount()?.chain ?: Chain.defaultChain },
                requireActivity(),
                viewLifecycleOwner.lifecycleScope,
                requireActivity().applicationContext,
                viewModel.commonRepository,
                viewModel.tokenRepository,
                viewModel.staticInfoRepository,
                HideMaskAction4(this),
                GasProviderCallback(this)
        )
    }

    /**
     * Nothing in this class assigns it, so reading it before it is set elsewhere throws
     * UninitializedPropertyAccessException.
     */
    lateinit var gasPromptHelper: ApproveHelper

    lateinit var tvCoin: TextView
    lateinit var areaSelectToken: View
    lateinit var etAmount: EditText
    lateinit var tvMax: TextView
    lateinit var tvBalance: TextView
    lateinit var areaGas: View
    lateinit var tvGas: TextView
    lateinit var btnDeposit: Button
    lateinit var tvTipsContent: TextView
    lateinit var vMask: View

    val confirmView by lazy {
        LayoutInflater.from(requireActivity()).inflate(R.layout.popup_deposit_withdraw_confirm, null)
    }

    val popupWindow by lazy {
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, and the last argument makes
        // the window focusable from construction.
        PopupWindow(confirmView, -1, -2, true).also { popupWindow ->
            popupWindow.isFocusable = true
            // A background drawable is set so that touches outside the window can dismiss it.
            popupWindow.setBackgroundDrawable(BitmapDrawable())
            popupWindow.isOutsideTouchable = true
            popupWindow.isTouchable = true
            popupWindow.animationStyle = R.style.ZKSPopup_Bottom
            // Every dismissal, including outside taps, goes through MaskDismissListener2 with this
            // fragment.
            popupWindow.setOnDismissListener(MaskDismissListener2(this))
        }
    }

    override fun getLayoutRes() = R.layout.fragment_classic_deposit

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        tvCoin = view.findViewById(R.id.tv_coin)
        areaSelectToken = view.findViewById(R.id.area_token_select)
        etAmount = view.findViewById(R.id.et_amount)
        tvMax = view.findViewById(R.id.tv_max)
        tvBalance = view.findViewById(R.id.tv_balance)
        areaGas = view.findViewById(R.id.area_gas)
        tvGas = areaGas.findViewById(R.id.tv_gas)
        btnDeposit = view.findViewById(R.id.btn_deposit)
        tvTipsContent = view.findViewById(R.id.tv_tips_content)
        vMask = view.findViewById(R.id.v_mask)

        viewModel.isLoading.observe(viewLifecycleOwner, LoadingObserver2(this))
        viewModel.description.observe(viewLifecycleOwner, DepositDescObserver(this))
        viewModel.depositInfo.observe(viewLifecycleOwner, DepositTokenObserver(this))
        viewModel.depositOutcome.observe(viewLifecycleOwner, GasEstimateObserver2(this))

        areaSelectToken.setOnClickListener(ShowPopupClickListener(this))
    }

}
