package server

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.room.Room
import app.callback.UpgradeService
import app.callback.WalletService
import app.chain.ChainNetworkInfo
import app.chain.Web3TransactionService
import app.json.JsonConfigRelaxed
import app.network.ApiUrl
import app.channel.utils.result.Result
import app.nft.media.NftMediaParser
import app.nft.media.repository.NftMediaRepositoryImpl
import app.repository.AccountRepository
import app.repository.AccountRepositoryImpl
import app.repository.DefaultTokenProviderFactory
import app.repository.NftRepositoryImpl
import app.repository.TokenDynamicRepositoryImpl
import app.repository.TokenRepositoryImpl
import app.repository.TokenStaticLocalRepository
import app.repository.TokenStaticRemoteRepository
import app.repository.TokenStaticRepositoryImpl
import app.transaction.component.MeltaNorTxWalletImpl
import app.transaction.component.TxComponentNFTMint
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.apache.commons.codec.binary.Base58
import org.junit.After
import org.meltanor.walletv3.appComponent
import org.meltanor.walletv3.data.nft.NFTCollection
import org.meltanor.walletv3.data.nft.NftL2Info
import org.meltanor.walletv3.database.Account
import org.meltanor.walletv3.database.AppDatabase
import org.meltanor.walletv3.R
import org.meltanor.walletv3.launchAndFollow
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.web3j.crypto.Credentials
import org.web3j.crypto.Sign
import org.web3j.utils.Numeric
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.lang.reflect.Proxy
import java.math.BigInteger

/** The fragment of class [F] that this activity shows, at any depth. */
inline fun <reified F : Fragment> Activity.screen(): F = fragments((this as FragmentActivity).supportFragmentManager).filterIsInstance<F>().first()

fun fragments(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

/** A screen test's wiring: the stand-in server, the app pointed at it by its settings, and the repositories on it. */
abstract class ServerTestBase {
    protected val server = StandInServer().start()
    protected val context = RuntimeEnvironment.getApplication()
    protected val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    protected val service: WalletService

    init {
        System.setProperty(ApiUrl.API_URL_PROPERTY, server.baseUrl)
        System.setProperty(ChainNetworkInfo.RPC_URL_PROPERTY, server.baseUrl)
        service = Retrofit.Builder().baseUrl(ApiUrl.inUse("https://mobile.dexwallet.example/"))
            .addConverterFactory(Json { JsonConfigRelaxed.INSTANCE.invoke(this) }.asConverterFactory("application/json".toMediaType()))
            .build().create(WalletService::class.java)
    }

    @After
    fun stop() {
        db.close()
        server.stop()
        // What the app still had in flight fails now and posts its result to the main looper: it is
        // delivered in this test, not in the next one's set-up (where Robolectric has no application yet).
        repeat(3) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
        System.clearProperty(ApiUrl.API_URL_PROPERTY)
        System.clearProperty(ChainNetworkInfo.RPC_URL_PROPERTY)
    }

    /** The token repository on this test's database, with prices from [prices]. */
    protected fun tokensWithPrices(prices: WalletService) = TokenRepositoryImpl(
        TokenStaticRepositoryImpl(TokenStaticLocalRepository(db), TokenStaticRemoteRepository(service), db),
        TokenDynamicRepositoryImpl(prices)
    )
    protected val tokens = tokensWithPrices(service)
    protected val accountRepo = AccountRepositoryImpl(db)
    protected val web3 = Web3TransactionService()
    protected val upgrade = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UpgradeService::class.java)) { _, m, _ -> error(m.name) } as UpgradeService

    protected val nftRepo by lazy { NftRepositoryImpl(db, service, NftMediaRepositoryImpl(db, web3, NftMediaParser()), web3, tokens) }

    /** Mints an L2 NFT for [account] (the selected account) through the transaction engine; returns it as the server lists it. */
    protected fun mintNft(account: Account): NftL2Info {
        val coin = DefaultTokenProviderFactory().create().getNativeToken(account.chainId)
        val cid = Base58().encodeToString(byteArrayOf(0x12, 0x20) + ByteArray(32) { it.toByte() })
        runBlocking { MeltaNorTxWalletImpl(accountRepo, web3, service).mintNFT(TxComponentNFTMint(account, cid, coin, BigInteger.ZERO, null)) }
        return (runBlocking { nftRepo.loadNfts() } as Result.ResultSuccess).data.single().l2Info
    }

    /** The funded account, saved in [accounts] (the first saved account is the selected one); the app's, as its import screen saves it. */
    protected fun saveFundedAccount(accounts: AccountRepository = accountRepo): Account = runBlocking {
        val key = server.fundedPrivateKey!!
        Account.createAccount(key, 1L, "me", "secret", server.fundedAddress, "sync:" + accounts.findAccountStore(key).pubKeyHash)
            .also { accounts.saveAccount(it) }
    }

    /** The funded account, saved in the app (the manifest's application's component). */
    protected fun saveFundedAccountInApp(): Account = saveFundedAccount(appComponent().accountRepositoryProvider.get())

    /** The funded account saved in the app; the home, from the launcher, with its account panel's [entry] tapped. */
    protected fun homeWithPanel(entry: Int): Activity {
        saveFundedAccountInApp()
        return launchAndFollow().also { home ->
            home.findViewById<View>(R.id.iv_settings).performClick()
            shadowOf(context).latestPopupWindow.contentView.findViewById<View>(entry).performClick()
        }
    }

    /** The funded account's home on its layer-1 page, as the account panel's Layer 1 switches it. */
    protected fun homeOnLayer1(): Activity = homeWithPanel(R.id.tv_l1_account).also {
        shadowOf(context).latestPopupWindow.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The view under [root] whose text is [text], after the looper ran. */
    protected fun withText(root: View, text: String): View = shadowOf(Looper.getMainLooper()).idle().let { find(root, text) }

    private fun find(root: View, text: String): View = (root as? ViewGroup)?.let { group ->
        (0 until group.childCount).firstNotNullOfOrNull { runCatching { find(group.getChildAt(it), text) }.getOrNull() }
    } ?: root.takeIf { (it as? TextView)?.text?.toString() == text } ?: error("no view shows $text")

    /** Creates a collection named [name] on the server, signed with [key], the private key of [account]. */
    protected fun createCollection(account: Account, key: String, name: String) = runBlocking {
        val creator = account.address.lowercase()
        val signed = Sign.signPrefixedMessage("Create collection\nAddress: $creator\nName: $name".toByteArray(), Credentials.create(key).ecKeyPair)
        service.saveNftCollection(account.chain.apiVersion, account.chainId, NFTCollection(0, creator, name, null, "made in a test", null, emptyList(), Numeric.toHexString(signed.r + signed.s + signed.v)))
    }
}
