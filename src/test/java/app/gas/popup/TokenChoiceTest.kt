/*
 * Sends USDT from the funded wallet by clicking through the real screens, once as a layer-2
 * transfer and once as a classic withdrawal. The helpers find views by walking the view tree or by
 * polling the newest showing popup. choose opens a token popup and clicks the row with the given
 * symbol, and send confirms and gives the password. Each test waits until the balances change,
 * then checks that 5 USDT left the funded account and reached a new address.
 */
package app.gas.popup

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.channel.utils.result.Result2
import app.transfer.ui.TransferHostFragment
import app.withdraw.ClassicWithdrawFragment
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.meltanor.walletv3.R
import org.meltanor.walletv3.launchAndFollow
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.web3j.contracts.eip20.generated.ERC20
import org.web3j.crypto.Credentials
import org.web3j.crypto.Keys
import org.web3j.protocol.Web3j
import org.web3j.protocol.http.HttpService
import org.web3j.tx.gas.DefaultGasProvider
import server.ServerTestBase
import server.fragments
import server.idleUntil
import server.started
import java.math.BigInteger

/** USDT chosen through the token popups by clicking, from the launcher with the funded wallet, and sent. */
@RunWith(RobolectricTestRunner::class)
class TokenChoiceTest : ServerTestBase() {
    /**
     * A fresh random address, so it has no balances before the send.
     */
    private val to = Keys.toChecksumAddress("0x" + Keys.getAddress(Keys.createEcKeyPair()))

    /** The funded account stored in the app, then the launcher followed to home. */
    private fun home(): Activity {
        saveFundedAccountInApp()
        return launchAndFollow()
    }

    /** The view with [id] that shows under [root]. */
    private fun shown(root: View, id: Int): View =
        generateSequence(listOf(root)) { level -> level.flatMap { (it as? ViewGroup)?.children?.toList() ?: emptyList() }.ifEmpty { null } }
            .flatten().first { it.id == id && it.isShown }

    private fun popupView(id: Int): View {
        var view: View? = null
        idleUntil("a popup with ${context.resources.getResourceEntryName(id)}") {
            // Only a popup that is still showing counts, so a dismissed earlier popup with the
            // same id is not picked.
            view = shadowOf(context).latestPopupWindow?.takeIf { it.isShowing }?.contentView?.findViewById(id)
            view != null
        }
        return view!!
    }

    /** Clicks [area], then the [symbol] row of the token popup it opens. */
    private fun choose(area: View, symbol: String) {
        area.performClick()
        val list = popupView(R.id.rv_list) as RecyclerView
        // Looked up again on every poll, since the rows may be bound after the list appears.
        fun row() = list.children.firstOrNull { it.findViewById<TextView>(R.id.tv_token).text == symbol }
        idleUntil("$symbol in the token popup") { row() != null }
        row()!!.performClick()
    }

    /** Clicks [button], confirms, and gives the password. */
    private fun send(button: View) {
        button.performClick()
        // The confirmation popup and the password popup both use btn_confirm; each lookup takes
        // the newest showing popup.
        popupView(R.id.btn_confirm).performClick()
        (popupView(R.id.et_password) as EditText).setText("secret")
        popupView(R.id.btn_confirm).performClick()
    }

    private fun layer2Usdt(address: String) =
        runBlocking { service.getAccountBalances("v3", 1, address).data!!.balances.tokens.firstOrNull { it.id == 1L }?.amount }

    @Test
    fun usdtChosenOnTheLayer2TransferIsSent() {
        val home = home()
        shown(home.window.decorView, R.id.iv_add).performClick()
        // The transfer host sits in fragment_container of the activity that the add button
        // started.
        val page = ((started(home) as FragmentActivity).supportFragmentManager.findFragmentById(R.id.fragment_container) as TransferHostFragment).tokenPage

        choose(page.vAreaSelectToken, "USDT")
        // Commit's listener is bound by the form's observer (TransferMetaObserver) once balance and fee are loaded
        idleUntil("the USDT form") { page.viewModel.transferForm.value?.tokenBalance?.token?.symbol == "USDT" }
        page.etToAddress.setText(to)
        page.etAmount.setText("5")
        send(page.btnCommit)

        // The funded account starts with 1000 USDT on layer 2, so any other value means the
        // transfer went through.
        idleUntil("the transfer") { layer2Usdt(server.fundedAddress) != "1000" }
        assertEquals("5", layer2Usdt(to))
        assertEquals("995", layer2Usdt(server.fundedAddress))
    }

    @Test
    fun theClassicWithdrawSendsTheChosenToken() {
        val home = home()
        shown(home.window.decorView, R.id.iv_settings).performClick()
        popupView(R.id.area_withdraw).performClick()
        val activity = started(home) as FragmentActivity
        (shown(activity.window.decorView, R.id.tab) as TabLayout).getTabAt(1)!!.select()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // single fails unless exactly one classic withdraw fragment exists.
        val classic = fragments(activity.supportFragmentManager).filterIsInstance<ClassicWithdrawFragment>().single()

        choose(classic.requireView().findViewById(R.id.area_token_select), "USDT")
        // Withdraw's listener is bound by the form's observer (TokenBindingObserver) once balance and fee are loaded
        idleUntil("the USDT form") { classic.viewModel.submitState.value?.tokenBalance?.token?.symbol == "USDT" }
        classic.etToAddress!!.setText(to)
        classic.etAmount!!.setText("5")
        send(classic.btnWithdraw!!)

        val usdt = (runBlocking { tokens.getToken(1L, 1L) } as Result2.Success).data
        val erc20 = ERC20.load(usdt.address, Web3j.build(HttpService(server.baseUrl)), Credentials.create(server.fundedPrivateKey!!), DefaultGasProvider())
        // The withdrawal arrives on layer 1 as the recipient's ERC-20 balance, read over web3j
        // from the test server.
        idleUntil("the withdrawal") { erc20.balanceOf(to).send().signum() > 0 }
        // The layer-1 balance is in raw token units, so the 5 sent reads as 5_000_000.
        assertEquals(BigInteger.valueOf(5_000_000), erc20.balanceOf(to).send())
        assertEquals("995", layer2Usdt(server.fundedAddress))
    }
}
