/*
 * A stand-in for the services the wallet calls: the layer-2 REST API (app/callback WalletService
 * and TransRecordApi), IPFS pinning and image upload (PinataApi, ImageUploadApi), the upgrade
 * service (UpgradeService) and the layer-1 node that web3j calls (JSON-RPC). It keeps real state
 * in memory for chains 1, 5 and 56 (Chain.java): L1 coins, ERC20 and ERC721 contracts and the
 * rollup contract's escrow; L2 accounts, balances, pools, NFTs, market listings and records.
 *
 * Everything is served from one base URL on 127.0.0.1:
 *   POST /                        JSON-RPC of chain 1's node; POST /rpc/{chainId} for the others
 *   {version}/{chainId}/...       WalletService and TransRecordApi paths (version is not checked)
 *   .../upgrade                   UpgradeService (any prefix, as the common base URL has one)
 *   GET apk/{name}                the APK of the release it announces
 *   GET terms                     the terms page that the config's agreement address names
 *   POST upload                   ImageUploadApi
 *   POST pinning/pinJSONToIPFS, pinning/pinFileToIPFS   PinataApi
 *   GET ipfs/{cid}                pinned or uploaded content
 *
 * Run it alone with: java ... server.StandInServer [--port N] [--funded 0xADDRESS]
 */
package server

import app.chain.Chain
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.web3j.crypto.Keys
import org.web3j.utils.Numeric
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors

class StandInServer @JvmOverloads constructor(port: Int = 0, funded: String? = null) {
    /** The private key of the funded account when this server made it (no address given), hex. */
    val fundedPrivateKey: String?
    /** The funded account: 10 coins, 10,000 USDT and ZKS and two NFTs on L1; 1 coin, 1,000 USDT and ZKS on L2. */
    val fundedAddress: String

    private val ipfs = IpfsStore()
    private val uploads = Uploads(ipfs) { baseUrl }
    /** The release the upgrade service announces: publish one to offer an upgrade. */
    val releases = Releases { baseUrl }
    private val http: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val executor = Executors.newCachedThreadPool { r -> Thread(r, "stand-in-server").apply { isDaemon = true } }
    private val nodes: Map<Long, Layer1Node>
    private val apis: Map<Long, Layer2Api>

    init {
        if (funded == null) {
            val key = Keys.createEcKeyPair()
            fundedPrivateKey = Numeric.toHexStringNoPrefixZeroPadded(key.privateKey, 64)
            fundedAddress = "0x" + Keys.getAddress(key)
        } else {
            fundedPrivateKey = null
            fundedAddress = funded.lowercase()
        }
        val ledgers = listOf(Chain.MAINNET, Chain.GOERLI, Chain.BINANCE_MAIN).map { ChainLedger(it, ipfs).apply { seed(fundedAddress) } }
        nodes = ledgers.associate { it.chainId to Layer1Node(it) }
        apis = ledgers.associate { it.chainId to Layer2Api(it) { baseUrl } }
        http.createContext("/") { exchange -> try { serve(exchange) } finally { exchange.close() } }
        http.executor = executor
    }

    val port: Int get() = http.address.port

    /** The base URL of every service, ending in "/"; also chain 1's RPC URL. */
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    fun rpcUrl(chainId: Long): String = if (chainId == 1L) baseUrl else "${baseUrl}rpc/$chainId"

    fun start(): StandInServer = apply { http.start() }

    fun stop() {
        http.stop(0)
        executor.shutdown()
    }

