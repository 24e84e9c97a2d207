/*
 * Tests that CommonRepositoryImpl's default-fee LiveData follows the account repository's selected
 * account. It reports Failure while no account is saved, then fetches fees for the new account's
 * address. The observation runs in scope, which close() cancels before it closes the in-memory
 * database. awaitValue drives the main looper until the LiveData meets a given condition.
 */
package app.repository

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.room.Room
import app.callback.UpgradeService
import app.callback.WalletService
import app.channel.utils.result.Result2
import app.errors.MissingAccountError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.meltanor.walletv3.app.data.TransFee
import org.meltanor.walletv3.database.Account
import org.meltanor.walletv3.database.AppDatabase
import org.meltanor.walletv3.network.MeltaNorResponse
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class CommonRepositoryImplTest {
    private lateinit var db: AppDatabase
    /**
     * SupervisorJob keeps one failed child from cancelling the others. close() cancels the whole
     * scope so no collector outlives the database.
     */
    private val scope = CoroutineScope(SupervisorJob())
    private val feeAddresses = mutableListOf<String>()

    private val fee = TransFee("0.1", "0.2", "0.3", "0.4", "0.5", "0.6", "0.7", "0.8", "0.9", "1.0", "1.1")

    /** A server that knows each account's fees. */
    private val service = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WalletService::class.java)) { _, method, args ->
        check(method.name == "getTransFee") { method.name }
        // Only getTransFee passes the check. Its third argument is recorded as the address the
        // fees were requested for.
        feeAddresses += args[2] as String
        MeltaNorResponse(true, fee)
    } as WalletService

    @Before
    fun open() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun close() {
        scope.cancel()
        db.close()
    }

    /**
     * An observer makes the LiveData active. The loop then idles the main looper up to 100 times
     * with 50 ms sleeps (about 5 s). If done never holds, it returns the last value, so the
     * assertion that follows can report it.
     */
    private fun <T> LiveData<T>.awaitValue(done: (T?) -> Boolean): T? {
        if (!hasObservers()) observeForever { }
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(value)) return value
            Thread.sleep(50)
        }
        return value
    }

    @Test
    fun defaultFeeFollowsTheSelectedAccount() {
        val accountRepo = AccountRepositoryImpl(db)
        // The UpgradeService proxy throws on any call, so the fee path must never reach it.
        val repo = CommonRepositoryImpl(db, service, Proxy.newProxyInstance(
            javaClass.classLoader, arrayOf(UpgradeService::class.java)) { _, _, _ -> error("unused") } as UpgradeService, accountRepo)

        val fees = repo.observeDefaultFee(scope)
        val noAccount = fees.awaitValue { it is Result2.Failure }
        assertTrue((noAccount as Result2.Failure).exception is MissingAccountError)

        val account = Account.createAccount(
            "0x41722a621b64a7d76e3b1e1648d6c78fd7457b50260fd9d158f37c8ffd9ebfb4", 1L, "one", "secret", "0xAbcOne", "")
        runBlocking { accountRepo.saveAccount(account) }
        val withAccount = fees.awaitValue { it is Result2.Success<*> }
        assertEquals(Result2.Success(fee), withAccount)
        // Exactly one fee request was made, for the saved address, so the no-account state sent no
        // request.
        assertEquals(listOf("0xAbcOne"), feeAddresses)
    }
}
