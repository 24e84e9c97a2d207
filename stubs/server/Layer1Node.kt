/*
 * Stand-in server (see StandInServer.kt): the layer-1 node's JSON-RPC methods that web3j calls for
 * the app. Signed raw transactions are decoded and their sender recovered with web3j; each one is
 * mined at once in a block of its own.
 */
package server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.web3j.abi.FunctionEncoder
import org.web3j.abi.datatypes.Address
import org.web3j.abi.datatypes.Bool
import org.web3j.abi.datatypes.Type
import org.web3j.abi.datatypes.Utf8String
import org.web3j.abi.datatypes.generated.Uint256
import org.web3j.abi.datatypes.generated.Uint8
import org.web3j.crypto.Hash
import org.web3j.crypto.SignedRawTransaction
import org.web3j.crypto.TransactionDecoder
import org.web3j.crypto.transaction.type.Transaction1559
import org.web3j.crypto.transaction.type.Transaction2930
import org.web3j.utils.Numeric
import java.math.BigInteger

class RpcError(val code: Int, message: String) : Exception(message)

private class Revert(message: String) : Exception(message)

private fun selector(signature: String) = Hash.sha3String(signature).substring(2, 10)

private val TRANSFER = selector("transfer(address,uint256)")
private val APPROVE = selector("approve(address,uint256)")
private val BALANCE_OF = selector("balanceOf(address)")
private val ALLOWANCE = selector("allowance(address,address)")
private val DECIMALS = selector("decimals()")
private val SYMBOL = selector("symbol()")
private val NAME = selector("name()")
private val OWNER_OF = selector("ownerOf(uint256)")
private val TOKEN_URI = selector("tokenURI(uint256)")
private val IS_APPROVED_FOR_ALL = selector("isApprovedForAll(address,address)")
private val SET_APPROVAL_FOR_ALL = selector("setApprovalForAll(address,bool)")
private val DEPOSIT_ETH = selector("depositETH(address)")
private val DEPOSIT_ERC20 = selector("depositERC20(address,uint104,address)")
private val DEPOSIT_NFT = selector("depositNFT(address,uint256,address)")

private val MAX_UINT = BigInteger.ONE.shiftLeft(256) - BigInteger.ONE

/** The static ABI arguments of a call: 32-byte words after the 4-byte selector. */
private class Call(data: ByteArray) {
    val selector = if (data.size >= 4) Numeric.toHexStringNoPrefix(data.copyOfRange(0, 4)) else ""
    private val args = if (data.size > 4) data.copyOfRange(4, data.size) else ByteArray(0)
    fun uint(i: Int): BigInteger {
        if (args.size < 32 * (i + 1)) throw Revert("bad call data")
        return BigInteger(1, args.copyOfRange(32 * i, 32 * (i + 1)))
    }
    fun address(i: Int): String = "0x" + Numeric.toHexStringNoPrefixZeroPadded(uint(i), 64).takeLast(40)
}

private fun hex(n: BigInteger) = JsonPrimitive(Numeric.encodeQuantity(n))
private fun hex(n: Long) = hex(BigInteger.valueOf(n))
private fun abi(vararg values: Type<*>) = JsonPrimitive("0x" + FunctionEncoder.encodeConstructor(values.toList()))

class Layer1Node(private val l: ChainLedger) {

    /** Answers one JSON-RPC request object. */
    fun handle(request: JsonObject): JsonObject {
        val id = request["id"] ?: JsonNull
        return try {
            val method = request["method"]?.jsonPrimitive?.content ?: throw RpcError(-32600, "no method")
            val params = request["params"] as? JsonArray ?: JsonArray(emptyList())
            val result = synchronized(l) { call(method, params) }
            buildJsonObject { put("jsonrpc", "2.0"); put("id", id); put("result", result) }
        } catch (e: RpcError) {
            buildJsonObject {
                put("jsonrpc", "2.0"); put("id", id)
                put("error", buildJsonObject { put("code", e.code); put("message", e.message) })
            }
        }
    }

