/*
 * Drives a withdrawal form screen. onCreate registers a scan result launcher that writes into the
 * address field. onViewReady binds the views, wires the click listeners and observes three
 * view-model streams with the view lifecycle as owner. When a "navi" parcelable argument is
 * present, the amount, address and token are prefilled, and the token lookup runs through the
 * suspend onTokenId in the view model's scope. The confirmation popup and its content view are
 * built lazily on first access, and confirm dismisses the popup before handing the password check
 * to authPopupHelper.
 */
package app.withdraw

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.gas.popup.ApproveHelper
import app.ui.popup.slippage.PopupDismissListener
import app.channel.utils.ClassicWithdrawParams as NaviArgs
import app.transaction.component.TxComponentWithdraw
import app.ui.liquidity.formatDecimal
import kotlinx.coroutines.launch
import org.meltanor.walletv3.R
import org.meltanor.walletv3.pages.transactions.withdraw.WithdrawViewModel

class ClassicWithdrawFragment : HiltFragmentBase() {

  /**
   * These nullable views are assigned in onViewReady, and the !! reads in the scan callback and
   * the argument prefill rely on that having run.
   */
  @JvmField var etToAddress: EditText? = null
  /**
   * The lateinit views throw UninitializedPropertyAccessException if they are read before
   * onViewReady assigns them.
   */
  private lateinit var ivScan: ImageView
  @JvmField var tvToken: TextView? = null
  private lateinit var areaSelectToken: View
  @JvmField var etAmount: EditText? = null
  @JvmField var tvMax: TextView? = null
  @JvmField var tvBalance: TextView? = null
  private lateinit var areaFee: View
  private lateinit var tvFee: TextView
  @JvmField var btnWithdraw: Button? = null
  private lateinit var tvDesc: TextView
  lateinit var vMask: View

  /**
   * This must be assigned before confirm runs, because reading it earlier throws.
   */
  lateinit var authPopupHelper: ApproveHelper

  lateinit var scanLauncher: ActivityResultLauncher<Void?>

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Registered before the fragment starts; the scanned address goes into the address field.
    scanLauncher = registerForActivityResult(QrScanContract(this)) { etToAddress!!.setText(it) }
  }

  /**
   * viewModels() scopes the view model to this fragment and creates it on first access.
   */
  val viewModel: WithdrawViewModel by viewModels()

  override fun getLayoutRes(): Int {
    return R.layout.fragment_classic_withdraw
  }

  override fun onViewReady(view: View, savedInstanceState: Bundle?) {
    etToAddress = view.findViewById(R.id.et_to_address)
    ivScan = view.findViewById(R.id.iv_scan)
    tvToken = view.findViewById(R.id.tv_token)
    areaSelectToken = view.findViewById(R.id.area_token_select)
    etAmount = view.findViewById(R.id.et_amount)
    tvMax = view.findViewById(R.id.tv_max)
    tvBalance = view.findViewById(R.id.tv_balance)
    areaFee = view.findViewById(R.id.area_fee)
    // The fee text is looked up inside areaFee rather than from the root view.
    tvFee = areaFee.findViewById(R.id.tv_fee)
    btnWithdraw = view.findViewById(R.id.btn_withdraw)
    tvDesc = view.findViewById(R.id.tv_tips_content)
    vMask = view.findViewById(R.id.v_mask)
    tvDesc.text = getString(R.string.desc_withdraw)

    ivScan.setOnClickListener(ScanClickListener(this))
    areaSelectToken.setOnClickListener(SelectTokenClickListener(this))
    areaFee.setOnClickListener(ConfirmClickListener3(this))
    // The Max and Withdraw buttons are bound with each form state (TokenBindingObserver).
    viewModel.accountAddress.observe(viewLifecycleOwner, ToAddressObserver(this))
    // The fee line is the validation state's amount passed through formatDecimal(6), then a space,
    // then the token's symbol.
    viewModel.validationState.observe(viewLifecycleOwner) { tvFee.text = it.amountDecimal.formatDecimal(6) + " " + it.token.symbol }
    viewModel.submitState.observe(viewLifecycleOwner, TokenBindingObserver(this))

    // If there are no arguments or no "navi" key, the form stays empty.
    val naviArgs: NaviArgs? = arguments?.getParcelable<NaviArgs>("navi")
    if (naviArgs != null) {
      // toPlainString avoids exponent notation, so an amount of 1E-7 shows as 0.0000001.
      etAmount!!.setText(naviArgs.amount.toPlainString())
      etToAddress!!.setText(naviArgs.address)
      // onTokenId is a suspend function, so it needs a coroutine. When no token is found, the
      // current selection is left as it was.
      viewModel.viewModelScope.launch {
        viewModel.onTokenId(naviArgs.tokenId)
      }
    }
  }

  /** Confirm in the confirmation popup: closes it, keeps the mask, then asks for the account password. */
  fun confirm(meta: WithdrawMeta, request: TxComponentWithdraw) {
    // popupWindow is lazy, so if it was never shown, this access creates it only to dismiss it.
    popupWindow.dismiss()
    vMask.visibility = View.VISIBLE
    authPopupHelper.authenticate(requireActivity(), meta.account.password, WithdrawSuccessAction(this, request), HideMaskLambda(this))
  }

  val popupWindow: PopupWindow by lazy {
    // The background drawable set together with isOutsideTouchable lets a touch outside close the
    // popup. That fires the dismiss listener, which receives a HideMaskLambda.
    PopupWindow(confirmView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
      isFocusable = true
      setBackgroundDrawable(BitmapDrawable())
      isOutsideTouchable = true
      isTouchable = true
      animationStyle = R.style.ZKSPopup_Bottom
      setOnDismissListener(PopupDismissListener(HideMaskLambda(this@ClassicWithdrawFragment)))
    }
  }

  val confirmView: View by lazy {
    // The layout is inflated with a null root, so the popup's size comes from the MATCH_PARENT and
    // WRAP_CONTENT arguments given when the popup is built.
    LayoutInflater.from(requireContext()).inflate(R.layout.popup_deposit_withdraw_confirm, null)
  }

  companion object {
    const val UNUSED_FLAG = 0
  }
}
