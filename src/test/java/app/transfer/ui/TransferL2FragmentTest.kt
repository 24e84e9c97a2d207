/*
 * Runs the layer-2 transfer screens end to end under Robolectric, using the server, service and
 * app component from ServerTestBase. Most tests reach the screens as a user would, starting from
 * the launched home and clicking through to the transfer pages. They use idleUntil to wait both
 * for asynchronous loads and for changes on the server, such as new balances or a new NFT owner.
 * Results are read back from the server through the same service, so the checks do not depend on
 * what the screen displays. The tests cover paying the fee in a chosen token, fetching a failed
 * fee token list again, activity recreation and an NFT transfer.
 */
package app.transfer.ui

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import app.asset.home.AssetL2ContainerFragment
import app.asset.home.AssetL2ERC20Fragment
import app.asset.home.AssetL2NFTFragment
import app.callback.WalletService
import app.channel.utils.result.Result2
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.meltanor.walletv3.R
import org.meltanor.walletv3.appComponent
import org.meltanor.walletv3.launchAndFollow
import org.meltanor.walletv3.pages.transactions.transfer.TransferL2ViewModel
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.web3j.crypto.Keys
import server.started
import server.startedController
import server.ServerTestBase
import server.fragments
import server.idleUntil
import server.screen
import java.io.IOException
import java.math.BigDecimal