    private fun serve(exchange: HttpExchange) {
        val method = exchange.requestMethod
        val path = exchange.requestURI.rawPath.split('/').filter { it.isNotEmpty() }.map { URLDecoder.decode(it, "UTF-8") }
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
        val body = exchange.requestBody.readBytes()
        val contentType = exchange.requestHeaders.getFirst("Content-Type")
        try {
            when {
                method == "POST" && (path.isEmpty() || path.size == 2 && path[0] == "rpc") -> {
                    val node = nodes[path.getOrNull(1)?.toLongOrNull() ?: 1L] ?: throw NoRoute()
                    val request = runCatching { Json.parseToJsonElement(String(body, Charsets.UTF_8)) as JsonObject }.getOrNull()
                    val reply = if (request == null) buildJsonObject {
                        put("jsonrpc", "2.0"); put("id", JsonNull)
                        put("error", buildJsonObject { put("code", -32700); put("message", "parse error") })
                    } else node.handle(request)
                    send(exchange, 200, reply.toString())
                }
                (method == "GET" || method == "HEAD") && path.size == 2 && path[0] == "ipfs" -> {
                    val bytes = ipfs[path[1]] ?: throw NoRoute()
                    // as a gateway does, the type is sniffed from the content (the NFT media parser asks with HEAD first)
                    exchange.responseHeaders.add("Content-Type", when {
                        // Only JSON and PNG are recognised, so any other content, such as a JPEG,
                        // goes out as octet-stream, unlike a public gateway, which recognises many
                        // more types.
                        bytes.firstOrNull() == '{'.code.toByte() -> "application/json"
                        bytes.size > 3 && String(bytes, 1, 3, Charsets.ISO_8859_1) == "PNG" -> "image/png"
                        else -> "application/octet-stream"
                    })
                    if (method == "HEAD") {
                        exchange.sendResponseHeaders(200, -1)
                    } else {
                        exchange.sendResponseHeaders(200, bytes.size.toLong())
                        exchange.responseBody.write(bytes)
                    }
                }
                method == "POST" && path == listOf("upload") -> ok(exchange, uploads.uploadImage(contentType, body))
                method == "POST" && path.size == 2 && path[0] == "pinning" -> {
                    val headers = exchange.requestHeaders
                    // This checks only that both keys are present and not blank, unlike Pinata,
                    // which rejects keys it did not issue.
                    if (headers.getFirst("pinata_api_key").isNullOrBlank() || headers.getFirst("pinata_secret_api_key").isNullOrBlank()) {
                        send(exchange, 401, """{"error":"missing pinata credentials"}""")
                        return
                    }
                    val json = when (path[1]) {
                        "pinJSONToIPFS" -> true
                        "pinFileToIPFS" -> false
                        else -> throw NoRoute()
                    }
                    send(exchange, 200, uploads.pin(json, contentType, body).toString())
                }
                method == "GET" && path.lastOrNull() == "upgrade" -> ok(exchange, releases.upgrade())
                method == "GET" && path == listOf("terms") -> {
                    val bytes = "<html><body><p>Stand-in server: test funds only.</p></body></html>".toByteArray(Charsets.UTF_8)
                    exchange.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
                    exchange.sendResponseHeaders(200, bytes.size.toLong())
                    exchange.responseBody.write(bytes)
                }
                method == "GET" && path.size == 2 && path[0] == "apk" -> {
                    val bytes = releases.apk(path[1]) ?: throw NoRoute()
                    exchange.responseHeaders.add("Content-Type", "application/vnd.android.package-archive")
                    exchange.sendResponseHeaders(200, bytes.size.toLong())
                    exchange.responseBody.write(bytes)
                }
                path.size >= 3 -> {
                    val api = path[1].toLongOrNull()?.let { apis[it] } ?: throw ApiError(NOT_FOUND, "unknown chain ${path[1]}")
                    val viewer = exchange.requestHeaders.getFirst("zk-account")
                    ok(exchange, api.handle(method, path.drop(2), query, viewer, String(body, Charsets.UTF_8)))
                }
                else -> throw NoRoute()
            }
        } catch (e: ApiError) {
            send(exchange, 200, failure(e.code, e.message ?: "error"))
        } catch (e: NoRoute) {
            send(exchange, 404, failure(404, "no route for $method ${exchange.requestURI.rawPath}"))
        } catch (e: Exception) {
            send(exchange, 500, failure(500, e.toString()))
        }
    }

    private fun ok(exchange: HttpExchange, data: JsonElement) =
        send(exchange, 200, buildJsonObject { put("success", true); put("data", data); put("error", JsonNull) }.toString())

    private fun failure(code: Int, message: String) = buildJsonObject {
        put("success", false); put("data", JsonNull)
        put("error", buildJsonObject {
            put("code", code); put("message", message)
            put("data", buildJsonObject { put("code", code); put("message", message) })
        })
    }.toString()

    private fun send(exchange: HttpExchange, status: Int, text: String) {
        val bytes = text.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            fun arg(name: String) = args.indexOf(name).takeIf { it >= 0 }?.let { args.getOrNull(it + 1) }
            val server = StandInServer(arg("--port")?.toInt() ?: 0, arg("--funded")).start()
            println("stand-in server at ${server.baseUrl} (RPC: chain 1 ${server.rpcUrl(1)}, 5 ${server.rpcUrl(5)}, 56 ${server.rpcUrl(56)})")
            println("funded account ${server.fundedAddress}" + (server.fundedPrivateKey?.let { ", private key $it" } ?: ""))
            CountDownLatch(1).await()
        }
    }
}
