/*
 * Drives the withdraw screens through their real fragments against the server the base class
 * provides, which is also queried over JSON-RPC with web3j. Each test opens the home's account
 * panel on its Withdraw area, fills a form, confirms, types the password into the auth popup and
 * waits for the result popup. Layer 2 balances read through the asset repository before and after
 * show what was charged, and web3j queries show what arrived on layer 1. The NFT test also reads
 * the token's owner from its contract.
 */
package app.withdraw

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import app.channel.utils.result.Result2
import app.repository.LayerBalance
import app.ui.liquidity.dataOrThrow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.meltanor.walletv3.R
import org.meltanor.walletv3.appComponent
import org.web3j.abi.FunctionEncoder
import org.web3j.abi.FunctionReturnDecoder
import org.web3j.abi.TypeReference
import org.web3j.abi.datatypes.Address
import org.web3j.abi.datatypes.Function
import org.web3j.abi.datatypes.generated.Uint256
import org.web3j.protocol.core.methods.request.Transaction
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.web3j.crypto.Keys
import org.web3j.protocol.Web3j
import org.web3j.protocol.core.DefaultBlockParameterName
import org.web3j.protocol.http.HttpService
import server.started
import server.startedController
import server.ServerTestBase
import server.fragments
import server.idleUntil
import server.screen
import java.math.BigDecimal
import java.math.BigInteger

