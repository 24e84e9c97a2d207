/*
 * Shows the selected account's address as text and as a QR code, with a button to copy the address
 * and entries for the transfer, deposit and withdraw flows. setupViews loads the selected account
 * first. If there is none, it finishes the activity before any view is bound. Click handling goes
 * to listener classes, each of which receives this fragment.
 */
package app.ui.account

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.repository.AccountRepository
import app.util.EncodingUtils.createQRCode
import kotlinx.coroutines.runBlocking
import org.meltanor.walletv3.R
import org.meltanor.walletv3.activity.FragmentContainerActivity

class PaymentCodeEntryFragment : HiltBaseFragmentTwo() {

    companion object {
        const val DEFAULT_FLAGS = 0

        /** Opens this screen, as the home page's Get paid calls it; the screen reads no flag. */
        fun start(activity: Activity, @Suppress("UNUSED_PARAMETER") flag: Boolean) =
            FragmentContainerActivity.start(activity, PaymentCodeEntryFragment::class)
    }

    lateinit var accountRepo: AccountRepository

    override fun getLayoutId(): Int {
        return R.layout.fragment_payment_code_entry
    }

    lateinit var toolbar: Toolbar
    lateinit var ivQR: ImageView
    lateinit var tvAddress: TextView
    lateinit var btnCopy: Button
    lateinit var tvTransfer: TextView
    lateinit var tvDeposit: TextView
    lateinit var tvWithdraw: TextView

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        // runBlocking blocks the calling thread until the repository returns, so the views are
        // bound only once the account is known.
        val account = runBlocking { accountRepo.getSelectedAccount() } ?: run {
            requireActivity().finish()
            // Returning early leaves the lateinit view fields unset, so nothing may read them on
            // this path.
            return
        }

        toolbar = view.findViewById(R.id.toolbar)
        ivQR = view.findViewById(R.id.iv_qr)
        tvAddress = view.findViewById(R.id.tv_address)
        btnCopy = view.findViewById(R.id.tv_copy)

        tvTransfer = view.findViewById(R.id.tv_transfer)
        tvDeposit = view.findViewById(R.id.tv_deposit)
        tvWithdraw = view.findViewById(R.id.tv_withdraw)

        toolbar.setNavigationOnClickListener(CloseScreenListener(this))
        tvAddress.text = account.address
        // The dp_292 dimension is converted to pixels, truncated to an Int and passed as the QR
        // code size.
        val size = resources.getDimension(R.dimen.dp_292).toInt()
        ivQR.setImageBitmap(createQRCode(account.address, size))
        // The copy listener receives the account itself, while the three payment listeners receive
        // only the fragment.
        btnCopy.setOnClickListener(AddressCopyListener(this, account))
        tvTransfer.setOnClickListener(PaymentL2ToL2Listener(this))
        tvDeposit.setOnClickListener(PaymentL1ToL2Listener(this))
        tvWithdraw.setOnClickListener(PaymentL2ToL1Listener(this))
    }

}
