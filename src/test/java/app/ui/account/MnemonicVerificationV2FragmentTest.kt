package app.ui.account

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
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

    /**
     * Creates a wallet as the user does: the generation screen shows new words, the agreement is
     * ticked and Next opens the verification screen with them. Returns the shown words too.
     */
    private fun verify(): Triple<FragmentContainerActivity, MnemonicVerificationV2Fragment, List<String>> {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        val param = MnemonicParam(1L, "created", "password1", "", "")
        FragmentContainerActivity.start(caller, MnemonicGenerateFragment::class, Bundle().apply { putParcelable("param", param) })
        val generation = Robolectric.buildActivity(FragmentContainerActivity::class.java, shadowOf(caller).nextStartedActivity)
            .setup().get()
        val generate = generation.supportFragmentManager.findFragmentById(R.id.fragment_container) as MnemonicGenerateFragment
        val grid = generation.findViewById<RecyclerView>(R.id.rv_mnemonic)
        grid.measure(0, 0)
        grid.layout(0, 0, 1000, 4000)
        val shown = (0 until grid.adapter!!.itemCount)
            .map { (grid.findViewHolderForAdapterPosition(it) as MnemonicAdapter.TextCardViewHolder).textView.text.toString() }
        generate.cbAgreement.isChecked = true
        generation.findViewById<android.widget.Button>(R.id.btn_next).performClick()

        val activity = Robolectric.buildActivity(FragmentContainerActivity::class.java, shadowOf(generation).nextStartedActivityForResult.intent)
            .setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as MnemonicVerificationV2Fragment
        return Triple(activity, fragment, shown)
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
        val (activity, fragment, words) = verify()
        assertEquals(12, words.size)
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
        // the success notice goes up from the IO thread, and the screen closes a second later
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS)
        }

        assertEquals(derivedAddress(words).lowercase(), stored!!.address.lowercase())
        assertEquals("created", stored.name)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aWrongOrderIsRefused() {
        val (activity, fragment, words) = verify()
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
