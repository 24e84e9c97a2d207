/*
 * Displays an account's receiving address as text and as a QR code, with a layer-specific heading,
 * a chain-specific description and a copy button. launch packs the account and a layer into
 * arguments and opens this fragment in FragmentContainerActivity. onCreate reads the account.
 * setupViews then reads the layer, picks texts by the stored chain, binds the listeners and
 * renders the QR code.
 */
package app.ui.account

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import app.chain.Chain
import app.channel.utils.GraphicHelper
import app.repository.AccountRepository
import app.util.EncodingUtils
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.meltanor.walletv3.R
import org.meltanor.walletv3.activity.FragmentContainerActivity
import org.meltanor.walletv3.database.Account

class ReceivePaymentFragment : BaseToolbarFragment() {
    companion object {
        /**
         * This entry point always passes layer 2, so it opens the layer-2 texts.
         */
        fun launch(activity: Activity, account: Account) {
            val args = Bundle().apply {
                putInt("layer", 2)
                putParcelable("account", account)
            }
            FragmentContainerActivity.start(
                activity,
                ReceivePaymentFragment::class,
                args
            )
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_receive_payment

    lateinit var toolbar: Toolbar
    lateinit var ivQR: ImageView
    lateinit var tvAddress: TextView
    lateinit var tvCopy: Button
    lateinit var tvLayer: TextView
    lateinit var tvDesc: TextView
    lateinit var account: Account
    /**
     * Only the value 1 selects the layer-1 texts; 2 and any other value use the layer-2 branch.
     */
    var layer = 2

    lateinit var accountRepo: AccountRepository

    lateinit var graphicHelper: GraphicHelper

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        // Both a missing arguments bundle and a missing "layer" key give 2.
        layer = arguments?.getInt("layer", 2) ?: 2
        toolbar = view.findViewById(R.id.toolbar)
        ivQR = view.findViewById(R.id.iv_qr)
        tvAddress = view.findViewById(R.id.tv_address)
        tvCopy = view.findViewById(R.id.tv_copy)
        tvLayer = view.findViewById(R.id.tv_layer)
        tvDesc = view.findViewById(R.id.tv_desc)

        // Falls back to mainnet when no chain is stored
        val chain = runBlocking { accountRepo.getChain() ?: Chain.MAINNET }
        if (layer == 1) {
            tvLayer.text = getString(R.string.receive_in_ether_account)
            val descId =
                if (chain.isEthereumChain() || !chain.isBinanceChain()) R.string.receive_desc_l1
                else R.string.receive_desc_l1_bsc
            tvDesc.text = getString(descId)
        } else {
            tvLayer.text = getString(R.string.receive_in_fast_account)
            val descId =
                if (chain.isEthereumChain() || !chain.isBinanceChain()) R.string.receive_desc_l2
                else R.string.receive_desc_l2_bsc
            tvDesc.text = getString(descId)
        }

        toolbar.setNavigationOnClickListener(ReceiveNavigateBackListener(this))
        tvAddress.text = account.address
        tvCopy.setOnClickListener(ReceiveCopyClickListener(this))

        viewLifecycleOwner.lifecycleScope.launch {
            // The QR side length is the dp_252 dimension in pixels, truncated to Int.
            val qr: Bitmap = EncodingUtils.createQRCode(account.address, resources.getDimension(R.dimen.dp_252).toInt())
            ivQR.setImageBitmap(qr)
        }
    }

    /**
     * account is assigned here, before setupViews and ReceiveCopyClickListener read it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val account = arguments?.getParcelable<Account>("account")
        // A missing account finishes the hosting activity and returns early, leaving account
        // unassigned.
        if (account == null) {
            requireActivity().finish()
            return
        }
        this.account = account
    }
}
