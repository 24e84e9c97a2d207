/*
 * Shows the NFT collection list backed by NFTAllCollectionsViewModel, with the list, load-state
 * and refresh views found by the base list fragment from the ids given here. Setup finds its own
 * views first, then runs the base setup, then wires the market and recommend tabs, the filter
 * button and the search box. Search text flows into viewModel.queryText on each edit, while the
 * keyboard action goes to its own listener.
 */
package app.nft.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.gas.popup.NftFilterPopup2
import app.tabs.TabSelector
import app.ui.BaseItemAdapter
import app.ui.SpacingDecoration
import org.meltanor.walletv3.R
import org.meltanor.walletv3.data.nft.NFTCollection
import org.meltanor.walletv3.pages.nft.NFTAllCollectionsViewModel

class AllCollectionsFragment : HiltListFragment<NFTCollection, NFTCollection, NFTAllCollectionsViewModel>() {
    override val viewModel: NFTAllCollectionsViewModel by viewModels()
    /**
     * Built lazily because requireActivity() only succeeds once the fragment is attached.
     */
    override val adapter: BaseItemAdapter<NFTCollection> by lazy {
        CollectionAdapter(this, requireActivity())
    }

    @JvmField
    val filterPopupLazy: Lazy<NftFilterPopup2> = lazy {
        NftFilterPopup2(requireActivity(), FilterSelectedLambda(this), HideMaskAction4(this))
    }

    override fun getLayoutRes() = R.layout.fragment_nft_all_collections
    lateinit var tabSelector: TabSelector
    private lateinit var tvRecommend: TextView
    private lateinit var tvMarket: TextView
    private lateinit var etSearch: EditText
    private lateinit var btnFilter: Button
    lateinit var vMask: View
    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        tvRecommend = view.findViewById(R.id.tv_recommend)
        tvMarket = view.findViewById(R.id.tv_market)
        etSearch = view.findViewById(R.id.et_search)
        btnFilter = view.findViewById(R.id.btn_filter)
        vMask = view.findViewById(R.id.v_mask)
        // All the lateinit views are assigned before the base setup runs, so they are already set
        // for anything that setup may call.
        super.onViewReady(view, savedInstanceState)
        tvMarket.setOnClickListener(MarketButtonClickListener(this))
        tvRecommend.setOnClickListener(RecommendClickListener2(this))
        btnFilter.setOnClickListener(OpenFilterListener(this))
        etSearch.setOnEditorActionListener(SearchEditorActionListener(this, view))
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // A null Editable becomes an empty string, so the query never holds null.
                viewModel.queryText.value = s?.toString() ?: ""
            }
        })
    }

    override fun getRecyclerViewResId(): Int {
        return R.id.rv_list
    }

    override fun setupRecyclerView(rv: RecyclerView) {
        super.setupRecyclerView(rv)
        rv.addItemDecoration(
            SpacingDecoration(
                requireActivity().resources.getDimension(R.dimen.dp_40).toInt(),
                true
            )
        )
    }

    override fun getLoadStateResId() = R.id.area_load_state

    override fun getRefreshResId() = R.id.v_refresh


    companion object {
        const val DEFAULT_VALUE = 0
    }
}
