/*
 * Stand-in server (see StandInServer.kt): IPFS pinning (PinataApi), image upload (ImageUploadApi)
 * and the pinned content read back by its CIDv0.
 */
package server

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.apache.commons.codec.binary.Base58
import java.security.MessageDigest
import java.time.Instant

/** Content by its CIDv0: Base58 of the SHA-256 multihash (0x12 0x20 + digest). */
class IpfsStore {
    private val content = java.util.concurrent.ConcurrentHashMap<String, ByteArray>()

    fun pin(bytes: ByteArray): String {
        // This CID hashes the raw bytes; real IPFS hashes the UnixFS node that wraps them, so the
        // CIDs differ.
        val cid = Base58().encodeToString(byteArrayOf(0x12, 0x20) + MessageDigest.getInstance("SHA-256").digest(bytes))
        content[cid] = bytes
        return cid
    }

    operator fun get(cid: String): ByteArray? = content[cid]
}

/** The named parts of a multipart/form-data body. */
fun multipart(contentType: String?, body: ByteArray): Map<String, ByteArray> {
    val boundary = contentType?.substringAfter("boundary=", "")?.trim('"')
    if (boundary.isNullOrEmpty()) fail(BAD_REQUEST, "not a multipart body")
    val text = String(body, Charsets.ISO_8859_1)
    return text.split("--$boundary").drop(1).filter { !it.startsWith("--") }.associate { part ->
        val p = part.removePrefix("\r\n")
        val headerEnd = p.indexOf("\r\n\r\n").takeIf { it >= 0 } ?: fail(BAD_REQUEST, "bad multipart part")
        val name = Regex("name=\"([^\"]*)\"").find(p.substring(0, headerEnd))?.groupValues?.get(1).orEmpty()
        name to p.substring(headerEnd + 4).removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
    }
}

class Uploads(private val ipfs: IpfsStore, private val baseUrl: () -> String) {

    /** ImageUploadApi.uploadImage: the file part and a non-empty secret part; answers where the image is read. */
    fun uploadImage(contentType: String?, body: ByteArray): JsonElement {
        val parts = multipart(contentType, body)
        if (parts["secret"]?.isNotEmpty() != true) fail(BAD_REQUEST, "missing upload secret")
        val file = parts.entries.firstOrNull { it.key != "secret" }?.value ?: fail(BAD_REQUEST, "missing file")
        return buildJsonObject { put("url", baseUrl() + "ipfs/" + ipfs.pin(file)) }
    }

    /** PinataApi: pinJSONToIPFS (a JSON body) or pinFileToIPFS (the multipart "file" part). */
    fun pin(json: Boolean, contentType: String?, body: ByteArray): JsonElement {
        val bytes = if (json) {
            runCatching { Json.parseToJsonElement(String(body, Charsets.UTF_8)) }.getOrElse { fail(BAD_REQUEST, "body is not JSON") }
            body
        } else multipart(contentType, body)["file"] ?: fail(BAD_REQUEST, "missing file part")
        return buildJsonObject {
            put("IpfsHash", ipfs.pin(bytes))
            put("PinSize", bytes.size)
            put("Timestamp", Instant.now().toString())
        }
    }
}
