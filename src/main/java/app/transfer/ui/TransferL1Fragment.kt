/*
 * Builds the layer 1 transfer form. `onViewReady` binds the views, picks the operation tip for the
 * account's chain, subscribes observer objects to the view model's loading, balance, gas and
 * validation streams, and wires the clicks. It also pre-fills the recipient from a "to_address"
 * argument. The scan result launcher is registered in `onCreate`, earlier than any view setup. The
 * gas popup helper and the confirmation popup are built lazily on first use, and both hold this
 * fragment through listener objects.
 */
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
import app.channel.utils.AddressValidator
import kotlinx.coroutines.runBlocking
import org.meltanor.walletv3.R
import org.meltanor.walletv3.pages.transactions.transfer.TransferL1ViewModel

/**
 * Layer 1 transfer fragment.
 */
class TransferL1Fragment : TransferBaseFragment() {
    override fun getLayoutRes(): Int = R.layout.fragment_transfer_l1

    companion object

    /**
     * Scoped to this fragment, so the view model lives as long as the fragment, not the activity.
     */
    val viewModel: TransferL1ViewModel by viewModels()

    lateinit var presenter: ApproveHelper

    /**
     * This field and the view fields below are assigned only in `onViewReady`, and reading any of
     * them earlier throws `UninitializedPropertyAccessException`.
     */
    private lateinit var toolbar: Toolbar

    /**
     * Input [To] address.
     */
    lateinit var etToAddress: EditText

    /**
     * Click to scan address for recipient input.
     */
    private lateinit var ivScan: ImageView

    /**
     * Input amount to transfer.
     */
    lateinit var amountInput: EditText

    /**
     * The token label of amount.
     */
    lateinit var coinLabel: TextView

    /**
     * Area to select the token.
     */
    private lateinit var vAreaSelectToken: View

    /**
     * Description for balance available.
     */
    lateinit var balanceDesc: TextView

    /**
     * Area Fee.
     */
    lateinit var areaGas: View

    /**
     * Label text for the gas fee.
     */
    lateinit var gasLabel: TextView

    /**
     * Click to trigger commit a transaction.
     */
    lateinit var commitButton: Button

    /**
     * Operation tip for the account's chain.
     */
    private lateinit var tvDesc: TextView

    /**
     * Mask view when interacting with popups.
     */
    lateinit var maskView: View

    /**
     * Launcher whose result fills in the recipient address.
     */
    lateinit var transferResultLauncher: ActivityResultLauncher<Void>

    /**
     * First read in `onCreate`, when the launcher is registered.
     */
    private val resultContract by lazy {
        ScanAddressContract(this)
    }

    val gasPopupHelper: GasPopupHelper by lazy {
        // `runBlocking` holds the calling thread until the chain fetch returns; this happens once,
        // on the first read of `gasPopupHelper`.
        val chain = runBlocking { GasPromptChainFetcher(this@TransferL1Fragment).fetch() }

        // It uses `viewLifecycleOwner`, which throws while the fragment has no view, so the first
        // read must come between `onViewReady` and view destruction.
        GasPopupHelper(
            chain,
            requireActivity(),
            viewLifecycleOwner.lifecycleScope,
            requireActivity().applicationContext,
            viewModel.commonRepo,
            viewModel.tokenRepo,
            viewModel.staticInfoRepo,
            HideNftMaskAction(this),
            GasProviderLambda(this)
        )
    }

    val confirmView by lazy {
        // It is inflated with no parent, so the layout's root layout params are not applied; the
        // popup window supplies the size instead.
        LayoutInflater.from(requireActivity()).inflate(R.layout.popup_tranfer_confirm, null)
    }

    val popupWindow by lazy {
        // It is focusable, and the final `true` plus `isFocusable` both set this, so the popup
        // takes key and touch focus; each dismissal goes to `DismissMaskListener`.
        PopupWindow(confirmView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            .apply {
                isFocusable = true
                setBackgroundDrawable(BitmapDrawable())
                isOutsideTouchable = true
                isTouchable = true
                animationStyle = R.style.ZKSPopup_Bottom
                setOnDismissListener(DismissMaskListener(this@TransferL1Fragment))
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
        // It is looked up inside the fee area, not the whole view, so the id only needs to be
        // unique within that area.
        gasLabel = areaGas.findViewById(R.id.tv_gas)
        commitButton = view.findViewById(R.id.btn_commit)
        tvDesc = view.findViewById(R.id.tv_operation)
        maskView = view.findViewById(R.id.v_mask)

        // Pick the operation tip for the account's chain (BSC has its own, else main).
        val operationTips = if (viewModel.account?.chain?.isEthereumChain == true) R.string.transfer_tips_main
        else if (viewModel.account?.chain?.isBinanceChain == true) R.string.transfer_tips_main_bsc
        else R.string.transfer_tips_main
        tvDesc.text = getString(operationTips)

        // Each observer is bound to `viewLifecycleOwner`, so it is removed when the view is
        // destroyed and not stacked when the view is recreated.
        viewModel.loading.observe(viewLifecycleOwner, ShowProgressObserver(this))
        viewModel.summary.observe(viewLifecycleOwner, TokenBalanceObserver(this))
        viewModel.gasProviderLive.observe(viewLifecycleOwner, GasEstimateObserver(this))
        // Each result of the form's checks rewires the commit button and the gas area.
        viewModel.validationResult.observe(viewLifecycleOwner, CommitButtonObserver(this))

        vAreaSelectToken.setOnClickListener(ShowFeeDialogClickListener(this))
        toolbar.setNavigationOnClickListener {
            requireActivity().finish()
        }

        etToAddress.addTextChangedListener(ToAddressTextWatcher(this))
        ivScan.setOnClickListener(ScanClickListener2(this))

        // An address that fails the checksum check is dropped, and the field stays empty.
        arguments?.getString("to_address")?.let {
            if (AddressValidator.isValidChecksumAddress(it)) {
                etToAddress.setText(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Activity result launchers must be registered before the fragment is started, which is
        // why this happens here and not in `onViewReady`.
        transferResultLauncher = registerForActivityResult(resultContract, AddressFillCallback(this))
    }

}
