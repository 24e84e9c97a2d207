package org.meltanor.walletv3.pages.nft

import app.channel.utils.result.Result2
import app.nft.ui.nftDetailToggleLike
import app.repository.AssetRepositoryImpl
import app.repository.CommonRepositoryImpl
import app.repository.DefaultTokenProviderFactory
import app.transaction.component.MeltaNorTxWalletImpl
import app.transaction.component.TxComponentNFTExchange
import app.ui.liquidity.dataOrThrow
import app.ui.liquidity.resultOrThrow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.meltanor.walletv3.R
import org.meltanor.walletv3.database.Account
import android.app.Activity
import android.view.ViewGroup
import android.widget.TextView
import app.transaction.detail.RecordFragmentEntryPoint
import app.transaction.detail.TransNftDetailFragment
import app.transaction.view.TransRecordMapper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.gas.popup.ApproveHelper
import app.gas.popup.AuthPopupHelperImpl
import app.nft.attribute.BuyNftDialog
import app.nft.ui.HostCallback
import app.nft.ui.NFTTabRecordItem
import app.nft.ui.ItemEventListener
import app.nft.ui.NFTTabRecordsFragment
import app.nft.ui.NftDetailFragment
import app.nft.ui.NftRecordsFragment
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider
import org.junit.Assert.assertTrue
import android.view.View
import org.meltanor.walletv3.activity.FragmentContainerActivity
import org.meltanor.walletv3.activity.HostTestApp
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.web3j.crypto.Keys
import org.web3j.utils.Numeric
import app.tabs.TxRepositoryImpl
import server.ServerTestBase
import server.idleUntil
import java.math.BigInteger

/** The Hilt components of the NFT detail screens: injection set by each test, view models through hilt-android's factory. */
class NftTestApp : HostTestApp() {
    private val viewModelComponent = object : ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> = viewModels.mapValues { (_, make) -> Provider { make() } }
    }

    override val fragmentComponent: FragmentComponent = object : FragmentComponent, GeneratedComponent, RecordFragmentEntryPoint,
        HostCallback, ItemEventListener, DefaultViewModelFactories.FragmentEntryPoint {
        override fun injectFragment(fragment: TransNftDetailFragment) = inject!!(fragment)
        override fun onHostReady(host: NftRecordsFragment) { host.authPopupHelper = approveHelper!! }
        override fun onEvent(nFTTabRecordsFragment: NFTTabRecordsFragment) {}
        override fun getHiltInternalFactoryFactory() = DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            this@NftTestApp, viewModels.keys, object : ViewModelComponentBuilder {
                override fun savedStateHandle(handle: SavedStateHandle) = this
                override fun build(): ViewModelComponent = viewModelComponent
            })
    }

    companion object {
        /** What the fragment component injects, set by each test. */
        var inject: ((TransNftDetailFragment) -> Unit)? = null
        var approveHelper: ApproveHelper? = null
        var viewModels: Map<String, () -> ViewModel> = emptyMap()
    }
}

