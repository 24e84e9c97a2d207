/*
 * Shows the details of one NFT transaction record: an image of the NFT on top and a list of
 * label/value rows below. The companion launch puts the record in a bundle, and onViewCreated
 * reads it back, binds the views and branches on the record's subtype. Each branch calls
 * renderMedia, then fills rows either inline (deposit) or by handing the fragment and a fresh row
 * list to a row job. renderMedia turns the NFT uri into a fetchable address, loads metadata off
 * the main thread and sets the image back on it. A loading dialog is opened along the way and
 * closed when the metadata returns or the rows are in.
 */
package app.transaction.detail

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import app.repository.AccountRepository
import app.repository.NftRepository
import app.repository.TokenRepository
import app.transaction.view.TransViewConverter
import app.ui.liquidity.FormatUtils
import org.apache.commons.codec.binary.Base58
import timber.log.Timber
import com.bumptech.glide.Glide
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGImageView
import com.caverock.androidsvg.SVGParseException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.web3j.utils.Numeric
import org.meltanor.walletv3.R
import org.meltanor.walletv3.activity.FragmentContainerActivity
import org.meltanor.walletv3.app.data.TransRecord
import org.meltanor.walletv3.web3.data.NftImgType
import java.math.BigInteger
import java.util.ArrayList

/**
 * The screen under the spelling that its NFT row jobs give it.
 */
typealias TransNFTDetailFragment = TransNftDetailFragment

class TransNftDetailFragment : BaseFragment() {
    override fun getLayoutId(): Int = R.layout.fragment_trans_nft_detail

    @Inject
    lateinit var transViewConverter: TransViewConverter

    /**
     * accountRepo supplies the selected account's chain, and nftRepo turns contract, token id and
     * uri into metadata in renderMedia.
     */
    @Inject
    lateinit var accountRepo: AccountRepository

    @Inject
    lateinit var tokenRepo: TokenRepository

    @Inject
    lateinit var nftRepo: NftRepository

    /**
     * Bound in onViewCreated before any coroutine starts, because the deposit branch and
     * renderMedia's main-thread callback both write into these views.
     */
    lateinit var toolbar: Toolbar
    lateinit var ivNFT: SVGImageView
    lateinit var container: LinearLayout

    companion object {
        /**
         * The parcel key must match the one onViewCreated reads, or the screen finishes at once.
         */
        fun launch(activity: Activity, record: TransRecord) {
            val bundle = Bundle()
            bundle.putParcelable("record", record)
            FragmentContainerActivity.launch(
                activity = activity,
                clz = TransNftDetailFragment::class,
                bundle = bundle
            )
        }
    }

    // Inflates one label/value row; a non-zero status mark shows the status icon
    fun createDetailRow(title: String, value: String, statusMarkRes: Int = 0, onClick: (() -> Unit)? = null): View {
        // With a null parent, the row root's XML layout params are not applied here; they apply
        // only once the caller adds the view to the container.
        val contentView = LayoutInflater.from(requireActivity()).inflate(R.layout.row_trans_detail, null, false)
        val tvStart = contentView.findViewById<TextView>(R.id.tv_start)
        val tvEnd = contentView.findViewById<TextView>(R.id.tv_end)
        tvStart.text = title
        tvEnd.text = value
        // Passing 0 skips the icon entirely, so the mark view keeps the visibility set in the row
        // layout.
        if (statusMarkRes != 0) {
            val ivStatusMark = contentView.findViewById<ImageView>(R.id.iv_status_mark)
            ivStatusMark.visibility = View.VISIBLE
            ivStatusMark.setImageResource(statusMarkRes)
        }
        return contentView
    }

