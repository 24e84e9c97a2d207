/*
 * Deposits an NFT through the NFT screen opened from the home's account panel. It enters the
 * contract and token id, waits for the confirmation popup to be built, confirms and gives the
 * password. It then reads the owner's layer-2 NFTs from the service and expects exactly that
 * token.
 */
package app.deposit.flow

import android.widget.Button
import android.widget.EditText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.meltanor.walletv3.R
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.web3j.crypto.Hash
import org.web3j.crypto.Keys
import org.web3j.utils.Numeric
import server.started
import server.ServerTestBase
import server.idleUntil
import server.screen
import java.math.BigInteger

/** The NFT deposit screen, from the home's account panel, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class DepositNftFragmentTest : ServerTestBase() {

    @Test
    fun anNftDepositBringsTheNftToLayer2() {
        // the home's account panel, its Deposit, then "Deposit NFT"
        val home = homeWithPanel(R.id.area_deposit)
        withText(shadowOf(context).latestPopupWindow.contentView, context.getString(R.string.deposit_nft)).performClick()
        val fragment = started(home).screen<DepositNftFragment>()

        // the stand-in chain's seeded collection, token 2
        val contract = Keys.toChecksumAddress("0x" + Numeric.toHexStringNoPrefix(Hash.sha3("nft:1".toByteArray())).takeLast(40))
        fragment.etContractAddress.setText(contract)
        fragment.etTokenId.setText("2")
        // confirmPopup stays null until the NFT and its gas have loaded, so it is awaited before
        // tapping Deposit.
        idleUntil("the NFT and its gas") { fragment.confirmPopup != null }
        fragment.btnDeposit.performClick()
        idleUntil("the confirmation") { shadowOf(context).latestPopupWindow?.contentView?.findViewById<Button>(R.id.btn_confirm) != null }
        shadowOf(context).latestPopupWindow.contentView.findViewById<Button>(R.id.btn_confirm).performClick()
        // After the confirmation, the password popup is the newest popup window.
        val auth = shadowOf(context).latestPopupWindow
        auth.contentView.findViewById<EditText>(R.id.et_password).setText("secret")
        auth.contentView.findViewById<Button>(R.id.btn_confirm).performClick()
        idleUntil("the success popup") { shadowOf(context).latestPopupWindow !== auth }

        val onL2 = runBlocking { service.getNftsByOwner("v3", 1, server.fundedAddress, server.fundedAddress, 0, 20) }.data!!.data
        // Contract addresses are compared ignoring case; only token 2 of that contract should be
        // on layer 2.
        assertEquals(listOf(BigInteger.TWO), onL2.filter { it.contractAddress.equals(contract, true) }.map { it.tokenId })
    }
}
