/*
 * Shows a two-tab quotes screen whose favorites and market child fragments sit in one container,
 * and switches tabs by restyling the two labels and hiding one fragment while showing the other.
 * onViewReady must run first, because it assigns the lateinit views that both select methods and
 * invoke read. It adds both fragments, wires the label clicks and then picks the first tab once
 * the account lookup returns. The class also serves as a callback whose invoke ends the
 * pull-to-refresh.
 */
package app.market.quotes

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import app.repository.AccountRepository
import app.ui.Callback as Refreshable
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.meltanor.walletv3.R

class QuotesContainerFragment : TransactionsFragmentHiltBase(), Refreshable {

    companion object {
        const val DEFAULT_TAB = 0
    }

    @Inject
    lateinit var accountRepo: AccountRepository

    /**
     * Each lazy creates its fragment on first access and reuses it, so the instances added in
     * onViewReady are the same ones hidden and shown later.
     */
    val favoritesFragment by lazy(FavoritesFragmentFactory)
    val marketFragment by lazy(MarketFragmentFactory)

    lateinit var vRefresh: SmartRefreshLayout
    lateinit var tvFavorite: TextView
    lateinit var tvMarket: TextView

    override fun getLayoutId() = R.layout.fragment_quotes_container

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        vRefresh = view.findViewById(R.id.v_refresh)
        tvFavorite = view.findViewById(R.id.tv_favorites)
        tvMarket = view.findViewById(R.id.tv_market)
        val fragmentContainer = view.findViewById<FragmentContainerView>(R.id.fragment_container)

        // Both fragments are added in one transaction and neither is hidden here, so both stay
        // visible until the coroutine below picks a tab.
        childFragmentManager.beginTransaction().apply {
            add(R.id.fragment_container, favoritesFragment)
            add(R.id.fragment_container, marketFragment)
        }.commit()

        tvFavorite.setOnClickListener {
            if (it.id == R.id.tv_favorites) {
                selectFavoritesTab()
            }
        }

        tvMarket.setOnClickListener {
            if (it.id == R.id.tv_market) {
                selectMarketTab()
            }
        }

        // Runs in the view's lifecycle scope, so it is cancelled with the view. A null account or
        // an empty favorites list selects the market tab.
        viewLifecycleOwner.lifecycleScope.launch {
            val account = accountRepo.getAccount()

            if (account != null && account.quotesFavorites.isNotEmpty()) {
                selectFavoritesTab()
            } else {
                selectMarketTab()
            }
        }
    }

    /**
     * getDimension returns pixels, which is why COMPLEX_UNIT_PX is used. The chosen label gets the
     * sp_13 size in black and the other gets sp_10 in gray, mirrored in selectMarketTab.
     */
    fun selectFavoritesTab() {
        tvFavorite.setTextSize(TypedValue.COMPLEX_UNIT_PX, requireContext().resources.getDimension(R.dimen.sp_13))
        tvFavorite.setTextColor(requireContext().getColor(R.color.text_v2_black))
        tvMarket.setTextSize(TypedValue.COMPLEX_UNIT_PX, requireContext().resources.getDimension(R.dimen.sp_10))
        tvMarket.setTextColor(requireContext().getColor(R.color.text_v2_gray))

        childFragmentManager.beginTransaction().apply {
            hide(marketFragment)
            show(favoritesFragment)
        }.commit()
    }

    fun selectMarketTab() {
        tvMarket.setTextSize(TypedValue.COMPLEX_UNIT_PX, requireContext().resources.getDimension(R.dimen.sp_13))
        tvMarket.setTextColor(requireContext().getColor(R.color.text_v2_black))
        tvFavorite.setTextSize(TypedValue.COMPLEX_UNIT_PX, requireContext().resources.getDimension(R.dimen.sp_10))
        tvFavorite.setTextColor(requireContext().getColor(R.color.text_v2_gray))

        childFragmentManager.beginTransaction().apply {
            hide(favoritesFragment)
            show(marketFragment)
        }.commit()
    }

    /**
     * Stops the refresh animation and throws if onViewReady has not yet assigned vRefresh.
     */
    override fun invoke() {
        vRefresh.finishRefresh()
    }

    object FavoritesFragmentFactory : () -> FavoriteQuotesFragment {
        override fun invoke() = FavoriteQuotesFragment()
    }

    object MarketFragmentFactory : () -> QuotesFragment {
        override fun invoke() = QuotesFragment()
    }
}
