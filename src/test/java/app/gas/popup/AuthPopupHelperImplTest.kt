/*
 * Checks AuthPopupHelperImpl's password popup against an account saved in an in-memory Room
 * database. A wrong password keeps the popup open with a toast and no result. The right one closes
 * it, passes true once and calls the dismiss callback once.
 */
package app.gas.popup

import android.os.Looper
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.room.Room
import app.repository.AccountRepositoryImpl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.meltanor.walletv3.R
import org.meltanor.walletv3.database.Account
import org.meltanor.walletv3.database.AppDatabase
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AuthPopupHelperImplTest {
    /**
     * Main-thread queries are allowed because the repository is called straight from the test;
     * each test's database is closed afterwards.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
        .allowMainThreadQueries()
        .build()

    @After
    fun close() = db.close()

    @Test
    fun wrongPasswordIsRefusedAndTheRightOneIsPassedOn() {
        val repo = AccountRepositoryImpl(db)
        val account = runBlocking {
            repo.saveAccount(
                Account.createAccount(
                    "0x41722a621b64a7d76e3b1e1648d6c78fd7457b50260fd9d158f37c8ffd9ebfb4", 1L, "one", "secret", "0xAbcone", ""
                )
            )
            // The saved account is read back as the current account, and its password field is
            // what authenticate is given.
            repo.getCurrentAccount()!!
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val results = mutableListOf<Boolean>()
        var dismissed = 0

        AuthPopupHelperImpl(activity.applicationContext, repo)
            .authenticate(activity, account.password, { results += it }, { dismissed++ })
        // The popup that authenticate opened is the application's latest popup window.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        val password = popup.contentView.findViewById<EditText>(R.id.et_password)
        val confirm = popup.contentView.findViewById<Button>(R.id.btn_confirm)

        password.setText("wrong")
        confirm.performClick()
        // Idling the main looper runs the click's work before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(popup.isShowing)
        assertEquals("Incorrect password", ShadowToast.getTextOfLatestToast())
        // Nothing is passed on for a wrong password.
        assertEquals(emptyList<Boolean>(), results)

        password.setText("secret")
        confirm.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(popup.isShowing)
        assertEquals(listOf(true), results)
        // The dismiss callback runs once, on the successful close.
        assertEquals(1, dismissed)
    }
}
