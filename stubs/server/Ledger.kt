/*
 * Stand-in server (see StandInServer.kt): the in-memory state of one chain, its layer-1 ledger
 * (coins, ERC20 and ERC721 contracts, the rollup contract's escrow, receipts) and its layer-2
 * ledger (accounts, balances, pools, NFTs, collections, profiles, records).
 */
package server

import app.chain.Chain
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.web3j.crypto.Hash
import org.web3j.utils.Numeric
import java.math.BigDecimal
import java.math.BigInteger
import java.math.MathContext
import java.util.UUID

/** A failed request: the code and message go back in the response's error part. */
class ApiError(val code: Int, message: String) : Exception(message)

const val BAD_REQUEST = 1001
const val NOT_FOUND = 1002
const val BAD_NONCE = 2001
const val NO_FUNDS = 2002
const val BAD_SIGNATURE = 2003
const val SLIPPAGE = 2004

fun fail(code: Int, message: String): Nothing = throw ApiError(code, message)

/** A lower-case address made from a label, for the contracts and pairs this server invents. */
fun labelAddress(label: String): String =
    "0x" + Numeric.toHexStringNoPrefix(Hash.sha3(label.toByteArray())).takeLast(40)

fun decimal(amount: BigInteger, decimals: Int): String =
    BigDecimal(amount, decimals).stripTrailingZeros().toPlainString()

class Token(val id: Long, val symbol: String, val decimals: Int, val address: String)

/** A constant-product pool; its liquidity token has the pool's id and 18 decimals. */
class Pool(val id: Long, val address: String, val a: Token, val b: Token) {
    var reserveA: BigInteger = BigInteger.ZERO
    var reserveB: BigInteger = BigInteger.ZERO
    var supply: BigInteger = BigInteger.ZERO
    var openRate: BigDecimal = BigDecimal.ZERO
    /** Swaps as (time in seconds, USD value), for the 24-hour volume. */
    val trades = mutableListOf<Pair<Long, BigDecimal>>()

    /** The first liquidity: the geometric mean of the two amounts in whole tokens, with 18 decimals. */
    fun initialLiquidity(amountA: BigInteger, amountB: BigInteger): BigInteger =
        (amountA * amountB * BigInteger.TEN.pow(maxOf(0, 36 - a.decimals - b.decimals))).sqrt()

    /** How much of token b one token a buys. */
    fun rate(): BigDecimal =
        if (reserveA.signum() == 0) BigDecimal.ZERO
        else BigDecimal(reserveB, b.decimals).divide(BigDecimal(reserveA, a.decimals), MathContext.DECIMAL64)
}

class L2Account(val id: Int, val address: String) {
    var nonce = 0
    var pubKeyHash = ""
    var seqId = 0L
    /** Token and pool-token balances in base units, by id. */
    val balances = sortedMapOf<Long, BigInteger>()
    fun balance(id: Long): BigInteger = balances[id] ?: BigInteger.ZERO
}

class Nft(
    val globalId: Long, val seqId: Long, val creator: String, val uri: String,
    val contract: String, val tokenId: BigInteger, var owner: String, val minted: Boolean,
    val createdAt: Long, val collection: String?
) {
    var approvedToken = 0L
    var approvedAmount: BigInteger = BigInteger.ZERO
    val stars = mutableSetOf<String>()
    val listed get() = approvedAmount.signum() > 0
}

class Collection(
    val id: Long, val uuid: String, val creator: String, var name: String, var logo: String?,
    var description: String?, var banner: String?, var links: kotlinx.serialization.json.JsonArray,
    var signature: String, val createdAt: Long
)

class Profile(
    var name: String = "", var avatar: String = "", var background: String = "",
    var profile: String = "", var homepage: String = ""
)

class Erc20(val token: Token) {
    val balances = mutableMapOf<String, BigInteger>()
    val allowances = mutableMapOf<Pair<String, String>, BigInteger>()
    fun balance(owner: String): BigInteger = balances[owner] ?: BigInteger.ZERO
    fun allowance(owner: String, spender: String): BigInteger = allowances[owner to spender] ?: BigInteger.ZERO
}

class Erc721(val address: String, val name: String) {
    val owners = mutableMapOf<BigInteger, String>()
    val uris = mutableMapOf<BigInteger, String>()
    val operators = mutableSetOf<Pair<String, String>>()
}

