package app.deposit.flow

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.channel.utils.CustomDepositParams
import kotlin.reflect.KClass
import org.web3j.crypto.Keys
import android.widget.Button
import android.widget.EditText
import app.chain.Chain
import app.chain.GasEstimatorImpl
import app.channel.utils.result.Result2
import app.gas.popup.AuthPopupHelperImpl
import app.repository.AssetRepositoryImpl
import app.repository.CommonRepositoryImpl
import app.repository.DefaultTokenProviderFactory
import app.repository.TransRecordRepositoryImpl
import app.transaction.component.MeltaNorTxWalletImpl
import app.transaction.view.TransRecordMapper
import app.transfer.ui.DepositParams
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.meltanor.walletv3.R
import org.meltanor.walletv3.activity.FragmentContainerActivity
import org.meltanor.walletv3.database.Account
import org.meltanor.walletv3.pages.transactions.deposit.DepositViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import org.web3j.contracts.eip20.generated.ERC20
import org.web3j.crypto.Credentials
import org.web3j.protocol.Web3j
import org.web3j.protocol.core.DefaultBlockParameterName
import org.web3j.protocol.http.HttpService
import org.web3j.tx.gas.DefaultGasProvider
import server.ServerTestBase
import server.idleUntil
import java.math.BigDecimal
import java.math.BigInteger

/** The classic deposit screen against the stand-in server, the app pointed at it by its settings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DepositTestApp::class)
class ClassicDepositFragmentTest : ServerTestBase() {

    private fun newViewModel() = DepositViewModel(
        context, accountRepo, GasEstimatorImpl(web3), service, AssetRepositoryImpl(db, web3, tokens, service, DefaultTokenProviderFactory()),
        MeltaNorTxWalletImpl(accountRepo, web3, service), tokens, CommonRepositoryImpl(db, service, upgrade, accountRepo),
        TransRecordRepositoryImpl(accountRepo, recordApi, TransRecordMapper(context), tokens, db), DefaultTokenProviderFactory()
    )

    private fun web3j() = Web3j.build(HttpService(server.baseUrl))

    private fun layer2(tokenId: Long) = runBlocking {
        service.getAccountBalances("v3", 1, server.fundedAddress).data!!.balances.tokens.firstOrNull { it.id == tokenId }?.let { BigDecimal(it.amount) } ?: BigDecimal.ZERO
    }

    private fun form(viewModel: DepositViewModel) = (viewModel.depositOutcome.value as? Result2.Success<*>)?.data as? DepositParams

    /** The funded account selected, the deposit screen [screen] open with [args], its balance and gas loaded. */
    private fun <F : Fragment> open(screen: KClass<F>, args: Bundle? = null, form: (F) -> DepositParams?): F {
        runBlocking { accountRepo.saveAccount(Account.createAccount(server.fundedPrivateKey!!, 1L, "me", "secret", server.fundedAddress, "")) }
        val app = context as DepositTestApp
        app.approveHelper = AuthPopupHelperImpl(context, accountRepo)
        app.viewModels = mapOf(DepositViewModel::class.java.name to ::newViewModel)
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        FragmentContainerActivity.start(caller, screen, args)
        val activity = Robolectric.buildActivity(FragmentContainerActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        @Suppress("UNCHECKED_CAST")
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as F
        idleUntil("the balance and gas") { form(fragment) != null }
        return fragment
    }

    private fun open() = open(ClassicDepositFragment::class) { form(it.viewModel) }

    /** Taps [deposit], confirms ([confirmButton] of the confirmation) and gives the password, then waits for the success popup. */
    private fun confirm(deposit: Button, confirmButton: Button) {
        deposit.performClick()
        confirmButton.performClick()
        val auth = shadowOf(context).latestPopupWindow
        auth.contentView.findViewById<EditText>(R.id.et_password).setText("secret")
        auth.contentView.findViewById<Button>(R.id.btn_confirm).performClick()
        idleUntil("the success popup") { shadowOf(context).latestPopupWindow !== auth }
    }

    private fun deposit(fragment: ClassicDepositFragment, amount: String) {
        fragment.etAmount.setText(amount)
        confirm(fragment.btnDeposit, fragment.confirmView.findViewById(R.id.btn_confirm))
    }

    @Test
    fun anEthDepositMovesTheAmountFromLayer1ToLayer2AndAnAmountAboveTheBalanceIsRefused() {
        val fragment = open()
        fragment.etAmount.setText("11")
        fragment.btnDeposit.performClick()
        assertEquals(context.getString(R.string.insufficient_balance), ShadowToast.getTextOfLatestToast())
        assertFalse(fragment.popupWindow.isShowing)

        val coin = form(fragment.viewModel)!!.balance.balance.token
        val l1Before = web3j().ethGetBalance(server.fundedAddress, DefaultBlockParameterName.LATEST).send().balance
        val l2Before = layer2(coin.id)
        deposit(fragment, "1.5")
        assertEquals(0, layer2(coin.id).subtract(l2Before).compareTo(BigDecimal("1.5")))
        val spent = l1Before - web3j().ethGetBalance(server.fundedAddress, DefaultBlockParameterName.LATEST).send().balance
        assertTrue(spent >= BigInteger("1500000000000000000"))
    }

    @Test
    fun anErc20DepositWithTooSmallAnAllowanceApprovesFirstThenDeposits() {
        val fragment = open()
        val usdt = (runBlocking { tokens.getToken(1L, 1L) } as Result2.Success).data
        val rollup = Chain.MAINNET.info.meltanorContractMain
        val erc20 = ERC20.load(usdt.address, web3j(), Credentials.create(server.fundedPrivateKey!!), DefaultGasProvider())
        assertEquals(BigInteger.ZERO, erc20.allowance(server.fundedAddress, rollup).send())
        DepositTokenHandler(fragment).invoke(usdt)
        // the token's balance and its own gas estimate (the load ends after both)
        idleUntil("the USDT form") { form(fragment.viewModel)?.balance?.balance?.token == usdt && fragment.viewModel.isLoading.value == false }
        val l2Before = layer2(usdt.id)
        deposit(fragment, "25")
        assertTrue(erc20.allowance(server.fundedAddress, rollup).send() > BigInteger.ZERO)
        assertEquals(0, layer2(usdt.id).subtract(l2Before).compareTo(BigDecimal("25")))
    }

    @Test
    fun aPaymentLinkDepositSendsItsAmountToItsAddressOnLayer2() {
        val to = Keys.toChecksumAddress("0x" + Keys.getAddress(Keys.createEcKeyPair()))
        val args = Bundle().apply { putParcelable("navi", CustomDepositParams(to, 0, BigDecimal("0.5"))) }
        val fragment = open(DepositFragment::class, args) { form(it.viewModel) }
        assertEquals("0.5", fragment.etAmount.text.toString())
        confirm(fragment.depositButton, fragment.confirmView.findViewById(R.id.btn_confirm))
        val onL2 = runBlocking { service.getAccountBalances("v3", 1, to.lowercase()).data!!.balances.tokens.firstOrNull { it.id == 0L } }
        assertEquals(0, BigDecimal(onL2!!.amount).compareTo(BigDecimal("0.5")))
    }
}
