/*
 * Layer-2 transfer form fragment. onViewReady binds the views, observes the view model's LiveData
 * through small observer classes, attaches click listeners and pre-fills the form from "navi"
 * arguments. The confirm popup and its content view are created lazily once and reused;
 * ConfirmTransferCoroutine fills and shows them, and the popup's dismiss listener clears navigator
 * and hides the mask. QR scan results are written into the address field.
 */
package app.transfer.ui

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.channel.utils.TransferNavArgs
import app.upgrade.dialog.animation.FadeAnimation
import app.gas.popup.ApproveHelper
import kotlinx.coroutines.launch
import org.meltanor.walletv3.R
import org.meltanor.walletv3.pages.transactions.transfer.TransferL2ViewModel

/**
 * 转账L2
 */
class TransferL2Fragment : BaseTransferFragment() {

  companion object {}

  lateinit var toolbar: Toolbar
  lateinit var areaSwitch: View
  lateinit var etToAddress: EditText
  lateinit var ivScan: ImageView
  lateinit var etAmount: EditText
  lateinit var tvMax: TextView
  lateinit var tvToken: TextView
  lateinit var tvBalanceDesc: TextView
  lateinit var areaFee: View
  lateinit var tvFee: TextView
  lateinit var tvAdditionalTips: TextView
  lateinit var btnCommit: Button
  lateinit var tvDesc: TextView
  lateinit var vAreaSelectToken: View
  lateinit var gSwitch: Group
  lateinit var vMask: View

  /**
   * Activity-result registration must happen before the fragment reaches the started state, which
   * is why onCreate touches this lazy value. An empty scan result leaves the address field
   * unchanged.
   */
  val resultLauncher: ActivityResultLauncher<Void> by lazy {
    registerForActivityResult(QrScanContract(this)) {
      if (it.isEmpty()) return@registerForActivityResult
      etToAddress.setText(it)
    }
  }

  val viewModel: TransferL2ViewModel by viewModels()
  /**
   * Inflated once with no parent and reused for every confirmation, so each showing rebinds its
   * listeners and texts.
   */
  val confirmView by lazy { LayoutInflater.from(requireContext()).inflate(R.layout.popup_tranfer_confirm, null) }
  val popupWindow by lazy {
    // The constructor's last argument already makes the window focusable. Setting a background
    // drawable lets touches outside the window dismiss it.
    PopupWindow(confirmView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true).apply {
      isFocusable = true
      setBackgroundDrawable(BitmapDrawable())
      isOutsideTouchable = true
      isTouchable = true
      animationStyle = R.style.ZKSPopup_Bottom
      setOnDismissListener(DismissListener(this@TransferL2Fragment))
    }
  }

  /**
   * Set to null whenever the confirm popup is dismissed.
   */
  var navigator: ApproveHelper? = null

  lateinit var authPopupHelper: ApproveHelper

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // touching the lazy launcher registers it with the fragment
    resultLauncher
  }

  override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
    // The fade's first argument is true only when this fragment sits inside a TransferPageSwitcher
    // parent.
    val replacedPlaceHolder = parentFragment is TransferPageSwitcher
    return FadeAnimation(replacedPlaceHolder, enter, 500)
  }

  override fun getLayoutRes(): Int = R.layout.fragment_transfer_l2

  override fun onViewReady(view: View, savedInstanceState: Bundle?) {
    toolbar = view.findViewById(R.id.toolbar)
    areaSwitch = view.findViewById(R.id.v_area_switch)
    etToAddress = view.findViewById(R.id.et_to_address)
    ivScan = view.findViewById(R.id.iv_scan)
    etAmount = view.findViewById(R.id.et_amount)
    tvMax = view.findViewById(R.id.tv_max)
    tvToken = view.findViewById(R.id.tv_coin)
    vAreaSelectToken = view.findViewById(R.id.v_area_select_token)
    tvBalanceDesc = view.findViewById(R.id.tv_balance_desc)
    areaFee = view.findViewById(R.id.area_fee)
    // The fee text is looked up inside the fee area, not the whole layout.
    tvFee = areaFee.findViewById(R.id.tv_fee)
    tvAdditionalTips = view.findViewById(R.id.tv_additional_tips)
    btnCommit = view.findViewById(R.id.btn_commit)
    tvDesc = view.findViewById(R.id.tv_operation)
    vMask = view.findViewById(R.id.v_mask)
    gSwitch = view.findViewById(R.id.g_switch)
    // Launched in the view lifecycle scope, so it is cancelled with the view. With no current
    // account the switch group becomes INVISIBLE, which still keeps its layout space.
    viewLifecycleOwner.lifecycleScope.launch {
      val visible = viewModel.accountRepo.getCurrentAccount()?.chain?.isEthereumChain ?: false
      gSwitch.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }
    // The BSC tips text is chosen only when the chain is Binance and not Ethereum; every other
    // chain gets the fast tips.
    tvDesc.text = getString(if (viewModel.chain.isEthereumChain || !viewModel.chain.isBinanceChain) R.string.transfer_tips_fast else R.string.transfer_tips_fast_bsc)
    // Each observer holds this fragment and updates its views from the view model's values.
    viewModel.submitEnabled.observe(viewLifecycleOwner, BalanceObserver(this))
    viewModel.feeVisibility.observe(viewLifecycleOwner, AreaFeeVisibilityObserver2(this))
    viewModel.transferForm.observe(viewLifecycleOwner, TransferMetaObserver(this))

    toolbar.setNavigationOnClickListener(BackClickListener(this))
    areaSwitch.setOnClickListener(SwitchClickListener(this))
    ivScan.setOnClickListener(ScanClickListener(this))
    vAreaSelectToken.setOnClickListener(SelectTokenClickListener(this))
    areaFee.setOnClickListener(FeeClickListener(this))

    // Optional arguments under "navi". toPlainString avoids exponent notation, so an amount of
    // 1E+3 fills the field as "1000". The token is loaded in a separate coroutine after the fields
    // are set.
    val navArgs = arguments?.getParcelable<TransferNavArgs>("navi")
    navArgs?.run {
      etAmount.setText(amount.toPlainString())
      etToAddress.setText(address)
      viewLifecycleOwner.lifecycleScope.launch { TokenIdLoader(viewModel, tokenId).load() }
    }
  }

  class DismissClickListener(
    private val transferFragment: TransferL2Fragment
  ) : View.OnClickListener {
    override fun onClick(v: View?) {
      // Dismissing here also triggers DismissListener, which clears the mask.
      transferFragment.popupWindow.dismiss()
    }
  }

  private class DismissListener(
    private val transferFragment: TransferL2Fragment
  ) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
      // Runs on every dismissal, whether from the close icon or an outside touch.
      transferFragment.navigator = null
      transferFragment.vMask.visibility = View.GONE
    }
  }
}
