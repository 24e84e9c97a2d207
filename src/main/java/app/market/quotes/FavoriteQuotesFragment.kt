/*
 * Shows a searchable, sortable quote list backed by FavoriteQuotesViewModel. onViewReady binds the
 * views and attaches the adapter. It then sends search edits to the view model's searchQuery and
 * taps on the three sort areas to listener objects built with this fragment. The three sort-icon
 * streams and visibleQuotes come back through observer objects tied to viewLifecycleOwner, so they
 * stop when the view is destroyed.
 */
package app.market.quotes

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.channel.utils.result.Result2
import org.meltanor.walletv3.R
import org.meltanor.walletv3.pages.transactions.quotes.FavoriteQuotesViewModel

class FavoriteQuotesFragment : BaseListFragment() {
    companion object {
        /** Read by the decompiled sort listeners and observers, which load the companion first. */
        const val DEFAULT_SORT = 0
    }

    override fun getLayoutRes(): Int = R.layout.fragment_quotes

    private lateinit var etSearch: EditText
    /**
     * Fields that are not private can be reached from outside the fragment, such as by the
     * listener and observer objects built with this. Every lateinit view throws if it is read
     * before onViewReady assigns it.
     */
    lateinit var ivSortPair: ImageView
    private lateinit var areaSortPair: View
    lateinit var ivSortPrice: ImageView
    private lateinit var areaSortPrice: View
    lateinit var ivSortIncrease: ImageView
    private lateinit var areaSortIncrease: View
    lateinit var rvList: RecyclerView
    lateinit var areaLoadState: View
    lateinit var tvLoadState: TextView
    lateinit var ivLoadState: ImageView

    /**
     * Scoped to this fragment's own viewModelStore, not the activity's, so one view model instance
     * serves this fragment for its whole life.
     */
    val viewModel by createViewModelLazy(FavoriteQuotesViewModel::class, { viewModelStore })
    @JvmField
    val adapterLazy = lazy { QuotesAdapter2(this, requireActivity()) }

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
        // Looked up only inside areaLoadState, so both ids must exist within that container.
        ivLoadState = areaLoadState.findViewById(R.id.iv_load_state)
        tvLoadState = areaLoadState.findViewById(R.id.tv_load_state)

        rvList.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        rvList.adapter = adapterLazy.value

        etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // A null editable becomes an empty query, so clearing the box sends Success("").
                viewModel.searchQuery.value = Result2.Success(editable?.toString() ?: "")
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        areaSortPair.setOnClickListener(PairSortClickListener2(this))
        areaSortPrice.setOnClickListener(PriceSortClickListener2(this))
        areaSortIncrease.setOnClickListener(IncreaseSortClickListener2(this))

        viewModel.idSortIcon.observe(viewLifecycleOwner, PairSortIconObserver(this))
        viewModel.priceSortIcon.observe(viewLifecycleOwner, PriceSortIconObserver(this))
        viewModel.diffSortIcon.observe(viewLifecycleOwner, IncreaseSortIconObserver(this))
        // Every Result, failures included, goes to LoadStateObserver, which decides how to show it.
        viewModel.visibleQuotes.observe(viewLifecycleOwner, LoadStateObserver(this))
    }
}
