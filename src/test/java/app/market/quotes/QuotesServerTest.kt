/*
 * Opens the trade tab's quotes page with the funded account and checks the market list's sorting
 * and the favourites list against the test server's two pools. The sorting test first makes a swap
 * so the ZKS/USDT rate moves, then taps the price and change headers and waits for each row order.
 * Favourites are toggled by the star on a row and checked both on screen and in the stored
 * account.
 */
package app.market.quotes

import android.view.View
import android.widget.TextView
import app.channel.utils.result.Result2
import app.transaction.component.TxComponentSwap
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.meltanor.walletv3.R
import org.meltanor.walletv3.appComponent
import org.robolectric.RobolectricTestRunner
import server.ServerTestBase
import server.homeTab
import server.idleUntil
import server.pagerPage
import server.rowTexts
import java.math.BigInteger

/** The trade tab's market quotes and favourites against the stand-in server's pools. */
@RunWith(RobolectricTestRunner::class)
class QuotesServerTest : ServerTestBase() {
    private val accounts = appComponent().accountRepositoryProvider.get()

    /** The trade tab's quotes page. */
    private fun quotes(): QuotesContainerFragment = pagerPage(homeTab(R.id.tab_swap), 0)

    @Test
    fun sortingByPriceAndByChangeOrdersTheRows() {
        val account = saveFundedAccountInApp()
        // 100 USDT buys ZKS: the ZKS/USDT rate rises, ETH/USDT's stays as it opened
        runBlocking {
            val tokens = appComponent().tokenRepositoryProvider.get()
            // The tokens and the pair come from the repository by id; a result that is not a
            // Success fails the cast.
            val zks = (tokens.getToken(1L, 2L) as Result2.Success).data
            val usdt = (tokens.getToken(1L, 1L) as Result2.Success).data
            val pair = (tokens.getPairByTokens(1L, 2L, 1L) as Result2.Success).data
            val swapped = appComponent().txComponentExecutorProvider.get().swap(
                TxComponentSwap(account, pair.lpToken.address, usdt, zks, BigInteger.valueOf(100_000_000), BigInteger.ONE, usdt, BigInteger.valueOf(1_000_000)))
            // The result's own text is the failure message.
            assertTrue(swapped.toString(), swapped is Result2.Success)
        }
        val screen = quotes().marketFragment
        fun sortBy(area: View, expected: List<String>) {
            area.performClick()
            // The coin texts of the rows are compared as a whole ordered list.
            idleUntil("rows $expected") { rowTexts(screen.rvList, R.id.tv_quotes_coin) == expected }
        }
        // each tap on a column moves its sort one step: descending, then ascending
        sortBy(screen.areaSortPrice, listOf("ETH/USDT", "ZKS/USDT"))
        sortBy(screen.areaSortPrice, listOf("ZKS/USDT", "ETH/USDT"))
        sortBy(screen.areaSortIncrease, listOf("ZKS/USDT", "ETH/USDT"))
        sortBy(screen.areaSortIncrease, listOf("ETH/USDT", "ZKS/USDT"))
    }

    @Test
    fun aFavouriteAddedAndRemovedShowsInTheFavouritesList() {
        saveFundedAccountInApp()
        val container = quotes()
        val market = container.marketFragment
        val favorites = container.favoritesFragment
        idleUntil("market rows") { rowTexts(market.rvList, R.id.tv_quotes_coin).size == 2 }
        // With no favourites, the favourites page shows its load-state area.
        assertEquals(View.VISIBLE, favorites.areaLoadState.visibility)

        // the star of the ZKS row adds it to the account's favourites, and the favourites list shows it
        val zksRow = (0 until market.rvList.childCount).map { market.rvList.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_quotes_coin).text == "ZKS/USDT" }
        zksRow.findViewById<View>(R.id.iv_star).performClick()
        idleUntil("favourite shown") { rowTexts(favorites.rvList, R.id.tv_quotes_coin) == listOf("ZKS/USDT") && favorites.rvList.visibility == View.VISIBLE }
        // The account's stored favourites hold exactly the one id that was added.
        assertEquals(listOf(16385L), runBlocking { accounts.getCurrentAccount()!!.quotesFavorites })

        // its star in the favourites list removes it again
        favorites.rvList.getChildAt(0).findViewById<View>(R.id.iv_star).performClick()
        // Removal hides the list and empties its adapter.
        idleUntil("favourite removed") { favorites.rvList.visibility == View.INVISIBLE && favorites.adapterLazy.value.itemCount == 0 }
        // The stored favourites are empty again.
        assertEquals(emptyList<Long>(), runBlocking { accounts.getCurrentAccount()!!.quotesFavorites })
    }
}
