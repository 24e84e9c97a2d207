package app.nft.attribute

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.gas.popup.ApproveHelper
import app.channel.utils.result.Result
import app.log.Logger
import app.repository.AssetRepository
import app.repository.CommonRepository
import app.repository.TokenBalance
import app.repository.TokenRepository
import app.transaction.component.TxComponentNFTApprove
import app.transaction.component.TxComponentExecutor
import app.ui.liquidity.dataOrNull
import app.ui.liquidity.dataOrThrow
import app.ui.liquidity.formatDecimal
import app.ui.liquidity.resultOrThrow
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions.bitmapTransform
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import timber.log.Timber
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import org.meltanor.walletv3.R
import org.meltanor.walletv3.app.data.Token
import org.meltanor.walletv3.app.data.TokenWithPrice
import org.meltanor.walletv3.data.nft.L2NFTMarketWrapperWithAccount
import org.meltanor.walletv3.database.Account

/**
 * Bottom-sheet style dialog for cancelling an NFT listing. It shows the NFT, its seller and its
 * price, loads the fee and token prices, and on confirm starts the cancellation with the fee token
 * the user chose.
 */
class CancelListNftDialog2(
    val authPopupHelper: ApproveHelper,
    val commonRepo: CommonRepository,
    val assetRepo: AssetRepository,
    val tokenRepo: TokenRepository,
    val wallet: TxComponentExecutor,
    val onSuccess: (success: String?) -> Any?
) : BaseDialogFragment() {

    /**
     * Fee token picked in the TokenSelectDialog. It is cleared by showDialog, and when it is null
     * the account's configured fee token is used both as the dialog's initial choice and at
     * confirm time.
     */
    @JvmField
    var selectedToken: TokenWithPrice? = null
    /**
     * Must be assigned by showDialog before the view is created, because setupViews reads it right
     * away and an unset lateinit throws.
     */
    lateinit var wrapper: L2NFTMarketWrapperWithAccount

    lateinit var vMask: View
    private lateinit var ivClose: ImageView
    private lateinit var ivAvatar: ImageView
    private lateinit var tvName: TextView
    private lateinit var tvDesc: TextView
    private lateinit var tvSeller: TextView
    private lateinit var tvPrice: TextView
    lateinit var tvGas: TextView
    private lateinit var tvConfirm: TextView

    override fun getLayoutId(): Int = R.layout.dialog_cancel_list_nft

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        vMask = view.findViewById(R.id.v_mask)
        ivClose = view.findViewById(R.id.iv_close)
        ivAvatar = view.findViewById(R.id.iv_avatar)
        tvName = view.findViewById(R.id.tv_name)
        tvDesc = view.findViewById(R.id.tv_desc)
        tvSeller = view.findViewById(R.id.tv_seller)
        tvPrice = view.findViewById(R.id.tv_price)
        tvGas = view.findViewById(R.id.tv_gas)
        tvConfirm = view.findViewById(R.id.tv_confirm)

        // The close listener is set before the checks below, so the dialog can still be closed
        // when a check returns early and leaves the other views unfilled.
        ivClose.setOnClickListener { this@CancelListNftDialog2.dismiss() }

        if (!wrapper.l2Info.isApproved) {
            Toast.makeText(requireActivity(), "nft is not approved", Toast.LENGTH_SHORT).show()
            return
        }
        if (wrapper.approveToken == null) {
            Toast.makeText(requireActivity(), "nft is not approved", Toast.LENGTH_SHORT).show()
            return
        }
        if (wrapper.approveToken == null) {
            Toast.makeText(requireActivity(), "get token error", Toast.LENGTH_SHORT).show()
            return
        }

        val theWallet = wrapper.account
        if (theWallet == null) {
            Toast.makeText(
                requireActivity(),
                requireActivity().getString(R.string.you_have_not_setup_wallet_yet),
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        val meta = wrapper.metaInfo
        val l2Info = wrapper.l2Info

        // An empty string is loaded when there is no image URL. The placeholder shows while
        // loading, and ic_nft_default shows if loading fails.
        Glide.with(this).load(wrapper.metaInfo.media?.img?.value ?: "")
            .apply(bitmapTransform(RoundedCorners(20)))
            .error(R.drawable.ic_nft_default).placeholder(R.drawable.ic_nft_loading)
            .into(ivAvatar)

        // The name falls back from the media name, to the contract name, to "address #tokenId".
        tvName.text = meta.media?.name ?: meta.contractName ?: "${l2Info.contractAddress} #${l2Info.tokenId}"

        // isNullOrBlank also covers a null media object, so the description is hidden in that case
        // too.
        if (meta.media?.description.isNullOrBlank()) {
            tvDesc.visibility = View.GONE
        } else {
            tvDesc.visibility = View.VISIBLE
            tvDesc.text = meta.media?.description
        }

        val tokenSymbol = wrapper.approveToken?.token?.symbol ?: ""
        tvSeller.text = l2Info.owner

        // the approved amount is 97.5% of the listed price
        val price = wrapper.l2Info.approvedTokenAmount.toBigDecimalOrNull() ?: BigDecimal.ZERO
        // Divides by 0.975 at the approve token's decimal scale, using HALF_DOWN rounding. For
        // example, an approved amount of 97.5 gives a price of 100. An amount that cannot be
        // parsed gives 0.
        val actualPrice = price.divide(BigDecimal("0.975"), wrapper.approveToken!!.decimals, RoundingMode.HALF_DOWN)

        tvPrice.text = "${actualPrice.formatDecimal(6)} $tokenSymbol"

        // Runs in the view lifecycle scope, so leaving the view cancels the fee and price loading.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                showCancelableDialog()
                // The fee uses dataOrNull, so a failed fee call becomes a null gas and the toast
                // below. A failed price call uses dataOrThrow and goes to the generic catch
                // instead.
                val fee = commonRepo.getTransFee(theWallet.chainId, theWallet.address).dataOrNull()
                val gas = fee?.feeNFTApprove
                val prices = tokenRepo.getTokenPrices(theWallet.chainId).dataOrThrow()
                // Closes the loading dialog before any early return, so it is not left on screen.
                dismissAll()

                if (gas == null) {
                    Toast.makeText(requireActivity(), "fee token error", Toast.LENGTH_SHORT).show()
                    return@launch
                }
                // Finds the account's configured fee token among the priced tokens. If it is
                // missing, the throw is caught below and its message is shown as a toast.
                val token = prices.firstOrNull { it.id == theWallet.conf.feeTokenId }
                    ?: throw IllegalStateException("invalid fee token")
                val feeInfo = gas.calcFeeInfo(token)
                // Shows the token amount to 6 decimals, followed by the fee's value to 2 decimals
                // in parentheses.
                tvGas.text = "${feeInfo.amountDecimal.formatDecimal(6)} ${feeInfo.token.symbol}($${feeInfo.value.formatDecimal(2)})"
                tvGas.setOnClickListener {
                    // FeeSelectionUpdater receives this dialog and the fee value, so that it can
                    // react when the user picks a fee token.
                    TokenSelectDialog(prices, gas, selectedToken?.id ?: theWallet.conf.feeTokenId,
                        FeeSelectionUpdater(this@CancelListNftDialog2, gas)).show(childFragmentManager, null)
                }
                tvConfirm.setOnClickListener { v ->
                    val feeToken = selectedToken ?: token
                    d.a.a.a.w0.m.n1.c.u1(viewLifecycleOwner.lifecycleScope, null, null,
                        CancelListingCoroutine(this@CancelListNftDialog2, v, theWallet, gas.calcFeeInfo(feeToken), null), 3, null)
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that the coroutine stops, instead of showing an
                // error toast.
                throw e
            } catch (e: Throwable) {
                Timber.e(e)
                dismissAll()
                Toast.makeText(requireActivity(), e.message ?: "unknown error", Toast.LENGTH_SHORT).show()
            }
        }

    }

    /**
     * Checks that the fee token balance covers the fee, then sends an NFT approve request with a
     * zero amount for the listing's globalId. Every error is logged and returned as Result.Failure
     * rather than thrown.
     */
    suspend fun cancelListing(account: Account, market: L2NFTMarketWrapperWithAccount, gas: TokenBalance): Result<String> =
        try {
            val fakeFeeToken = Token(
                0,
                "0x0000000000000000000000000000000000000000",
                18, "ETH", "", true
            )
            val feeBalance = assetRepo.getRemoteAccounts(gas.token).dataOrThrow()
            // An equal balance is enough; only a strictly smaller raw amount is rejected.
            if (feeBalance.rawAmount < gas.amount) {
                throw IllegalArgumentException(getString(R.string.insufficient_amount_for_fee))
            }

            // Arguments, in order: the account, the listing's globalId, the account's own address,
            // the token above with a zero amount, then the chosen fee token and its raw fee
            // amount.
            val request = TxComponentNFTApprove(
                account,
                market.l2Info.globalId,
                account.address,
                fakeFeeToken,
                BigInteger.ZERO,
                gas.token,
                gas.amount
            )
            // resultOrThrow throws on a failed result, and the catch below turns that into a
            // Failure.
            val txHash = wallet.approveNFT(request).resultOrThrow()
            Result.ResultSuccess(txHash)
        } catch (e: Throwable) {
            Logger.warn(e)
            Result.Failure(e)
        }

    /**
     * Converts a fee value into an amount of the given token, using value ÷ price at the token's
     * decimals. For example, a value of 0.5 at a price of 2000 gives 0.00025. A zero value or zero
     * price returns an all-zero balance, which avoids dividing by zero.
     */
    fun BigDecimal.calcFeeInfo(token: TokenWithPrice): TokenBalance {
        return if (this.signum() == 0 || token.priceDecimal.signum() == 0) {
            TokenBalance(token.token, BigInteger.ZERO, BigDecimal.ZERO, BigDecimal.ZERO)
        } else {
            val feeDecimal = divide(token.priceDecimal, token.token.decimals, RoundingMode.HALF_DOWN)
            val feeAmount = token.token.intoAmount(feeDecimal)
            TokenBalance(token.token, feeAmount, feeDecimal, this)
        }
    }

    /**
     * showDialog, under the name that the NFT detail's cancel button calls.
     */
    fun show(manager: FragmentManager, wrapper: L2NFTMarketWrapperWithAccount) = showDialog(manager, wrapper)

    /**
     * Sets the listing and clears any earlier fee-token choice before showing, because setupViews
     * reads both. The dialog is shown with a null tag.
     */
    fun showDialog(manager: FragmentManager, wrapper: L2NFTMarketWrapperWithAccount) {
        this.wrapper = wrapper
        selectedToken = null
        show(manager, null)
    }
}
