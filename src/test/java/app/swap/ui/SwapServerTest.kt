package app.swap.ui

import app.channel.utils.result.Result2
import app.transactions.TransContainerFragment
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
import java.math.BigDecimal
import java.math.BigInteger

/** The trade tab's swap page against the stand-in server's ETH/USDT pool (100 ETH, 200,000 USDT). */
@RunWith(RobolectricTestRunner::class)
class SwapServerTest : ServerTestBase() {
    /**
     * BigDecimal equality counts scale, so "997.0" and "997" differ; both sides of each balance
     * check are stripped of trailing zeros.
     */
    private fun balanceOf(tokenId: Long) = runBlocking {
        BigDecimal(service.getAccountBalances("v3", 1, server.fundedAddress).dataOrThrow().balances.tokens.first { it.id == tokenId }.amount).stripTrailingZeros()
    }

    @Test
    fun aQuoteIsThePoolsOutputLessItsFeeAndTheSentSwapMovesBothBalances() {
        saveFundedAccountInApp()
        val tokens = appComponent().tokenRepositoryProvider.get()
        val usdt = runBlocking { (tokens.getToken(1L, 1L) as Result2.Success).data }
        val eth = runBlocking { (tokens.getToken(1L, 0L) as Result2.Success).data }
        val tab = homeTab<TransContainerFragment>(R.id.tab_swap)
        val screen = pagerPage<SwapFragment>(tab, 1)
        val model = screen.viewModel
        // The pair is opened only once the page's model holds the stored account.
        idleUntil("the account") { model.accountLive.value != null }

        // the trade tab opens the pair, as a quote row does: 100 USDT typed for ETH; USDT pays the fee, 0.05% of the
        // input, so 99.95 USDT enter the pool
        tab.onRangeSelected(usdt.id, eth.id)
        idleUntil("the pair") { screen.buyTokenText.text == "ETH" && screen.sellAmountInput.isEnabled }
        // The field is focused before the text is set, as it would be when a user types.
        screen.sellAmountInput.requestFocus()
        screen.sellAmountInput.setText("100")
        // Waits for a positive estimate, not just any value, because zero or empty estimates can
        // appear while the quote loads.
        idleUntil("the quote") { model.swapDetails.value?.getEstimatedAmountOut()?.signum() == 1 }
        val quote = model.swapDetails.value!!

        // the pool keeps 0.25% of what enters it: out = in * 0.9975 * reserveOut / (reserveIn + in * 0.9975), in wei
        val amountIn = BigInteger.valueOf(99_950_000)
        val reserveIn = BigInteger.valueOf(200_000_000_000)
        val reserveOut = BigInteger.TEN.pow(20)
        val poolOut = amountIn * BigInteger.valueOf(9975) * reserveOut / (reserveIn * BigInteger.valueOf(10000) + amountIn * BigInteger.valueOf(9975))
        // The screen's estimate is converted back to wei and must equal the pool output exactly.
        assertEquals(poolOut, eth.intoAmount(quote.getEstimatedAmountOut()))
        // The shown text is the after-fee amount with trailing zeros dropped and no exponent.
        assertEquals(screen.tvBuyAmountEstimate.text, quote.amountAfterFee.stripTrailingZeros().toPlainString())

        val usdtBefore = balanceOf(1L)
        val ethBefore = balanceOf(0L)
        val component = runBlocking { model.createTxComponent(quote) }
        val sent = runBlocking { model.swap((component as Result2.Success).data) }
        assertTrue(sent.toString(), sent is Result2.Success)
        // the input and the fee (the swap's 1 USD and the 0.05%) leave USDT; the pool's output arrives in ETH
        assertEquals((usdtBefore - BigDecimal("100") - quote.fixedFee).stripTrailingZeros(), balanceOf(1L))
        assertEquals((ethBefore + eth.intoDecimal(poolOut)).stripTrailingZeros(), balanceOf(0L))
    }
}
