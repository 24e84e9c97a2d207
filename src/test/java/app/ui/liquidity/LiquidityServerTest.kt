/*
 * Drives the trade tab's liquidity screens against the test server's funded account and checks
 * each on-screen result against balances read back from that server. addTenthOfEth is the setup
 * that most tests share. It opens the add screen, types 0.1 into the first amount, and has the
 * view model build and send the add request. Then liquidityPage and removeScreen reach the new
 * position through the list row's remove button. The remove tests read the position and the form
 * from the screen's tokenPicker and inputWatcher once the looper has filled them in.
 */
package app.ui.liquidity

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.channel.utils.result.Result2
import app.transactions.TransContainerFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.meltanor.walletv3.R
import org.meltanor.walletv3.activity.FragmentContainerActivity
import org.meltanor.walletv3.appComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.ServerTestBase
import server.homeTab
import server.idleUntil
import server.pagerPage
import server.rowTexts
import server.rows
import server.startedScreen
import java.math.BigDecimal

/** The trade tab's liquidity page and the add and remove screens against the stand-in server's ETH/USDT pool (id 16384: 100 ETH, 200,000 USDT). */
@RunWith(RobolectricTestRunner::class)
class LiquidityServerTest : ServerTestBase() {
    /**
     * Initializers and init blocks run in declaration order, so the account is saved before the
     * tab property below opens the home.
     */
    init {
        saveFundedAccountInApp()
    }

    private val tab = homeTab<TransContainerFragment>(R.id.tab_swap)

    /**
     * Each call asks the server again for chain 1's balances of the funded address, so a value
     * read after a send reflects that send.
     */
    private fun balances() = runBlocking { service.getAccountBalances("v3", 1, server.fundedAddress).dataOrThrow().balances }
    /**
     * first throws if the account holds no token with this id; tests use 0 for ETH and 1 for USDT.
     */
    private fun token(id: Long) = BigDecimal(balances().tokens.first { it.id == id }.amount)
    private fun lp() = BigDecimal(balances().pairs.first { it.id == 16384L }.amount)

    /** Adds 0.1 ETH (and 200 USDT) through the add screen, opened on ETH/USDT as a position's add opens it, and its view model; returns the screen. */
    private fun addTenthOfEth(): AddLiquidityFragment {
        // Token ids 0 and 1 make ETH the first amount and USDT the second.
        FragmentContainerActivity.start(tab.requireActivity(), AddLiquidityFragment::class, Bundle().apply { putLong("id_1", 0L); putLong("id_2", 1L) })
        val screen = startedScreen<AddLiquidityFragment>(tab.requireActivity())
        val model = screen.viewModel
        // Waits for the pool's metadata, which holds the reserves the second amount is filled
        // from.
        idleUntil("the pool") { (model.liquidityResult.value as? Result2.Success)?.data?.pairMetadata != null }
        // Focus marks which field was typed, so the other one is filled; the last test focuses the
        // second field to type there instead.
        screen.etAmountA.requestFocus()
        screen.etAmountA.setText("0.1")
        idleUntil("the form") { model.fragmentState.value != null }
        val component = runBlocking { model.computeConfirmData(model.fragmentState.value!!) }
        // Fails with the view model's exception text instead of a bare cast error.
        check(component is Result2.Success) { (component as Result2.Failure).exception.toString() }
        // Only the first element of the confirm data is sent.
        val sent = runBlocking { model.confirmRequest((component as Result2.Success).data.first) }
        assertTrue(sent.toString(), sent is Result2.Success)
        return screen
    }

    /** The liquidity page of the trade tab, once it lists the ETH/USDT position. */
    private fun liquidityPage(): RecyclerView {
        // Page 2 of the trade tab's pager is Liquidity (see the tab titles in the last test).
        val list = pagerPage<LiquidityFragment>(tab, 2).requireView().findViewById<RecyclerView>(R.id.rv_my_liquidity)
        // Passes only when exactly one row shows, so a duplicated position also fails here.
        idleUntil("the position") { rowTexts(list, R.id.tv_lp_token) == listOf("ETH/USDT") }
        return list
    }

    /** The remove screen, opened from the position's remove button. */
    private fun removeScreen(): RemoveLiquidityFragment {
        // single() throws unless the list has exactly one position.
        rows(liquidityPage()).single().findViewById<View>(R.id.iv_remove).performClick()
        return startedScreen(tab.requireActivity())
    }

    @Test
    fun oneAmountFillsTheOtherFromTheReservesAndTheSentFormMintsLpTokens() {
        val screen = addTenthOfEth()
        // 0.1 ETH at 100 ETH : 200,000 USDT is 200 USDT
        assertEquals("200", screen.etAmountB.text.toString())
        // the pool mints supply * 0.1 / 100 (supply: the geometric mean of the seeded amounts, sqrt(100 * 200,000))
        val minted = BigDecimal(Math.sqrt(20_000_000.0)).divide(BigDecimal(1000))
        // Works out to sqrt(20,000,000) / 1000 ≈ 4.4721 LP in the account.
        assertEquals(minted.toDouble(), lp().toDouble(), 1e-9)
        // The form's own prediction must match what the server minted.
        assertEquals(minted.toDouble(), screen.viewModel.fragmentState.value!!.computeLpAmount().toDouble(), 1e-9)
    }

