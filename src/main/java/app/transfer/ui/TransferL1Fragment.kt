package app.transfer.ui

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.gas.popup.ApproveHelper
import app.gas.popup.GasPopupHelper
import app.model.isValidAddress
import kotlinx.coroutines.runBlocking
import org.meltanor.walletv3.R
import org.meltanor.walletv3.pages.transactions.transfer.TransferL1ViewModel

/**
 * Layer 1 transfer fragment.
 */
class TransferL1Fragment : TransferBaseFragment() {
    override val layoutId: Int
        get() = R.layout.fragment_transfer_l1

    val vm: TransferL1ViewModel by viewModels()

    private lateinit var presenter: ApproveHelper

    private lateinit var toolbar: Toolbar

    /**
     * Input [To] address.
     */
    private lateinit var etToAddress: EditText

    /**
     * Click to scan address for recipient input.
     */
    private lateinit var ivScan: ImageView

    /**
     * Input amount to transfer.
     */
    private lateinit var amountInput: EditText

    /**
     * The token label of amount.
     */
    private lateinit var coinLabel: TextView

    /**
     * Area to select the token.
     */
    private lateinit var vAreaSelectToken: View

    /**
     * Description for balance available.
     */
    private lateinit var balanceDesc: TextView

    /**
     * Area Fee.
     */
    private lateinit var areaGas: View

    /**
     * Label text for the gas fee.
     */
    private lateinit var gasLabel: TextView

    /**
     * Click to trigger commit a transaction.
     */
    private lateinit var commitButton: Button

    /**
     * Operation tip for the account's chain.
     */
    private lateinit var tvDesc: TextView

    /**
     * Mask view when interacting with popups.
     */
    private lateinit var maskView: View

    /**
     * Launcher whose result fills in the recipient address.
     */
    private lateinit var transferResultLauncher: ActivityResultLauncher<Void>

    private val resultContract by lazy {
        ContractScreen(this)
    }

    private val gasPopupHelper: GasPopupHelper by lazy {
        // runBlocking blocks the calling thread, usually the main thread, until the chain is
        // fetched on first access.
        val chain = runBlocking { fetchGasPromptChain() }

        // The gas provider is passed as a lambda, so each read takes the current LiveData value
        // and not a snapshot.
        GasPopupHelper(
            chain,
            requireActivity(),
            viewLifecycleOwner.lifecycleScope,
            requireActivity().applicationContext,
            vm.commonRepo,
            vm.tokenRepo,
            vm.staticInfoRepo,
            { hideNftMask() },
            { vm.gasProviderLive.value }
        )
    }

    /**
     * The confirmation view is inflated once and reused for every confirmation popup in this
     * fragment.
     */
    val confirmView by lazy {
        LayoutInflater.from(requireActivity()).inflate(R.layout.popup_tranfer_confirm, null)
    }

    val popupWindow by lazy {
        PopupWindow(confirmView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            .apply {
                isFocusable = true
                // A non-null background lets outside touches dismiss the popup; every dismissal
                // calls dismissAsk.
                setBackgroundDrawable(BitmapDrawable())
                isOutsideTouchable = true
                isTouchable = true
                animationStyle = R.style.ZKSPopup_Bottom
                setOnDismissListener { dismissAsk() }
            }
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {

        toolbar = view.findViewById(R.id.toolbar)
        etToAddress = view.findViewById(R.id.et_to_address)
        ivScan = view.findViewById(R.id.iv_scan)
        amountInput = view.findViewById(R.id.et_amount)
        coinLabel = view.findViewById(R.id.tv_coin)
        vAreaSelectToken = view.findViewById(R.id.v_area_select_token)
        balanceDesc = view.findViewById(R.id.tv_balance_desc)
        areaGas = view.findViewById(R.id.area_fee)
        gasLabel = areaGas.findViewById(R.id.tv_gas)
        commitButton = view.findViewById(R.id.btn_commit)
        tvDesc = view.findViewById(R.id.tv_operation)
        maskView = view.findViewById(R.id.v_mask)

        // Pick the operation tip for the account's chain (BSC has its own, else main).
        val operationTips = if (vm.account?.chain?.isMain == true) R.string.transfer_tips_main
        else if (vm.account?.chain?.isBsc == true) R.string.transfer_tips_main_bsc
        else R.string.transfer_tips_main
        // Every branch except BSC resolves to the main tip, so accounts with an unknown or null
        // chain also get it.
        tvDesc.text = getString(operationTips)

        vm.loading.observe(viewLifecycleOwner) {
            if (it) showLoading()
            else hideLoading()
        }

        // Each new summary emitted by the view model opens the confirmation popup.
        vm.summary.observe(viewLifecycleOwner) {
            showPopup(it)
        }

        vm.gasProviderLive.observe(viewLifecycleOwner) {
            it?.let { cp ->
                gasLabel.text = getString(R.string.transfer_fee_with_token, cp.gas.format(), cp.token.symbol)
            }
        }
        // A null result means validation passed, so no toast is shown.
        vm.validationResult.observe(viewLifecycleOwner) {
            when (it) {
                is TransferL1ViewModel.ValidateErr.Amount -> toast(getString(R.string.transfer_hint_invalid_amount))
                is TransferL1ViewModel.ValidateErr.FeeToken -> toast(getString(R.string.transfer_hint_amount_fee_bigger_than_origin))
                is TransferL1ViewModel.ValidateErr.To -> toast(getString(R.string.transfer_error_to_invalid))
                is TransferL1ViewModel.ValidateErr.Nft -> toast(getString(R.string.transfer_error_nft_failure))
                null -> { /* Validations passed */
                }
            }
        }

        toolbar.setNavigationOnClickListener {
            finish()
        }

        etToAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // nothing to do
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Whitespace is trimmed before validation, so pasted addresses with spaces still
                // validate.
                vm.to = s?.toString()?.trim()

                // Gas is fetched only for a valid recipient, so typing a partial address sends no
                // requests.
                if (vm.validateTo()) vm.fetchGasProvider()
            }

            override fun afterTextChanged(s: Editable?) {
                // nothing to do

            }
        })
        ivScan.setOnClickListener {
            scanQrCode()
        }
        vAreaSelectToken.setOnClickListener {
            showTokenList()
        }

        // An invalid prefilled address is dropped silently and the field stays empty.
        arguments?.getString("to_address")?.let {
            if (isValidAddress(it)) {
                // setText fires the text watcher, which validates the address and may fetch gas.
                etToAddress.setText(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launcher is registered in onCreate, because activity result registration must happen
        // before the fragment is started.
        transferResultLauncher = registerForActivityResult(resultContract) {
            etToAddress.setText(it)
        }
    }

}
