/*
 * Tests AccountRepositoryImpl against an in-memory Room database that open() builds fresh for each
 * test and close() discards, so no state carries from one test to the next. Each test builds
 * accounts with account(), which varies only the key, the name and the creation time. The tests
 * save, select, remove, re-encrypt and edit tokens and favorites through the repository, then read
 * the results back through getCurrentAccount and getAccounts. The last test uses only the wallet
 * signer and checks its signature by recovering the signing address with web3j.
 */
package app.repository

import android.os.Looper
import androidx.room.Room
import app.chain.Chain
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.meltanor.walletv3.database.Account
import org.meltanor.walletv3.database.AppDatabase
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AccountRepositoryImplTest {
    private lateinit var db: AppDatabase
    private lateinit var repo: AccountRepository

    private val key1 = "0x4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318"
    private val key2 = "0x8da4ef21b864d2cc526dbdb2a120bd2874c36c9d0a1fb7f8c63d7f7a8b41de8f"

    @Before
    fun open() {
        // allowMainThreadQueries stops Room from rejecting queries issued on the test thread,
        // which Robolectric runs as the main thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries()
            .build()
        repo = AccountRepositoryImpl(db)
    }

    @After
    fun close() = db.close()

    /**
     * The creation times set the order: getAccounts lists the accounts oldest first, and after a
     * removal the oldest remaining account becomes selected.
     */
    private fun account(key: String, name: String, createTime: Long) =
        Account.createAccount(key, 1L, name, "secret", "0xAbc$name", "", createTime = createTime)

    @Test
    fun savedAccountBecomesSelectedAndRemovalSelectsTheOldestLeft() = runBlocking {
        assertNull(repo.getCurrentAccount())
        val first = account(key1, "one", 1)
        val second = account(key2, "two", 2)
        repo.saveAccount(first)
        repo.saveAccount(second)
        // The account saved last becomes the selected one, so saving second takes the selection
        // away from first.
        assertEquals("two", repo.getCurrentAccount()!!.name)
        assertEquals(listOf("one", "two"), repo.getAccounts(1L).map { it.name })

        repo.selectAccount(first)
        assertEquals("one", repo.getCurrentAccount()!!.name)
        // Selection is exclusive: selecting first clears second's flag, so exactly one account in
        // chain 1's list is selected.
        assertEquals(listOf(true, false), repo.getAccounts(1L).map { it.selected })

        // Removing first, which is selected, selects second, the only account left. Removing
        // second leaves no current account and no chain.
        repo.removeAccount(repo.getCurrentAccount()!!)
        assertEquals("two", repo.getCurrentAccount()!!.name)
        repo.removeAccount(repo.getCurrentAccount()!!)
        assertNull(repo.getCurrentAccount())
        assertNull(repo.getChain())
        // Observers see the main net when no account is selected.
        val chain = repo.observeChain()
        chain.observeForever { }
        // observeChain posts its value asynchronously. The loop idles the main looper and sleeps
        // 50 ms, up to 40 times (about 2 s), until a value arrives.
        repeat(40) {
            if (chain.value == null) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
        }
        assertEquals(Chain.MAINNET, chain.value)
    }

    @Test
    fun newPasswordReEncryptsTheStoredAccount() = runBlocking {
        val stored = account(key1, "one", 1)
        repo.saveAccount(stored)
        repo.addToken(stored, 42L)
        val current = repo.getCurrentAccount()!!

        // createAccount with a new name and password replaces the stored account instead of adding
        // another. Chain 1's list holds only the reloaded account. It keeps key1, gets a new
        // encryption, and keeps its added token 42.
        val changed = repo.createAccount(current, "renamed", "new secret")
        val reloaded = repo.getCurrentAccount()!!
        assertEquals(listOf(reloaded), repo.getAccounts(1L))
        assertEquals("renamed", reloaded.name)
        assertEquals(key1, reloaded.privateKey)
        assertEquals(changed.encryptedPrivateKey, reloaded.encryptedPrivateKey)
        assert(reloaded.encryptedPrivateKey != stored.encryptedPrivateKey)
        assert(42L in reloaded.addedTokens)
    }

    @Test
    fun tokensAndFavoritesAreAddedOnceAndRemoved() = runBlocking {
        val stored = account(key1, "one", 1)
        repo.saveAccount(stored)
        repo.addFavorite(stored, 7L)
        repo.addFavorite(stored, 7L)
        repo.addToken(stored, 99L)
        assertEquals(listOf(7L), repo.getCurrentAccount()!!.quotesFavorites)
        repo.removeFavorite(stored, 7L)
        repo.removeToken(stored, 99L)
        val account = repo.getCurrentAccount()!!
        assertEquals(emptyList<Long>(), account.quotesFavorites)
        assertEquals(stored.addedTokens, account.addedTokens)
    }

    @Test
    fun walletSignerSignsWithTheAccountKey() {
        val wallet = repo.openWallet(key1)
        // The recovery below treats the hex signature as 65 bytes: r is bytes 0 to 32, s is bytes
        // 32 to 64, and v is byte 64. It checks that the address recovered from them is key1's
        // address.
        val signature = wallet.signPersonalMessage("hello", false)
        val address = org.web3j.crypto.Sign.signedPrefixedMessageToKey(
            "hello".toByteArray(),
            org.web3j.utils.Numeric.hexStringToByteArray(signature.signature).let {
                org.web3j.crypto.Sign.SignatureData(it[64], it.copyOfRange(0, 32), it.copyOfRange(32, 64))
            }
        ).let { org.web3j.crypto.Keys.getAddress(it) }
        assertEquals(org.web3j.crypto.Credentials.create(key1).address, "0x$address")
        // openWallet caches by key, so a second call returns the very same instance.
        assert(repo.openWallet(key1) === wallet)
    }
}