    private fun call(method: String, params: JsonArray): JsonElement {
        fun param(i: Int) = params.getOrNull(i) ?: throw RpcError(-32602, "missing param $i")
        fun addr(i: Int) = param(i).jsonPrimitive.content.lowercase()
        return when (method) {
            "eth_chainId" -> hex(l.chainId)
            "eth_blockNumber" -> hex(l.block)
            "eth_gasPrice" -> hex(l.baseFee + l.tip)
            "eth_maxPriorityFeePerGas" -> hex(l.tip)
            "eth_getBalance" -> hex(l.coin(addr(0)))
            "eth_getTransactionCount" -> hex(l.nonce(addr(0)))
            "eth_getTransactionReceipt" -> l.receipts[param(0).jsonPrimitive.content.lowercase()] ?: JsonNull
            "eth_call" -> view(param(0).jsonObject)
            "eth_estimateGas" -> estimate(param(0).jsonObject)
            "eth_sendRawTransaction" -> send(param(0).jsonPrimitive.content)
            else -> throw RpcError(-32601, "the method $method does not exist/is not available")
        }
    }

    private fun JsonObject.text(key: String) = (this[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content
    private fun JsonObject.data() = Numeric.hexStringToByteArray(text("data") ?: text("input") ?: "0x")

    private fun view(tx: JsonObject): JsonElement {
        val to = tx.text("to")?.lowercase() ?: throw RpcError(-32602, "no to")
        val call = Call(tx.data())
        try {
            l.erc20[to]?.let { c ->
                return when (call.selector) {
                    BALANCE_OF -> abi(Uint256(c.balance(call.address(0))))
                    ALLOWANCE -> abi(Uint256(c.allowance(call.address(0), call.address(1))))
                    DECIMALS -> abi(Uint8(c.token.decimals.toLong()))
                    SYMBOL -> abi(Utf8String(c.token.symbol))
                    NAME -> abi(Utf8String(c.token.symbol))
                    else -> throw Revert("unknown function")
                }
            }
            l.erc721[to]?.let { c ->
                return when (call.selector) {
                    NAME -> abi(Utf8String(c.name))
                    BALANCE_OF -> abi(Uint256(BigInteger.valueOf(c.owners.values.count { it == call.address(0) }.toLong())))
                    OWNER_OF -> abi(Address(c.owners[call.uint(0)] ?: throw Revert("owner query for nonexistent token")))
                    TOKEN_URI -> abi(Utf8String(c.uris[call.uint(0)] ?: throw Revert("URI query for nonexistent token")))
                    IS_APPROVED_FOR_ALL -> abi(Bool((call.address(0) to call.address(1)) in c.operators))
                    else -> throw Revert("unknown function")
                }
            }
        } catch (e: Revert) {
            throw RpcError(3, "execution reverted: ${e.message}")
        }
        return JsonPrimitive("0x")
    }

    private fun estimate(tx: JsonObject): JsonElement {
        val from = tx.text("from")?.lowercase() ?: "0x0000000000000000000000000000000000000000"
        val to = tx.text("to")?.lowercase() ?: throw RpcError(-32000, "contract creation is not supported")
        val value = tx.text("value")?.let { Numeric.decodeQuantity(it) } ?: BigInteger.ZERO
        return try {
            hex(execute(from, to, value, tx.data(), null))
        } catch (e: Revert) {
            throw RpcError(3, "execution reverted: ${e.message}")
        }
    }

    private fun send(rawHex: String): JsonElement {
        val raw = try {
            TransactionDecoder.decode(rawHex)
        } catch (e: RuntimeException) {
            throw RpcError(-32000, "rlp: cannot decode the transaction")
        }
        val signed = raw as? SignedRawTransaction ?: throw RpcError(-32000, "transaction is not signed")
        val from = try {
            signed.from.lowercase()
        } catch (e: java.security.SignatureException) {
            throw RpcError(-32000, "invalid sender")
        }
        val typed = raw.transaction
        val chainId = (typed as? Transaction2930)?.chainId ?: signed.chainId
        if (chainId != l.chainId) throw RpcError(-32000, "invalid chain id $chainId, this node is ${l.chainId}")
        val nonce = raw.nonce.toLong()
        if (nonce < l.nonce(from)) throw RpcError(-32000, "nonce too low")
        // A nonce above the sender's next one is turned away here. A real node keeps such a
        // transaction queued until the missing nonces arrive.
        if (nonce > l.nonce(from)) throw RpcError(-32000, "nonce too high")
        val to = raw.to?.takeIf { it.isNotEmpty() && it != "0x" }?.lowercase()
            ?: throw RpcError(-32000, "contract creation is not supported")
        val (maxPrice, price) = if (typed is Transaction1559) {
            typed.maxFeePerGas to typed.maxFeePerGas.min(l.baseFee + typed.maxPriorityFeePerGas)
        } else raw.gasPrice to raw.gasPrice
        if (maxPrice < l.baseFee) throw RpcError(-32000, "max fee per gas less than block base fee")
        val data = Numeric.hexStringToByteArray(raw.data ?: "")
        val intrinsic = 21000L + data.sumOf { if (it.toInt() == 0) 4L else 16L }
        if (raw.gasLimit < BigInteger.valueOf(intrinsic)) throw RpcError(-32000, "intrinsic gas too low")
        if (l.coin(from) < raw.gasLimit * maxPrice + raw.value) {
            throw RpcError(-32000, "insufficient funds for gas * price + value")
        }

        val hash = Numeric.toHexString(Hash.sha3(Numeric.hexStringToByteArray(rawHex)))
        l.nonces[from] = nonce + 1
        l.block++
        var reason: String? = null
        val gasUsed = try {
            val needed = execute(from, to, raw.value, data, null)
            if (BigInteger.valueOf(needed) > raw.gasLimit) {
                reason = "out of gas"
                raw.gasLimit.toLong()
            } else execute(from, to, raw.value, data, hash)
        } catch (e: Revert) {
            reason = e.message
            // A revert charges only the intrinsic gas here. A real node charges the gas spent up
            // to the revert.
            intrinsic
        }
        // The fee leaves the sender and is credited to no account. On a real chain the base fee is
        // burned and the tip goes to the block's producer.
        l.coins[from] = l.coin(from) - BigInteger.valueOf(gasUsed) * price
        l.receipts[hash] = buildJsonObject {
            put("transactionHash", hash)
            put("transactionIndex", "0x0")
            // The block hash is a hash of text naming the chain and block number, not the hash of
            // a block header as on a real node.
            put("blockHash", Hash.sha3String("block:${l.chainId}:${l.block}"))
            put("blockNumber", hex(l.block))
            put("from", from)
            put("to", to)
            put("cumulativeGasUsed", hex(gasUsed))
            put("gasUsed", hex(gasUsed))
            put("effectiveGasPrice", hex(price))
            put("contractAddress", JsonNull)
            // The receipt never carries logs and its bloom is all zero bits. On a real node an
            // ERC-20 transfer or approval emits an event log.
            put("logs", JsonArray(emptyList()))
            put("logsBloom", "0x" + "0".repeat(512))
            put("status", if (reason == null) "0x1" else "0x0")
            // A signed EIP-2930 transaction is reported as type 0x0 here, while a real node gives
            // it type 0x1.
            put("type", if (typed is Transaction1559) "0x2" else "0x0")
            reason?.let { put("revertReason", it) }
        }
        return JsonPrimitive(hash)
    }

    /**
     * Runs a call and returns its gas. With a null [hash] it only checks (estimates, dry runs);
     * with the transaction's hash it changes the ledgers.
     */
    private fun execute(from: String, to: String, value: BigInteger, data: ByteArray, hash: String?): Long {
        val apply = hash != null
        val call = Call(data)
        fun noValue() { if (value.signum() != 0) throw Revert("function is not payable") }
        if (l.coin(from) < value) throw Revert("insufficient funds for transfer")
        if (to == l.rollup) return deposit(from, value, call, hash)
        l.erc20[to]?.let { c ->
            noValue()
            // Each function here costs a fixed amount of gas (51,000 for transfer, 46,000 for
            // approve), while a real node meters the contract's code step by step. The token's
            // only writes are transfer and approve; a real ERC-20 token also has transferFrom.
            val gas = when (call.selector) {
                TRANSFER -> {
                    val (dest, amount) = call.address(0) to call.uint(1)
                    if (c.balance(from) < amount) throw Revert("ERC20: transfer amount exceeds balance")
                    if (apply) {
                        c.balances[from] = c.balance(from) - amount
                        c.balances[dest] = c.balance(dest) + amount
                        if (dest == l.eco) credit(hash!!, from, from, c.token.id, amount, "EcoDeposit")
                    }
                    51_000L
                }
                APPROVE -> {
                    if (apply) c.allowances[from to call.address(0)] = call.uint(1)
                    46_000L
                }
                else -> throw Revert("unknown function")
            }
            return gas
        }
        l.erc721[to]?.let { c ->
            noValue()
            // The only write this collection takes is setApprovalForAll. A real ERC-721 contract
            // also offers approve, transferFrom and safeTransferFrom.
            if (call.selector != SET_APPROVAL_FOR_ALL) throw Revert("unknown function")
            val operator = call.address(0)
            if (apply) {
                if (call.uint(1).signum() != 0) c.operators += from to operator else c.operators -= from to operator
            }
            return 46_000L
        }
        if (apply) {
            l.coins[from] = l.coin(from) - value
            l.coins[to] = l.coin(to) + value
            if (to == l.eco && value.signum() > 0) credit(hash!!, from, from, 0, value, "EcoDeposit")
        }
        return 21_000L + data.sumOf { if (it.toInt() == 0) 4L else 16L }
    }

    /** The rollup contract: deposits move L1 funds into its escrow and credit the L2 ledger. */
    private fun deposit(from: String, value: BigInteger, call: Call, hash: String?): Long {
        when (call.selector) {
            DEPOSIT_ETH -> {
                val dest = call.address(0)
                if (value.signum() <= 0) throw Revert("zero deposit")
                if (hash != null) {
                    l.coins[from] = l.coin(from) - value
                    l.coins[l.rollup] = l.coin(l.rollup) + value
                    credit(hash, from, dest, 0, value)
                }
                return 62_000L
            }
            DEPOSIT_ERC20 -> {
                if (value.signum() != 0) throw Revert("function is not payable")
                val (tokenAddress, amount, dest) = Triple(call.address(0), call.uint(1), call.address(2))
                val c = l.erc20[tokenAddress] ?: throw Revert("token not listed")
                if (amount.signum() <= 0) throw Revert("zero deposit")
                if (c.allowance(from, l.rollup) < amount) throw Revert("ERC20: insufficient allowance")
                if (c.balance(from) < amount) throw Revert("ERC20: transfer amount exceeds balance")
                if (hash != null) {
                    val allowance = c.allowance(from, l.rollup)
                    if (allowance != MAX_UINT) c.allowances[from to l.rollup] = allowance - amount
                    c.balances[from] = c.balance(from) - amount
                    c.balances[l.rollup] = c.balance(l.rollup) + amount
                    credit(hash, from, dest, c.token.id, amount)
                }
                return 95_000L
            }
            DEPOSIT_NFT -> {
                if (value.signum() != 0) throw Revert("function is not payable")
                val (contract, tokenId, dest) = Triple(call.address(0), call.uint(1), call.address(2))
                val c = l.erc721[contract] ?: throw Revert("not an NFT contract")
                if (c.owners[tokenId] != from) throw Revert("ERC721: transfer of token that is not own")
                // Only an operator approval through setApprovalForAll lets the rollup take the
                // token here. A real ERC-721 transfer also accepts an approve given for that one
                // token.
                if ((from to l.rollup) !in c.operators) throw Revert("ERC721: transfer caller is not owner nor approved")
                if (hash != null) {
                    c.owners[tokenId] = l.rollup
                    val nft = l.newNft(from, c.uris[tokenId] ?: "", contract, tokenId, dest, 0, null)
                    l.record("NFTDeposit", hash, from, dest, 0) { put("nft", nftRecord(l, nft, "NFTDeposit")) }
                }
                return 150_000L
            }
            else -> throw Revert("unknown function")
        }
    }

    private fun credit(hash: String, from: String, dest: String, tokenId: Long, amount: BigInteger, type: String = "Deposit") {
        val account = l.account(dest)
        account.balances[tokenId] = account.balance(tokenId) + amount
        l.record(type, hash, from, dest, 0) {
            put("token", l.tokenInfo(tokenId))
            put("amount", decimal(amount, l.token(tokenId).decimals))
        }
    }
}
