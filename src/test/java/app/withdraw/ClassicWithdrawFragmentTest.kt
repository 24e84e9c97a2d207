package app.withdraw

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import app.channel.utils.result.Result2
import app.gas.popup.AuthPopupHelperImpl
import app.repository.AssetRepositoryImpl
import app.repository.CommonRepositoryImpl
import app.repository.DefaultTokenProviderFactory
import app.repository.LayerBalance
import app.transaction.component.MeltaNorTxWalletImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.meltanor.walletv3.R
import org.meltanor.walletv3.activity.FragmentContainerActivity
import org.meltanor.walletv3.database.Account
import org.meltanor.walletv3.pages.transactions.withdraw.WithdrawViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import org.web3j.crypto.Keys
import org.web3j.protocol.Web3j
import org.web3j.protocol.core.DefaultBlockParameterName
import org.web3j.protocol.http.HttpService
import server.ServerTestBase
import server.idleUntil
import java.math.BigDecimal
import java.math.BigInteger

/** The classic withdraw screen against the stand-in server, the app pointed at it by its settings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = WithdrawTestApp::class)
class ClassicWithdrawFragmentTest : ServerTestBase() {

    private val assets = AssetRepositoryImpl(db, web3, tokens, service, DefaultTokenProviderFactory())

    private fun newViewModel() = WithdrawViewModel(
        context, accountRepo, assets, tokens, service, DefaultTokenProviderFactory(),
        CommonRepositoryImpl(db, service, upgrade, accountRepo), MeltaNorTxWalletImpl(accountRepo, web3, service)
    )


    private fun layer2(): LayerBalance = (runBlocking { assets.refreshAccountState() } as Result2.Success).data

    @Test
    fun aWithdrawMovesTheAmountToLayer1AndChargesTheFeeAndAnAmountAboveTheBalanceIsRefused() {
        val key = server.fundedPrivateKey!!
        runBlocking { accountRepo.saveAccount(Account.createAccount(key, 1L, "me", "secret", server.fundedAddress, "sync:" + accountRepo.findAccountStore(key).pubKeyHash)) }
        val app = context as WithdrawTestApp
        app.approveHelper = AuthPopupHelperImpl(context, accountRepo)
        app.viewModels = mapOf(WithdrawViewModel::class.java.name to ::newViewModel)
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        FragmentContainerActivity.start(caller, ClassicWithdrawFragment::class, null)
        val activity = Robolectric.buildActivity(FragmentContainerActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as ClassicWithdrawFragment
        idleUntil("the form") { fragment.viewModel.submitState.value != null }
        val meta = fragment.viewModel.submitState.value!!
        val before = layer2()

        // above the L2 balance: refused with a toast, no confirmation
        val to = Keys.toChecksumAddress("0x" + Keys.getAddress(Keys.createEcKeyPair()))
        fragment.etToAddress!!.setText(to)
        fragment.etAmount!!.setText("2")
        fragment.btnWithdraw!!.performClick()
        idleUntil("the toast") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(context.getString(R.string.insufficient_balance), ShadowToast.getTextOfLatestToast())
        assertFalse(fragment.popupWindow.isShowing)

        fragment.etAmount!!.setText("0.25")
        fragment.btnWithdraw!!.performClick()
        idleUntil("the confirmation") { fragment.popupWindow.isShowing }
        fragment.confirmView.findViewById<Button>(R.id.btn_confirm).performClick()
        val auth = shadowOf(context).latestPopupWindow
        auth.contentView.findViewById<EditText>(R.id.et_password).setText("secret")
        auth.contentView.findViewById<Button>(R.id.btn_confirm).performClick()
        idleUntil("the success popup") { shadowOf(context).latestPopupWindow !== auth }

        val l1 = Web3j.build(HttpService(server.baseUrl)).ethGetBalance(to, DefaultBlockParameterName.LATEST).send().balance
        assertEquals(BigInteger("250000000000000000"), l1)
        val after = layer2()
        val coin = meta.tokenBalance.token
        val fee = meta.fee
        val coinSpent = BigDecimal("0.25").add(if (fee.token.id == coin.id) fee.amountDecimal else BigDecimal.ZERO)
        assertEquals(0, before.getTokenBalance(coin).amountDecimal.subtract(after.getTokenBalance(coin).amountDecimal).compareTo(coinSpent))
        if (fee.token.id != coin.id) {
            assertEquals(0, before.getTokenBalance(fee.token).amountDecimal.subtract(after.getTokenBalance(fee.token).amountDecimal).compareTo(fee.amountDecimal))
        }
        assertEquals(1, fee.amountDecimal.signum())
    }
}
