/*
 * Covers creating a wallet, importing one, and changing its password by driving the screens from a
 * fresh launch and then checking what the account repository stored. setUp answers the first-run
 * popup and fills in the name and password, then returns the next activity. verification adds the
 * mnemonic generation step, reading the words from the laid-out grid, and tapInOrder replays words
 * on the verification grid. The import tests reuse setUp with the import option. The password test
 * starts from an already saved account and goes through the settings tab, the account list and the
 * account detail. Expected addresses are derived with web3j from the same words or key the screens
 * were given.
 */
package app.ui.account

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.meltanor.walletv3.R
import org.meltanor.walletv3.appComponent
import org.meltanor.walletv3.launchAndFollow
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.web3j.crypto.Bip32ECKeyPair
import org.web3j.crypto.Credentials
import org.web3j.crypto.MnemonicUtils
import server.started
import server.ServerTestBase
import server.idleUntil
import server.screen

/** Creating, importing and changing the password of a wallet, from the launcher on the manifest's application. */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest : ServerTestBase() {
    /**
     * A getter, so each use fetches the repository from its provider instead of keeping one
     * instance.
     */
    private val accounts get() = appComponent().accountRepositoryProvider.get()

    /**
     * Blocks on the repository; null means no account has been stored yet.
     */
    private fun stored() = runBlocking { accounts.getCurrentAccount() }

    /** A fresh start: the home's create-or-import popup, [option] in it, then the name and password screen filled in. */
    private fun setUp(option: String): Activity {
        val home = launchAndFollow()
        // The popup shows on launch only after the home's startup work, hence the wait.
        idleUntil("the create-or-import popup") { shadowOf(context).latestPopupWindow?.isShowing == true }
        withText(shadowOf(context).latestPopupWindow.contentView, option).performClick()
        val form = started(home)
        form.findViewById<EditText>(R.id.et_name).setText("mine")
        form.findViewById<EditText>(R.id.et_pwd).setText("password1")
        form.findViewById<EditText>(R.id.et_pwd_again).setText("password1")
        form.findViewById<View>(R.id.btn_confirm).performClick()
        // The activity started by the form's confirm: the generation screen after create, the
        // import options after import.
        return started(form)
    }

    /**
     * Measures the list and lays it out in a 1000×4000 box so that adapter positions have bound
     * view holders to find; positions outside the box would have none.
     */
    private fun RecyclerView.laidOut() = apply { measure(0, 0); layout(0, 0, 1000, 4000) }

    /** The generation screen's words, then its Next with the agreement ticked: the verification screen. */
    private fun verification(): Pair<MnemonicVerificationV2Fragment, List<String>> {
        val generation = setUp(context.getString(R.string.create_wallet))
        val grid = generation.findViewById<RecyclerView>(R.id.rv_mnemonic).laidOut()
        // The words are read in adapter order, which the first test treats as the order to verify.
        val words = (0 until grid.adapter!!.itemCount)
            .map { (grid.findViewHolderForAdapterPosition(it) as MnemonicAdapter.TextCardViewHolder).textView.text.toString() }
        // The agreement box is ticked on the fragment directly before Next.
        generation.screen<MnemonicGenerateFragment>().cbAgreement.isChecked = true
        generation.findViewById<Button>(R.id.btn_next).performClick()
        return started(generation).screen<MnemonicVerificationV2Fragment>() to words
    }

    /** Taps each of [order] in the candidate grid, then Next. */
    private fun tapInOrder(fragment: MnemonicVerificationV2Fragment, order: List<String>) {
        val grid = fragment.requireView().findViewById<RecyclerView>(R.id.rv_mnemonic_backup)
        for (word in order) {
            // The grid is laid out again before each search, and the holder taken is the first
            // whose text equals the word, so a repeated word picks its earliest match.
            val holder = (0 until grid.laidOut().adapter!!.itemCount)
                .map { grid.findViewHolderForAdapterPosition(it) as MnemonicAdapter2.ViewHolder }.first { it.contentView.text == word }
            // performClick returns true only when a click listener ran, so a candidate without one
            // fails here.
            assertTrue(holder.contentView.performClick())
            // Idling the main looper lets the work posted by the tap finish before the next word
            // is searched.
            shadowOf(Looper.getMainLooper()).idle()
        }
        fragment.requireView().findViewById<Button>(R.id.btn_next).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aNewWalletVerifiedInTheShownOrderIsStored() {
        val (fragment, words) = verification()
        // The generation screen must show twelve words.
        assertEquals(12, words.size)
        tapInOrder(fragment, words)
        idleUntil("the stored account and the screen closing") { stored() != null && fragment.requireActivity().isFinishing }

        // The words with an empty passphrase and the path m/44'/60'/0'/0/0 rebuild the key the app
        // should store; hardened indices are the index OR'd with HARDENED_BIT.
        val seed = MnemonicUtils.generateSeed(words.joinToString(" "), "")
        val path = intArrayOf(44 or Bip32ECKeyPair.HARDENED_BIT, 60 or Bip32ECKeyPair.HARDENED_BIT, 0 or Bip32ECKeyPair.HARDENED_BIT, 0, 0)
        // The stored address is lowered before comparing, while Credentials.address is lower case.
        assertEquals(Credentials.create(Bip32ECKeyPair.deriveKeyPair(Bip32ECKeyPair.generateKeyPair(seed), path)).address, stored()!!.address.lowercase())
        assertEquals("mine", stored()!!.name)
    }

    @Test
    fun aWrongOrderIsRefused() {
        val (fragment, words) = verification()
        // Swapping only the first two words is enough to fail verification.
        tapInOrder(fragment, listOf(words[1], words[0]) + words.drop(2))
        assertEquals(context.getString(R.string.mnemonic_verify_failed), ShadowToast.getTextOfLatestToast())
        assertNull(stored())
        // A refused verification must leave the screen open and store nothing.
        assertFalse(fragment.requireActivity().isFinishing)
    }

    /** The import option [button], then the import screen with the agreement ticked and [input] imported. */
    private fun import(button: Int, input: String): Activity {
        val option = setUp(context.getString(R.string.import_wallet))
        option.findViewById<View>(button).performClick()
        val screen = started(option)
        screen.findViewById<android.widget.CheckBox>(R.id.cb_read_agreement).isChecked = true
        screen.findViewById<EditText>(R.id.et_mnemonics).setText(input)
        screen.findViewById<View>(R.id.btn_import_now).performClick()
        // Idles the main looper once so the work posted by the import button runs before the
        // caller checks the toast or the stored account.
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    @Test
    fun anImportedMnemonicStoresTheAccountItDerives() {
        import(R.id.btn_import_from_mnemonic, "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about")
        idleUntil("the stored account") { stored() != null }
        // m/44'/60'/0'/0/0 of the BIP39 test mnemonic
        assertEquals("0x9858effd232b4033e47d90003d41ec34ecaeda94", stored()!!.address.lowercase())
        assertEquals("mine", stored()!!.name)
    }

    @Test
    fun aPhraseWithOneWordALineImportsTheSameAccount() {
        import(R.id.btn_import_from_mnemonic, (List(11) { "abandon" } + "about").joinToString("\n"))
        idleUntil("the stored account") { stored() != null }
        assertEquals("0x9858effd232b4033e47d90003d41ec34ecaeda94", stored()!!.address.lowercase())
    }

    @Test
    fun anUnknownWordIsRefused() {
        import(R.id.btn_import_from_mnemonic, "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abouts")
        // The refusal toast formats the word that is not in the word list into its message.
        assertEquals(context.getString(R.string.is_not_valid_mnemonic, "abouts"), ShadowToast.getTextOfLatestToast())
        assertNull(stored())
    }

    @Test
    fun anImportedPrivateKeyStoresItsAddressAndClosesTheScreen() {
        val key = "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318"
        val screen = import(R.id.btn_import_from_private_key, key)
        idleUntil("the stored account and the screen closing") { stored() != null && screen.isFinishing }
        // Here the stored address is compared exactly as web3j gives it for the key, with no
        // change of case.
        assertEquals(Credentials.create(key).address, stored()!!.address)
        // A successful import finishes the screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    fun anInvalidPrivateKeyIsRefused() {
        val screen = import(R.id.btn_import_from_private_key, "not a key")
        assertEquals(context.getString(R.string.please_import_correct_private_key), ShadowToast.getTextOfLatestToast())
        assertNull(stored())
        assertFalse(screen.isFinishing)
    }

    @Test
    fun aWrongOldPasswordIsRefusedAndTheRightOneChangesIt() {
        // The saved account's password is secret, which the password popup and the checks below
        // rely on.
        saveFundedAccount(accounts)
        val home = launchAndFollow() as org.meltanor.walletv3.pages.home.MeltaNorHomeActivity
        home.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.navi_bottom).selectedItemId = R.id.tab_settings
        // Pending transactions are run so the settings page is in place before area_account is
        // looked up.
        home.supportFragmentManager.executePendingTransactions()
        home.findViewById<View>(R.id.area_account).performClick()
        val list = started(home)
        val rows = list.findViewById<RecyclerView>(R.id.rv_accounts)
        // Exactly one row is expected, the account saved above.
        idleUntil("the account row") { rows.childCount == 1 }
        rows.getChildAt(0).performClick()
        val detail = started(list)
        // the password is asked for first
        detail.findViewById<View>(R.id.area_change_password).performClick()
        // The password popup is read straight after the click with no wait, and secret opens the
        // change-password screen.
        val auth = shadowOf(context).latestPopupWindow.contentView
        auth.findViewById<EditText>(R.id.et_password).setText("secret")
        auth.findViewById<View>(R.id.btn_confirm).performClick()
        val screen = started(detail).screen<ChangePasswordFragment>()

        screen.etOriginPwd.setText("not the password")
        screen.etPwd.setText("new password")
        screen.etPwdAgain.setText("new password")
        screen.btnConfirm.performClick()
        // Idling lets the old-password check run before the toast is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(context.getString(R.string.password_incorrect), ShadowToast.getTextOfLatestToast())
        // The refusal leaves the stored password as it was.
        assertEquals("secret", stored()!!.password)
        assertFalse(screen.requireActivity().isFinishing)

        // Only the old password is corrected; the new-password fields keep their text from the
        // refused attempt.
        screen.etOriginPwd.setText("secret")
        screen.btnConfirm.performClick()
        // The stored password is polled because the change is not in place as soon as the click
        // returns.
        idleUntil("the new password stored") { stored()!!.password == "new password" }
    }
}