/** The layer-2 transfer screens, from the home's layer-2 pages, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class TransferL2FragmentTest : ServerTestBase() {

    /**
     * Returns a map from token id to amount for the address, as the server reports it; the ids 0
     * and 2 used below are its keys.
     */
    private fun balancesOf(address: String) = runBlocking {
        service.getAccountBalances("v3", 1, address).data!!.balances.tokens.associate { it.id to BigDecimal(it.amount) }
    }

    @Test
    fun theFeeIsChargedInTheChosenFeeToken() {
        // Stores the funded account in the app's account repository, so the home opens on an
        // account with balances.
        saveFundedAccount(appComponent().accountRepositoryProvider.get())
        // the home's layer-2 token page: its add button opens the transfer host on the token page
        val home = launchAndFollow()
        val tokens = home.screen<AssetL2ERC20Fragment>()
        // The token page's view is created asynchronously, so its add button can only be clicked
        // once the view exists.
        idleUntil("the token page") { tokens.view != null }
        tokens.requireView().findViewById<View>(R.id.iv_add).performClick()
        // started(home) and screen reach the TransferL2Fragment that the add button opened.
        val fragment = started(home).screen<TransferL2Fragment>()

        // ZKS (id 2) chosen as the fee token, as the fee token list does
        val zks = (runBlocking { appComponent().tokenRepositoryProvider.get().getToken(1L, 2L) } as Result2.Success).data
        // The fee is recomputed asynchronously after the update, so the test waits until the
        // form's fee token is ZKS.
        runBlocking { FeeTokenUpdater(fragment.viewModel, zks).update() }
        idleUntil("the form with the ZKS fee") { fragment.viewModel.transferForm.value?.fee?.token == zks }
        // The ZKS fee is read before the transfer, because this is the amount expected to leave
        // the sender's token 2 balance.
        val fee = fragment.viewModel.transferForm.value!!.fee.amountDecimal
        val before = balancesOf(server.fundedAddress)

        // The new address is freshly generated, so any token 0 it holds afterwards comes from this
        // transfer.
        val to = Keys.toChecksumAddress("0x" + Keys.getAddress(Keys.createEcKeyPair()))
        fragment.etToAddress.setText(to)
        fragment.etAmount.setText("0.25")
        fragment.btnCommit.performClick()
        idleUntil("the confirmation") { fragment.popupWindow.isShowing }
        fragment.confirmView.findViewById<Button>(R.id.btn_confirm).performClick()
        // The password prompt is not a field of the fragment; it is reached as the latest popup
        // window.
        val auth = shadowOf(context).latestPopupWindow
        auth.contentView.findViewById<EditText>(R.id.et_password).setText("secret")
        auth.contentView.findViewById<Button>(R.id.btn_confirm).performClick()
        // Polls the server until the recipient's token 0 balance turns positive, meaning the
        // transfer was processed.
        idleUntil("the transfer") { (balancesOf(to)[0L] ?: BigDecimal.ZERO).signum() > 0 }

        val after = balancesOf(server.fundedAddress)
        assertEquals(0, BigDecimal("0.25").compareTo(balancesOf(to)[0L]))
        // The sender loses exactly the 0.25 sent in token 0, so no fee was taken in token 0.
        assertEquals(0, before[0L]!!.subtract(BigDecimal("0.25")).compareTo(after[0L]))
        // The token 2 balance drops by exactly the fee read earlier, so the fee was charged in
        // ZKS.
        assertEquals(0, before[2L]!!.subtract(fee).compareTo(after[2L]))
    }

    @Test
    fun aFeeTokenListThatFailsOnOpeningIsFetchedAgainUntilTheFormIsReady() {
        saveFundedAccountInApp()
        val app = appComponent()
        // Only the first getFeeTokens call fails. The counter goes from 1 to 0 and that call
        // throws; the next call takes it to -1 and delegates.
        var failures = 1
        // Only getFeeTokens is overridden; every other call goes straight to the shared service.
        val flaky = object : WalletService by service {
            override suspend fun getFeeTokens(apiVersion: String, chainId: Long) =
                if (failures-- > 0) throw IOException("connection reset") else service.getFeeTokens(apiVersion, chainId)
        }
        // The view model is built directly, so that the flaky service feeds only tokensWithPrices.
        val model = TransferL2ViewModel(context, app.assetRepositoryProvider.get(), tokensWithPrices(flaky), app.commonRepositoryProvider.get(),
            service, app.balanceInfoProvider.get(), app.accountRepositoryProvider.get(), app.txComponentExecutorProvider.get())
        // An observer keeps transferForm active, so its sources start loading.
        model.transferForm.observeForever {}
        idleUntil("the form") { model.transferForm.value != null }
        // The counter reaches -1 only after a second call, which proves the list was fetched again
        // after the failure.
        assertEquals(-1, failures)
    }

    @Test
    fun aRecreatedTransferScreenShowsOneHostAndOnePage() {
        saveFundedAccountInApp()
        val home = launchAndFollow()
        val tokens = home.screen<AssetL2ERC20Fragment>()
        idleUntil("the token page") { tokens.view != null }
        tokens.requireView().findViewById<View>(R.id.iv_add).performClick()
        // The transfer activity is recreated, as on a configuration change, after the add button
        // has opened it.
        val transfer = startedController(home).recreate().get() as FragmentActivity
        shadowOf(Looper.getMainLooper()).idle()
        val shown = fragments(transfer.supportFragmentManager)
        // Recreation must leave exactly one host and exactly one layer-2 transfer page, not
        // duplicates.
        assertEquals(1, shown.count { it is TransferHostFragment })
        assertEquals(1, shown.count { it is TransferL2Fragment })
    }

    @Test
    fun anNftTransferChangesTheNftsOwner() {
        saveFundedAccount(appComponent().accountRepositoryProvider.get())
        // The minted NFT's globalId is used at the end to look up its new owner.
        val minted = mintNft(saveFundedAccount())
        // the home's NFT tab: its transfer entry opens the transfer host on the NFT page, where the NFT is chosen
        val home = launchAndFollow()
        // Switching the home pager to item 1 creates the NFT tab, which the next line waits for
        // among the container's child fragments.
        home.findViewById<ViewPager2>(R.id.pager).currentItem = 1
        idleUntil("the NFT tab") { fragments(home.screen<AssetL2ContainerFragment>().childFragmentManager).any { it is AssetL2NFTFragment && it.view != null } }
        home.screen<AssetL2NFTFragment>().requireView().findViewById<View>(R.id.area_transfer).performClick()
        val fragment = started(home).screen<TransferNftL2Fragment>()
        idleUntil("the NFT list") { fragment.rvNfts.adapter!!.itemCount == 1 }
        // The list is measured and laid out by hand, so that a view holder exists at position 0 to
        // be clicked.
        fragment.rvNfts.measure(0, 0)
        fragment.rvNfts.layout(0, 0, 1000, 4000)
        fragment.rvNfts.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // A transfer status and a selected entry among the refreshed balances must both be present
        // before the transfer button is pressed.
        idleUntil("the NFT and its fee") {
            fragment.viewModel.transferStatus.value != null &&
                (fragment.viewModel.refreshedBalances.value as? Result2.Success)?.data?.any { it.selected } == true
        }

        fragment.requireView().findViewById<View>(R.id.tv_transfer).performClick()
        // feeHelper.value is the popup opened by tv_transfer, holding the address field and the
        // transfer button.
        val popup = fragment.feeHelper.value
        val to = Keys.toChecksumAddress("0x" + Keys.getAddress(Keys.createEcKeyPair()))
        popup.toAddressEdit.setText(to)
        popup.transferText.performClick()
        val auth = shadowOf(context).latestPopupWindow
        auth.contentView.findViewById<EditText>(R.id.et_password).setText("secret")
        auth.contentView.findViewById<Button>(R.id.btn_confirm).performClick()
        // Polls the server for the NFT's owner, compared ignoring case because the target address
        // is checksummed.
        idleUntil("the NFT's new owner") {
            runBlocking { service.getNftInfo("v3", 1, minted.globalId.toString(), "") }.data!!.owner.equals(to, true)
        }
    }
}
