/*
 * Exercises the layer-1 transfer screen, reached from the home's layer-1 page, and checks the
 * results on the chain through a web3j client built on the server's base URL. open leads to the
 * screen, types a recipient, and waits for the balance and the gas estimate. send then types an
 * amount and steps through commit, confirm and password, ending with the success popup's text. The
 * first test sends the coin and then a token chosen through SelectTokenAction, reading each
 * recipient balance back from the chain. The second test checks the two refusal toasts and that no
 * popup is showing.
 */
package app.transfer.ui

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.asset.home.AccountClickListener
import app.asset.home.AssetL1Fragment
import app.channel.utils.result.Result2
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.meltanor.walletv3.R
import org.meltanor.walletv3.appComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.web3j.contracts.eip20.generated.ERC20
import org.web3j.crypto.Credentials
import org.web3j.crypto.Keys
import org.web3j.tx.gas.DefaultGasProvider
import org.web3j.protocol.Web3j
import org.web3j.protocol.core.DefaultBlockParameterName
import org.web3j.protocol.http.HttpService
import server.started
import server.ServerTestBase
import server.idleUntil
import server.screen
import java.math.BigInteger

/** The layer-1 transfer screen, from the home's layer-1 page, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class TransferL1FragmentTest : ServerTestBase() {

    /** The funded account selected, the screen open from the home's layer-1 transfer entry with [to] typed, the gas estimated for it. */
    private fun open(to: String): TransferL1Fragment {
        val home = homeOnLayer1()
        val entry = home.screen<AssetL1Fragment>().requireView().findViewById<View>(R.id.area_transfer)
        // the entry gets its listener only once L1AccountObserver has the stored account
        idleUntil("the transfer entry") { shadowOf(entry).onClickListener is AccountClickListener }
        entry.performClick()
        // started returns the activity the click launched, and screen takes the transfer fragment
        // out of it.
        val fragment = started(home).screen<TransferL1Fragment>()
        idleUntil("the balance") { fragment.viewModel.summary.value != null }
        fragment.etToAddress.setText(to)
        // Both waits poll view model values; this one passes only once the typed address has been
        // validated into a Success that carries the gas settings.
        idleUntil("the gas") { fragment.viewModel.validationResult.value is Result2.Success }
        return fragment
    }

    /** Types [amount], commits, confirms and gives the password, then waits for the success popup. */
    private fun send(fragment: TransferL1Fragment, amount: String) {
        fragment.amountInput.setText(amount)
        fragment.commitButton.performClick()
        // The confirmation view's button is pressed right after commit, with no wait in between.
        fragment.confirmView.findViewById<Button>(R.id.btn_confirm).performClick()
        // The password popup is the latest popup right after confirming; it is kept so the wait
        // below can tell when another popup has replaced it.
        val auth = shadowOf(context).latestPopupWindow
        auth.contentView.findViewById<EditText>(R.id.et_password).setText("secret")
        auth.contentView.findViewById<Button>(R.id.btn_confirm).performClick()
        idleUntil("the success popup") { shadowOf(context).latestPopupWindow !== auth }
        val shown = shadowOf(context).latestPopupWindow.contentView as ViewGroup
        // The success popup is recognised by a direct child TextView whose text equals
        // commit_success; nested views are not searched.
        assertTrue((0 until shown.childCount).any { (shown.getChildAt(it) as? TextView)?.text == context.getString(R.string.commit_success) })
    }

    private fun web3j() = Web3j.build(HttpService(server.baseUrl))

    /**
     * The address of a freshly generated key pair, in checksum case, so each recipient's balance
     * reflects only the transfers made here.
     */
    private fun newAddress() = Keys.toChecksumAddress("0x" + Keys.getAddress(Keys.createEcKeyPair()))

    @Test
    fun ethAndErc20TransfersMoveTheAmountsAndShowSuccess() {
        val to = newAddress()
        val fragment = open(to)
        send(fragment, "1.5")
        // 1.5 of the coin at 18 decimals is 1.5 × 10^18, that is 1,500,000,000,000,000,000 base
        // units.
        assertEquals(BigInteger("1500000000000000000"), web3j().ethGetBalance(to, DefaultBlockParameterName.LATEST).send().balance)

        // the token chosen in the list (USDT, 6 decimals): its balance is loaded and the gas estimated again
        val usdt = (runBlocking { appComponent().tokenRepositoryProvider.get().getToken(1L, 1L) } as Result2.Success).data
        // Invokes the action the token list would run, without opening the list.
        SelectTokenAction(fragment).invoke(usdt)
        idleUntil("the USDT balance") { fragment.viewModel.summary.value?.balance?.token == usdt && fragment.coinLabel.text == "USDT" }
        // a token transfer needs more gas than the coin's 21,000: wait for the new estimate
        idleUntil("the token's gas") {
            (fragment.viewModel.validationResult.value as? Result2.Success)?.data?.gasProvider?.gasLimit?.let { it > BigInteger.valueOf(21_000) } == true
        }
        // The same recipient as the coin transfer now receives the token.
        send(fragment, "25")
        // The credentials and gas provider only satisfy ERC20.load; balanceOf is a read call.
        val erc20 = ERC20.load(usdt.address, web3j(), Credentials.create(server.fundedPrivateKey!!), DefaultGasProvider())
        // 25 at the token's 6 decimals is 25 × 10^6, that is 25,000,000 base units.
        assertEquals(BigInteger.valueOf(25_000_000), erc20.balanceOf(to).send())
    }

    @Test
    fun anInvalidAddressAndAnAmountAboveTheBalanceAreRefused() {
        val fragment = open(newAddress())
        fragment.amountInput.setText("1")
        // A four-digit hex string replaces the valid address, so commit is refused with the
        // address toast.
        fragment.etToAddress.setText("0x1234")
        fragment.commitButton.performClick()
        assertEquals(context.getString(R.string.please_input_correct_address), ShadowToast.getTextOfLatestToast())

        fragment.etToAddress.setText(newAddress())
        // 11 is expected to exceed the loaded balance, so commit gives the balance toast and the
        // confirmation popup stays closed.
        fragment.amountInput.setText("11")
        fragment.commitButton.performClick()
        assertEquals(context.getString(R.string.insufficient_balance), ShadowToast.getTextOfLatestToast())
        assertFalse(fragment.popupWindow.isShowing)
    }
}
