/*
 * Stand-in server (see StandInServer.kt): the layer-2 REST API of app/callback's WalletService and
 * TransRecordApi, on one chain's ledger. Transactions posted to "tx" are checked (account, nonce,
 * chain, the signer's L2 public key against the account's pubkey hash) and applied at once.
 */
package server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import org.web3j.crypto.Hash
import org.web3j.crypto.Keys
import org.web3j.crypto.Sign
import org.web3j.utils.Numeric
import java.math.BigDecimal
import java.math.BigInteger
import java.math.MathContext
import java.security.MessageDigest

class NoRoute : Exception()

fun JsonObject.opt(key: String): String? = (this[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content
fun JsonObject.str(key: String): String = opt(key) ?: fail(BAD_REQUEST, "missing $key")
fun JsonObject.long(key: String): Long = str(key).toLongOrNull() ?: fail(BAD_REQUEST, "$key is not a number")
fun JsonObject.obj(key: String): JsonObject = this[key] as? JsonObject ?: fail(BAD_REQUEST, "missing $key")
fun JsonObject.amount(key: String): BigInteger =
    str(key).toBigIntegerOrNull()?.takeIf { it.signum() >= 0 } ?: fail(BAD_REQUEST, "$key is not an amount")

/** The L1 address that signed [message] as an Ethereum personal message (EIP-191). */
fun personalSigner(message: String, signature: String): String {
    val b = runCatching { Numeric.hexStringToByteArray(signature) }.getOrNull()
    if (b == null || b.size != 65) fail(BAD_SIGNATURE, "bad signature")
    val v = if (b[64] < 27) (b[64] + 27).toByte() else b[64]
    val key = runCatching {
        Sign.signedPrefixedMessageToKey(message.toByteArray(), Sign.SignatureData(v, b.copyOfRange(0, 32), b.copyOfRange(32, 64)))
    }.getOrElse { fail(BAD_SIGNATURE, "bad signature") }
    return "0x" + Keys.getAddress(key)
}

fun nftRecord(l: ChainLedger, nft: Nft, type: String, from: String = nft.owner, to: String = nft.owner,
              exchangeToken: Long = 0, exchangeAmount: BigInteger = BigInteger.ZERO, creatorFee: BigInteger = BigInteger.ZERO) =
    buildJsonObject {
        put("approved_token", nft.approvedToken)
        put("approved_token_amount", decimal(nft.approvedAmount, l.token(nft.approvedToken).decimals))
        put("approved_token_value", l.usd(l.value(nft.approvedToken, nft.approvedAmount)))
        put("created_at", nft.createdAt)
        put("creator_fee", decimal(creatorFee, l.token(exchangeToken).decimals))
        put("creator_id", l.account(nft.creator).id)
        put("exchange_token", exchangeToken)
        put("exchange_token_amount", decimal(exchangeAmount, l.token(exchangeToken).decimals))
        put("exchange_token_value", l.usd(l.value(exchangeToken, exchangeAmount)))
        put("from", from)
        put("nft_global_id", nft.globalId.toString())
        put("nft_seq_id", nft.seqId.toString())
        put("to", to)
        put("tx_type", type)
        put("contract", nft.contract)
        put("token_id", nft.tokenId.toString())
        put("uri", nft.uri)
    }

private class Delta(val account: L2Account, val token: Long, val amount: BigInteger)

class Layer2Api(private val l: ChainLedger, private val baseUrl: () -> String) {

    fun handle(method: String, path: List<String>, q: Map<String, String>, viewer: String?, body: String): JsonElement =
        synchronized(l) {
            fun at(i: Int) = path.getOrNull(i)
            fun int(key: String) = q[key]?.toIntOrNull() ?: 0
            fun page(items: List<JsonElement>) = page(items, int("start"), q["limit"]?.toIntOrNull() ?: 20)
            val route = path.joinToString("/")
            val json = if (method == "GET") JsonObject(emptyMap()) else
                runCatching { kotlinx.serialization.json.Json.parseToJsonElement(body).jsonObject }
                    .getOrElse { fail(BAD_REQUEST, "body is not a JSON object") }
            when (method to route) {
                "GET" to "gastracker" -> buildJsonObject {
                    put("base_fee_per_gas", l.baseFee.toString())
                    put("max_priority_fee_per_gas_fast", (l.tip * BigInteger.valueOf(3) / BigInteger.TWO).toString())
                    put("max_priority_fee_per_gas_recommended", l.tip.toString())
                    put("max_priority_fee_per_gas_safe", (l.tip / BigInteger.TWO).toString())
                }
                "GET" to "config" -> buildJsonObject { put("agreement", "${baseUrl()}terms") }
                "GET" to "tokens" -> JsonArray(l.tokens.map { token(it) })
                "GET" to "tokens/price" -> JsonArray(l.tokens.map { t ->
                    buildJsonObject { put("id", t.id); put("price", l.usd(l.price(t.id))) }
                })
                "GET" to "fee-tokens" -> JsonArray(l.tokens.map { t -> token(t, l.usd(l.price(t.id))) })
                "GET" to "pairs" -> JsonArray(l.pools.map { p ->
                    buildJsonObject {
                        put("id", p.id); put("address", p.address); put("decimals", 18)
                        put("symbol", "${p.a.symbol}-${p.b.symbol}"); put("id_a", p.a.id); put("id_b", p.b.id)
                        put("anchored", true)
                    }
                })
                "GET" to "pairs/price" -> JsonArray(l.pools.map { p ->
                    buildJsonObject {
                        put("id", p.id)
                        put("amount_a", decimal(p.reserveA, p.a.decimals))
                        put("amount_b", decimal(p.reserveB, p.b.decimals))
                        put("total_supply", decimal(p.supply, 18))
                        put("price", l.usd(l.poolPrice(p)))
                    }
                })
                "GET" to "quotes" -> {
                    val search = q["search"].orEmpty()
                    val items = l.pools.map { quote(it) }.filter {
                        search.isEmpty() || it.opt("symbol")!!.contains(search, ignoreCase = true)
                    }
                    page(sorted(items, q["sortBy"], q["sort"]))
                }
                "GET" to "favorite" -> {
                    val ids = q["tokens"].orEmpty().split('|', ',').mapNotNull { it.trim().toLongOrNull() }.toSet()
                    JsonArray(l.pools.filter { it.id in ids }.map { quote(it) })
                }
                "GET" to "contract-address" -> buildJsonObject { put("fee", l.operator) }
                "GET" to "nft/filter/collections" -> JsonArray(l.collections.map { collection(it) })
                "GET" to "nft/collections" -> {
                    val name = q["name"].orEmpty()
                    val type = int("type")
                    page(sorted(l.collections.filter {
                        (name.isEmpty() || it.name.contains(name, true) || it.creator == name.lowercase()) &&
                            (type !in 0..1 || type == 0)
                    }.map { collection(it) }, q["sortBy"], q["sort"]))
                }
                "GET" to "nft/collection/nft" -> {
                    val uuid = q["collectionId"].orEmpty()
                    val approved = q["isApproved"] == "true"
                    val token = q["token"]?.toLongOrNull()
                    page(sorted(l.nfts.values.filter {
                        it.collection == uuid && (!approved || it.listed && (token == null || token < 0 || it.approvedToken == token))
                    }.map { nft(it, viewer) }, q["sortBy"], q["sort"]))
                }
                "GET" to "nft/approved" -> {
                    val uuid = q["collectionId"].orEmpty()
                    val token = q["token"]?.toLongOrNull()
                    page(sorted(l.nfts.values.filter {
                        it.listed && (uuid.isEmpty() || it.collection == uuid) && (token == null || token < 0 || it.approvedToken == token)
                    }.map { nft(it, viewer) }, q["sortBy"], q["sort"]))
                }
                "GET" to "nft/home" -> {
                    val all = l.nfts.values.toList()
                    buildJsonObject {
                        put("hot", JsonArray(all.sortedByDescending { it.stars.size }.take(10).map { nft(it, viewer) }))
                        put("special", JsonArray(all.filter { it.listed }.take(10).map { nft(it, viewer) }))
                        put("trending", JsonArray(all.sortedByDescending { it.globalId }.take(10).map { nft(it, viewer) }))
                    }
                }
                "GET" to "txs" -> {
                    val types = q["types"].orEmpty().split('|').filter { it.isNotBlank() }.toSet()
                    val address = q["address"].orEmpty()
                    val token = q["token"]?.toLongOrNull()
                    page(l.records.reversed().filter { r ->
                        (types.isEmpty() || r.opt("tx_type") in types) &&
                            (address.isEmpty() || r.opt("from").equals(address, true) || r.opt("to").equals(address, true)) &&
                            (token == null || (r["token"] as? JsonObject)?.let { t ->
                                listOf("id", "id_a", "id_b").any { t.opt(it)?.toLongOrNull() == token }
                            } == true)
                    })
                }
                "POST" to "tx" -> JsonPrimitive(submit(json))
                "POST" to "nft/star" -> {
                    val nft = l.nft(json.long("nftId"))
                    val who = json.str("address").lowercase()
                    when (json.str("action")) {
                        "star" -> nft.stars += who
                        "unstar" -> nft.stars -= who
                        else -> fail(BAD_REQUEST, "action is star or unstar")
                    }
                    JsonPrimitive(true)
                }
                "POST" to "nft/report" -> {
                    val who = json.str("address").lowercase()
                    val globalId = json.long("globalId")
                    l.nft(globalId)
                    val message = "Sensitive NFT content report\nAddress: $who\nGlobal ID: $globalId"
                    if (personalSigner(message, json.str("signature")) != who) fail(BAD_SIGNATURE, "signature is not the reporter's")
                    l.reports += json
                    JsonPrimitive(true)
                }
                "POST" to "nft/account-info" -> {
                    val who = json.str("address").lowercase()
                    if (personalSigner("Address: $who\nAction: modify profile", json.str("signature")) != who) {
                        fail(BAD_SIGNATURE, "signature is not the account's")
                    }
                    l.profiles[who] = Profile(json.str("name"), json.str("avatar"), json.str("background"),
                        json.str("profile"), json.str("homepage"))
                    JsonPrimitive(true)
                }
                "POST" to "nft/collection" -> {
                    val creator = json.str("creator").lowercase()
                    val name = json.str("name")
                    if (personalSigner("Create collection\nAddress: $creator\nName: $name", json.str("signature")) != creator) {
                        fail(BAD_SIGNATURE, "signature is not the creator's")
                    }
                    val c = Collection((l.collections.maxOfOrNull { it.id } ?: 0) + 1, java.util.UUID.randomUUID().toString(),
                        creator, name, json.opt("logo_image"), json.opt("description"), json.opt("banner"),
                        json["links"] as? JsonArray ?: JsonArray(emptyList()), json.str("signature"), now())
                    l.collections += c
                    JsonPrimitive(c.uuid)
                }
                "PUT" to "nft/collection" -> {
                    val c = ownCollection(json, "Update collection\nAddress: %s\nName: ${json.str("name")}")
                    c.name = json.str("name")
                    c.logo = json.opt("logo_image"); c.description = json.opt("description"); c.banner = json.opt("banner")
                    c.links = json["links"] as? JsonArray ?: JsonArray(emptyList())
                    c.signature = json.str("signature")
                    JsonPrimitive(true)
                }
                "DELETE" to "nft/collection" -> {
                    val c = ownCollection(json, "Delete collection\nAddress: %s\nID: ${json.opt("uuid")}")
                    l.collections -= c
                    JsonPrimitive(true)
                }
                else -> when {
                    method != "GET" -> throw NoRoute()
                    path.size == 3 && at(0) == "account" -> {
                        val account = l.account(at(1)!!)
                        when (at(2)) {
                            "info" -> buildJsonObject {
                                put("id", account.id); put("seq_id", account.seqId)
                                put("nonce", account.nonce); put("pub_key_hash", account.pubKeyHash)
                            }
                            "balances" -> balances(account)
                            "fee" -> buildJsonObject { FEES.forEach { (k, v) -> put(k, v) } }
                            else -> throw NoRoute()
                        }
                    }
                    path.size == 3 && at(0) == "nft" -> {
                        val arg = at(2)!!
                        when (at(1)) {
                            "info" -> nft(l.nft(arg.toLongOrNull() ?: fail(BAD_REQUEST, "bad global id")), viewer)
                            "collections" -> JsonArray(l.collections.filter { it.creator == arg.lowercase() }.map { collection(it) })
                            "collection" -> collection(l.collections.firstOrNull { it.uuid == arg } ?: fail(NOT_FOUND, "no collection $arg"))
                            "owner" -> page(l.nfts.values.filter { it.owner == arg.lowercase() }.map { nft(it, viewer) })
                            "creator" -> page(l.nfts.values.filter { it.creator == arg.lowercase() }.map { nft(it, viewer) })
                            "stars" -> page(l.nfts.values.filter { arg.lowercase() in it.stars }.map { nft(it, viewer) })
                            "account-info" -> profile(arg.lowercase())
                            "txs" -> page(l.records.filter { (it["nft"] as? JsonObject)?.opt("nft_global_id") == arg }.map { nftDetail(it) })
                            else -> throw NoRoute()
                        }
                    }
                    path.size == 4 && route.startsWith("nft/collections/page/") ->
                        page(sorted(l.collections.filter { it.creator == at(3)!!.lowercase() }.map { collection(it) }, q["sortBy"], q["sort"]))
                    else -> throw NoRoute()
                }
            }
        }

    // ---- JSON shapes ----

    private fun token(t: Token, price: String? = null) = buildJsonObject {
        put("id", t.id); put("address", t.address); put("decimals", t.decimals); put("symbol", t.symbol)
        put("icon", ""); put("approved", true)
        price?.let { put("price", it) }
    }

    private fun quote(p: Pool): JsonObject {
        val since = now() - 86_400
        val rate = p.rate()
        return buildJsonObject {
            put("id", p.id); put("id_a", p.a.id); put("id_b", p.b.id)
            put("symbol", "${p.a.symbol}/${p.b.symbol}")
            put("rate", rate.stripTrailingZeros().toPlainString())
            put("value24", l.usd(p.trades.filter { it.first >= since }.fold(BigDecimal.ZERO) { s, t -> s + t.second }))
            put("price", l.usd(l.price(p.a.id)))
            put("diff", if (p.openRate.signum() == 0) "0" else
                l.usd((rate - p.openRate).divide(p.openRate, MathContext.DECIMAL64) * BigDecimal(100)))
        }
    }

    private fun balances(a: L2Account): JsonObject {
        var tokensWorth = BigDecimal.ZERO
        var pairsWorth = BigDecimal.ZERO
        val tokens = l.tokens.map { t ->
            tokensWorth += l.value(t.id, a.balance(t.id))
            buildJsonObject { put("id", t.id); put("amount", decimal(a.balance(t.id), t.decimals)) }
        }
        val pairs = l.pools.map { p ->
            pairsWorth += BigDecimal(a.balance(p.id), 18) * l.poolPrice(p)
            buildJsonObject { put("id", p.id); put("amount", decimal(a.balance(p.id), 18)) }
        }
        return buildJsonObject {
            put("balances", buildJsonObject { put("tokens", JsonArray(tokens)); put("pairs", JsonArray(pairs)) })
            put("asset", buildJsonObject {
                put("tokens", l.usd(tokensWorth)); put("pairs", l.usd(pairsWorth)); put("total", l.usd(tokensWorth + pairsWorth))
            })
        }
    }

    private fun profile(address: String): JsonObject {
        val p = l.profiles[address] ?: Profile()
        return buildJsonObject {
            put("address", address); put("name", p.name); put("avatar", p.avatar); put("background", p.background)
            put("profile", p.profile); put("homepage", p.homepage)
            put("cnt_created", l.nfts.values.count { it.creator == address })
            put("cnt_owned", l.nfts.values.count { it.owner == address })
            put("cnt_stared", l.nfts.values.count { address in it.stars })
        }
    }

    private fun collection(c: Collection) = buildJsonObject {
        val members = l.nfts.values.filter { it.collection == c.uuid }
        put("id", c.id); put("creator", c.creator); put("name", c.name)
        put("logo_image", c.logo); put("description", c.description); put("banner", c.banner)
        put("links", c.links); put("signature", c.signature); put("created_at", c.createdAt); put("uuid", c.uuid)
        put("type", 0); put("creator_zns_name", l.profiles[c.creator]?.name.orEmpty())
        put("nft_count", members.size); put("nft_star", members.sumOf { it.stars.size })
    }

    private fun nft(n: Nft, viewer: String?) = buildJsonObject {
        val creator = l.profiles[n.creator] ?: Profile()
        val owner = l.profiles[n.owner] ?: Profile()
        put("global_id", n.globalId.toString()); put("seq_id", n.seqId); put("creator", n.creator)
        put("uri", n.uri); put("contract", n.contract); put("token_id", n.tokenId.toString()); put("owner", n.owner)
        put("is_mint", n.minted); put("is_l2", true); put("is_pre_mint", false); put("is_approved", n.listed)
        put("created_at", n.createdAt)
        put("creator_name", creator.name); put("creator_avatar", creator.avatar); put("creator_profile", creator.profile)
        put("owner_name", owner.name); put("owner_avatar", owner.avatar); put("owner_profile", owner.profile)
        put("approved_token_id", n.approvedToken)
        put("approved_token_amount", decimal(n.approvedAmount, l.token(n.approvedToken).decimals))
        put("approved_token_value", l.usd(l.value(n.approvedToken, n.approvedAmount)))
        put("level", 0); put("is_star", viewer != null && viewer.lowercase() in n.stars); put("star", n.stars.size)
        put("collection", l.collections.firstOrNull { it.uuid == n.collection }?.let { collection(it) } ?: JsonNull)
    }

    /** A record of an NFT as the NFT's own record list gives it: flat, with a numeric token_id. */
    private fun nftDetail(r: JsonObject): JsonObject {
        val nft = r.obj("nft")
        return JsonObject(r - "nft" - "id" + nft - "nft_seq_id" +
            ("token_id" to JsonPrimitive(nft.str("token_id").toLongOrNull() ?: 0L)))
    }

    private fun page(items: List<JsonElement>, start: Int, limit: Int) = buildJsonObject {
        put("pagination", buildJsonObject { put("total", items.size); put("start", start); put("limit", limit) })
        put("data", JsonArray(items.drop(start.coerceAtLeast(0)).take(limit.coerceAtLeast(0))))
    }

    /** Sorts by the named field ("time" is created_at, "price" the USD value), descending unless "asc". */
    private fun sorted(items: List<JsonObject>, by: String?, order: String?): List<JsonObject> {
        val key = when (by) {
            null, "", "time" -> "created_at"
            "price" -> if (items.firstOrNull()?.containsKey("approved_token_value") == true) "approved_token_value" else "price"
            "star", "hot" -> if (items.firstOrNull()?.containsKey("nft_star") == true) "nft_star" else "star"
            "count" -> "nft_count"
            else -> by
        }
        val sorted = items.sortedBy { it.opt(key)?.toBigDecimalOrNull() ?: BigDecimal.ZERO }
        return if (order.equals("asc", true)) sorted else sorted.reversed()
    }

    private fun ownCollection(json: JsonObject, message: String): Collection {
        val c = l.collections.firstOrNull { it.uuid == json.opt("uuid") } ?: fail(NOT_FOUND, "no such collection")
        if (personalSigner(message.format(c.creator), json.str("signature")) != c.creator) {
            fail(BAD_SIGNATURE, "signature is not the collection creator's")
        }
        return c
    }

    // ---- transactions ----

    /** Checks and applies one signed L2 transaction; returns its hash. */
    private fun submit(body: JsonObject): String {
        val tx = body.obj("tx")
        val type = tx.str("type")
        val hash = Numeric.toHexString(Hash.sha3("${l.chainId}:${l.l2Block}:$tx".toByteArray()))
        if (type == "ChangePubKey") {
            val account = l.accountsById[tx.long("accountId").toInt()] ?: fail(NOT_FOUND, "no account ${tx.str("accountId")}")
            if (!tx.str("account").equals(account.address, true)) fail(BAD_REQUEST, "account does not match accountId")
            if (tx.long("nonce").toInt() != account.nonce) fail(BAD_NONCE, "nonce mismatch: expected ${account.nonce}")
            val newHash = tx.str("newPkHash")
            if (!newHash.matches(Regex("(sync:)?[0-9a-fA-F]{40}"))) fail(BAD_REQUEST, "bad newPkHash")
            // Only checks that the ChangePubKey signature is present; it is never verified, so any
            // non-blank value sets the new key hash. A real layer-2 server accepts a ChangePubKey
            // only with a valid authorization from the account's owner.
            if (tx.str("signature").isBlank()) fail(BAD_SIGNATURE, "missing signature")
            account.pubKeyHash = newHash
            l.record("ChangePubKey", hash, account.address, account.address, account.nonce++) {}
            return hash
        }

        val signer = signer(tx, body)
        val fee = tx.amount("fee")
        val feeToken = tx.long("feeToken")
        l.token(feeToken)
        val operator = l.account(l.operator)
        val deltas = mutableListOf(Delta(signer, feeToken, fee.negate()), Delta(operator, feeToken, fee))
        fun feeFields(b: kotlinx.serialization.json.JsonObjectBuilder) {
            b.put("fee", decimal(fee, l.token(feeToken).decimals)); b.put("fee_token", feeToken)
            b.put("fee_value", l.usd(l.value(feeToken, fee)))
        }
        val nonce = signer.nonce
        val from = signer.address
        val to = tx.opt("to")?.lowercase() ?: ""
        if (type != "NFTMint" && !to.matches(ADDRESS)) fail(BAD_REQUEST, "bad to address")

        when (type) {
            "Transfer", "Withdraw" -> {
                val token = tx.long("token")
                val amount = tx.amount("amount")
                l.token(token)
                deltas += Delta(signer, token, amount.negate())
                val fastTo = (body["extraParams"] as? JsonObject)?.opt("fastWithdrawAddress")?.lowercase()
                val kind = when {
                    type == "Withdraw" -> "Withdraw"
                    fastTo != null && to == l.operator -> "FastWithdraw"
                    else -> "Transfer"
                }
                if (!(if (kind == "FastWithdraw") fastTo!! else to).matches(ADDRESS)) fail(BAD_REQUEST, "bad recipient address")
                if (kind == "Transfer") deltas += Delta(l.account(to), token, amount)
                apply(deltas)
                // a withdrawal leaves the L2 ledger through the rollup's escrow on L1
                if (kind != "Transfer") l.payOut(token, if (kind == "Withdraw") to else fastTo!!, amount)
                l.record(kind, hash, from, if (kind == "FastWithdraw") fastTo!! else to, nonce) {
                    put("token", l.tokenInfo(token)); put("amount", decimal(amount, l.token(token).decimals))
                    put("value", l.usd(l.value(token, amount))); feeFields(this)
                }
            }
            "Swap" -> {
                val pool = l.pool(to)
                val tokenIn = tx.long("tokenIn")
                val tokenOut = tx.long("tokenOut")
                val amountIn = tx.amount("amountIn")
                val forward = tokenIn == pool.a.id && tokenOut == pool.b.id
                if (!forward && !(tokenIn == pool.b.id && tokenOut == pool.a.id)) fail(BAD_REQUEST, "tokens are not the pair's")
                val (rIn, rOut) = if (forward) pool.reserveA to pool.reserveB else pool.reserveB to pool.reserveA
                // the pool keeps 0.25% of the input, as the app's quote (SwapQuote) reckons
                val inWithFee = amountIn * BigInteger.valueOf(9975)
                val out = if (amountIn.signum() == 0) BigInteger.ZERO
                    else inWithFee * rOut / (rIn * BigInteger.valueOf(10000) + inWithFee)
                if (out.signum() <= 0) fail(BAD_REQUEST, "insufficient output amount")
                if (out < tx.amount("amountOutMin")) fail(SLIPPAGE, "price moved: output $out below amountOutMin")
                deltas += Delta(signer, tokenIn, amountIn.negate())
                deltas += Delta(signer, tokenOut, out)
                apply(deltas)
                val worth = l.value(tokenIn, amountIn)
                if (forward) { pool.reserveA += amountIn; pool.reserveB -= out } else { pool.reserveB += amountIn; pool.reserveA -= out }
                pool.trades += now() to worth
                l.record("Swap", hash, from, to, nonce) {
                    put("token", pairInfo(tokenIn, tokenOut))
                    put("amount", pairAmount(decimal(amountIn, l.token(tokenIn).decimals), decimal(out, l.token(tokenOut).decimals), "0"))
                    put("value", l.usd(worth)); feeFields(this)
                }
            }
            "AddLiquidity", "RemoveLiquidity" -> {
                val pool = l.pool(to)
                if (tx.long("tokenLiquidity") != pool.id) fail(BAD_REQUEST, "tokenLiquidity is not the pair's")
                val tokenA = tx.long("tokenA")
                val swapped = tokenA == pool.b.id
                if (setOf(tokenA, tx.long("tokenB")) != setOf(pool.a.id, pool.b.id)) fail(BAD_REQUEST, "tokens are not the pair's")
                // amounts in the pool's own a/b order
                fun ab(a: String, b: String) = if (swapped) tx.amount(b) to tx.amount(a) else tx.amount(a) to tx.amount(b)
                val (minA, minB) = ab("amountAMin", "amountBMin")
                val (amountA, amountB, liquidity) = if (type == "AddLiquidity") {
                    val (wantA, wantB) = ab("amountADesired", "amountBDesired")
                    val (a, b) = when {
                        pool.supply.signum() == 0 -> wantA to wantB
                        wantA * pool.reserveB / pool.reserveA <= wantB -> wantA to wantA * pool.reserveB / pool.reserveA
                        else -> wantB * pool.reserveA / pool.reserveB to wantB
                    }
                    val minted = if (pool.supply.signum() == 0) pool.initialLiquidity(a, b)
                        else (a * pool.supply / pool.reserveA).min(b * pool.supply / pool.reserveB)
                    if (minted.signum() <= 0) fail(BAD_REQUEST, "insufficient liquidity minted")
                    Triple(a, b, minted)
                } else {
                    val burned = tx.amount("amountLiquidity")
                    if (pool.supply.signum() == 0 || burned.signum() <= 0) fail(BAD_REQUEST, "nothing to remove")
                    Triple(burned * pool.reserveA / pool.supply, burned * pool.reserveB / pool.supply, burned)
                }
                if (amountA < minA || amountB < minB) fail(SLIPPAGE, "price moved: amounts below their minimums")
                val sign = if (type == "AddLiquidity") BigInteger.ONE else BigInteger.ONE.negate()
                deltas += Delta(signer, pool.a.id, -amountA * sign)
                deltas += Delta(signer, pool.b.id, -amountB * sign)
                deltas += Delta(signer, pool.id, liquidity * sign)
                apply(deltas)
                val worth = l.value(pool.a.id, amountA) + l.value(pool.b.id, amountB)
                pool.reserveA += amountA * sign; pool.reserveB += amountB * sign; pool.supply += liquidity * sign
                l.record(type, hash, from, to, nonce) {
                    put("token", pairInfo(pool.a.id, pool.b.id))
                    put("amount", pairAmount(decimal(amountA, pool.a.decimals), decimal(amountB, pool.b.decimals), decimal(liquidity, 18)))
                    put("value", l.usd(worth)); feeFields(this)
                }
            }
            "NFTMint" -> {
                if (tx.long("nftSeqId") != signer.seqId) fail(BAD_NONCE, "nftSeqId mismatch: expected ${signer.seqId}")
                val uri = tx.str("tokenUri")
                if (runCatching { Numeric.hexStringToByteArray(uri).size }.getOrNull() != 32) fail(BAD_REQUEST, "tokenUri is not a 32-byte content hash")
                apply(deltas)
                val collection = (body["extraParams"] as? JsonObject)?.opt("collectionId")
                val nft = l.newNft(from, uri, null, null, from, signer.seqId++, collection)
                l.record("NFTMint", hash, from, from, nonce) { feeFields(this); put("nft", nftRecord(l, nft, type)) }
            }
            "NFTTransfer", "NFTWithdraw", "NFTApprove" -> {
                val nft = l.nft(tx.long("nftGlobalId"))
                if (nft.owner != from) fail(BAD_REQUEST, "the NFT is not the signer's")
                if (type == "NFTApprove") {
                    val token = tx.long("approveToken")
                    l.token(token)
                    val amount = tx.amount("approveAmount")
                    val cancel = amount.signum() == 0 || to == from
                    if (!cancel && to != l.operator) fail(BAD_REQUEST, "unknown market $to")
                    apply(deltas)
                    nft.approvedToken = if (cancel) 0 else token
                    nft.approvedAmount = if (cancel) BigInteger.ZERO else amount
                } else {
                    apply(deltas)
                    nft.approvedToken = 0; nft.approvedAmount = BigInteger.ZERO
                    if (type == "NFTTransfer") {
                        nft.owner = l.account(to).address
                    } else {
                        l.nfts.remove(nft.globalId)
                        val c = l.erc721.getOrPut(nft.contract) { Erc721(nft.contract, "Layer-2 NFT") }
                        c.owners[nft.tokenId] = to
                        c.uris.putIfAbsent(nft.tokenId, nft.uri)
                    }
                }
                l.record(type, hash, from, to, nonce) { feeFields(this); put("nft", nftRecord(l, nft, type, from, to)) }
            }
            "NFTExchange" -> {
                val nft = l.nft(tx.long("nftGlobalId"))
                val seller = tx.str("from").lowercase()
                if (tx.str("to").lowercase() != signer.address) fail(BAD_REQUEST, "the buyer must sign")
                if (nft.owner != seller || seller == signer.address) fail(BAD_REQUEST, "the NFT is not the seller's")
                if (!nft.listed) fail(BAD_REQUEST, "the NFT is not listed")
                if (!tx.str("creator").equals(nft.creator, true)) fail(BAD_REQUEST, "creator mismatch")
                val token = tx.long("exchangeToken")
                val amount = tx.amount("exchangeAmount")
                val creatorFee = tx.amount("creatorFee")
                if (token != nft.approvedToken || amount < nft.approvedAmount) fail(BAD_REQUEST, "below the listed price")
                if (creatorFee > amount) fail(BAD_REQUEST, "creatorFee above the price")
                deltas += Delta(signer, token, amount.negate())
                deltas += Delta(l.account(seller), token, amount - creatorFee)
                deltas += Delta(l.account(nft.creator), token, creatorFee)
                apply(deltas)
                val record = nftRecord(l, nft, type, seller, signer.address, token, amount, creatorFee)
                nft.owner = signer.address
                nft.approvedToken = 0; nft.approvedAmount = BigInteger.ZERO
                l.record(type, hash, seller, signer.address, nonce) { feeFields(this); put("nft", record) }
            }
            else -> fail(BAD_REQUEST, "unknown tx type $type")
        }
        signer.nonce++
        return hash
    }

    /** The account that signs [tx]: id, address, chain and nonce must match, and its L2 key the account's pubkey hash. */
    private fun signer(tx: JsonObject, body: JsonObject): L2Account {
        val account = l.accountsById[tx.long("accountId").toInt()] ?: fail(NOT_FOUND, "no account ${tx.str("accountId")}")
        val address = if (tx.str("type") == "NFTExchange") tx.str("to") else tx.str("from")
        if (!address.equals(account.address, true)) fail(BAD_REQUEST, "address does not match accountId")
        if (tx.long("chainId") != l.l2ChainId) fail(BAD_REQUEST, "chainId ${tx.str("chainId")} is not ${l.l2ChainId}")
        if (tx.long("nonce").toInt() != account.nonce) fail(BAD_NONCE, "nonce mismatch: expected ${account.nonce}")
        if (account.pubKeyHash.isEmpty()) fail(BAD_SIGNATURE, "the account has no public key set (ChangePubKey first)")
        val sig = tx["signature"] as? JsonObject ?: fail(BAD_SIGNATURE, "missing signature")
        val pubKey = runCatching { Numeric.hexStringToByteArray(sig.str("pubKey")) }.getOrNull()
        val signature = runCatching { Numeric.hexStringToByteArray(sig.str("signature")) }.getOrNull()
        // Checks only the lengths of the L2 public key and signature, then (next lines) that the
        // key hashes to the account's pubkey hash. The signature bytes are never checked against
        // the transaction, so any 64 bytes pass. A real layer-2 server rejects a transaction whose
        // L2 signature does not verify.
        if (pubKey == null || pubKey.size != 32 || signature == null || signature.size != 64) fail(BAD_SIGNATURE, "bad L2 signature")
        val keyHash = Numeric.toHexStringNoPrefix(MessageDigest.getInstance("SHA-256").digest(pubKey).copyOf(20))
        if (keyHash != account.pubKeyHash.removePrefix("sync:").lowercase()) fail(BAD_SIGNATURE, "the L2 key is not the account's")
        // Checks only that the accompanying Ethereum signature is present and not blank; it is
        // never recovered or matched to the signer's address, unlike on a real layer-2 server.
        if ((body["signature"] as? JsonObject)?.opt("signature").isNullOrBlank()) fail(BAD_SIGNATURE, "missing eth signature")
        return account
    }

    /** Applies balance changes only when every balance stays non-negative. */
    private fun apply(deltas: List<Delta>) {
        val net = deltas.groupBy { it.account to it.token }.mapValues { (_, d) -> d.fold(BigInteger.ZERO) { s, x -> s + x.amount } }
        for ((key, change) in net) {
            if (key.first.balance(key.second) + change < BigInteger.ZERO) {
                fail(NO_FUNDS, "insufficient balance of token ${key.second}")
            }
        }
        for ((key, change) in net) key.first.balances[key.second] = key.first.balance(key.second) + change
    }

    private fun pairInfo(a: Long, b: Long) = buildJsonObject {
        put("id_a", a); put("id_b", b); put("symbol_a", l.token(a).symbol); put("symbol_b", l.token(b).symbol)
    }

    private fun pairAmount(a: String, b: String, liquidity: String) = buildJsonObject {
        put("amount_a", a); put("amount_b", b); put("amount", liquidity)
    }

    private companion object {
        val ADDRESS = Regex("0x[0-9a-f]{40}")

        /** Per-kind L2 fees in USD. */
        val FEES = listOf(
            "transfer" to "0.5", "withdraw" to "2", "add_liquidity" to "1", "remove_liquidity" to "1", "swap" to "1",
            "nft_mint" to "1", "nft_transfer" to "0.5", "nft_approve" to "0.5", "nft_exchange" to "1",
            "nft_withdraw" to "3", "fast_withdraw" to "5"
        )
    }
}
