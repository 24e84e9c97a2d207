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
import org.meltanor.walletv3.pages.transactions.transfer.TransferL1ViewModel

/**
 * Deposit screen for the eco mode; its views are bound in onViewReady, so every lateinit view
 * field is unset until that runs.
 */
class EcoDepositFragment() : WithdrawFragmentBase() {

    val viewModel by viewModels<TransferL1ViewModel>()

    /**
     * Built on first access through the factory object, so the dialog exists only once something
     * reads it.
     */
    val gasModel by lazy(EcoDepositModelFactory)

    /**
     * runBlocking waits on the calling thread for the current chain, so first access stalls until
     * the repository answers. Reading viewLifecycleOwner also means this must be first touched
     * while the view exists.
     */
    val gasPresenter by lazy {
        GasPopupHelper(
                // Falls back to the default chain when the account has none
                runBlocking { viewModel.accountRepo.currentChain() ?: Chain.DEFAULT },
                requireActivity(),
                viewLifecycleOwner.lifecycleScope,
                requireActivity().applicationContext,
                viewModel.commonRepo,
                viewModel.tokenRepo,
                viewModel.staticInfoRepo,
                GasCommitListener(this),
                GasDismissListener(this)
        )
    }

    /**
     * Never assigned in onViewReady; reading it before some other code sets it throws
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
    lateinit var vMask: View

    /**
     * Inflated with a null parent, so layout params in the popup root are not applied from a
     * container.
     */
    val confirmView by lazy {
        LayoutInflater.from(requireActivity()).inflate(R.layout.popup_eco_deposit_confirm, null)
    }

    val popupWindow by lazy {
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; the last argument makes the
        // window focusable.
        PopupWindow(confirmView, -1, -2, true).also { popupWindow ->
            popupWindow.isFocusable = true
            // A background drawable is set so that outside touches can dismiss the popup on older
            // platform versions.
            popupWindow.setBackgroundDrawable(BitmapDrawable())
            popupWindow.isOutsideTouchable = true
            popupWindow.isTouchable = true
            popupWindow.animationStyle = R.style.ZKSPopup_Bottom
            popupWindow.setOnDismissListener(PopupDismissListener(this))
        }
    }

    override fun getLayoutRes() = R.layout.fragment_eco_deposit

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        tvCoin = view.findViewById(R.id.tv_coin)
        areaSelectToken = view.findViewById(R.id.area_token_select)
        etAmount = view.findViewById(R.id.et_amount)
        tvMax = view.findViewById(R.id.tv_max)
        tvBalance = view.findViewById(R.id.tv_balance)
        areaGas = view.findViewById(R.id.area_gas)
        tvGas = areaGas.findViewById(R.id.tv_gas)
        btnDeposit = view.findViewById(R.id.btn_deposit)
        val tvTipsContent: TextView = view.findViewById(R.id.tv_tips_content)
        vMask = view.findViewById(R.id.v_mask)

        // Always uses the eco deposit address of the default chain, even when the gas popup runs
        // on the account's own chain.
        viewModel.amountInput.l(Chain.DEFAULT.contracts.ecoDepositAddress)

        viewModel.loading.f(viewLifecycleOwner, ProgressObserver(this))
        viewModel.summary.f(viewLifecycleOwner, SummaryObserver(this))
        viewModel.gasProviderLive.f(viewLifecycleOwner, GasProviderObserver(this))
        viewModel.validationResult.f(viewLifecycleOwner, ValidationResultObserver(this))

        // The token selector gets the withdraw submit listener, so tapping it runs that listener's
        // action rather than a token picker.
        areaSelectToken.setOnClickListener(WithdrawSubmitClickListener(this))
    }
}
