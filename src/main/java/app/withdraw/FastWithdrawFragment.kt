/*
 * Binds the fast-withdraw form, connects view-model LiveData to observers and the form's controls
 * to click listeners, and prefills the form from navigation arguments. onCreate registers the scan
 * launcher before any view exists. onViewReady binds the views first and only then hands the
 * fragment to observers and listeners. The confirm popup and its layout are built lazily on first
 * use.
 */
package app.withdraw

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.gas.popup.ApproveHelper
import app.channel.utils.WithdrawParams
import kotlinx.coroutines.launch
import org.meltanor.walletv3.R
import org.meltanor.walletv3.pages.transactions.withdraw.FastWithdrawViewModel

class FastWithdrawFragment : BaseWithdrawFragment() {

    lateinit var authPopupHelper: ApproveHelper

    lateinit var etToAddress: EditText
    lateinit var ivScan: ImageView
    lateinit var etAmount: EditText
    lateinit var tvMax: TextView
    lateinit var tvToken: TextView
    lateinit var vAreaSelectToken: View
    lateinit var tvBalanceDesc: TextView
    lateinit var areaFee: View
    lateinit var tvFee: TextView
    lateinit var btnCommit: Button
    lateinit var vMask: View
    /**
     * Created on first access, which happens in onCreate when the launcher is registered.
     */
    private val scanContract by lazy { ScanContract(this) }
    lateinit var scanLauncher: ActivityResultLauncher<Void?>
    /**
     * Inflated with no parent on first read, which needs an attached activity because
     * requireActivity throws otherwise.
     */
    val confirmView: View by lazy {
        LayoutInflater.from(requireActivity()).inflate(R.layout.popup_tranfer_confirm, null)
    }

    val viewModel: FastWithdrawViewModel by viewModels()

    /**
     * Built once on first access. Setting a background drawable together with isOutsideTouchable
     * lets a tap outside the window dismiss it, and the constructor's last argument already makes
     * the popup focusable.
     */
    val popupWindow: PopupWindow by lazy {
        PopupWindow(confirmView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true).also {
            it.run {
                isFocusable = true
                setBackgroundDrawable(BitmapDrawable())
                isOutsideTouchable = true
                isTouchable = true
                animationStyle = R.style.ZKSPopup_Bottom
                setOnDismissListener(MaskDismissListener(this@FastWithdrawFragment))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Activity result launchers must be registered before the fragment is started, so this
        // call cannot move into onViewReady.
        scanLauncher = registerForActivityResult(scanContract, AddressFieldCallback(this))
    }

    override fun getLayoutRes(): Int = R.layout.fragment_fast_withdraw

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        etToAddress = view.findViewById(R.id.et_to_address)
        ivScan = view.findViewById(R.id.iv_scan)
        etAmount = view.findViewById(R.id.et_amount)
        tvMax = view.findViewById(R.id.tv_max)
        tvToken = view.findViewById(R.id.tv_coin)
        vAreaSelectToken = view.findViewById(R.id.v_area_select_token)
        tvBalanceDesc = view.findViewById(R.id.tv_balance_desc)
        areaFee = view.findViewById(R.id.area_fee)
        // Looked up inside the fee area rather than in the whole layout.
        tvFee = areaFee.findViewById(R.id.tv_fee)
        btnCommit = view.findViewById(R.id.btn_commit)
        vMask = view.findViewById(R.id.v_mask)

        // Observers are attached only after every view field is assigned, because reading a
        // lateinit field before assignment throws UninitializedPropertyAccessException.
        viewModel.canSubmit.observe(viewLifecycleOwner, LoadingStateObserver(this))
        viewModel.accountRepo.observeAccount().observe(viewLifecycleOwner, AccountAddressObserver(this))
        viewModel.feeVisibility.observe(viewLifecycleOwner, AreaFeeVisibilityObserver(this))
        viewModel.withdrawInput.observe(viewLifecycleOwner, WithdrawInfoObserver(this))
        ivScan.setOnClickListener(ScanClickListener2(this))
        // The token choice: the asset popup (the GasPopup that ShowPopupClickListener named).
        vAreaSelectToken.setOnClickListener(FeePopupClickListener(this))
        areaFee.setOnClickListener(ConfirmClickListener(this))
        // With no arguments, or no WithdrawParams under the navi key, the form stays empty.
        arguments?.run {
            getParcelable<WithdrawParams>("navi")?.also {
                etAmount.setText(it.amount.toPlainString())
                etToAddress.setText(it.address)
                // onTokenId runs in the view model's scope, so it keeps running even if the view
                // is destroyed first.
                viewModel.viewModelScope.launch {
                    viewModel.onTokenId(it.tokenId)
                }
            }
        }
    }

    companion object {

        const val DEFAULT_FLAG = 0
    }
}