class ChainLedger(val chain: Chain, private val ipfs: IpfsStore) {
    val chainId = chain.chainId
    val l2ChainId = chain.info.meltanorL2ChainId
    val rollup: String = chain.info.meltanorContractMain.lowercase()
    /** The eco deposit address: an L1 transfer to it is credited to the sender on L2. */
    val eco: String = chain.info.ecoL1Address.lowercase()
    /** Receives L2 fees, owns the seeded pools and NFTs, pays out fast withdrawals; the market's fee address. */
    val operator: String = chain.info.fastWithdrawOfficialAddress.lowercase().ifEmpty { labelAddress("operator:$chainId") }
    val nftFactory = labelAddress("l2-nft-factory:$chainId")

    /**
     * Both fees are fixed here, unlike a layer-1 node, whose base fee rises and falls from block
     * to block with how full the blocks are.
     */
    val baseFee: BigInteger = BigInteger.valueOf(1_000_000_000L)
    val tip: BigInteger = BigInteger.valueOf(2_000_000_000L)

    // layer 1
    var block = 1000L
    val coins = mutableMapOf<String, BigInteger>()
    val nonces = mutableMapOf<String, Long>()
    val erc20 = mutableMapOf<String, Erc20>()
    val erc721 = mutableMapOf<String, Erc721>()
    val receipts = mutableMapOf<String, JsonObject>()

    // layer 2
    var l2Block = 1L
    val tokens = mutableListOf<Token>()
    val pools = mutableListOf<Pool>()
    val accounts = mutableMapOf<String, L2Account>()
    val accountsById = mutableMapOf<Int, L2Account>()
    val nfts = sortedMapOf<Long, Nft>()
    val collections = mutableListOf<Collection>()
    val profiles = mutableMapOf<String, Profile>()
    val reports = mutableListOf<JsonObject>()
    val records = mutableListOf<JsonObject>()
    private var nextGlobalId = 2L

    fun coin(address: String): BigInteger = coins[address] ?: BigInteger.ZERO
    fun nonce(address: String): Long = nonces[address] ?: 0L

    fun token(id: Long): Token = tokens.firstOrNull { it.id == id } ?: fail(NOT_FOUND, "unknown token $id")
    fun pool(address: String): Pool = pools.firstOrNull { it.address == address.lowercase() } ?: fail(NOT_FOUND, "unknown pair $address")
    val usdt get() = tokens.first { it.symbol == "USDT" }

    fun account(address: String): L2Account = accounts.getOrPut(address.lowercase()) {
        L2Account(accounts.size + 1, address.lowercase()).also { accountsById[it.id] = it }
    }

    fun nft(globalId: Long): Nft = nfts[globalId] ?: fail(NOT_FOUND, "unknown NFT $globalId")

    fun newNft(creator: String, uri: String, contract: String?, tokenId: BigInteger?, owner: String,
               seqId: Long, collection: String?): Nft {
        val id = nextGlobalId++
        return Nft(id, seqId, creator, uri, contract ?: nftFactory, tokenId ?: BigInteger.valueOf(id), owner,
            contract == null, now(), collection).also { nfts[id] = it }
    }

    /** USD price of one whole token: 1 for USDT, else through its pool with USDT. */
    fun price(tokenId: Long): BigDecimal {
        val t = token(tokenId)
        if (t.symbol == "USDT") return BigDecimal.ONE
        val pool = pools.firstOrNull { it.a.id == tokenId && it.b.symbol == "USDT" } ?: return BigDecimal.ZERO
        return pool.rate()
    }

    fun value(tokenId: Long, amount: BigInteger): BigDecimal =
        BigDecimal(amount, token(tokenId).decimals).multiply(price(tokenId))

    /** USD price of one whole pool token. */
    fun poolPrice(pool: Pool): BigDecimal {
        if (pool.supply.signum() == 0) return BigDecimal.ZERO
        val worth = value(pool.a.id, pool.reserveA).add(value(pool.b.id, pool.reserveB))
        return worth.divide(BigDecimal(pool.supply, 18), MathContext.DECIMAL64)
    }

    fun usd(v: BigDecimal): String = v.setScale(6, java.math.RoundingMode.DOWN).stripTrailingZeros().toPlainString()

    /** Adds a record of the given tx_type with the fields every record has. */
    fun record(type: String, hash: String, from: String, to: String, nonce: Int, body: JsonObjectBuilder.() -> Unit): JsonObject {
        val r = buildJsonObject {
            put("tx_type", type)
            put("id", records.size + 1)
            put("tx_hash", hash)
            put("status", "verified")
            put("from", from)
            put("to", to)
            put("success", true)
            put("block_number", l2Block++)
            put("created_at", now())
            put("fail_reason", "")
            put("nonce", nonce)
            body()
        }
        records.add(r)
        return r
    }