/** An NFT's detail (likes), its records tab and a record's detail against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = NftTestApp::class)
class NftDetailServerTest : ServerTestBase() {
    private val assets = AssetRepositoryImpl(db, web3, tokens, service, DefaultTokenProviderFactory())
    private val wallet = MeltaNorTxWalletImpl(accountRepo, web3, service)
    private val events = TxRepositoryImpl()
    private val emitter = events.actions()

    private fun select(key: String, address: String): Account = runBlocking {
        accountRepo.saveAccount(Account.createAccount(key, 1L, "me", "secret", address, "sync:" + accountRepo.findAccountStore(key).pubKeyHash))
        accountRepo.getCurrentAccount()!!
    }

    private val seller = select(server.fundedPrivateKey!!, server.fundedAddress)
    private val listed = runBlocking {
        service.getApprovedNfts("v3", 1L, seller.address, "", -1, "time", "desc", 0, 10).dataOrThrow().data.single()
    }

    private fun newDetailViewModel() = NFTDetailViewModel2(accountRepo, nftRepo, service, tokens, CommonRepositoryImpl(db, service, upgrade, accountRepo),
        assets, wallet, emitter, events)

    private fun detail(): NFTDetailViewModel2 {
        val viewModel = newDetailViewModel()
        viewModel.marketData.observeForever {}
        viewModel.blockNumber.value = listed.globalId
        idleUntil("the NFT") { viewModel.marketData.value is Result2.Success }
        return viewModel
    }

    private fun stars() = runBlocking { service.getNftInfo("v3", 1L, listed.globalId.toString(), seller.address).dataOrThrow().star }

    @Test
    fun aLikeCountsOncePerAccount() {
        val viewModel = detail()
        val nft = (viewModel.marketData.value as Result2.Success).data
        runBlocking {
            nftDetailToggleLike(viewModel, seller, true, nft)
            nftDetailToggleLike(viewModel, seller, true, nft)
        }
        assertEquals(1, stars())

        val other = Keys.createEcKeyPair()
        val otherAccount = select(Numeric.toHexStringNoPrefixZeroPadded(other.privateKey, 64), "0x" + Keys.getAddress(other))
        runBlocking { nftDetailToggleLike(viewModel, otherAccount, true, nft) }
        assertEquals(2, stars())
        runBlocking { nftDetailToggleLike(viewModel, seller, false, nft) }
        assertEquals(1, stars())
    }

    @Test
    fun theRecordsTabListsAPurchaseWithItsPrice() {
        val usdt = runBlocking { tokens.getTokenPrices(1L).dataOrThrow().first { it.id == listed.approvedTokenId }.token }
        runBlocking {
            wallet.exchangeNFT(TxComponentNFTExchange(seller, listed.globalId, listed.creator, listed.owner, usdt,
                usdt.intoAmount(listed.approvedTokenAmount.toBigDecimal()), usdt, usdt.intoAmount(5.toBigDecimal()), BigInteger.ZERO)).resultOrThrow()
        }
        val records = NFTTabRecordsViewModel(context, accountRepo, recordApi, tokens)
        records.recordItems.observeForever {}
        records.selectedTokenId.value = listed.globalId
        idleUntil("the records") { records.recordItems.value is Result2.Success }
        @Suppress("UNCHECKED_CAST")
        val rows = (records.recordItems.value as Result2.Success).data as List<NFTTabRecordItem>
        val buy = rows.single { it.type == context.getString(R.string.buy) }
        assertEquals(true, buy.price.startsWith(listed.approvedTokenAmount + "USDT"))

        // the row's record opens its detail
        NftTestApp.inject = { f ->
            f.accountRepo = accountRepo
            f.tokenRepo = tokens
            f.nftRepo = nftRepo
            f.transViewConverter = TransRecordMapper(context)
        }
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        TransNftDetailFragment.launch(caller, buy.record)
        val activity = Robolectric.buildActivity(FragmentContainerActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as TransNftDetailFragment
        idleUntil("the detail rows") { fragment.container.childCount > 0 }
        val details = (0 until fragment.container.childCount).associate { i ->
            val row = fragment.container.getChildAt(i) as ViewGroup
            row.findViewById<TextView>(R.id.tv_start).text.toString() to row.findViewById<TextView>(R.id.tv_end).text.toString()
        }
        assertEquals(details.toString(), context.getString(R.string.exchange_nft), details[context.getString(R.string.type)])
        assertEquals("L2: " + seller.address.lowercase(), details[context.getString(R.string.receiver)])
    }

    @Test
    fun theDetailScreenShowsAListingWhoseBuyOpensTheDialogAndWhoseLikeStarsIt() {
        NftTestApp.approveHelper = AuthPopupHelperImpl(context, accountRepo)
        NftTestApp.viewModels = mapOf(
            NFTDetailViewModel2::class.java.name to ::newDetailViewModel,
            NFTTabRecordsViewModel::class.java.name to { NFTTabRecordsViewModel(context, accountRepo, recordApi, tokens) })
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        NftRecordsFragment.launch(caller, listed.globalId)
        val activity = Robolectric.buildActivity(FragmentContainerActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as NftDetailFragment
        idleUntil("the NFT") { screen.tvNftName.text.isNotEmpty() }
        assertTrue(screen.tvPrice.text.toString(), screen.tvPrice.text.endsWith("USDT"))
        assertEquals(View.VISIBLE, screen.tvBuy.visibility)

        screen.toolbar.menu.performIdentifierAction(R.id.action_like, 0)
        idleUntil("the like") { stars() == 1 }

        screen.tvBuy.performClick()
        idleUntil("the buy dialog") { screen.childFragmentManager.fragments.any { it is BuyNftDialog } }
    }
}