    @Test
    fun removingHalfReturnsHalfThePositionsTokens() {
        addTenthOfEth()
        val ethBefore = token(0L)
        val usdtBefore = token(1L)
        val lpBefore = lp()
        val screen = removeScreen()
        val model = screen.viewModel
        // The remove form is empty until the position's LP amount has loaded.
        idleUntil("the position") { screen.tokenPicker?.findUserPosition()?.amountDecimal?.signum() == 1 }
        screen.requireView().findViewById<View>(R.id.tv_p_50).performClick()
        // compareTo ignores scale, so 0.50 matches 0.5 where equals would not.
        idleUntil("the form") { screen.inputWatcher?.percentage?.compareTo(BigDecimal("0.5")) == 0 }
        val request = screen.inputWatcher!!
        val position = screen.tokenPicker!!
        // The cast throws if building the component failed.
        val component = runBlocking { model.createValidComponent(request) } as Result2.Success
        val sent = runBlocking { model.remove(component.data) }
        assertTrue(sent.toString(), sent is Result2.Success)

        // half the position's LP tokens are burned; half its share of each reserve comes back, less the fee in its token
        assertEquals(0, (position.findUserPosition().amountDecimal * BigDecimal("0.5")).compareTo(request.removeAmountDecimal))
        // (the rollup packs the amount to 35 bits of mantissa: 2.2360679774 LP of 2.23606797749...)
        assertEquals((lpBefore - request.removeAmountDecimal).toDouble(), lp().toDouble(), 1e-9)
        val fee = request.meta.fee
        // The fee is charged only in its own token, so the other token comes back in full.
        fun feeIn(id: Long) = if (fee.token.id == id) fee.amountDecimal else BigDecimal.ZERO
        assertEquals((ethBefore + request.amountADecimal - feeIn(0L)).toDouble(), token(0L).toDouble(), 1e-9)
        // USDT amounts are about 2,000 times larger than ETH amounts, hence the looser tolerance.
        assertEquals((usdtBefore + request.amountBDecimal - feeIn(1L)).toDouble(), token(1L).toDouble(), 1e-6)
        // computeRemoveAmountA is the whole position's ETH share; the request must take exactly
        // half of it.
        assertEquals(0, (position.computeRemoveAmountA() * BigDecimal("0.5")).compareTo(request.amountADecimal))
    }

    @Test
    @Config(qualifiers = "h2000dp")
    fun anAmountTypedForTheSecondTokenRemovesTheSameShareOfTheFirst() {
        addTenthOfEth()
        val screen = removeScreen()
        idleUntil("the position") { screen.tokenPicker?.findUserPosition()?.amountDecimal?.signum() == 1 }
        val position = screen.tokenPicker!!
        // requestFocus returns false until the field can take focus, so idleUntil retries it.
        idleUntil("the second amount's focus") { screen.etAmountB.requestFocus() }
        // Typing half the USDT share should set the percentage to 0.5.
        screen.etAmountB.setText((position.computeRemoveAmountB() / BigDecimal(2)).toPlainString())
        idleUntil("the form") { screen.inputWatcher?.percentage?.compareTo(BigDecimal("0.5")) == 0 }
        assertEquals(0, (position.computeRemoveAmountA() * BigDecimal("0.5")).compareTo(screen.inputWatcher!!.amountADecimal))
    }

    @Test
    fun aSlippageAboveTheBoundIsRefusedAndClampedToAllOfIt() {
        addTenthOfEth()
        val screen = removeScreen()
        // Opens the slippage popup, whose content view is read below.
        screen.requireView().findViewById<View>(R.id.area_edit_slippage).performClick()
        val popup = screen.walletBinding.contentView
        val input = popup.findViewById<EditText>(R.id.et_float)
        // 150 is above the 100% bound.
        input.setText("150")
        // the popup takes at most 100%: the field is set back to 100, and that is what is saved
        assertEquals("100", input.text.toString())
        popup.findViewById<Button>(R.id.btn_confirm).performClick()
        // Slippage is saved as a fraction: 100% is 1.0, compared exactly.
        assertEquals(1.0, runBlocking { appComponent().accountRepositoryProvider.get().getCurrentAccount()!!.conf.slippage }, 0.0)
        // The screen shows it with one decimal.
        idleUntil("the slippage shown") { screen.tvSlippage.text.toString() == "100.0%" }
    }

    @Test
    fun theTradeTabShowsItsPagesAndTheLiquidityPageListsThePosition() {
        assertEquals(listOf("Quotes", "Swap", "Liquidity"), (0 until 3).map { tab.tabLayout.getTabAt(it)!!.text.toString() })
        // The tab opens on the Swap page, index 1.
        idleUntil("the swap page") { tab.viewPager.currentItem == 1 }
        addTenthOfEth()
        // showLiquidityPage suspends, so it is run to completion before the pager is read.
        runBlocking { tab.showLiquidityPage() }
        assertEquals(2, tab.viewPager.currentItem)
        liquidityPage()
    }
}