    fun tokenInfo(id: Long) = buildJsonObject { put("id", id); put("symbol", token(id).symbol) }

    /** The operator's L1 escrow is the rollup contract's holding of a token. */
    fun escrowCredit(tokenId: Long, amount: BigInteger) = l1Credit(tokenId, rollup, amount)

    fun l1Credit(tokenId: Long, to: String, amount: BigInteger) {
        val t = token(tokenId)
        if (tokenId == 0L) coins[to] = coin(to) + amount
        else erc20.getValue(t.address).let { it.balances[to] = it.balance(to) + amount }
    }

    /** Pays [amount] of a token out of the rollup's escrow on L1 to [to]. */
    fun payOut(tokenId: Long, to: String, amount: BigInteger) {
        val held = if (tokenId == 0L) coin(rollup) else erc20.getValue(token(tokenId).address).balance(rollup)
        if (held < amount) fail(NO_FUNDS, "rollup escrow short of token $tokenId")
        l1Credit(tokenId, rollup, amount.negate())
        l1Credit(tokenId, to, amount)
    }

    /** Seeds: three tokens, two pools owned by the operator, a collection with NFTs, the funded account. */
    fun seed(funded: String) {
        val native = Token(0, chain.info.symbol, 18, "0x0000000000000000000000000000000000000000")
        val usdt = Token(1, "USDT", 6, labelAddress("USDT:$chainId"))
        val zks = Token(2, "ZKS", 18, labelAddress("ZKS:$chainId"))
        tokens += listOf(native, usdt, zks)
        erc20[usdt.address] = Erc20(usdt)
        erc20[zks.address] = Erc20(zks)

        val nativePrice = if (chain.isBinanceChain()) 300L else 2000L
        val op = account(operator)
        fun units(t: Token, n: Long) = BigInteger.valueOf(n).multiply(BigInteger.TEN.pow(t.decimals))
        fun seedPool(id: Long, a: Token, b: Token, amountA: BigInteger, amountB: BigInteger) {
            val pool = Pool(id, labelAddress("pair:$chainId:${a.symbol}-${b.symbol}"), a, b)
            pool.reserveA = amountA
            pool.reserveB = amountB
            pool.supply = pool.initialLiquidity(amountA, amountB)
            pool.openRate = pool.rate()
            pools += pool
            op.balances[id] = pool.supply
            escrowCredit(a.id, amountA)
            escrowCredit(b.id, amountB)
        }
        seedPool(16384, native, usdt, units(native, 100), units(usdt, 100 * nativePrice))
        seedPool(16385, zks, usdt, units(zks, 1_000_000), units(usdt, 500_000))

        // layer-2 balances, backed by the rollup's escrow on layer 1
        val user = account(funded)
        for ((t, n) in listOf(native to 1L, usdt to 1000L, zks to 1000L)) {
            user.balances[t.id] = units(t, n)
            op.balances[t.id] = units(t, 10 * n)
            escrowCredit(t.id, units(t, 11 * n))
        }
        // layer-1 funds and two NFTs to deposit
        l1Credit(0, funded, units(native, 10))
        l1Credit(1, funded, units(usdt, 10_000))
        l1Credit(2, funded, units(zks, 10_000))
        val art = Erc721(labelAddress("nft:$chainId"), "Stand-in Art")
        erc721[art.address] = art
        for (i in 1L..2L) {
            val id = BigInteger.valueOf(i)
            art.owners[id] = funded
            art.uris[id] = "ipfs://" + ipfs.pin("""{"name":"Stand-in Art #$i","description":"seeded","image":""}""".toByteArray())
        }

        // a collection of the operator's with two L2 NFTs, one listed on the market
        val uuid = UUID.nameUUIDFromBytes("collection:$chainId".toByteArray()).toString()
        collections += Collection(1, uuid, operator, "Stand-in Originals", null, "Seeded collection", null,
            kotlinx.serialization.json.JsonArray(emptyList()), "", now())
        profiles[operator] = Profile(name = "Operator")
        for (i in 0 until 2) {
            val content = ipfs.pin("""{"name":"Original #${i + 1}","description":"seeded","image":""}""".toByteArray())
            val digest = org.apache.commons.codec.binary.Base58().decode(content).drop(2).toByteArray()
            newNft(operator, Numeric.toHexString(digest), null, null, operator, op.seqId++, uuid)
        }
        nfts.values.first().apply { approvedToken = usdt.id; approvedAmount = units(usdt, 50) }
    }
}

fun now(): Long = System.currentTimeMillis() / 1000
