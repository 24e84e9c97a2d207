package app.ui.account

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.widget.Button
import androidx.room.Room
import app.repository.AccountRepositoryImpl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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

@RunWith(RobolectricTestRunner::class)
@Config(application = AccountTestApp::class)
class MnemonicImportFragmentTest {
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

    /** The import option screen, its mnemonic button, then the import screen with [words] typed. */
    private fun importWith(words: String): FragmentContainerActivity {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        FragmentContainerActivity.start(caller, ImportWalletOptionFragment::class,
            Bundle().apply { putParcelable("param", MnemonicParam(1L, "imported", "password1", "", "")) })
        val option = Robolectric.buildActivity(FragmentContainerActivity::class.java, shadowOf(caller).nextStartedActivity)
            .setup().get()
        option.findViewById<Button>(R.id.btn_import_from_mnemonic).performClick()
        val activity = Robolectric.buildActivity(FragmentContainerActivity::class.java, shadowOf(option).nextStartedActivityForResult.intent)
            .setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as MnemonicImportFragment
        fragment.cbReadAgreement.isChecked = true
        fragment.etMnemonics.setText(words)
        fragment.btnImportNow.performClick()
        return activity
    }

    @Test
    fun aMnemonicStoresTheAccountItDerives() {
        importWith("abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about")
        var stored = runBlocking { repo.getCurrentAccount() }
        val deadline = System.currentTimeMillis() + 10_000
        while (stored == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
            stored = runBlocking { repo.getCurrentAccount() }
        }
        // m/44'/60'/0'/0/0 of the BIP39 test mnemonic
        assertEquals("0x9858effd232b4033e47d90003d41ec34ecaeda94", stored!!.address.lowercase())
        assertEquals("imported", stored.name)
    }

    @Test
    fun anUnknownWordIsRefused() {
        val activity = importWith("abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abouts")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(activity.getString(R.string.is_not_valid_mnemonic, "abouts"), ShadowToast.getTextOfLatestToast())
        assertNull(runBlocking { repo.getCurrentAccount() })
    }
}