/** The withdraw screens (classic, fast, NFT), from the home's account panel, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ClassicWithdrawFragmentTest : ServerTestBase() {

    /**
     * Refreshes the account state and unwraps it. A failed refresh makes the cast throw, which
     * fails the test.
     */
    private fun layer2(): LayerBalance = (runBlocking { appComponent().assetRepositoryProvider.get().refreshAccountState() } as Result2.Success).data

    /** The funded account selected; the home's account panel, then its Withdraw: the fast and classic pages. */
    private fun withdrawPages(): Erc20WithdrawFragment = started(homeWithPanel(R.id.area_withdraw)).screen()

    /** Types the account password into the auth popup that follows a confirmation and waits for the result popup. */
    private fun authenticate() {
        // At this point the auth popup is the latest popup shown. Once a different popup is the
        // latest, the withdraw has finished.
        val auth = shadowOf(context).latestPopupWindow
        auth.contentView.findViewById<EditText>(R.id.et_password).setText("secret")
        auth.contentView.findViewById<Button>(R.id.btn_confirm).performClick()
        idleUntil("the success popup") { shadowOf(context).latestPopupWindow !== auth }
    }

    /**
     * A freshly generated key gives an address that nothing else in the test has funded, so its
     * layer 1 balance afterwards comes only from this withdraw.
     */
    private fun newAddress() = Keys.toChecksumAddress("0x" + Keys.getAddress(Keys.createEcKeyPair()))

    private fun spent(before: LayerBalance, after: LayerBalance, token: org.meltanor.walletv3.app.data.Token) =
        before.getTokenBalance(token).amountDecimal.subtract(after.getTokenBalance(token).amountDecimal)

    @Test
    fun aWithdrawMovesTheAmountToLayer1AndChargesTheFeeAndAnAmountAboveTheBalanceIsRefused() {
        val pages = withdrawPages()
        // The classic form sits on the second page, and its fragment view exists only after the
        // pager moves there.
        pages.viewPager.currentItem = 1
        idleUntil("the withdraw page") { pages.classicFragment.view != null }
        val fragment = pages.classicFragment
        // A non-null submit state means the form has loaded its token balance and fee. It is kept
        // so the test knows which token pays the fee.
        idleUntil("the form") { fragment.viewModel.submitState.value != null }
        val meta = fragment.viewModel.submitState.value!!
        // Layer 2 balances are taken before any click, so the difference afterwards covers only
        // this withdraw.
        val before = layer2()

        // above the L2 balance: refused with a toast, no confirmation
        val to = newAddress()
        fragment.etToAddress!!.setText(to)
        // 2 is more than the account holds on layer 2, so the click only shows a toast.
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
        // 0.25 of an 18-decimal coin, in wei: 0.25 × 10^18.
        assertEquals(BigInteger("250000000000000000"), l1)
        val after = layer2()
        val coin = meta.tokenBalance.token
        val fee = meta.fee
        // The coin goes down by the amount plus the fee when the fee is paid in the same token.
        // Otherwise the fee comes off the fee token, which is checked below. compareTo is used
        // because BigDecimal equals also compares scale.
        val coinSpent = BigDecimal("0.25").add(if (fee.token.id == coin.id) fee.amountDecimal else BigDecimal.ZERO)
        assertEquals(0, before.getTokenBalance(coin).amountDecimal.subtract(after.getTokenBalance(coin).amountDecimal).compareTo(coinSpent))
        if (fee.token.id != coin.id) {
            assertEquals(0, before.getTokenBalance(fee.token).amountDecimal.subtract(after.getTokenBalance(fee.token).amountDecimal).compareTo(fee.amountDecimal))
        }
        // A zero fee would let the balance checks above pass without proving anything was charged.
        assertEquals(1, fee.amountDecimal.signum())
    }

    @Test
    fun aRecreatedWithdrawScreenShowsOneTokenPage() {
        // Recreating the activity restores its fragments. Exactly one withdraw page must remain,
        // not a restored one plus a newly added one.
        val withdraw = startedController(homeWithPanel(R.id.area_withdraw)).recreate().get() as FragmentActivity
        // Runs the queued main-thread work so the restored fragment transactions are applied
        // before counting.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, fragments(withdraw.supportFragmentManager).count { it is Erc20WithdrawFragment })
    }

    @Test
    fun aFastWithdrawPaysOutOnLayer1AndChargesTheFastWithdrawFee() {
        val pages = withdrawPages()
        // The fast form is the pager's first page and shows without switching.
        val fragment = pages.fastFragment
        idleUntil("the fast withdraw page") { fragment.view != null }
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
        // The expected fee is fetched from the common repository for the funded address,
        // separately from what the form shows.
        val fastFee = runBlocking { appComponent().commonRepositoryProvider.get().getTransFee(1L, server.fundedAddress).dataOrThrow() }.feeFastWithdraw
        val fee = meta.fee
        assertEquals(0, fee.value.compareTo(fastFee))
        val coin = meta.tokenBalance.token
        val after = layer2()
        // The fee token drops by the fee, plus the 0.25 when the withdrawn coin is that same
        // token.
        assertEquals(0, spent(before, after, fee.token).compareTo(fee.amountDecimal.add(if (fee.token.id == coin.id) BigDecimal("0.25") else BigDecimal.ZERO)))
    }

    @Test
    fun anNftWithdrawBringsTheNftToLayer1() {
        // The account is stored and an NFT minted before the screen opens; the list is then
        // expected to hold exactly one item.
        val account = saveFundedAccount()
        val minted = mintNft(account)
        // the withdraw screen's NFT switch, then the NFT tapped in its list
        val pages = withdrawPages()
        pages.requireView().findViewById<View>(R.id.v_area_switch).performClick()
        // The NFT page is looked up in the parent's child fragment manager, not in the pages
        // fragment itself.
        idleUntil("the NFT page") { fragments(pages.requireParentFragment().childFragmentManager).any { it is NftWithdrawFragment && it.view != null } }
        val fragment = pages.requireActivity().screen<NftWithdrawFragment>()
        idleUntil("the NFT list") { fragment.rvNfts.adapter!!.itemCount == 1 }
        // The list is measured and laid out by hand so that the view holder at position 0 exists
        // to be clicked.
        fragment.rvNfts.measure(0, 0)
        fragment.rvNfts.layout(0, 0, 1000, 4000)
        fragment.rvNfts.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Withdraw is pressed only once the fee balance has loaded and the tapped NFT is marked
        // selected.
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

        // ownerOf is sent as an eth_call to the minted contract. The output type is declared again
        // for decoding, since only the input is needed to encode.
        val call = FunctionEncoder.encode(Function("ownerOf", listOf(Uint256(minted.tokenId)), listOf(object : TypeReference<Address>() {})))
        val reply = Web3j.build(HttpService(server.baseUrl)).ethCall(Transaction.createEthCallTransaction(null, minted.contractAddress, call), DefaultBlockParameterName.LATEST).send()
        val owner = FunctionReturnDecoder.decode(reply.value, Function("ownerOf", emptyList(), listOf(object : TypeReference<Address>() {})).outputParameters).single().value as String
        // Compared ignoring case, since a returned address and a stored one may differ only in
        // checksum capitals.
        assertTrue(owner.equals(account.address, true))
        // The NFT must also be gone from the account's layer 2 list.
        assertTrue(runBlocking { service.getNftsByOwner("v3", 1, server.fundedAddress, server.fundedAddress, 0, 20) }.data!!.data.isEmpty())
    }
}
