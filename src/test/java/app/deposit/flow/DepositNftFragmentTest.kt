package app.deposit.flow

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.Fragment
import app.chain.GasEstimatorImpl
import app.gas.popup.AuthPopupHelperImpl
import app.nft.media.NftMediaParser
import app.nft.media.repository.NftMediaRepositoryImpl
import app.repository.AssetRepositoryImpl
import app.repository.CommonRepositoryImpl
import app.repository.DefaultTokenProviderFactory
import app.repository.NftRepositoryImpl
import app.repository.TransRecordRepositoryImpl
import app.transaction.component.MeltaNorTxWalletImpl
import app.transaction.view.TransRecordMapper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.meltanor.walletv3.R
import org.meltanor.walletv3.activity.FragmentContainerActivity
import org.meltanor.walletv3.database.Account
import org.meltanor.walletv3.pages.transactions.deposit.DepositNftViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.web3j.crypto.Hash
import org.web3j.crypto.Keys
import org.web3j.utils.Numeric
import server.ServerTestBase
import server.idleUntil
import java.math.BigInteger

/** Hosts the NFT deposit page as `DepositContainerFragment2` does (which waits for the eco deposit page, out of the build). */
class NftDepositHost : Fragment(R.layout.fragment_only_container), GasPopupController {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        childFragmentManager.beginTransaction().add(R.id.container, DepositNftFragment(this)).commitNow()
    }
    override fun show() {}
    override fun hide() {}
    override fun isValid() = true
    override fun isShowing() = true
}

/** The NFT deposit screen against the stand-in server, the app pointed at it by its settings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DepositTestApp::class)
class DepositNftFragmentTest : ServerTestBase() {

    private fun newViewModel(): DepositNftViewModel {
        val assets = AssetRepositoryImpl(db, web3, tokens, service, DefaultTokenProviderFactory())
        return DepositNftViewModel(
            context, accountRepo, CommonRepositoryImpl(db, service, upgrade, accountRepo), tokens, DefaultTokenProviderFactory(), assets,
            MeltaNorTxWalletImpl(accountRepo, web3, service), TransRecordRepositoryImpl(accountRepo, recordApi, TransRecordMapper(context), tokens, db),
            NftRepositoryImpl(db, service, NftMediaRepositoryImpl(db, web3, NftMediaParser()), web3, tokens), GasEstimatorImpl(web3)
        )
    }

    @Test
    fun anNftDepositBringsTheNftToLayer2() {
        runBlocking { accountRepo.saveAccount(Account.createAccount(server.fundedPrivateKey!!, 1L, "me", "secret", server.fundedAddress, "")) }
        val app = context as DepositTestApp
        app.approveHelper = AuthPopupHelperImpl(context, accountRepo)
        app.viewModels = mapOf(DepositNftViewModel::class.java.name to ::newViewModel)
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        FragmentContainerActivity.start(caller, NftDepositHost::class, null)
        val activity = Robolectric.buildActivity(FragmentContainerActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as NftDepositHost
        val fragment = host.childFragmentManager.findFragmentById(R.id.container) as DepositNftFragment

        // the stand-in chain's seeded collection, token 2
        val contract = Keys.toChecksumAddress("0x" + Numeric.toHexStringNoPrefix(Hash.sha3("nft:1".toByteArray())).takeLast(40))
        fragment.etContractAddress.setText(contract)
        fragment.etTokenId.setText("2")
        idleUntil("the NFT and its gas") { fragment.confirmPopup != null }
        fragment.btnDeposit.performClick()
        idleUntil("the confirmation") { shadowOf(context).latestPopupWindow?.contentView?.findViewById<Button>(R.id.btn_confirm) != null }
        shadowOf(context).latestPopupWindow.contentView.findViewById<Button>(R.id.btn_confirm).performClick()
        val auth = shadowOf(context).latestPopupWindow
        auth.contentView.findViewById<EditText>(R.id.et_password).setText("secret")
        auth.contentView.findViewById<Button>(R.id.btn_confirm).performClick()
        idleUntil("the success popup") { shadowOf(context).latestPopupWindow !== auth }

        val onL2 = runBlocking { service.getNftsByOwner("v3", 1, server.fundedAddress, server.fundedAddress, 0, 20) }.data!!.data
        assertEquals(listOf(BigInteger.TWO), onL2.filter { it.contractAddress.equals(contract, true) }.map { it.tokenId })
    }
}
