package app.ui.liquidity

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.callback.TransRecordApi
import app.channel.utils.result.Result2
import app.network.ApiUrl
import app.repository.AssetRepositoryImpl
import app.repository.CommonRepositoryImpl
import app.repository.DefaultTokenProviderFactory
import app.repository.TransRecordRepositoryImpl
import app.transaction.component.MeltaNorTxWalletImpl
import app.transaction.view.TransRecordMapper
import app.transactions.TradeTestApp
import app.transactions.TradeTestApp.Companion.open
import app.transactions.TradeTestApp.Companion.waitFor
import app.transactions.TransContainerFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.meltanor.walletv3.R
import org.meltanor.walletv3.app.data.TransRecord
import org.meltanor.walletv3.pages.transactions.liquidity.AddLiquidityViewModel1
import org.meltanor.walletv3.pages.transactions.liquidity.LiquidityViewModel1
import org.meltanor.walletv3.pages.transactions.liquidity.RemoveLiquidityViewModel
import org.meltanor.walletv3.pages.transactions.quotes.FavoriteQuotesViewModel
import org.meltanor.walletv3.pages.transactions.quotes.MarketQuotesViewModel
import org.meltanor.walletv3.pages.transactions.swap.SwapViewModel1
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import app.tabs.TxRepositoryImpl
import server.ServerTestBase
import java.math.BigDecimal

/** The liquidity screens against the stand-in server's ETH/USDT pool (id 16384: 100 ETH, 200,000 USDT). */
@RunWith(RobolectricTestRunner::class)
@Config(application = TradeTestApp::class)
class LiquidityServerTest : ServerTestBase() {
    private val events = TxRepositoryImpl()
    private val emitter = events.actions()
    private val assets = AssetRepositoryImpl(db, web3, tokens, service, DefaultTokenProviderFactory())
    private val common = CommonRepositoryImpl(db, service, upgrade, accountRepo)
    private val wallet = MeltaNorTxWalletImpl(accountRepo, web3, service)

    init {
        runBlocking { accountRepo.selectAccount(saveFundedAccount()) }
        TradeTestApp.viewModels = mapOf(
            AddLiquidityViewModel1::class.java.name to { AddLiquidityViewModel1(context, accountRepo, assets, tokens, common, wallet, emitter, events, service, DefaultTokenProviderFactory()) },
            RemoveLiquidityViewModel::class.java.name to {
                RemoveLiquidityViewModel(context, accountRepo, assets, tokens, common, wallet, emitter, service, events)
            },
        )
    }

    @After
    fun clearViewModels() {
        TradeTestApp.closeAll()
        TradeTestApp.accountRepo = null
        TradeTestApp.viewModels = emptyMap()
    }

    private fun balances() = runBlocking { service.getAccountBalances("v3", 1, server.fundedAddress).dataOrThrow().balances }
    private fun token(id: Long) = BigDecimal(balances().tokens.first { it.id == id }.amount)
    private fun lp() = BigDecimal(balances().pairs.first { it.id == 16384L }.amount)

    /** Adds 0.1 ETH (and 200 USDT) through the add screen and its view model; returns the screen. */
    private fun addTenthOfEth(): AddLiquidityFragment {
        val screen = open(AddLiquidityFragment::class, Bundle().apply { putLong("id_1", 0L); putLong("id_2", 1L) })
        val model = screen.viewModel
        waitFor("the pool") { (model.liquidityResult.value as? Result2.Success)?.data?.pairMetadata != null }
        screen.etAmountA.requestFocus()
        screen.etAmountA.setText("0.1")
        waitFor("the form") { model.fragmentState.value != null }
        val component = runBlocking { model.computeConfirmData(model.fragmentState.value!!) }
        check(component is Result2.Success) { (component as Result2.Failure).exception.toString() }
        val sent = runBlocking { model.confirmRequest((component as Result2.Success).data.first) }
        assertTrue(sent.toString(), sent is Result2.Success)
        return screen
    }

    @Test
    fun oneAmountFillsTheOtherFromTheReservesAndTheSentFormMintsLpTokens() {
        val screen = addTenthOfEth()
        // 0.1 ETH at 100 ETH : 200,000 USDT is 200 USDT
        assertEquals("200", screen.etAmountB.text.toString())
        // the pool mints supply * 0.1 / 100 (supply: the geometric mean of the seeded amounts, sqrt(100 * 200,000))
        val minted = BigDecimal(Math.sqrt(20_000_000.0)).divide(BigDecimal(1000))
        assertEquals(minted.toDouble(), lp().toDouble(), 1e-9)
        assertEquals(minted.toDouble(), screen.viewModel.fragmentState.value!!.computeLpAmount().toDouble(), 1e-9)
    }

