/*
 * Shows an NFT collection's logo, name, description and a vertical list of site links. A wrapper
 * may be stored before the view exists. onViewReady finds the views, sets up the list with its
 * divider, then binds any stored wrapper. bindWrapper writes into the lateinit views, so it needs
 * onViewReady to have run first.
 */
package app.nft.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.ItemDecoration
import app.ui.loadlist.BaseFragment
import com.bumptech.glide.Glide
import org.meltanor.walletv3.R
import org.meltanor.walletv3.data.nft.L2NFTMarketWrapperWithAccount

class NftCollectionFragment : BaseFragment() {
    /**
     * Becomes true only at the end of onViewReady, after every view and the list are set up.
     */
    @JvmField
    var viewCreated = false
    @JvmField
    var wrapper : L2NFTMarketWrapperWithAccount? = null

    lateinit var imageView : ImageView
    lateinit var titleView : TextView
    lateinit var descView : TextView
    lateinit var sitesView : RecyclerView

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        imageView = view.findViewById(R.id.iv_img)
        titleView = view.findViewById(R.id.tv_name)
        descView = view.findViewById(R.id.tv_desc)
        sitesView = view.findViewById(R.id.rv_sites)

        sitesView.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        sitesView.adapter = adapterLazy
        sitesView.addItemDecoration(NftCollectionDivider(requireActivity()))

        viewCreated = true
        // Runs after setup so that a wrapper assigned early still reaches the views.
        wrapper?.let { bindWrapper(it) }
    }

    fun bindWrapper(wrapper: L2NFTMarketWrapperWithAccount) {
        // With no collection nothing is changed, so the views keep what they already showed.
        wrapper.l2Info.collection?.let {
            Glide.with(this).load(it.logoImage).into(imageView)
            titleView.text = it.name
            descView.text = it.description ?: ""

            adapterLazy.setItems(it.links)
        }
    }

    /**
     * Built on first access in onViewReady; requireActivity throws if the fragment is not attached
     * then.
     */
    private val adapterLazy by lazy {
        SiteLinkAdapter(this, requireActivity())
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_nft_tab_collection
    }

    class NftCollectionDivider(activity: FragmentActivity) : ItemDecoration(activity) {
        override fun getDividerDrawableResId(): Int {
            return R.drawable.divider_gray
        }
    }
}
