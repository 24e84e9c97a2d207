package app.withdraw

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.Fragment
import app.channel.utils.result.Result2
import app.gas.popup.AuthPopupHelperImpl
import app.repository.AssetRepositoryImpl
import app.repository.CommonRepositoryImpl
import app.repository.DefaultTokenProviderFactory
import app.repository.LayerBalance
import app.transaction.component.MeltaNorTxWalletImpl
import app.channel.utils.result.Result
import app.ui.liquidity.dataOrThrow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.meltanor.walletv3.R
import org.meltanor.walletv3.activity.FragmentContainerActivity
import org.meltanor.walletv3.database.Account
import org.meltanor.walletv3.pages.transactions.withdraw.FastWithdrawViewModel
import org.meltanor.walletv3.pages.transactions.withdraw.WithdrawNftViewModel
import org.meltanor.walletv3.pages.transactions.withdraw.WithdrawViewModel
import org.web3j.abi.FunctionEncoder
import org.web3j.abi.FunctionReturnDecoder
import org.web3j.abi.TypeReference
import org.web3j.abi.datatypes.Address
import org.web3j.abi.datatypes.Function
import org.web3j.abi.datatypes.generated.Uint256
import org.web3j.protocol.core.methods.request.Transaction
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

/** The withdraw screens (classic, fast, NFT) against the stand-in server, the app pointed at it by its settings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = WithdrawTestApp::class)
class ClassicWithdrawFragmentTest : ServerTestBase() {

    private val assets = AssetRepositoryImpl(db, web3, tokens, service, DefaultTokenProviderFactory())

    private val common = CommonRepositoryImpl(db, service, upgrade, accountRepo)
    private val wallet = MeltaNorTxWalletImpl(accountRepo, web3, service)

    private fun newViewModel() = WithdrawViewModel(
        context, accountRepo, assets, tokens, service, DefaultTokenProviderFactory(), common, wallet
    )


    private fun layer2(): LayerBalance = (runBlocking { assets.refreshAccountState() } as Result2.Success).data

    private fun saveFundedAccountAndApprover(): Account {
        saveFundedAccount()
        (context as WithdrawTestApp).approveHelper = AuthPopupHelperImpl(context, accountRepo)
        return runBlocking { accountRepo.getCurrentAccount()!! }
    }

    /** Opens [fragment] in FragmentContainerActivity as the app does. */
    private fun <F : Fragment> open(fragment: kotlin.reflect.KClass<F>, args: Bundle? = null): F {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        FragmentContainerActivity.start(caller, fragment, args)
        val activity = Robolectric.buildActivity(FragmentContainerActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        @Suppress("UNCHECKED_CAST")
        return activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as F
    }

    /** Types the account password into the auth popup that follows a confirmation and waits for the result popup. */
    private fun authenticate() {
        val auth = shadowOf(context).latestPopupWindow
        auth.contentView.findViewById<EditText>(R.id.et_password).setText("secret")
        auth.contentView.findViewById<Button>(R.id.btn_confirm).performClick()
        idleUntil("the success popup") { shadowOf(context).latestPopupWindow !== auth }
    }

    private fun newAddress() = Keys.toChecksumAddress("0x" + Keys.getAddress(Keys.createEcKeyPair()))

    private fun spent(before: LayerBalance, after: LayerBalance, token: org.meltanor.walletv3.app.data.Token) =
        before.getTokenBalance(token).amountDecimal.subtract(after.getTokenBalance(token).amountDecimal)

    @Test
    fun aWithdrawMovesTheAmountToLayer1AndChargesTheFeeAndAnAmountAboveTheBalanceIsRefused() {
        saveFundedAccountAndApprover()
        (context as WithdrawTestApp).viewModels = mapOf(WithdrawViewModel::class.java.name to ::newViewModel)
        val fragment = open(ClassicWithdrawFragment::class)
        idleUntil("the form") { fragment.viewModel.submitState.value != null }
        val meta = fragment.viewModel.submitState.value!!
        val before = layer2()

        // above the L2 balance: refused with a toast, no confirmation
        val to = newAddress()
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
        authenticate()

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

    @Test
    fun aFastWithdrawPaysOutOnLayer1AndChargesTheFastWithdrawFee() {
        val account = saveFundedAccountAndApprover()
        (context as WithdrawTestApp).viewModels = mapOf(FastWithdrawViewModel::class.java.name to {
            FastWithdrawViewModel(context, assets, tokens, common, service, DefaultTokenProviderFactory(), accountRepo, wallet)
        })
        val fragment = open(FastWithdrawFragment::class)
        idleUntil("the form") { fragment.viewModel.withdrawInput.value != null }
        val meta = fragment.viewModel.withdrawInput.value!!
        val before = layer2()

        val to = newAddress()
        fragment.etToAddress.setText(to)
        fragment.etAmount.setText("0.25")
        fragment.btnCommit.performClick()
        idleUntil("the confirmation") { fragment.popupWindow.isShowing }
        fragment.confirmView.findViewById<Button>(R.id.btn_confirm).performClick()
        authenticate()

        // the operator pays the amount out on L1; the fee is the fast withdraw's, in the fee token
        val l1 = Web3j.build(HttpService(server.baseUrl)).ethGetBalance(to, DefaultBlockParameterName.LATEST).send().balance
        assertEquals(BigInteger("250000000000000000"), l1)
        val fastFee = runBlocking { common.getTransFee(1L, account.address).dataOrThrow() }.feeFastWithdraw
        val fee = meta.fee
        assertEquals(0, fee.value.compareTo(fastFee))
        val coin = meta.tokenBalance.token
        val after = layer2()
        assertEquals(0, spent(before, after, fee.token).compareTo(fee.amountDecimal.add(if (fee.token.id == coin.id) BigDecimal("0.25") else BigDecimal.ZERO)))
    }

    @Test
    fun anNftWithdrawBringsTheNftToLayer1() {
        val account = saveFundedAccountAndApprover()
        val minted = mintNft(account)
        (context as WithdrawTestApp).viewModels = mapOf(WithdrawNftViewModel::class.java.name to {
            WithdrawNftViewModel(context, accountRepo, nftRepo, common, tokens, wallet, service, assets)
        })
        // opened on the NFT, as the withdraw container does with a selected NFT
        val fragment = open(NftWithdrawFragment::class, Bundle().apply { putString("selected_nft_id", minted.globalId.toString()) })
        idleUntil("the NFT and its fee") {
            fragment.viewModel.feeBalance.value != null &&
                (fragment.viewModel.filteredNftItems.value as? Result2.Success)?.data?.any { it.selected } == true
        }
        fragment.requireView().findViewById<Button>(R.id.tv_withdraw).performClick()
        val popup = fragment.confirmPopup.value
        assertTrue(popup.popupWindow.isShowing)
        // the address is the account's own, to be received on L1
        assertEquals(account.address, popup.toAddressEdit.text.toString())
        popup.transferText.performClick()
        authenticate()

        val call = FunctionEncoder.encode(Function("ownerOf", listOf(Uint256(minted.tokenId)), listOf(object : TypeReference<Address>() {})))
        val reply = Web3j.build(HttpService(server.baseUrl)).ethCall(Transaction.createEthCallTransaction(null, minted.contractAddress, call), DefaultBlockParameterName.LATEST).send()
        val owner = FunctionReturnDecoder.decode(reply.value, Function("ownerOf", emptyList(), listOf(object : TypeReference<Address>() {})).outputParameters).single().value as String
        assertTrue(owner.equals(account.address, true))
        assertTrue((runBlocking { nftRepo.loadNfts() } as Result.ResultSuccess).data.isEmpty())
    }
}