    /**
     * The row jobs call this once their rows are in: the loading dialog closes.
     */
    fun updateLayout() = dismissDialogs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        container = view.findViewById(R.id.layout_content)
        ivNFT = view.findViewById(R.id.iv_nft)
        toolbar = view.findViewById(R.id.toolbar)
        toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }

        val record = arguments?.getParcelable<TransRecord>("record")
        // A missing record ends the host activity, and the return keeps the branches below from
        // running without data.
        if (record == null) {
            Timber.e("get record failed")
            requireActivity().finish()
            return
        }

        // A record of any other subtype matches no branch, so no image, rows or dialog appear.
        if (record is TransRecord.NFTMintRecord) {
            renderMedia(record.nft)

            val rows = ArrayList<View>()
            // The view lifecycle scope cancels the job when the view is destroyed, so it cannot
            // write into views that are gone.
            viewLifecycleOwner.lifecycleScope.launch {
                RenderNftMintCoroutine(
                    fragment = this@TransNftDetailFragment,
                    record = record,
                    rows = rows
                ).invoke(this)
            }
        } else if (record is TransRecord.NFTDepositRecord) {
            renderMedia(record.nft)

            val rows = ArrayList<View>()
            viewLifecycleOwner.lifecycleScope.launch {
                // With no selected account, a toast is shown and the coroutine stops before any
                // row is built or the dialog is closed.
                val account = accountRepo.getSelectedAccount() ?: run {
                    Toast.makeText(requireActivity(), "err: no selected account.", Toast.LENGTH_SHORT).show()
                    return@launch
                }

                // created_at is multiplied by 1000 before formatting, treating it as seconds; for
                // example, 12 becomes 12000 milliseconds.
                rows.add(createDetailRow(
                    getString(R.string.create_time),
                    FormatUtils.formatTime(record.created_at * 1000L, "yyyy/MM/dd HH:mm:ss")
                ))
                rows.add(createDetailRow(getString(R.string.type), getString(R.string.deposit_nft)))
                rows.add(createDetailRow(getString(R.string.contract), record.nft.contract))
                rows.add(createDetailRow(getString(R.string.token_id), record.nft.token_id))

                // The rows are collected first and then added in one pass, in the order they were
                // built.
                rows.forEach {
                    container.addView(it)
                }
                // Closes the loading dialog that renderMedia opened.
                dismissDialogs()
            }
        } else if (record is TransRecord.NFTTransferRecord) {
            renderMedia(record.nft)

            val rows = ArrayList<View>()
            // In these two branches a second dialog call is made, and it can be dismissed by
            // touching outside it.
            showDialog(dismissOnTouchOutside = true)
            viewLifecycleOwner.lifecycleScope.launch {
                RenderNftTransferCoroutine(
                    fragment = this@TransNftDetailFragment,
                    record = record,
                    rows = rows
                )
            }
        } else if (record is TransRecord.NFTApproveRecord) {
            renderMedia(record.nft)

            val rows = ArrayList<View>()
            viewLifecycleOwner.lifecycleScope.launch {
                RenderNftApproveCoroutine(
                    fragment = this@TransNftDetailFragment,
                    record = record,
                    rows = rows
                ).invoke(this)
            }
        } else if (record is TransRecord.NFTExchangeRecord) {
            renderMedia(record.nft)

            val rows = ArrayList<View>()
            viewLifecycleOwner.lifecycleScope.launch {
                RenderNftExchangeCoroutine(
                    fragment = this@TransNftDetailFragment,
                    record = record,
                    rows = rows
                ).invoke(this)
            }
        } else if (record is TransRecord.NFTWithdrawRecord) {
            renderMedia(record.nft)

            val rows = ArrayList<View>()
            showDialog(dismissOnTouchOutside = true)
            viewLifecycleOwner.lifecycleScope.launch {
                RenderNftWithdrawCoroutine(this@TransNftDetailFragment, record, rows)
            }
        }
    }

    fun renderMedia(nft: TransRecord.Companion.NftRecord) {
        showDialog()

        var uri = nft.uri
        // A 32-byte hex value is wrapped as a 34-byte digest, Base58-encoded and appended to a
        // gateway path; for example, "0x" plus 64 hex digits gives 32 bytes and so a gateway URL.
        // A hex value of any other length passes through unchanged.
        uri = if (uri.startsWith("0x")) {
            val byteStrAry = Numeric.hexStringToByteArray(uri)
            if (byteStrAry.count() == 32) {
                val sha256 = ByteArray(34)
                sha256[0] = 0x12 // sha256
                sha256[1] = 0x20 // 32 bytes length in the hex
                for (i in 2 until 34) {
                    sha256[i] = byteStrAry[i - 2]
                }
                "https://ipfs.gateway.example/ipfs/" + Base58().encodeToString(sha256)
            } else {
                uri
            }
        } else {
            if (FormatUtils.isIpfsUri(uri)) {
                // If the ipfs form cannot be converted, an empty string is passed on to the
                // metadata lookup.
                FormatUtils.ipfsToHttpUrl(uri) ?: ""
            } else {
                uri
            }
        }

        // Repository calls run on the IO dispatcher; with no selected account the job ends
        // quietly.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val account = accountRepo.getSelectedAccount() ?: return@launch

            val nftMetaInfo = nftRepo
                .getNftMetaInfo(account.chain, nft.contract, nft.token_id.toBigIntegerOrNull() ?: BigInteger.ZERO, uri)

            // View updates must run on the main thread; this child job is still tied to the view
            // lifecycle scope.
            launch(Dispatchers.Main) {
                dismissDialogs()

                val metaInfo = FormatUtils.dataOrNull(nftMetaInfo)
                val img = metaInfo?.media?.img
                // No metadata, no media or no image all end in the default drawable.
                if (img != null) {
                    when (img.type) {
                        // Glide shows the loading drawable while fetching and the default drawable
                        // if the load fails; its request is tied to the image view.
                        NftImgType.HTTP -> Glide.with(ivNFT)
                            .load(img.value)
                            .error(R.drawable.ic_nft_default)
                            .placeholder(R.drawable.ic_nft_loading)
                            .into(ivNFT)
                        NftImgType.SVG -> try {
                            // The image value is SVG markup parsed in place; a parse error is
                            // logged and the default drawable is shown instead.
                            ivNFT.setSVG(SVG.getFromString(img.value))
                        } catch (e: SVGParseException) {
                            Timber.e(e)
                            ivNFT.setImageResource(R.drawable.ic_nft_default)
                        }
                        else -> ivNFT.setImageResource(R.drawable.ic_nft_default)
                    }
                } else {
                    ivNFT.setImageResource(R.drawable.ic_nft_default)
                }
            }
        }
    }
}
