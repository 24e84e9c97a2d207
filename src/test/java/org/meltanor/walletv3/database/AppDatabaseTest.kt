/*
 * Saves rows through the DAOs of an in-memory Room database and reads them back: accounts with
 * selection and removal, encrypted private keys, per-chain token caches, layer 1 transfer records
 * and NFT metadata. The last test decodes network models with the project's JSON config instead. A
 * fresh database is built before each test and closed after it, so no test sees another's rows.
 */
package org.meltanor.walletv3.database

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import app.nft.json.NftJsonHolder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.meltanor.walletv3.app.data.LPToken
import org.meltanor.walletv3.app.data.Token
import org.meltanor.walletv3.network.data.PagingData
import org.meltanor.walletv3.utils.AppUpgradeInfo
import org.meltanor.walletv3.web3.data.NftImg
import org.meltanor.walletv3.web3.data.NftImgType
import org.meltanor.walletv3.web3.data.NftMedia
import org.meltanor.walletv3.web3.data.NftMetaInfo
import org.meltanor.walletv3.data.nft.NFTAttribute
import org.robolectric.RobolectricTestRunner
import java.math.BigInteger

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    /**
     * Rebuilt by open before every test and closed by close after it.
     */
    private lateinit var db: AppDatabase

    private val key1 = "0x4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318"
    private val key2 = "0x8da4ef21b864d2cc526dbdb2a120bd2874c36c9d0a1fb7f8c63d7f7a8b41de8f"

    @Before
    fun open() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun close() = db.close()

    /**
     * Each account's address is built from its name, and createTime is set explicitly so the two
     * accounts differ in it.
     */
    private fun account(key: String, name: String, createTime: Long) = Account.createAccount(
        key, 1L, name, "secret", "0xAbc$name", "", createTime = createTime
    )

    @Test
    fun accountsAreStoredSelectedAndRemoved() = runBlocking {
        val dao = db.accountDao
        val first = account(key1, "one", 1)
        // The second account carries a non-default conf to check that it is stored and read back.
        val second = account(key2, "two", 2).copy(conf = AccountConf(feeTokenId = 3, slippage = 0.01))
        dao.addAccount(first, 1)
        dao.addAccount(second, 1)

        // After the two adds, both accounts are listed for chain 1 and the second is returned as
        // the selected one.
        assertEquals(listOf("one", "two"), dao.getAccountsByChain(1).map { it.name })
        val selected = dao.getSelectedAccount(true)!!
        assertEquals("two", selected.name)
        assertEquals(AccountConf(3, 0.01), selected.conf)
        assertEquals(first.addedTokens, dao.getAccountsByChain(1).first().addedTokens)

        // Removing the selected account leaves the first one selected.
        dao.removeAccount(selected)
        assertEquals("one", dao.getSelectedAccount(true)?.name)
        assertEquals(1, dao.getAccountsByChain(1).size)
    }

    @Test
    fun privateKeyDecryptsOnlyWithItsPassword() {
        val stored = account(key1, "one", 1)
        // The key is stored encrypted, and privateKey decrypts it with the account's password.
        assertTrue(stored.encryptedPrivateKey != key1)
        assertEquals(key1, stored.privateKey)
        // toString(16) omits leading zeros and has no 0x prefix. The comparison relies on key1's
        // first hex digit not being 0.
        assertEquals(key1.removePrefix("0x"), stored.credentials.ecKeyPair.privateKey.toString(16))
        // Copying the account with another password makes decryption fail.
        val wrong = runCatching { stored.copy(password = "guess").privateKey }
        assertTrue(wrong.isFailure)
    }

    @Test
    fun tokensAndLpTokensAreCachedPerChain() = runBlocking {
        val dao = db.chainedTokenDao
        val eth = Token(0, "0x0000000000000000000000000000000000000000", 18, "ETH", "eth.png", true)
        val usdt = Token(1, "0xdac17f958d2ee523a2206206994597c13d831ec7", 6, "USDT", "usdt.png", true)
        dao.insertTokens(listOf(ChainedToken.from(1, eth), ChainedToken.from(1, usdt)))
        dao.insertLpToken(ChainedLpToken.from(1, LPToken(9, "0xpair", 18, "ETH-USDT", 0, 1, false)))

        // Cached tokens are found by chain and id with 0 as the last argument. The same lookup
        // with the last argument one second past now returns nothing, and chain 56 holds no
        // tokens.
        assertEquals(listOf(eth, usdt), dao.getTokens(1, listOf(0, 1), 0).sortedBy { it.id }.map { it.toToken() })
        assertNull(dao.getToken(1, 1, System.currentTimeMillis() + 1000))
        assertNull(dao.getToken(56, 1, 0))
        // The LP token cached for chain 1 is found again, and getLpTokens looks it up by its id 9.
        assertEquals(9L, dao.findLpToken(1, 1, 0)?.toLpToken()?.id)
        assertEquals(listOf("ETH-USDT"), dao.getLpTokens(1, listOf(9)).map { it.symbol })
    }

    @Test
    fun transactionRecordsAreReadBackNewestFirst() = runBlocking {
        // 10^20 exceeds Long, so this checks that BigInteger amounts are stored without loss.
        val big = BigInteger.TEN.pow(20)
        db.transRecordDao.insert(L1TransRecord("0xabc", 1, 2, 1, big, "0xh1", 10))
        db.transRecordDao.insert(L1TransRecord("0xabc", 1, 2, 1, BigInteger.ONE, "0xh2", 20))
        db.transRecordDao.insert(L1TransRecord("0xabc", 1, 3, 1, BigInteger.ONE, "0xh3", 30))
        // Only the records built with 2 as their third argument match, newest first by the last
        // argument: 0xh2 at 20 comes before 0xh1 at 10.
        val records = db.transRecordDao.getTransRecords(1, "0xabc", 2) as List<*>
        assertEquals(listOf("0xh2", "0xh1"), records.map { (it as L1TransRecord).txHash })
        assertEquals(big, (records[1] as L1TransRecord).amount)

        // 2^70 also exceeds Long, this time for the NFT token id.
        val tokenId = BigInteger.TWO.pow(70)
        db.nftDao.insert(L1NftTransRecord(1, "0xabc", "0xnft", tokenId, 1, "0xn1", 5))
        db.nftDao.insert(L1NftTransRecord(1, "0xabc", "0xnft", BigInteger.ONE, 2, "0xn2", 6))
        // Only the first NFT record comes back; the second differs in its token id and its fifth
        // argument.
        val nfts = db.nftDao.getNftTransRecords(1, "0xabc") as List<*>
        assertEquals(listOf(tokenId), nfts.map { (it as L1NftTransRecord).tokenId })
    }

    @Test
    fun nftMetaInfoKeepsItsMedia() = runBlocking {
        val media = NftMedia("Cat", "a cat", NftImg(NftImgType.HTTP, "https://img/cat.png"), null,
            listOf(NFTAttribute("color", "grey")))
        val info = NftMetaInfo(1, "0xnft", BigInteger("123"), "Cats", "ipfs://cat", media)
        db.tokenDao.insert(info)
        // The token id is matched by its decimal text, and the media, including the nested image
        // and attributes, comes back equal.
        assertEquals(info, db.tokenDao.getNftMetaInfo(1, "0xnft", "123", 1))
        // The same NFT with 2 as the last argument has no entry.
        assertNull(db.tokenDao.getNftMetaInfo(1, "0xnft", "123", 2))
    }

    @Test
    fun networkModelsDecodeWithTheProjectJsonConfig() {
        val json = NftJsonHolder().json
        val page = json.decodeFromString(
            PagingData.serializer(Token.serializer()),
            """{"pagination":{"total":1},"data":[{"id":1,"address":"0xa","decimals":6,"symbol":"USDT","icon":"i","approved":true,"extra":0}]}"""
        )
        assertEquals(1, page.pagination.total)
        assertEquals("USDT", page.data.single().symbol)
        val upgrade = json.decodeFromString(AppUpgradeInfo.serializer(),
            """{"need":true,"upgrade":{"code":999,"download":"https://d/app.apk","open":true}}""")
        // An upgrade that is needed and has a code and a download link counts as valid.
        assertTrue(upgrade.isValid)
    }
}