    @Test
    fun removingHalfReturnsHalfThePositionsTokens() {
        addTenthOfEth()
        val ethBefore = token(0L)
        val usdtBefore = token(1L)
        val lpBefore = lp()
        val screen = open(RemoveLiquidityFragment::class, Bundle().apply { putLong("pair_id", 16384L) })
        val model = screen.viewModel
        waitFor("the position") { screen.tokenPicker?.findUserPosition()?.amountDecimal?.signum() == 1 }
        screen.requireView().findViewById<View>(R.id.tv_p_50).performClick()
        waitFor("the form") { screen.inputWatcher?.percentage?.compareTo(BigDecimal("0.5")) == 0 }
        val request = screen.inputWatcher!!
        val position = screen.tokenPicker!!
        val component = runBlocking { model.createValidComponent(request) } as Result2.Success
        val sent = runBlocking { model.remove(component.data) }
        assertTrue(sent.toString(), sent is Result2.Success)

        // half the position's LP tokens are burned; half its share of each reserve comes back, less the fee in its token
        assertEquals(0, (position.findUserPosition().amountDecimal * BigDecimal("0.5")).compareTo(request.removeAmountDecimal))
        // (the rollup packs the amount to 35 bits of mantissa: 2.2360679774 LP of 2.23606797749...)
        assertEquals((lpBefore - request.removeAmountDecimal).toDouble(), lp().toDouble(), 1e-9)
        val fee = request.meta.fee
        fun feeIn(id: Long) = if (fee.token.id == id) fee.amountDecimal else BigDecimal.ZERO
        assertEquals((ethBefore + request.amountADecimal - feeIn(0L)).toDouble(), token(0L).toDouble(), 1e-9)
        assertEquals((usdtBefore + request.amountBDecimal - feeIn(1L)).toDouble(), token(1L).toDouble(), 1e-6)
        assertEquals(0, (position.computeRemoveAmountA() * BigDecimal("0.5")).compareTo(request.amountADecimal))
    }

    @Test
    fun aSlippageAboveTheBoundIsRefusedAndClampedToAllOfIt() {
        val screen = open(RemoveLiquidityFragment::class, Bundle().apply { putLong("pair_id", 16384L) })
        screen.requireView().findViewById<View>(R.id.area_edit_slippage).performClick()
        val popup = screen.walletBinding.contentView
        val input = popup.findViewById<EditText>(R.id.et_float)
        input.setText("150")
        // the popup takes at most 100%: the field is set back to 100, and that is what is saved
        assertEquals("100", input.text.toString())
        popup.findViewById<Button>(R.id.btn_confirm).performClick()
        assertEquals(1.0, runBlocking { accountRepo.getCurrentAccount()!!.conf.slippage }, 0.0)
        waitFor("the slippage shown") { screen.tvSlippage.text.toString() == "100.0%" }
    }

    @Test
    fun theTradeTabShowsItsPagesAndTheLiquidityPageListsThePosition() {
        addTenthOfEth()
        val recordApi = Retrofit.Builder().baseUrl(ApiUrl.inUse("https://mobile.dexwallet.example/"))
            .addConverterFactory(TransRecord.converterFactory).build().create(TransRecordApi::class.java)
        val records = TransRecordRepositoryImpl(accountRepo, recordApi, TransRecordMapper(context), tokens, db)
        TradeTestApp.viewModels = mapOf(
            MarketQuotesViewModel::class.java.name to { MarketQuotesViewModel(accountRepo, tokens) },
            FavoriteQuotesViewModel::class.java.name to { FavoriteQuotesViewModel(accountRepo, tokens) },
            SwapViewModel1::class.java.name to {
                SwapViewModel1(context, accountRepo, assets, tokens, common, wallet, emitter, events, records, DefaultTokenProviderFactory())
            },
            LiquidityViewModel1::class.java.name to { LiquidityViewModel1(context, accountRepo, assets, tokens, records, events) },
        )
        TradeTestApp.accountRepo = accountRepo
        val tab = open(TransContainerFragment::class)
        waitFor("the tab") { tab.initialized }
        assertEquals(listOf("Quotes", "Swap", "Liquidity"), (0 until 3).map { tab.tabLayout.getTabAt(it)!!.text.toString() })
        assertEquals(1, tab.viewPager.currentItem)
        runBlocking { tab.showLiquidityPage() }
        assertEquals(2, tab.viewPager.currentItem)
        waitFor("the position") {
            val page = tab.childFragmentManager.fragments.firstOrNull { it is LiquidityFragment }?.view
            page != null && TradeTestApp.rowTexts(page.findViewById<RecyclerView>(R.id.rv_my_liquidity)!!, R.id.tv_lp_token) == listOf("ETH/USDT")
        }
    }
}
