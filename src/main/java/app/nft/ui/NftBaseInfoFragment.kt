/*
 * Shows an NFT's contract address, token id, creator, owner and a two-column grid of its
 * attributes. The wrapper can be assigned before the view exists, in which case onViewReady binds
 * it once the views are found. Otherwise callers call bindWrapper directly, and they can check
 * viewCreated first to know the views are ready.
 */
package app.nft.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.nft.detail.attr.GridSpacingDecoration
import app.ui.loadlist.BaseFragment
import org.meltanor.walletv3.R
import org.meltanor.walletv3.data.nft.L2NFTMarketWrapperWithAccount

class NftBaseInfoFragment : BaseFragment() {
    override fun getLayoutRes(): Int {
        return R.layout.fragment_nft_tab_baseinfo
    }

    private lateinit var tvContract: TextView
    private lateinit var tvTokenId: TextView
    private lateinit var tvCreator: TextView
    private lateinit var tvOwner: TextView
    private lateinit var rvAttr: RecyclerView
    private lateinit var gAttr: Group

    /**
     * The adapter is created lazily on first use, which is in onViewReady, once requireActivity
     * can return an activity.
     */
    private val attrAdapter by lazy {
        NFTAttributeAdapter(requireActivity())
    }

    /**
     * This wrapper is read only in onViewReady. Setting it afterwards does not refresh the views,
     * so bindWrapper must be called for that.
     */
    @JvmField
    var wrapper: L2NFTMarketWrapperWithAccount? = null
    /**
     * This flag becomes true only after every view and the attribute grid are set up. It is never
     * reset here.
     */
    @JvmField
    var viewCreated = false

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        tvContract = view.findViewById(R.id.tv_contract)
        tvTokenId = view.findViewById(R.id.tv_token_id)
        tvCreator = view.findViewById(R.id.tv_creator)
        tvOwner = view.findViewById(R.id.tv_owner)
        rvAttr = view.findViewById(R.id.rv_attrs)
        gAttr = view.findViewById(R.id.g_attr)

        rvAttr.layoutManager = GridLayoutManager(requireActivity(), 2)
        rvAttr.addItemDecoration(GridSpacingDecoration(requireActivity().applicationContext))
        rvAttr.adapter = attrAdapter
        // The flag is set before the pending wrapper is bound, so the view state is complete by
        // the time it reads true.
        viewCreated = true
        wrapper?.let {
            bindWrapper(it)
        }
    }

    /**
     * bindWrapper needs onViewReady to have run first, because it writes to the lateinit views. It
     * can be called again to replace the shown data.
     */
    fun bindWrapper(wrapper: L2NFTMarketWrapperWithAccount) {
        tvContract.text = wrapper.metaInfo.contractAddress
        tvTokenId.text = wrapper.metaInfo.tokenId.toString()
        tvCreator.text = wrapper.l2Info.creator
        tvOwner.text = wrapper.l2Info.owner
        val attrs = wrapper.metaInfo.media?.attributes
        // The attribute group is hidden both when the media or its attributes are null and when
        // the attribute list is empty.
        if (!attrs.isNullOrEmpty()) {
            gAttr.visibility = View.VISIBLE
            attrAdapter.setItems(attrs)
        } else {
            gAttr.visibility = View.GONE
        }
    }
}
