/*
 * Checks that WalletCreatorImpl produces 12-word mnemonics and imports mnemonics and private keys
 * to the expected accounts. It also checks that malformed input is refused, either with a Failure
 * or, for a bad checksum, an InvalidParameterException. The account repository is a dynamic proxy
 * that answers only findAccountStore, with a TxSigner built from the call's first argument. Any
 * other call fails its check, with the method name as the message.
 */
package app.chain

import app.channel.utils.result.Result2
import app.repository.AccountRepository
import app.util.bits.TxSigner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.meltanor.walletv3.database.Account
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy
import java.security.InvalidParameterException

@RunWith(RobolectricTestRunner::class)
class WalletCreatorImplTest {
    // The creator asks the account repository only for the layer-2 signer of a key.
    private val accountRepo = Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(AccountRepository::class.java)
    ) { _, method, args ->
        check(method.name == "findAccountStore") { method.name }
        TxSigner(args[0] as String)
    } as AccountRepository

    private val creator: AccountGenerator = WalletCreatorImpl(accountRepo)

    /**
     * A Failure result makes this cast throw, which fails the test.
     */
    private fun Result2<Account>.account() = (this as Result2.Success).data

    @Test
    fun createdMnemonicReimportsToTheSameAccount() {
        val words = creator.generateMnemonic()
        assertEquals(12, words.size)
        // Two generations in a row must give different words.
        assertTrue(creator.generateMnemonic() != words)

        // The same words with a different name and password must lead to the same address.
        val created = creator.createFromMnemonic(1L, "main", "secret", words).account()
        val again = creator.createFromMnemonic(1L, "again", "other", words).account()
        assertEquals(created.address, again.address)
        assertEquals(words.joinToString(" "), created.mnemonics)

        // A key import keeps web3j's lower-case address; a mnemonic gives the EIP-55 checksummed one.
        val byKey = creator.createFromPrivateKey(1L, "key", "secret", created.privateKey).account()
        assertEquals(created.address.lowercase(), byKey.address)
        // The same private key must yield the same changedPubKeyHash by either route.
        assertEquals(created.changedPubKeyHash, byKey.changedPubKeyHash)
    }

    @Test
    fun standardTestMnemonicGivesItsFirstAddress() {
        val words = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about"
        val account = creator.createFromMnemonic(1L, "test", "secret", words.split(" ")).account()
        assertEquals("0x9858EfFD232B4033E47d90003D41EC34EcaEda94", account.address)
        // The hash is sync: followed by 40 lower-case hex digits.
        assertTrue(account.changedPubKeyHash, account.changedPubKeyHash.matches(Regex("sync:[0-9a-f]{40}")))
    }

    @Test
    fun privateKeyImportGivesItsAddress() {
        val key = "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318"
        // The 0x prefix is accepted on input but stored without it, and chain id 56 maps to
        // Chain.BINANCE_MAIN.
        val account = creator.createFromPrivateKey(56L, "key", "secret", "0x$key").account()
        assertEquals("0x2c7536e3605d9c16a7a3d7b1898e529396a65c23", account.address)
        assertEquals(key, account.privateKey)
        assertEquals(Chain.BINANCE_MAIN, account.chain)

        // A too-short key gives a Failure rather than an exception.
        assertTrue(creator.createFromPrivateKey(1L, "bad", "secret", "0x1234") is Result2.Failure)
    }

    @Test
    fun badMnemonicIsRefused() {
        val unknownWord = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon walletx"
        // A word outside the word list gives a Failure.
        assertTrue(creator.createFromMnemonic(1L, "bad", "secret", unknownWord.split(" ")) is Result2.Failure)

        val badChecksum = List(12) { "abandon" }
        // A bad checksum throws InvalidParameterException instead of returning a Failure. The
        // AssertionError raised inside the try is not caught by that catch, so it still fails the
        // test.
        try {
            creator.createFromMnemonic(1L, "bad", "secret", badChecksum)
            throw AssertionError("a mnemonic with a wrong checksum was accepted")
        } catch (expected: InvalidParameterException) {
        }
    }
}
