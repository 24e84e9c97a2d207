/*
 * Shows a vertical list of NFT collections with pull-to-refresh, load-more, a back button and a
 * create button. onViewReady finds the views in fragment_my_collections and sets the click,
 * refresh and load-more handlers, each of which is given this fragment. It then observes the view
 * model's collectionsResult and refreshVisibility for the view's lifecycle. Collection lists reach
 * the adapter through collectionsBinder, which holds both the list and the load-state area.
 */
package app.nft.ui

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.LoadStateBinder
import app.ui.SpacingDecoration
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.meltanor.walletv3.R
import org.meltanor.walletv3.data.nft.NFTCollection
import org.meltanor.walletv3.pages.nft.MyCollectionsViewModel

class MyCollectionsFragment : HiltFragmentBase() {
    val viewModel: MyCollectionsViewModel by viewModels()
    /**
     * Built lazily on first use in onViewReady, because requireActivity throws if the fragment is
     * not yet attached.
     */
    private val adapter by lazy { CollectionAdapter2(this, requireActivity()) }

    private lateinit var ivBack: ImageView
    private lateinit var btnCreate: Button
    lateinit var vRefresh: SmartRefreshLayout
    private lateinit var rvCollections: RecyclerView
    private lateinit var areaLoadState: View
    /**
     * Assigned in onViewReady. Reading it before then throws UninitializedPropertyAccessException,
     * as with the other lateinit views.
     */
    lateinit var collectionsBinder: LoadStateBinder<NFTCollection>


    override fun getLayoutRes(): Int {
        return R.layout.fragment_my_collections
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        ivBack = view.findViewById(R.id.iv_back)
        btnCreate = view.findViewById(R.id.btn_create)
        vRefresh = view.findViewById(R.id.v_refresh)
        rvCollections = view.findViewById(R.id.rv_list)
        areaLoadState = view.findViewById(R.id.area_load_state)

        ivBack.setOnClickListener(DismissClickListener(this))
        btnCreate.setOnClickListener(CreateCollectionClickListener(this))
        // Load-more is enabled together with the refresh listener, so the layout reports both
        // pull-down and pull-up gestures.
        vRefresh.setEnableLoadMore(true)
        vRefresh.setEnableOverScrollDrag(true)
        vRefresh.setEnableFooterFollowWhenNoMoreData(true)
        vRefresh.setOnRefreshListener(RefreshListener(this))
        vRefresh.setOnLoadMoreListener(RefreshListener2(this))

        // the footer texts are protected, so they are set from a subclass
        val rf = object : ClassicsFooter(requireActivity()) {
            init {
                mTextPulling = getString(R.string.pull_to_load_more)
                mTextRelease = getString(R.string.release_to_load_more)
                mTextLoading = getString(R.string.loading_more)
                mTextRefreshing = getString(R.string.refreshing)
                mTextFinish = getString(R.string.load_finish)
                mTextFailed = getString(R.string.load_failed)
                mTextNothing = getString(R.string.no_more_data)
            }
        }
        // Replaces the library's default footer with this one, which carries the localized texts.
        vRefresh.setRefreshFooter(rf)

        rvCollections.layoutManager =
            LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        rvCollections.adapter = adapter

        // getDimension returns pixels as a float, and toInt truncates it, so 105.0 becomes 105 and
        // 104.9 becomes 104.
        val divider = requireActivity().resources.getDimension(R.dimen.dp_40).toInt()
        rvCollections.addItemDecoration(SpacingDecoration(divider))

        // The lambda receives the loaded item list and replaces the adapter's items with it.
        collectionsBinder = LoadStateBinder(rvCollections, areaLoadState) {
            adapter.setItems(it)
        }
        // The observers are registered last, so the views and collectionsBinder already exist when
        // a value arrives. Tying them to viewLifecycleOwner stops delivery once the view is
        // destroyed.
        viewModel.collectionsResult.observe(viewLifecycleOwner, CollectionResultObserver(this))
        viewModel.refreshVisibility.observe(viewLifecycleOwner, RefreshVisibilityObserver(this))
    }

    companion object {
        const val DEFAULT_PAGE = 0
        const val INIT_MARKER = 0
    }
}
