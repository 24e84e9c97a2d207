/*
 * Shows a dialog for buying a listed NFT. The caller passes a market wrapper through
 * showWithWrapper or show2, which store it before showing. setupViews then binds the views and
 * fills the image, name, seller and price from that wrapper. It also loads the balance and fee in
 * a lifecycle coroutine. Only after both remote calls succeed is the confirm button wired to
 * ApproveClickListener, so a failed load leaves only the close action working.
 */
package app.nft.attribute

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.gas.popup.ApproveHelper
import app.repository.AssetRepository
import app.repository.CommonRepository
import app.transaction.component.TxComponentExecutor
import app.ui.liquidity.dataOrThrow
import app.ui.liquidity.formatDecimal
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import org.meltanor.walletv3.R
import org.meltanor.walletv3.data.nft.L2NFTMarketWrapperWithAccount
import app.log.Logger
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * onSuccess is a public callback taking a String; this class never calls it, but
 * ApproveClickListener receives the whole dialog and so can reach it.
 */
class BuyNftDialog(val authPopupHelper: ApproveHelper,
                            private val assetRepo: AssetRepository, val wallet: TxComponentExecutor,
                            private val commonRepo: CommonRepository,
                            val onSuccess: (String) -> Unit): BaseDialogFragment() {
    lateinit var vMask: View
    private lateinit var ivClose: ImageView
    private lateinit var ivAvatar: ImageView
    private lateinit var tvName: TextView
    private lateinit var tvDesc: TextView
    private lateinit var tvSeller: TextView
    private lateinit var tvPrice: TextView
    private lateinit var tvGas: TextView
    private lateinit var tvBalance: TextView
    private lateinit var tvConfirm: TextView

    override fun getLayoutId(): Int {
        return R.layout.dialog_buy_nft
    }

    /**
     * showWithWrapper, under the name that the NFT detail's buy button calls.
     */
    fun show2(fragmentManager: FragmentManager, wrapper: L2NFTMarketWrapperWithAccount) = showWithWrapper(fragmentManager, wrapper)

    /**
     * Assigns wrapper before show so that setupViews, which reads it with no check, finds it
     * initialised; calling show directly would throw on the lateinit access.
     */
    fun showWithWrapper(fragmentManager: FragmentManager, wrapper: L2NFTMarketWrapperWithAccount) {
        this.wrapper = wrapper
        this.show(fragmentManager, null)
    }

    lateinit var wrapper: L2NFTMarketWrapperWithAccount

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        vMask = view.findViewById(R.id.v_mask)
        ivClose = view.findViewById(R.id.iv_close)
        ivAvatar = view.findViewById(R.id.iv_avatar)
        tvName = view.findViewById(R.id.tv_name)
        tvDesc = view.findViewById(R.id.tv_desc)
        tvSeller = view.findViewById(R.id.tv_seller)
        tvPrice = view.findViewById(R.id.tv_price)
        tvGas = view.findViewById(R.id.tv_gas)
        tvBalance = view.findViewById(R.id.tv_balance)
        tvConfirm = view.findViewById(R.id.tv_confirm)

        ivClose.setOnClickListener { dismiss() }


        // Both early returns below leave the dialog open with only the close button active,
        // because the confirm listener is attached only at the end of the coroutine.
        val account = wrapper.account
        if (account == null) {
            Toast.makeText(requireActivity(), getString(org.meltanor.walletv3.R.string.you_have_not_setup_wallet_yet), Toast.LENGTH_SHORT).show()
            return
        }

        if (!wrapper.l2Info.isApproved || wrapper.approveToken == null) {
            Toast.makeText(requireActivity(), "nft is not approved", Toast.LENGTH_SHORT).show()
            return
        }

        val metaInfo = wrapper.metaInfo
        val l2Info = wrapper.l2Info

        //nft image
        Glide.with(this)
            .load(wrapper.metaInfo.media?.img?.value ?: "")
            .apply(RequestOptions.bitmapTransform(RoundedCorners(20)))
            .placeholder(R.drawable.ic_nft_default)
            .error(R.drawable.ic_nft_loading)
            .into(ivAvatar)

        //nft name and description
        tvName.text = metaInfo.media?.name ?: metaInfo.contractName ?: "${l2Info.contractAddress} #${l2Info.tokenId}"
        // The description row is shown only for non-blank text; otherwise it is GONE, so no empty
        // row takes space.
        if (!metaInfo.media?.description.isNullOrBlank()) {
            tvDesc.visibility = View.VISIBLE
            tvDesc.text = metaInfo.media?.description
        } else {
            tvDesc.visibility = View.GONE
        }

        val tokenSymbol = wrapper.approveToken?.token?.symbol ?: ""

        //nft seller
        tvSeller.text = l2Info.owner

        // priceDecimal and total read the same field, and a missing or unparsable amount becomes
        // zero. The shown price divides total by 0.975 at the token's decimals (18 if unknown), so
        // 97.5 becomes 100. priceDecimal goes undivided to the confirm listener.
        val priceDecimal = wrapper.l2Info.approvedTokenAmount?.toBigDecimalOrNull() ?: BigDecimal.ZERO
        val total = l2Info.approvedTokenAmount?.toBigDecimalOrNull() ?: BigDecimal.ZERO
        val amount = total.divide(BigDecimal("0.975"), wrapper.approveToken?.decimals ?: 18, RoundingMode.HALF_DOWN)
        val price = amount.formatDecimal(6)
        tvPrice.text = "$price ${wrapper.approveToken?.symbol ?: ""}"

        // Not null here, because the check above returns when approveToken is null.
        val approveToken = wrapper.approveToken!!
        lifecycleScope.launch {
            // The loading dialog opened here is closed by dismissAll after both fetches succeed
            // and on the error path. CancellationException is rethrown so that cancelling the
            // scope is not reported as an error toast.
            showCancelableDialog()
            try {
                val balanceInfo = assetRepo.getRemoteAccounts(approveToken.token).dataOrThrow()

                // 查询手续费
                val tokenInfo = commonRepo.getTransFee(account.chainId, account.address).dataOrThrow()

                dismissAll()

                // The fee is converted into the approve token by dividing by its priceDecimal, so
                // cost 2 and priceDecimal 4 give 0.5; a zero priceDecimal shows 0 instead of
                // dividing.
                val cost = tokenInfo.feeNFTExchange
                tvGas.text = "${(if (approveToken.priceDecimal != BigDecimal.ZERO)
                            cost.divide(approveToken.priceDecimal, approveToken.decimals, RoundingMode.HALF_DOWN) else BigDecimal.ZERO).formatDecimal(6)} $tokenSymbol"

                tvBalance.text = "${balanceInfo.amount.formatDecimal(6)} ${wrapper.approveToken?.token?.symbol ?: ""}"
                // The listener gets the fetched balance, the undivided price, the raw fee, this
                // dialog, the root view and the account.
                tvConfirm.setOnClickListener(ApproveClickListener(balanceInfo, priceDecimal, cost, this@BuyNftDialog, view, account))

            } catch (e: CancellationException) {
                throw e
            }catch (e: Throwable) {
                Logger.warn(e)
                dismissAll()
                Toast.makeText(requireActivity(), e.message ?: "unknown error.", Toast.LENGTH_SHORT).show()
            }
        }

    }

}
