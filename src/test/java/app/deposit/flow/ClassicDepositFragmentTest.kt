/*
 * Runs the token deposit screens end to end against the test server. Each test opens a page from
 * the home's account panel or from a link, fills the amount, and taps through the confirmation and
 * password popups via confirm. It then compares layer-1 balances read over web3j with layer-2
 * balances read from the service. depositPages opens the container, open selects the classic tab
 * and waits on form, and deposit fills the amount before calling confirm. Balances are compared
 * with compareTo so that BigDecimal scale does not matter.
 */
package app.deposit.flow

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import app.chain.Chain
import app.channel.utils.result.Result2
import app.transfer.ui.DepositParams
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.meltanor.walletv3.R
import org.meltanor.walletv3.appComponent
import org.meltanor.walletv3.launchAndFollow
import org.meltanor.walletv3.pages.transactions.deposit.DepositViewModel
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.web3j.contracts.eip20.generated.ERC20
import org.web3j.crypto.Credentials
import org.web3j.crypto.Keys
import org.web3j.protocol.Web3j
import org.web3j.protocol.core.DefaultBlockParameterName
import org.web3j.protocol.http.HttpService
import org.web3j.tx.gas.DefaultGasProvider
import server.started
import server.startedController
import server.fragments
import server.ServerTestBase
import server.idleUntil
import server.screen
import java.math.BigDecimal
import java.math.BigInteger

