/*
 * Shows the market quotes list. It binds its views, feeds scroll, search and sort input into
 * MarketQuotesViewModel, and renders that view model's LiveData through observer classes.
 * Scrolling near the end sets loadMoreTrigger, typing sets searchQuery, and the three sort areas
 * get click listeners that hold the fragment. The sort icons and the quotes state come back
 * through observers bound to viewLifecycleOwner.
 */
package app.market.quotes

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.BaseListAdapter
import dagger.hilt.android.AndroidEntryPoint
import org.meltanor.walletv3.R
import org.meltanor.walletv3.pages.transactions.quotes.MarketQuotesViewModel

@AndroidEntryPoint
class QuotesFragment : QuotesFragmentHiltBase() {

    val viewModel by viewModels<MarketQuotesViewModel>()
    override fun getLayoutRes(): Int = R.layout.fragment_quotes

    /**
     * Created on first use with requireActivity, so it must only be touched while the fragment is
     * attached.
     */
    private val layoutManager by lazy {
        LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
    }

    val quotesAdapter: BaseListAdapter<QuoteItem> by lazy {
        QuotesAdapter(
            this@QuotesFragment,
            requireActivity()
        )
    }

    /**
     * These views are assigned in onViewReady; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var etSearch: EditText
    lateinit var ivSortPair: ImageView
    lateinit var areaSortPair: View
    lateinit var ivSortPrice: ImageView
    lateinit var areaSortPrice: View
    lateinit var ivSortIncrease: ImageView
    lateinit var areaSortIncrease: View
    lateinit var rvList: RecyclerView
    lateinit var areaLoadState: View
    lateinit var ivLoadState: ImageView
    lateinit var tvLoadState: TextView

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        etSearch = view.findViewById(R.id.et_search)
        ivSortPair = view.findViewById(R.id.iv_sort_trading_pair)
        areaSortPair = view.findViewById(R.id.area_sort_trading_pair)
        ivSortPrice = view.findViewById(R.id.iv_sort_latest_price)
        areaSortPrice = view.findViewById(R.id.area_sort_latest_price)
        ivSortIncrease = view.findViewById(R.id.iv_sort_increase_24h)
        areaSortIncrease = view.findViewById(R.id.area_sort_increase_24h)
        rvList = view.findViewById(R.id.rv_items)
        areaLoadState = view.findViewById(R.id.area_load_state)
        ivLoadState = areaLoadState.findViewById(R.id.iv_load_state)
        tvLoadState = areaLoadState.findViewById(R.id.tv_load_state)

        // The list shares the lazy layoutManager so the scroll listener can ask it for the last
        // visible position.
        rvList.layoutManager = layoutManager
        rvList.adapter = quotesAdapter
        rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // onScrollStateChanged runs when the scroll state changes, such as on drag start
                // or settle, not on every scrolled pixel.
                val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                // Request the next page once the list is scrolled close to its end
                if (quotesAdapter.itemCount - lastVisiblePosition <= 10) {
                    // With 50 items and position 42 last visible, 50 − 42 = 8 ≤ 10, so the trigger
                    // fires; a fresh timestamp gives a new value on every such change.
                    viewModel.loadMoreTrigger.value = System.currentTimeMillis()
                }
            }
        })

        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(sequence: Editable?) {
                // A null Editable counts as an empty search.
                val search = sequence?.toString() ?: ""
                viewModel.searchQuery.value = search
            }
        })
        areaSortPair.setOnClickListener(PairSortClickListener(this))
        areaSortPrice.setOnClickListener(PriceSortClickListener(this))
        areaSortIncrease.setOnClickListener(IncreaseSortClickListener(this))
        // Binding to viewLifecycleOwner stops these observers when the view is destroyed.
        viewModel.pairIcon.observe(viewLifecycleOwner, PairIconObserver(this))
        viewModel.priceIcon.observe(viewLifecycleOwner, PriceIconObserver(this))
        viewModel.increaseIcon.observe(viewLifecycleOwner, IncreaseIconObserver(this))
        viewModel.quotes.observe(viewLifecycleOwner, QuotesStateObserver(this))
    }
}
