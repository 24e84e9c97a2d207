package app.ui.account

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import app.chain.WalletCreatorImpl
import app.repository.AccountRepositoryImpl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.meltanor.walletv3.R
import org.meltanor.walletv3.activity.FragmentContainerActivity
import org.meltanor.walletv3.database.AppDatabase
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import org.web3j.crypto.Bip32ECKeyPair
import org.web3j.crypto.Credentials
import org.web3j.crypto.MnemonicUtils
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = AccountTestApp::class)
class MnemonicVerificationV2FragmentTest {
    private lateinit var db: AppDatabase
    private lateinit var repo: AccountRepositoryImpl

    @Before
    fun open() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries()
            .build()
        repo = AccountRepositoryImpl(db)
        (RuntimeEnvironment.getApplication() as AccountTestApp).accountRepo = repo
    }

    @After
    fun close() = db.close()

    /** The verification screen for a newly generated mnemonic. */
    private fun verify(words: List<String>): Pair<FragmentContainerActivity, MnemonicVerificationV2Fragment> {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        val param = MnemonicParam(1L, "created", "password1", words.joinToString(" "), "")
        FragmentContainerActivity.start(caller, MnemonicVerificationV2Fragment::class, Bundle().apply { putParcelable("param", param) })
        val activity = Robolectric.buildActivity(FragmentContainerActivity::class.java, shadowOf(caller).nextStartedActivity)
            .setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as MnemonicVerificationV2Fragment
        return activity to fragment
    }

    /** Taps, in the candidate grid, each of [order] in turn, as the user does. */
    private fun tapInOrder(activity: Activity, order: List<String>) {
        val grid = activity.findViewById<RecyclerView>(R.id.rv_mnemonic_backup)
        for (word in order) {
            grid.measure(0, 0)
            grid.layout(0, 0, 1000, 4000)
            val holder = (0 until grid.adapter!!.itemCount)
                .map { grid.findViewHolderForAdapterPosition(it) as MnemonicAdapter2.ViewHolder }
                .first { it.contentView.text == word }
            assertTrue(holder.contentView.performClick())
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun derivedAddress(words: List<String>): String {
        val seed = MnemonicUtils.generateSeed(words.joinToString(" "), "")
        val path = intArrayOf(44 or Bip32ECKeyPair.HARDENED_BIT, 60 or Bip32ECKeyPair.HARDENED_BIT, 0 or Bip32ECKeyPair.HARDENED_BIT, 0, 0)
        return Credentials.create(Bip32ECKeyPair.deriveKeyPair(Bip32ECKeyPair.generateKeyPair(seed), path)).address
    }

    @Test
    fun theShownOrderStoresTheAccountOfTheMnemonic() {
        val words = WalletCreatorImpl(repo).generateMnemonic()
        val (activity, fragment) = verify(words)
        tapInOrder(activity, words)
        assertEquals(words, fragment.mnemonicSelected)
        fragment.btnNextForTest().performClick()

        var stored = runBlocking { repo.getCurrentAccount() }
        val deadline = System.currentTimeMillis() + 10_000
        while (stored == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
            stored = runBlocking { repo.getCurrentAccount() }
        }
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)

        assertEquals(derivedAddress(words).lowercase(), stored!!.address.lowercase())
        assertEquals("created", stored.name)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aWrongOrderIsRefused() {
        val words = WalletCreatorImpl(repo).generateMnemonic()
        val (activity, fragment) = verify(words)
        val swapped = listOf(words[1], words[0]) + words.drop(2)
        tapInOrder(activity, swapped)
        fragment.btnNextForTest().performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(activity.getString(R.string.mnemonic_verify_failed), ShadowToast.getTextOfLatestToast())
        assertNull(runBlocking { repo.getCurrentAccount() })
        assertFalse(activity.isFinishing)
    }

    private fun MnemonicVerificationV2Fragment.btnNextForTest() = requireView().findViewById<android.widget.Button>(R.id.btn_next)
}
