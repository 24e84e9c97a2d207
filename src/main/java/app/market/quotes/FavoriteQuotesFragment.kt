package app.market.quotes

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.meltanor.walletv3.R

class FavoriteQuotesFragment : BaseListFragment() {
    override val layoutId: Int get() = R.layout.fragment_quotes

    private lateinit var etSearch: EditText
    private lateinit var ivSortPair: ImageView
    private lateinit var areaSortPair: View
    private lateinit var ivSortPrice: ImageView
    private lateinit var areaSortPrice: View
    private lateinit var ivSortIncrease: ImageView
    private lateinit var areaSortIncrease: View
    private lateinit var rvList: RecyclerView
    private lateinit var areaLoadState: View
    private lateinit var tvLoadState: TextView
    private lateinit var ivLoadState: ImageView

    /**
     * The view model is scoped to this fragment's own store, so its search and sort state last
     * only as long as this fragment.
     */
    val favoriteQuotesViewModel by createViewModelLazy(FavoriteQuotesViewModel::class, { viewModelStore })
    /**
     * The adapter is built lazily because requireActivity() throws until the fragment is attached.
     */
    private val adapterLazy = lazy { FavoriteQuotesAdapter(this, requireActivity()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        etSearch = view.findViewById(R.id.et_search)
        ivSortPair = view.findViewById(R.id.iv_sort_trading_pair)
        areaSortPair = view.findViewById(R.id.area_sort_trading_pair)
        ivSortPrice = view.findViewById(R.id.iv_sort_latest_price)
        areaSortPrice = view.findViewById(R.id.area_sort_latest_price)
        ivSortIncrease = view.findViewById(R.id.iv_sort_increase_24h)
        areaSortIncrease = view.findViewById(R.id.area_sort_increase_24h)
        rvList = view.findViewById(R.id.rv_items)
        areaLoadState = view.findViewById(R.id.area_load_state)
        // These two views are looked up inside the load-state area, so their ids only need to be
        // unique within it.
        ivLoadState = areaLoadState.findViewById(R.id.iv_load_state)
        tvLoadState = areaLoadState.findViewById(R.id.tv_load_state)

        rvList.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        rvList.adapter = adapterLazy.value

        etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // A null Editable is sent as an empty query, so the view model always gets a
                // non-null string.
                favoriteQuotesViewModel.onSearchInput(editable?.toString() ?: "")
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Each tap only asks the view model to toggle, and the icons below change only when it
        // publishes new values.
        areaSortPair.setOnClickListener { favoriteQuotesViewModel.toggleSortByPair() }
        areaSortPrice.setOnClickListener { favoriteQuotesViewModel.toggleSortByPrice() }
        areaSortIncrease.setOnClickListener { favoriteQuotesViewModel.toggleSortByIncrease() }

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, even if the
        // fragment itself is kept.
        favoriteQuotesViewModel.pairSortIcon.observe(viewLifecycleOwner, Observer { ivSortPair.setImageResource(it) })
        favoriteQuotesViewModel.priceSortIcon.observe(viewLifecycleOwner, Observer { ivSortPrice.setImageResource(it) })
        favoriteQuotesViewModel.increaseSortIcon.observe(viewLifecycleOwner, Observer { ivSortIncrease.setImageResource(it) })
        // Every Result, failures included, is passed to the adapter, which decides how to show it.
        favoriteQuotesViewModel.quotes.observe(viewLifecycleOwner, Observer { result -> adapterLazy.value.submit(result) })
    }
}
