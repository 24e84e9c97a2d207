package app.transfer.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import app.channel.utils.result.Result2
import app.gas.popup.AuthPopupHelperImpl
import app.repository.AssetRepositoryImpl
import app.repository.CommonRepositoryImpl
import app.repository.DefaultTokenProviderFactory
import app.transaction.component.MeltaNorTxWalletImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.meltanor.walletv3.R
import org.meltanor.walletv3.activity.FragmentContainerActivity
import org.meltanor.walletv3.database.Account
import org.meltanor.walletv3.pages.transactions.transfer.TransferL2ViewModel
import org.meltanor.walletv3.pages.transactions.transfer.TransferNftL2ViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.web3j.crypto.Keys
import server.ServerTestBase
import server.idleUntil
import java.math.BigDecimal

/** The layer-2 transfer screen against the stand-in server, the app pointed at it by its settings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TransferTestApp::class)
class TransferL2FragmentTest : ServerTestBase() {

    private fun newViewModel() = TransferL2ViewModel(
        context, AssetRepositoryImpl(db, web3, tokens, service, DefaultTokenProviderFactory()), tokens,
        CommonRepositoryImpl(db, service, upgrade, accountRepo), service, DefaultTokenProviderFactory(), accountRepo,
        MeltaNorTxWalletImpl(accountRepo, web3, service)
    )


    private fun balancesOf(address: String) = runBlocking {
        service.getAccountBalances("v3", 1, address).data!!.balances.tokens.associate { it.id to BigDecimal(it.amount) }
    }

    @Test
    fun theFeeIsChargedInTheChosenFeeToken() {
        val key = server.fundedPrivateKey!!
        runBlocking {
            accountRepo.saveAccount(Account.createAccount(key, 1L, "me", "secret", server.fundedAddress, "sync:" + accountRepo.findAccountStore(key).pubKeyHash))
        }
        val app = context as TransferTestApp
        app.approveHelper = AuthPopupHelperImpl(context, accountRepo)
        app.viewModels = mapOf(TransferL2ViewModel::class.java.name to ::newViewModel)
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        FragmentContainerActivity.start(caller, TransferL2Fragment::class, null)
        val activity = Robolectric.buildActivity(FragmentContainerActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as TransferL2Fragment

        // ZKS (id 2) chosen as the fee token, as the fee token list does
        val zks = (runBlocking { tokens.getToken(1L, 2L) } as Result2.Success).data
        runBlocking { FeeTokenUpdater(fragment.viewModel, zks).update() }
        idleUntil("the form with the ZKS fee") { fragment.viewModel.transferForm.value?.fee?.token == zks }
        val fee = fragment.viewModel.transferForm.value!!.fee.amountDecimal
        val before = balancesOf(server.fundedAddress)

        val to = Keys.toChecksumAddress("0x" + Keys.getAddress(Keys.createEcKeyPair()))
        fragment.etToAddress.setText(to)
        fragment.etAmount.setText("0.25")
        fragment.btnCommit.performClick()
        idleUntil("the confirmation") { fragment.popupWindow.isShowing }
        fragment.confirmView.findViewById<Button>(R.id.btn_confirm).performClick()
        val auth = shadowOf(context).latestPopupWindow
        auth.contentView.findViewById<EditText>(R.id.et_password).setText("secret")
        auth.contentView.findViewById<Button>(R.id.btn_confirm).performClick()
        idleUntil("the transfer") { (balancesOf(to)[0L] ?: BigDecimal.ZERO).signum() > 0 }

        val after = balancesOf(server.fundedAddress)
        assertEquals(0, BigDecimal("0.25").compareTo(balancesOf(to)[0L]))
        assertEquals(0, before[0L]!!.subtract(BigDecimal("0.25")).compareTo(after[0L]))
        assertEquals(0, before[2L]!!.subtract(fee).compareTo(after[2L]))
    }

    @Test
    fun anNftTransferChangesTheNftsOwner() {
        val key = server.fundedPrivateKey!!
        runBlocking {
            accountRepo.saveAccount(Account.createAccount(key, 1L, "me", "secret", server.fundedAddress, "sync:" + accountRepo.findAccountStore(key).pubKeyHash))
        }
        val account = runBlocking { accountRepo.getCurrentAccount()!! }
        val minted = mintNft(account)
        val app = context as TransferTestApp
        app.approveHelper = AuthPopupHelperImpl(context, accountRepo)
        app.viewModels = mapOf(TransferNftL2ViewModel::class.java.name to {
            TransferNftL2ViewModel(context, accountRepo, nftRepo, CommonRepositoryImpl(db, service, upgrade, accountRepo), tokens,
                MeltaNorTxWalletImpl(accountRepo, web3, service), service, AssetRepositoryImpl(db, web3, tokens, service, DefaultTokenProviderFactory()))
        })
        // the host opens on the NFT page when an NFT is chosen, and hands its id on
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        FragmentContainerActivity.start(caller, TransferHostFragment::class, Bundle().apply { putString("selected_nft", minted.globalId.toString()) })
        val activity = Robolectric.buildActivity(FragmentContainerActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as TransferHostFragment
        val fragment = host.nftPage
        idleUntil("the NFT and its fee") {
            fragment.viewModel.transferStatus.value != null &&
                (fragment.viewModel.refreshedBalances.value as? Result2.Success)?.data?.any { it.selected } == true
        }

        fragment.requireView().findViewById<View>(R.id.tv_transfer).performClick()
        val popup = fragment.feeHelper.value
        val to = Keys.toChecksumAddress("0x" + Keys.getAddress(Keys.createEcKeyPair()))
        popup.toAddressEdit.setText(to)
        popup.transferText.performClick()
        val auth = shadowOf(context).latestPopupWindow
        auth.contentView.findViewById<EditText>(R.id.et_password).setText("secret")
        auth.contentView.findViewById<Button>(R.id.btn_confirm).performClick()
        idleUntil("the NFT's new owner") {
            runBlocking { service.getNftInfo("v3", 1, minted.globalId.toString(), "") }.data!!.owner.equals(to, true)
        }
    }
}
