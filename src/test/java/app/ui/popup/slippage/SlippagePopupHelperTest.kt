/*
 * Drives the slippage popup on Robolectric from start to finish. An account is saved into an
 * in-memory Room database through the repository, and the popup built from that repository is
 * shown over a plain activity. A custom value is then typed and confirmed, and the account read
 * back must hold it as a fraction. The dismiss callback passed at creation is counted to prove
 * that confirming closes the popup exactly once.
 */
package app.ui.popup.slippage

import android.view.Gravity
import android.widget.Button
import android.widget.EditText
import android.widget.RadioGroup
import androidx.fragment.app.FragmentActivity
import androidx.room.Room
import app.repository.AccountRepositoryImpl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.meltanor.walletv3.R
import org.meltanor.walletv3.database.Account
import org.meltanor.walletv3.database.AppDatabase
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SlippagePopupHelperTest {
    /**
     * Main-thread queries are allowed because the repository is called from runBlocking on the
     * test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
        .allowMainThreadQueries()
        .build()

    @After
    fun close() = db.close()

    @Test
    fun aTypedSlippageIsSavedOnTheAccountAsAFraction() {
        val repo = AccountRepositoryImpl(db)
        runBlocking {
            repo.saveAccount(
                Account.createAccount(
                    "0x41722a621b64a7d76e3b1e1648d6c78fd7457b50260fd9d158f37c8ffd9ebfb4", 1L, "one", "secret", "0xAbcone", ""
                )
            )
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var dismissed = 0

        val popup = createSlippagePopup(repo, activity) { dismissed++ }
        popup.showAtLocation(activity.window.decorView, Gravity.BOTTOM, 0, 0)
        val view = popup.contentView
        // The saved 0.5% is preselected.
        assertEquals(R.id.rb_2, view.findViewById<RadioGroup>(R.id.rg_float).checkedRadioButtonId)

        view.findViewById<EditText>(R.id.et_float).setText("2.5")
        // Typing a custom value clears the preset radio buttons; -1 is RadioGroup's value for no
        // selection.
        assertEquals(-1, view.findViewById<RadioGroup>(R.id.rg_float).checkedRadioButtonId)
        view.findViewById<Button>(R.id.btn_confirm).performClick()

        // 2.5 typed as a percent is stored as 0.025.
        assertEquals(0.025, runBlocking { repo.getCurrentAccount() }!!.conf.slippage, 1e-12)
        assertFalse(popup.isShowing)
        assertEquals(1, dismissed)
    }
}
