/*
 * Drives the home screen's swap tab under Robolectric against the server that ServerTestBase
 * supplies. The first test swaps through the transaction executor before the home launches. It
 * then follows the records arrow and reads the first row of the record list. The second test
 * selects the pool tab, follows the add button's started intent to the add-liquidity screen, fills
 * one amount and confirms through two popups. It then polls the server's balances for a positive
 * pair amount. Both tests reach the tab through tradeTab and open started screens through opened,
 * because Robolectric records a started activity's intent instead of launching it.
 */
package app.transactions

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.channel.utils.result.Result2
import app.transaction.component.TxComponentSwap
import app.transaction.detail.SwapRecordFragment
import app.ui.liquidity.AddLiquidityFragment
import app.ui.liquidity.LiquidityFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.meltanor.walletv3.R
import org.meltanor.walletv3.activity.FragmentContainerActivity
import org.meltanor.walletv3.appComponent
import org.meltanor.walletv3.launchAndFollow
import org.meltanor.walletv3.pages.home.MeltaNorHomeActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ServerTestBase
import server.idleUntil
import java.math.BigDecimal
import java.math.BigInteger

/** The trade tab as the program shows it: the swap page's records link and the pool list's add button. */
@RunWith(RobolectricTestRunner::class)
class TradeTabTest : ServerTestBase() {
    /** The funded wallet, stored in the app as the import screen stores one. */
    private val wallet = runBlocking { saveFundedAccount().also { appComponent().accountRepositoryProvider.get().saveAccount(it) } }

    /**
     * Selects the swap item of the bottom navigation and returns the one TransContainerFragment
     * the home then holds; single() fails the test if the home holds none or several.
     */
    private fun tradeTab(home: MeltaNorHomeActivity): TransContainerFragment {
        home.findViewById<BottomNavigationView>(R.id.navi_bottom).selectedItemId = R.id.tab_swap
        // Setting selectedItemId only queues the fragment transaction, so pending transactions are
        // run here to make the tab's fragment present before the lookup below.
        home.supportFragmentManager.executePendingTransactions()
        return home.supportFragmentManager.fragments.filterIsInstance<TransContainerFragment>().single()
    }

    /** Starts the container activity of [intent] (what a click started); returns the screen it shows. */
    private fun opened(intent: Intent) = Robolectric.buildActivity(FragmentContainerActivity::class.java, intent).setup().get()
        .supportFragmentManager.findFragmentById(R.id.fragment_container)

    @Test
    fun theSwapPagesArrowOpensTheSwapRecordsWithTheSwapMade() {
        runBlocking {
            val tokens = appComponent().tokenRepositoryProvider.get()
            // Each cast throws, and so fails the test, when the repository returns anything other
            // than Success; the pair is looked up from the same ids the two tokens were fetched
            // with.
            val usdt = (tokens.getToken(1L, 1L) as Result2.Success).data
            val eth = (tokens.getToken(1L, 0L) as Result2.Success).data
            val pair = (tokens.getPairByTokens(1L, 1L, 0L) as Result2.Success).data
            // The swap is done before the home launches, so the record list can find it when the
            // screen first loads; the amounts go to TxComponentSwap as plain BigIntegers.
            val swapped = appComponent().txComponentExecutorProvider.get().swap(TxComponentSwap(wallet, pair.lpToken.address, usdt, eth,
                BigInteger.valueOf(1_000_000), BigInteger.ONE, usdt, BigInteger.valueOf(500_000)))
            // The result's toString is the assertion message, so a failed swap shows its error.
            assertTrue(swapped.toString(), swapped is Result2.Success)
        }
        val home = launchAndFollow() as MeltaNorHomeActivity
        val swapPage = tradeTab(home).secondPage
        // The second page's view exists only once the pager has created it, so the click waits for
        // it.
        idleUntil("the swap page") { swapPage.view != null }
        swapPage.requireView().findViewById<View>(R.id.iv_to_exchange_record).performClick()

        // The click only records the intent; opened builds the container activity from it, and the
        // cast fails if the fragment shown is not the record list.
        val records = opened(shadowOf(home).nextStartedActivity) as SwapRecordFragment
        idleUntil("the swap listed") { records.recyclerView.childCount > 0 }
        // The newest row must name the swap made above, with the pair in the order it was swapped.
        assertEquals("USDT to ETH", records.recyclerView.getChildAt(0).findViewById<TextView>(R.id.tv_operation).text.toString())
    }

    @Test
    fun aFundedWalletWithoutAPositionAddsLiquidityFromTheAddButton() {
        val home = launchAndFollow() as MeltaNorHomeActivity
        val tab = tradeTab(home)
        // Index 2 selects the third tab of the container's TabLayout, which the wait below expects
        // to show a LiquidityFragment.
        tab.tabLayout.getTabAt(2)!!.select()
        idleUntil("the pool list") { tab.childFragmentManager.fragments.any { it is LiquidityFragment && it.view != null } }
        val add = tab.childFragmentManager.fragments.single { it is LiquidityFragment }.requireView().findViewById<View>(R.id.btn_add)
        // the button opens nothing until the pools are loaded
        var started: Intent? = null
        // Each poll clicks again and reads the next started intent, so the loop ends on the first
        // click that starts an activity; started keeps that intent after the loop.
        idleUntil("the add screen started") { add.performClick(); started = shadowOf(home).nextStartedActivity; started != null }

        val screen = opened(started!!) as AddLiquidityFragment
        // The second token's label is empty until the screen has loaded the pair.
        idleUntil("the pair") { screen.tokenBText.text.isNotEmpty() }
        screen.etAmountA.requestFocus()
        screen.etAmountA.setText("0.01")
        // The second amount is filled in by the screen from the first, so the test only waits for
        // it.
        idleUntil("the other amount") { screen.etAmountB.text.isNotEmpty() }
        screen.btnSupply.performClick()
        val popups = shadowOf(RuntimeEnvironment.getApplication())
        // The confirmation popup is recognised by its item_container, and the password popup
        // afterwards by et_password, because both are read as the application's latest popup.
        idleUntil("the confirmation") { popups.latestPopupWindow?.contentView?.findViewById<View>(R.id.item_container) != null }
        popups.latestPopupWindow.contentView.findViewById<View>(R.id.btn_confirm).performClick()
        idleUntil("the password") { popups.latestPopupWindow?.contentView?.findViewById<View>(R.id.et_password) != null }
        val auth = popups.latestPopupWindow.contentView
        auth.findViewById<EditText>(R.id.et_password).setText("secret")
        auth.findViewById<View>(R.id.btn_confirm).performClick()

        // Success is checked on the server, not in the UI: some pair balance of the funded address
        // must be above zero, and each poll blocks on the service call.
        idleUntil("LP tokens on the server") {
            val pairs = runBlocking { service.getAccountBalances("v3", 1, server.fundedAddress).dataOrThrow().balances.pairs }
            pairs.any { BigDecimal(it.amount).signum() > 0 }
        }
    }
}
