/*
 * Drives the eco deposit screen on a TransferL1ViewModel. onViewReady binds the views, writes the
 * default chain's ecoL1Address into toAddress, then subscribes listener objects to the loading,
 * summary, gas-provider and validation LiveData under the view's lifecycle. The gas helper,
 * confirmation popup and BalanceInsufficientDialog are lazy, built on first use and reused
 * afterwards. Some views are held under two field names that point at the same object.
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
import org.meltanor.walletv3.pages.transactions.transfer.TransferL1ViewModel

class EcoDepositFragment() : WithdrawFragmentBase() {
    companion object {
        const val INITIAL_FLAG = 0
    }

    val viewModel by viewModels<TransferL1ViewModel>()

    /**
     * One BalanceInsufficientDialog per fragment, created by EcoDepositModelFactory on first read.
     */
    val gasModel by lazy(EcoDepositModelFactory)

    @JvmField
    val gasPopupHelperLazy = lazy {
        GasPopupHelper(
                // Falls back to the default chain when the account has none
                runBlocking { viewModel.accountRepo.getChain() ?: Chain.defaultChain },
                requireActivity(),
                viewLifecycleOwner.lifecycleScope,
                requireActivity().applicationContext,
                viewModel.commonRepo,
                viewModel.tokenRepo,
                viewModel.staticInfoRepo,
                MaskHideAction(this),
                GasProviderSelectAction(this)
        )
    }

    lateinit var gasPromptHelper: ApproveHelper

    lateinit var tvCoin: TextView
    lateinit var areaSelectToken: View
    lateinit var etAmount: EditText
    lateinit var maxLabel: TextView
    lateinit var tvBalance: TextView
    lateinit var gasArea: View
    lateinit var gasLabel: TextView
    lateinit var depositButton: Button
    lateinit var vMask: View
    lateinit var maskView: View
    lateinit var amountInput: EditText

    val confirmView by lazy {
        LayoutInflater.from(requireActivity()).inflate(R.layout.popup_eco_deposit_confirm, null)
    }

    val popupWindow by lazy {
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. A background is set below so
        // outside touches can dismiss the window, and every dismissal runs MaskDismissListener.
        PopupWindow(confirmView, -1, -2, true).also { popupWindow ->
            popupWindow.isFocusable = true
            popupWindow.setBackgroundDrawable(BitmapDrawable())
            popupWindow.isOutsideTouchable = true
            popupWindow.isTouchable = true
            popupWindow.animationStyle = R.style.ZKSPopup_Bottom
            popupWindow.setOnDismissListener(MaskDismissListener(this))
        }
    }

    /**
     * Returns the same lazy popupWindow, so reading it also builds the popup on first access.
     */
    val gasPopup get() = popupWindow

    override fun getLayoutRes() = R.layout.fragment_eco_deposit

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        tvCoin = view.findViewById(R.id.tv_coin)
        areaSelectToken = view.findViewById(R.id.area_token_select)
        etAmount = view.findViewById(R.id.et_amount)
        maxLabel = view.findViewById(R.id.tv_max)
        tvBalance = view.findViewById(R.id.tv_balance)
        gasArea = view.findViewById(R.id.area_gas)
        gasLabel = gasArea.findViewById(R.id.tv_gas)
        depositButton = view.findViewById(R.id.btn_deposit)
        val tvTipsContent: TextView = view.findViewById(R.id.tv_tips_content)
        vMask = view.findViewById(R.id.v_mask)
        // maskView and amountInput alias vMask and etAmount, so they must be assigned after those
        // two fields.
        maskView = vMask
        amountInput = etAmount

        // Written on every view creation, replacing any address the ViewModel already held.
        viewModel.toAddress.value = Chain.defaultChain.info.ecoL1Address

        viewModel.loading.observe(viewLifecycleOwner, ProgressObserver(this))
        viewModel.summary.observe(viewLifecycleOwner, BalanceObserver2(this))
        viewModel.gasProviderLive.observe(viewLifecycleOwner, GasEstimateObserver(this))
        viewModel.validationResult.observe(viewLifecycleOwner, DepositStateObserver(this))

        areaSelectToken.setOnClickListener(WithdrawSubmitClickListener(this))
    }
}
