/*
 * Drives the buy, list and cancel-listing dialogs as a user would and checks the results through
 * the service API. The funded key is saved as the current account at construction. Every dialog
 * then follows the same steps: show it with a market wrapper, wait for its data, click confirm,
 * type the saved password into the popup, and wait for its callback. Ownership, balances and the
 * market listing are read back from the server after each step.
 */
package app.nft.attribute

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.gas.popup.AuthPopupHelperImpl
import app.repository.AssetRepositoryImpl
import app.repository.CommonRepositoryImpl
import app.repository.DefaultTokenProviderFactory
import app.transaction.component.MeltaNorTxWalletImpl
import app.transaction.component.TxComponentTransfer
import app.ui.liquidity.dataOrThrow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.meltanor.walletv3.R
import org.meltanor.walletv3.data.nft.L2NFTMarketWrapperWithAccount
import org.meltanor.walletv3.data.nft.NftL2Info
import org.meltanor.walletv3.database.Account
import org.meltanor.walletv3.web3.data.NftMetaInfo
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import org.web3j.crypto.Keys
import org.web3j.utils.Numeric
import server.ServerTestBase
import server.idleUntil
import java.math.BigDecimal
import java.math.BigInteger

/** The market dialogs (buy, list, cancel listing) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class NftMarketServerTest : ServerTestBase() {
    /**
     * Real repositories and the wallet are built over the base class's database, web3, token and
     * service objects.
     */
    private val assets = AssetRepositoryImpl(db, web3, tokens, service, DefaultTokenProviderFactory())
    private val common = CommonRepositoryImpl(db, service, upgrade, accountRepo)
    private val wallet = MeltaNorTxWalletImpl(accountRepo, web3, service)
    private val auth = AuthPopupHelperImpl(context, accountRepo)
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    /**
     * Saved with password "secret", which `enterPassword` types later; chain id 1 matches every
     * service call in this class.
     */
    private val seller = runBlocking {
        val key = server.fundedPrivateKey!!
        accountRepo.saveAccount(Account.createAccount(key, 1L, "me", "secret", server.fundedAddress, "sync:" + accountRepo.findAccountStore(key).pubKeyHash))
        accountRepo.getCurrentAccount()!!
    }
    private val usdt = runBlocking { tokens.getTokenPrices(1L).dataOrThrow().first { it.symbol == "USDT" } }

    private fun info(globalId: BigInteger): NftL2Info = runBlocking {
        service.getNftInfo(seller.chain.apiVersion, 1L, globalId.toString(), seller.address).dataOrThrow()
    }

    private fun wrapper(globalId: BigInteger) = runBlocking {
        val l2 = info(globalId)
        // A price is attached only when the NFT is listed and a token with its approved id exists;
        // otherwise it stays null.
        val price = tokens.getTokenPrices(1L).dataOrThrow().firstOrNull { l2.isApproved && it.id == l2.approvedTokenId }
        L2NFTMarketWrapperWithAccount(l2, NftMetaInfo(1L, l2.contractAddress, l2.tokenId, null, null, null), price, accountRepo.getCurrentAccount())
    }

    private fun market(): List<NftL2Info> = runBlocking {
        // Reads one page of up to 50 listed NFTs, enough for the single seeded listing plus the
        // test's own.
        service.getApprovedNfts(seller.chain.apiVersion, 1L, seller.address, "", -1, "time", "desc", 0, 50).dataOrThrow().data
    }

    private fun usdtOf(address: String): BigDecimal = runBlocking {
        // `first` throws if the account holds no USDT entry at all.
        BigDecimal(service.getAccountBalances(seller.chain.apiVersion, 1L, address).dataOrThrow().balances.tokens.first { it.id == usdt.id }.amount)
    }

    private fun enterPassword() {
        // Targets the most recent popup window, which is the password prompt opened by the confirm
        // click just before.
        val popup = shadowOf(context).latestPopupWindow
        popup.contentView.findViewById<EditText>(R.id.et_password).setText("secret")
        popup.contentView.findViewById<Button>(R.id.btn_confirm).performClick()
    }

    private fun buy(globalId: BigInteger) {
        var hash: String? = null
        val dialog = BuyNftDialog(auth, assets, wallet, common) { hash = it }
        dialog.showWithWrapper(activity.supportFragmentManager, wrapper(globalId))
        // Confirm is clicked only after the balance text is filled, meaning the dialog has loaded
        // its data.
        idleUntil("the balance") { dialog.view?.findViewById<TextView>(R.id.tv_balance)?.text?.isNotEmpty() == true }
        dialog.requireView().findViewById<TextView>(R.id.tv_confirm).performClick()
        enterPassword()
        idleUntil("the purchase") { hash != null }
    }

    private fun listInUsdt(globalId: BigInteger, price: String) {
        var hash: String? = null
        val dialog = SwapFeeFragment(auth, wallet, service, tokens) { hash = it }
        dialog.show(activity.supportFragmentManager, wrapper(globalId))
        idleUntil("the fee tokens") { dialog.selectedToken != null }
        dialog.tokenText.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // Chooses the fee token by its title, so the menu's order does not matter.
        val item = (0 until menu.menu.size()).map { menu.menu.getItem(it) }.first { it.title == "USDT" }
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(item)
        dialog.priceInput.text = price
        dialog.requireView().findViewById<TextView>(R.id.tv_list).performClick()
        enterPassword()
        idleUntil("the listing") { hash != null }
    }

    /** The seeded listing, bought by the funded account, which then owns an NFT to list. */
    private fun ownListedNft(): BigInteger {
        // `single` fails unless the market holds exactly one listing before the test lists
        // anything.
        val listed = market().single().globalId
        buy(listed)
        // The owner comes back lowercase, so the address is compared lowercased.
        assertEquals(seller.address.lowercase(), info(listed).owner)
        return listed
    }

    @Test
    fun aListingShowsInTheMarketAndABuyerGetsTheNftAndTheSellerThePrice() {
        val nft = ownListedNft()
        listInUsdt(nft, "80")
        val listing = market().single { it.globalId == nft }
        // `compareTo` ignores scale, so "78" and "78.00" both pass. The test expects 78 on the
        // listing for an input price of 80.
        assertEquals(0, BigDecimal(listing.approvedTokenAmount).compareTo(BigDecimal("78")))

        // a second account, funded by the seller on layer 2, buys it
        val key = Keys.createEcKeyPair()
        val buyerAddress = "0x" + Keys.getAddress(key)
        runBlocking {
            wallet.transfer(TxComponentTransfer(seller, usdt.token, buyerAddress, usdt.token.intoAmount(BigDecimal(200)), usdt.token, BigInteger.ZERO)).dataOrThrow()
            // The private key is padded to 64 hex digits with no prefix, the form
            // `findAccountStore` receives here.
            val hex = Numeric.toHexStringNoPrefixZeroPadded(key.privateKey, 64)
            accountRepo.saveAccount(Account.createAccount(hex, 1L, "buyer", "secret", buyerAddress, "sync:" + accountRepo.findAccountStore(hex).pubKeyHash))
        }
        val sellerBefore = usdtOf(seller.address)
        buy(nft)

        // `Keys.getAddress` gives lowercase hex, so this matches the stored owner without
        // `lowercase()`.
        assertEquals(buyerAddress, info(nft).owner)
        assertEquals(0, usdtOf(seller.address).subtract(sellerBefore).compareTo(BigDecimal("78")))
        // 200 funded minus the 78 price gives 122; any other USDT the buyer spent only lowers the
        // balance further.
        assertTrue(usdtOf(buyerAddress) <= BigDecimal(200 - 78))
        assertFalse(market().any { it.globalId == nft })
    }

    @Test
    fun cancellingAListingTakesItOffTheMarket() {
        val nft = ownListedNft()
        listInUsdt(nft, "10")
        assertTrue(market().any { it.globalId == nft })

        var done = false
        val dialog = CancelListNftDialog2(auth, common, assets, tokens, wallet) { done = true }
        dialog.showDialog(activity.supportFragmentManager, wrapper(nft))
        // Confirm waits for the fee text to be filled.
        idleUntil("the fee") { dialog.view?.findViewById<TextView>(R.id.tv_gas)?.text?.isNotEmpty() == true }
        dialog.requireView().findViewById<TextView>(R.id.tv_confirm).performClick()
        enterPassword()
        idleUntil("the cancel") { done }

        assertFalse(market().any { it.globalId == nft })
        // Cancelling removes the listing but leaves the NFT with the seller.
        assertEquals(seller.address.lowercase(), info(nft).owner)
    }
}
