/*
 * Runs the transaction executor and the token repository against the server that ServerTestBase
 * provides, using its service, tokens, db and server fields. The transfer test builds an account
 * from the server's funded key and sends through MeltaNorTxWalletImpl. It then reads the server's
 * balances back through usdtOf to see what moved.
 */
package app.transaction.component

import app.chain.Web3TransactionService
import app.channel.utils.result.Result2
import app.repository.AccountRepositoryImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.meltanor.walletv3.database.Account
import org.robolectric.RobolectricTestRunner
import org.web3j.crypto.Keys
import server.ServerTestBase
import java.math.BigInteger

/** The transaction engine and the token repository against the stand-in server, the app pointed at it by its settings. */
@RunWith(RobolectricTestRunner::class)
class TxEngineServerTest : ServerTestBase() {
    /**
     * Reads the layer-2 USDT balance (token 1) of an address from the server, as a decimal string.
     */
    private suspend fun usdtOf(address: String) =
        service.getAccountBalances("v3", 1, address).dataOrThrow().balances.tokens.first { it.id == 1L }.amount

    @Test
    fun l2TransferThroughTheExecutorMovesBalancesAndServerErrorsComeBackAsFailure() = runBlocking {
        val accountRepo = AccountRepositoryImpl(db)
        val key = server.fundedPrivateKey!!
        // The last argument joins "sync:" with the pubKeyHash of the account store that the
        // repository derives from key.
        val account = Account.createAccount(key, 1L, "me", "secret", server.fundedAddress,
            "sync:" + accountRepo.findAccountStore(key).pubKeyHash)
        val usdt = (tokens.getToken(1L, 1L) as Result2.Success).data
        val other = "0x" + Keys.getAddress(Keys.createEcKeyPair())
        val executor: TxComponentExecutor = MeltaNorTxWalletImpl(accountRepo, Web3TransactionService(), service)

        // the first transaction sets the account's L2 key (ChangePubKey) and then transfers 2.5 USDT, fee 0.5
        val sent = executor.transfer(TxComponentTransfer(account, usdt, other, BigInteger.valueOf(2_500_000), usdt, BigInteger.valueOf(500_000)))
        // On success, the executor returns a hash starting with 0x.
        assertTrue(sent.toString(), (sent as Result2.Success).data.startsWith("0x"))
        // The funded account held 1000 USDT: 1000 − 2.5 sent − 0.5 fee = 997.
        assertEquals("997", usdtOf(server.fundedAddress))
        assertEquals("2.5", usdtOf(other))

        // more than the balance: the server's refusal is the executor's Failure, and nothing moves
        val tooMuch = executor.transfer(TxComponentTransfer(account, usdt, other, BigInteger.valueOf(5_000_000_000), usdt, BigInteger.valueOf(500_000)))
        val message = (tooMuch as Result2.Failure).exception.message!!
        assertTrue(message, message.contains("insufficient balance"))
        // The refused transfer leaves the balance at 997, so no fee was taken either.
        assertEquals("997", usdtOf(server.fundedAddress))
    }

    @Test
    fun tokenListAndPricesThroughTheTokenRepository() = runBlocking {
        val list = (tokens.getTokenList(1L) as Result2.Success).data
        // The repository keeps the server's order: ETH, USDT, ZKS.
        assertEquals(listOf("ETH", "USDT", "ZKS"), list.map { it.symbol })
        val prices = (tokens.getTokenPrices(1L) as Result2.Success).data.associate { it.symbol to it.price }
        assertEquals("2000", prices["ETH"])
        assertEquals("1", prices["USDT"])
    }
}
