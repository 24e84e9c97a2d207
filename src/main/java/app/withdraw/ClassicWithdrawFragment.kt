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
import app.model.NaviArgs
import kotlinx.coroutines.launch
import org.meltanor.walletv3.R
import org.meltanor.walletv3.pages.transactions.withdraw.WithdrawViewModel

class ClassicWithdrawFragment : BaseFragment() {

  private lateinit var etToAddress: EditText
  private lateinit var ivScan: ImageView
  private lateinit var tvToken: TextView
  private lateinit var areaSelectToken: View
  private lateinit var etAmount: EditText
  private lateinit var tvMax: TextView
  private lateinit var tvBalance: TextView
  private lateinit var areaFee: View
  private lateinit var tvFee: TextView
  private lateinit var btnWithdraw: Button
  private lateinit var tvDesc: TextView
  private lateinit var vMask: View

  private val viewModel: WithdrawViewModel by viewModels()

  override fun getLayoutId(): Int {
    return R.layout.fragment_classic_withdraw
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    etToAddress = view.findViewById(R.id.et_to_address)
    ivScan = view.findViewById(R.id.iv_scan)
    tvToken = view.findViewById(R.id.tv_token)
    areaSelectToken = view.findViewById(R.id.area_token_select)
    etAmount = view.findViewById(R.id.et_amount)
    tvMax = view.findViewById(R.id.tv_max)
    tvBalance = view.findViewById(R.id.tv_balance)
    areaFee = view.findViewById(R.id.area_fee)
    tvFee = areaFee.findViewById(R.id.tv_fee)
    btnWithdraw = view.findViewById(R.id.btn_withdraw)
    tvDesc = view.findViewById(R.id.tv_tips_content)
    vMask = view.findViewById(R.id.v_mask)
    tvDesc.text = getString(R.string.desc_withdraw)

    ivScan.setOnClickListener(ScanClickListener(this))
    areaSelectToken.setOnClickListener(SelectTokenClickListener(this))
    areaFee.setOnClickListener(FeeClickListener(this))
    btnWithdraw.setOnClickListener(WithdrawClickListener(this))
    viewModel.canSubmit.observe(viewLifecycleOwner, CanSubmitObserver(this))
    viewModel.accountAddress.observe(viewLifecycleOwner, AccountAddressObserver(this))
    viewModel.validationState.observe(viewLifecycleOwner, ValidationObserver(this))
    viewModel.submitState.observe(viewLifecycleOwner, SubmitStateObserver(this))

    // Prefilled values arrive only when the fragment was opened with a "navi" argument; otherwise
    // the fields start empty.
    val naviArgs: NaviArgs? = arguments?.getParcelable<NaviArgs>("navi")
    if (naviArgs != null) {
      // toPlainString avoids scientific notation, so a value such as 1E-8 shows as 0.00000001.
      etAmount.setText(naviArgs.amount.toPlainString())
      etToAddress.setText(naviArgs.toAddress)
      // The token lookup suspends, so it runs in the view model scope; it can outlive the view and
      // still set the token.
      viewModel.viewModelScope.launch {
        viewModel.onTokenId(naviArgs.tokenId)
      }
    }
  }

  private var adapter: ApproveHelper? = null
  private lateinit var resultLauncher: ActivityResultLauncher<Void>

  /**
   * Lazy, so the contract is built on first use in onCreate rather than during construction.
   */
  private val scanContract by lazy {
    QrScanContract(this)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The launcher must be registered in onCreate, before the fragment is started, so it cannot
    // wait until the view exists.
    resultLauncher = registerForActivityResult(scanContract, ResultCallback(this))
  }

  private val popupWindow: PopupWindow by lazy {
    // The final true makes the popup focusable, so a back press or an outside touch can dismiss
    // it.
    PopupWindow(confirmView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
      isFocusable = true
      // A background drawable is set so that outside touches reach the popup and dismiss it.
      setBackgroundDrawable(BitmapDrawable())
      isOutsideTouchable = true
      isTouchable = true
      animationStyle = R.style.ZKSPopup_Bottom
      setOnDismissListener(PopupDismissListener(this@ClassicWithdrawFragment))
    }
  }

  private val confirmView: View by lazy {
    // Inflated with a null parent, so its own layout params are not applied; the popup sizes it
    // instead.
    LayoutInflater.from(requireContext()).inflate(R.layout.popup_deposit_withdraw_confirm, null)
  }

  companion object {
    const val UNUSED_FLAG = 0
  }
}
