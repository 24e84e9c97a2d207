/*
 * Shows the dialog for listing an NFT for sale at a price in a fee token. A caller sets the NFT
 * through show, and setupViews reads it as soon as it runs. setupViews binds the views, fills in
 * the image, name and description, and updates the income line as the price is typed. It also
 * loads token prices in the view's lifecycle scope to choose a default token. SwapCoroutine uses
 * the public wallet, service, priceInput and onSuccess members to submit the listing, then clears
 * the price and closes this dialog.
 */
package app.nft.attribute

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.callback.WalletService
import app.gas.popup.ApproveHelper
import app.repository.TokenRepository
import app.transaction.component.TxComponentExecutor
import app.ui.liquidity.dataOrNull
import app.ui.liquidity.formatDecimalDefaults
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import kotlinx.coroutines.launch
import org.meltanor.walletv3.R
import org.meltanor.walletv3.app.data.Token
import org.meltanor.walletv3.app.data.TokenWithPrice
import org.meltanor.walletv3.data.nft.L2NFTMarketWrapperWithAccount
import java.math.BigDecimal

/**
 * ListNFTDialog is the name SwapCoroutine uses for this class.
 */
typealias ListNFTDialog = SwapFeeFragment

class SwapFeeFragment(
    val authPopupHelper: ApproveHelper,
    val wallet: TxComponentExecutor,
    val service: WalletService,
    private val tokenRepo: TokenRepository,
    val onSuccess: (txHash: String) -> Any?
) : BaseDialogFragment() {

    /**
     * It is lateinit, so any read before show has set it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var wrapper: L2NFTMarketWrapperWithAccount

    @JvmField
    var selectedToken: Token? = null

    lateinit var maskView: View
    private lateinit var closeIcon: ImageView
    private lateinit var nftImage: ImageView
    private lateinit var nameText: TextView
    private lateinit var descText: TextView
    lateinit var priceInput: TextView
    lateinit var tokenText: TextView
    private lateinit var incomeText: TextView
    private lateinit var listButton: TextView

    override fun getLayoutId(): Int {
        return R.layout.dialog_list_nft
    }

    override fun setupViews(root: View, savedInstanceState: Bundle?) {
        maskView = root.findViewById(R.id.v_mask)
        closeIcon = root.findViewById(R.id.iv_close)
        nftImage = root.findViewById(R.id.iv_nft)
        nameText = root.findViewById(R.id.tv_name)
        descText = root.findViewById(R.id.tv_desc)
        priceInput = root.findViewById(R.id.et_price)
        tokenText = root.findViewById(R.id.tv_token)
        incomeText = root.findViewById(R.id.tv_desc_income)
        listButton = root.findViewById(R.id.tv_list)

        closeIcon.setOnClickListener(ClearPriceClickListener())
        // An NFT already approved only gets the toast; returning here skips the name, price
        // watcher, list button and token loading below.
        if (wrapper.l2Info.isApproved) {
            Toast.makeText(requireActivity(), "nft has been list", Toast.LENGTH_SHORT).show()
            return
        }

        val account = wrapper.account
        if (account == null) {
            Toast.makeText(
                requireActivity(),
                requireActivity().getString(R.string.you_have_not_setup_wallet_yet),
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        val mediaInfo = wrapper.metaInfo.media
        val l2Info = wrapper.l2Info
        Glide.with(this)
            .asDrawable()
            .load(mediaInfo?.img?.value.orEmpty())
            .apply(RequestOptions.bitmapTransform(RoundedCorners(20)))
            .error(R.drawable.ic_nft_default)
            .placeholder(R.drawable.ic_nft_loading)
            .into(nftImage)
        // The name falls back from the media name to the contract name, then to the contract
        // address and token id; for example, an address 0xab with token 7 gives "0xab #7".
        nameText.text =
            mediaInfo?.name ?: wrapper.metaInfo.contractName ?: "${l2Info.contractAddress} #${l2Info.tokenId}"
        if (mediaInfo?.description.isNullOrBlank()) {
            descText.visibility = View.GONE
        } else {
            descText.visibility = View.VISIBLE
            descText.text = wrapper.metaInfo.media?.description
        }
        priceInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Empty or non-numeric input counts as zero, so with a token selected, typing
                // "abc" shows zero income and zero fee.
                val price = s?.toString()?.toBigDecimalOrNull() ?: BigDecimal.ZERO
                val token = selectedToken
                if (token == null) {
                    incomeText.text = getString(R.string.text_none)
                } else {
                    // the seller receives 97.5% of the price, 2.5% is the fee
                    val actual = price * 0.975.toBigDecimal()
                    // For a price of 100 this gives 97.500 and 2.500, since BigDecimal
                    // multiplication adds the scales of both factors.
                    val fee = price * 0.025.toBigDecimal()
                    incomeText.text = "${getString(R.string.actual_income_colon)} ${
                        actual.formatDecimalDefaults(
                            decimalPlaces = 6
                        )
                    } ${token.symbol} (${getString(R.string.fee_colon)} ${
                        fee.formatDecimalDefaults(
                            decimalPlaces = 6
                        )
                    } ${token.symbol})"
                }
            }

        })
        listButton.setOnClickListener(ReloadClickListener())

        // The coroutine runs with the view's lifecycle, so the price lookup is cancelled if the
        // view is destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            showCancelableDialog()
            val tokens = tokenRepo.getTokenPrices(account.chainId).dataOrNull()
            dismissAll()
            if (tokens == null) {
                Toast.makeText(requireActivity(), "fee token error", Toast.LENGTH_SHORT).show()
            } else {
                // It prefers the platform token, otherwise the first entry; an empty list leaves
                // selectedToken null and the token text unchanged.
                selectedToken =
                    tokens.firstOrNull { it.token.isPlatformToken }?.token
                        ?: tokens.firstOrNull()?.token
                selectedToken?.let { tokenText.text = it.symbol }
                // The token picker is wired only after prices load, so this code sets no click
                // handler on the token text when loading fails.
                tokenText.setOnClickListener(TokenPopupClickListener(this@SwapFeeFragment, tokens))
            }
        }
    }

    /**
     * show, under the name that the NFT detail's list button calls.
     */
    fun show3(manager: FragmentManager, wrapper: L2NFTMarketWrapperWithAccount) = show(manager, wrapper)
    fun showFor(manager: FragmentManager, wrapper: L2NFTMarketWrapperWithAccount) = show(manager, wrapper)

    /**
     * Both aliases above land here; wrapper is stored before the dialog is shown so setupViews can
     * read it.
     */
    fun show(manager: FragmentManager, wrapper: L2NFTMarketWrapperWithAccount) {
        this.wrapper = wrapper
        show(manager, null)
    }

    /**
     * It is attached to the close icon; it only empties and unfocuses the price field and does not
     * dismiss the dialog.
     */
    inner class ClearPriceClickListener : View.OnClickListener {

        override fun onClick(v: View?) {
            priceInput.text = ""
            priceInput.clearFocus()
        }
    }

    inner class ReloadClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            submitListNft()
        }
    }
}