/** The token deposits (eco, classic, payment link), from the home's account panel or a link, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ClassicDepositFragmentTest : ServerTestBase() {

    /**
     * A fresh JSON-RPC client on the test server's base URL, used for layer-1 balances and
     * contracts.
     */
    private fun web3j() = Web3j.build(HttpService(server.baseUrl))

    private fun layer2(tokenId: Long) = runBlocking {
        // A token the address has no layer-2 balance in counts as zero, so the first deposit of a
        // token can still be measured as a difference.
        service.getAccountBalances("v3", 1, server.fundedAddress).data!!.balances.tokens.firstOrNull { it.id == tokenId }?.let { BigDecimal(it.amount) } ?: BigDecimal.ZERO
    }

    /**
     * Null until depositOutcome holds a Success with DepositParams, which makes it the tests'
     * signal that balance and gas have loaded.
     */
    private fun form(viewModel: DepositViewModel) = (viewModel.depositOutcome.value as? Result2.Success<*>)?.data as? DepositParams

    /** The funded account selected; the home's account panel, its Deposit, then "Deposit tokens": the eco and classic pages. */
    private fun depositPages(): DepositContainerFragment {
        val home = homeWithPanel(R.id.area_deposit)
        // The panel's Deposit opens a popup, and the entry with the deposit_erc20 text is found
        // and clicked in it.
        withText(shadowOf(context).latestPopupWindow.contentView, context.getString(R.string.deposit_erc20)).performClick()
        return started(home).screen()
    }

    /** The classic page (the second tab), its balance and gas loaded. */
    private fun open(): ClassicDepositFragment {
        val pages = depositPages()
        // Tab 1 is the classic page; its view and then its loaded form are awaited before it is
        // returned.
        pages.viewPager.currentItem = 1
        idleUntil("the classic page") { pages.classicFragment.view != null }
        idleUntil("the balance and gas") { form(pages.classicFragment.viewModel) != null }
        return pages.classicFragment
    }

    /** Taps [deposit], confirms ([confirmButton] of the confirmation) and gives the password, then waits until [sent] (else the success popup). */
    private fun confirm(deposit: Button, confirmButton: Button, sent: (() -> Boolean)? = null) {
        deposit.performClick()
        idleUntil("the confirmation") { confirmButton.isShown }
        confirmButton.performClick()
        // Once the confirmation is accepted, the password popup is the newest popup window; it is
        // kept so the next popup can be told apart from it.
        val auth = shadowOf(context).latestPopupWindow
        auth.contentView.findViewById<EditText>(R.id.et_password).setText("secret")
        auth.contentView.findViewById<Button>(R.id.btn_confirm).performClick()
        // Without a sent check, any popup newer than the password popup counts as done.
        idleUntil("the deposit") { sent?.invoke() ?: (shadowOf(context).latestPopupWindow !== auth) }
    }

    private fun deposit(fragment: ClassicDepositFragment, amount: String) {
        fragment.etAmount.setText(amount)
        confirm(fragment.btnDeposit, fragment.confirmView.findViewById(R.id.btn_confirm))
    }

    @Test
    fun anEthDepositMovesTheAmountFromLayer1ToLayer2AndAnAmountAboveTheBalanceIsRefused() {
        val fragment = open()
        fragment.etAmount.setText("11")
        // 11 is more than the funded account holds, so the tap only shows a toast and no
        // confirmation popup opens.
        fragment.btnDeposit.performClick()
        assertEquals(context.getString(R.string.insufficient_balance), ShadowToast.getTextOfLatestToast())
        assertFalse(fragment.popupWindow.isShowing)

        // The token the classic form starts with, whose layer-2 balance is measured.
        val coin = form(fragment.viewModel)!!.balance.balance.token
        val l1Before = web3j().ethGetBalance(server.fundedAddress, DefaultBlockParameterName.LATEST).send().balance
        val l2Before = layer2(coin.id)
        deposit(fragment, "1.5")
        assertEquals(0, layer2(coin.id).subtract(l2Before).compareTo(BigDecimal("1.5")))
        val spent = l1Before - web3j().ethGetBalance(server.fundedAddress, DefaultBlockParameterName.LATEST).send().balance
        // 1.5 ETH is 1500000000000000000 wei; the layer-1 drop must be at least that because gas
        // is paid too.
        assertTrue(spent >= BigInteger("1500000000000000000"))
    }

    @Test
    fun aRecreatedDepositScreenShowsOneTokenPage() {
        val home = homeWithPanel(R.id.area_deposit)
        withText(shadowOf(context).latestPopupWindow.contentView, context.getString(R.string.deposit_erc20)).performClick()
        // Recreating the activity restores its fragments; the count checks that restoring does not
        // add a second container.
        val deposit = startedController(home).recreate().get() as FragmentActivity
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, fragments(deposit.supportFragmentManager).count { it is DepositContainerFragment })
    }

    @Test
    fun anEcoDepositIsAnL1TransferToTheEcoAddressThatTheServerCreditsOnLayer2() {
        // the deposit pages' first tab
        val fragment = depositPages().ecoFragment
        // The eco page is not read through form, so its validationResult turning Success stands
        // for balance and gas being loaded.
        idleUntil("the balance and gas") { fragment.view != null && fragment.viewModel.validationResult.value is Result2.Success }
        val l1Before = web3j().ethGetBalance(server.fundedAddress, DefaultBlockParameterName.LATEST).send().balance
        val l2Before = layer2(0)
        fragment.etAmount.setText("0.1")
        // The eco deposit is a layer-1 transfer that the server credits, so the wait is on the
        // layer-2 balance rising rather than on a popup.
        confirm(fragment.depositButton, fragment.confirmView.findViewById(R.id.btn_confirm)) { layer2(0) > l2Before }
        assertEquals(0, layer2(0).subtract(l2Before).compareTo(BigDecimal("0.1")))
        val spent = l1Before - web3j().ethGetBalance(server.fundedAddress, DefaultBlockParameterName.LATEST).send().balance
        assertTrue(spent >= BigInteger("100000000000000000"))
    }

    @Test
    fun anErc20DepositWithTooSmallAnAllowanceApprovesFirstThenDeposits() {
        val fragment = open()
        val usdt = (runBlocking { appComponent().tokenRepositoryProvider.get().getToken(1L, 1L) } as Result2.Success).data
        val rollup = Chain.MAINNET.info.meltanorContractMain
        val erc20 = ERC20.load(usdt.address, web3j(), Credentials.create(server.fundedPrivateKey!!), DefaultGasProvider())
        // There is no allowance for the rollup contract yet, so the deposit has to send an approve
        // before depositing.
        assertEquals(BigInteger.ZERO, erc20.allowance(server.fundedAddress, rollup).send())
        DepositTokenHandler(fragment).invoke(usdt)
        // the token's balance and its own gas estimate (the load ends after both)
        idleUntil("the USDT form") { form(fragment.viewModel)?.balance?.balance?.token == usdt && fragment.viewModel.isLoading.value == false }
        val l2Before = layer2(usdt.id)
        deposit(fragment, "25")
        // A nonzero allowance afterwards shows that the approve was sent.
        assertTrue(erc20.allowance(server.fundedAddress, rollup).send() > BigInteger.ZERO)
        assertEquals(0, layer2(usdt.id).subtract(l2Before).compareTo(BigDecimal("25")))
    }

    @Test
    fun aPaymentLinkDepositSendsItsAmountToItsAddressOnLayer2() {
        // The address of a new random key, which starts with no layer-2 balance.
        val to = Keys.toChecksumAddress("0x" + Keys.getAddress(Keys.createEcKeyPair()))
        // a payment link, as the launcher gets it
        saveFundedAccount(appComponent().accountRepositoryProvider.get())
        // The link's parameters are encoded into one path value of the launch URI.
        val path = Uri.encode("address=$to&tokenid=0&amount=0.5")
        val fragment = launchAndFollow(Intent(Intent.ACTION_VIEW, Uri.parse("zkspace://app/startapp?appid=customdeposit&path=$path"))).screen<DepositFragment>()
        idleUntil("the balance and gas") { form(fragment.viewModel) != null }
        assertEquals("0.5", fragment.etAmount.text.toString())
        confirm(fragment.depositButton, fragment.confirmView.findViewById(R.id.btn_confirm))
        // The recipient is looked up in lower case.
        val onL2 = runBlocking { service.getAccountBalances("v3", 1, to.lowercase()).data!!.balances.tokens.firstOrNull { it.id == 0L } }
        assertEquals(0, BigDecimal(onL2!!.amount).compareTo(BigDecimal("0.5")))
    }
}
