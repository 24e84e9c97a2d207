package app.ui.account

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import androidx.room.Room
import app.repository.AccountRepositoryImpl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.web3j.crypto.Credentials
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = AccountTestApp::class)
class ImportPrivateKeyFragmentTest {
    private lateinit var db: AppDatabase
    private lateinit var repo: AccountRepositoryImpl
    private val key = "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318"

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

    /** The screen as the import option opens it, with the agreement ticked and [input] typed. */
    private fun importWith(input: String): Pair<FragmentContainerActivity, ImportPrivateKeyFragment> {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        val param = MnemonicParam(1L, "imported", "password1", "", "")
        FragmentContainerActivity.start(caller, ImportPrivateKeyFragment::class, Bundle().apply { putParcelable("param", param) })
        val activity = Robolectric.buildActivity(FragmentContainerActivity::class.java, shadowOf(caller).nextStartedActivity)
            .setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as ImportPrivateKeyFragment
        fragment.cbReadAgreement.isChecked = true
        fragment.etMnemonics.setText(input)
        fragment.btnImportNow.performClick()
        return activity to fragment
    }

    @Test
    fun importingAKeyStoresItsAddress() {
        val (activity, _) = importWith(key)
        // the save runs on the IO dispatcher; wait for it, then let the main thread show the result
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

        assertEquals(Credentials.create(key).address, stored!!.address)
        assertEquals("imported", stored.name)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(true, activity.isFinishing)
    }

    @Test
    fun anInvalidKeyShowsTheError() {
        val (activity, _) = importWith("not a key")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(activity.getString(R.string.please_import_correct_private_key), ShadowToast.getTextOfLatestToast())
        assertNull(runBlocking { repo.getCurrentAccount() })
        assertFalse(activity.isFinishing)
    }
}
