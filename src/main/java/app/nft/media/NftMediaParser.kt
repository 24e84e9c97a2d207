/*
 * Turns an NFT token URI into an NftMedia with name, description, image, animation and attributes.
 * resolve first rewrites the URI: a 32-byte hex digest or a CIDv0 hash becomes a gateway URL, and
 * an ipfs URL becomes http. HTTP URLs go to resolveHttp, which sends a HEAD request and issues a
 * GET only for JSON; any other string goes to resolveData, which looks for embedded base64 JSON.
 * parseNftMedia then builds the result from the typed NftUriData, with JSON metadata passing
 * through parseJsonMedia, imageFrom and resolveAnimation. Both network paths share one lazily
 * built OkHttpClient and make blocking execute calls.
 */
package app.nft.media

import app.channel.utils.result.Result
import app.channel.utils.result.flatMapSuccess
import app.log.Logger.d
import app.log.Logger.i
import app.log.Logger.w
import app.ui.liquidity.decodeBase64
import app.ui.liquidity.ipfsToHttp
import app.ui.liquidity.isBase64
import app.ui.liquidity.isHttpUrl
import app.ui.liquidity.isIpfsHash
import app.ui.liquidity.isIpfsUrl
import app.ui.liquidity.valueOrNull
import app.ui.liquidity.hasIpfsPrefix as withIpfsGateway
import org.apache.commons.codec.binary.Base58
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.decodeFromJsonElement
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.web3j.utils.Numeric
import org.meltanor.walletv3.data.nft.NFTAttribute
import org.meltanor.walletv3.web3.data.NftAnimation
import org.meltanor.walletv3.web3.data.NftAnimationType
import org.meltanor.walletv3.web3.data.NftImg
import org.meltanor.walletv3.web3.data.NftImgType
import org.meltanor.walletv3.web3.data.NftMedia
import java.util.Locale
import java.util.concurrent.TimeUnit

class NftMediaParser : TokenUriParser {

    companion object {
        val nameKeys = listOf("name")
        val descriptionKeys = listOf("description")
        /**
         * Each field takes the first key in list order that is present, so "image" wins over
         * "image_url" when both hold strings.
         */
        val imageKeys = listOf("image", "image_url", "image_preview_url", "image_original_url", "imageUrl")
        val animationKeys = listOf("animation_url")
        val attributeKeys = listOf("attributes")
    }

    /**
     * Connect, read and write each time out after 3000 ms; resolveHttp and resolveAnimation both
     * use this client.
     */
    private val httpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(3000, TimeUnit.MILLISECONDS)
            .readTimeout(3000, TimeUnit.MILLISECONDS)
            .writeTimeout(3000, TimeUnit.MILLISECONDS)
            .build()
    }

    /**
     * ignoreUnknownKeys lets NFTAttribute entries carry extra fields without failing the whole
     * attributes list.
     */
    private val json by lazy { Json { ignoreUnknownKeys = true } }

    override suspend fun resolve(uri: String): Result<TokenUriResult> {
        d("nft: parse uri: $uri")
        val trimmedUri = uri.trim('"', '\'', ' ', '\n')
        var parsedUri = trimmedUri
        when {
            parsedUri.startsWith("0x") -> {
                // decode as cidBytes
                val cidBytes = Numeric.hexStringToByteArray(parsedUri)
                // Only 32-byte values (64 hex digits) are rewritten; any other length keeps the 0x
                // string, which is not an HTTP URL and so ends up in resolveData.
                if (cidBytes.size == 32) {
                    // prepend the sha2-256 multihash header (code 0x12, length 0x20)
                    val ipfsCompatibleBytes = ByteArray(34).apply {
                        set(0, 0x12)
                        set(1, 0x20)
                        // The digest fills bytes 2 to 33 behind the two header bytes, and the
                        // Base58 form of this 34-byte multihash is a CIDv0 string.
                        cidBytes.forEachIndexed { index, uByte ->
                            set(index + 2, uByte)
                        }
                    }
                    val cid = Base58().encodeToString(ipfsCompatibleBytes)
                    parsedUri = "https://ipfs.wallet.example/ipfs/$cid"
                }
            }
            // A string that starts with Qm but fails isIpfsHash throws inside runCatching, is
            // logged, and stays unchanged; it is then handled as inline data.
            parsedUri.startsWith("Qm") -> {
                // ipfs hash for v0
                parsedUri = runCatching {
                    val cid = parsedUri.takeIf { it.isIpfsHash() } ?: error("not a CIDv0: $parsedUri")
                    "https://ipfs.wallet.example/ipfs/$cid"
                }.onFailure {
                    w(it)
                }.getOrDefault(parsedUri)
            }
        }
        if (parsedUri.isIpfsUrl()) {
            parsedUri = parsedUri.ipfsToHttp()!!
        }
        // Gateway-rewritten hashes and converted ipfs URLs count as HTTP here, so they reach the
        // network; everything else, such as a data URI, is parsed locally.
        val result = when {
            parsedUri.isHttpUrl() -> {
                resolveHttp(parsedUri)
            }
            else -> {
                resolveData(trimmedUri)
            }
        }.flatMapSuccess {
            parseNftMedia(it)
        }

        d("nft: tokenUri parse result: $result")
        return result
    }

    /**
     * Fails on a thrown call, a non-2xx HEAD, a missing content-type header, a non-2xx GET or a
     * blank body. For non-JSON types the returned content is the URL itself, not a response body.
     */
    private fun resolveHttp(uriString: String): Result<NftUriData> {
        // head request to check content type
        val request = Request.Builder().url(uriString)
            .head()
            .build()
        val headResponse = try {
            httpClient.newCall(request).execute()
        } catch (e: Exception) {
            w(e)
            return Result.Failure(e)
        }

        if (!headResponse.isSuccessful) {
            return Result.Failure(IllegalStateException("get uri content type failed"))
        }
        val contentType = headResponse.headers["content-type"]
            ?: return Result.Failure(IllegalStateException("get uri content type failed"))
        // Examples: "image/png" gives IMAGE_HTTP, "text/plain" gives TEXT,
        // "application/octet-stream" gives UNKNOWN, and a value with no slash or with two slashes
        // gives UNKNOWN.
        val contentTypeMain = contentType.split("/")
        // The subtype is checked before the main type, so "application/json" and "text/json" both
        // count as JSON. Parameters after ";" are ignored, so "json; charset=utf-8" also counts
        // as JSON.
        val type = if (contentTypeMain.size != 2) {
            NftUriType.UNKNOWN
        } else if (contentTypeMain[1].substringBefore(";").trim().lowercase(Locale.getDefault()) == "json") {
            NftUriType.JSON
        } else if (contentTypeMain[0].lowercase(Locale.getDefault()) == "text") {
            NftUriType.TEXT
        } else {
            when (contentTypeMain[0].lowercase(Locale.getDefault())) {
                "image" -> NftUriType.IMAGE_HTTP
                "audio" -> NftUriType.AUDIO
                "video" -> NftUriType.VIDEO
                else -> NftUriType.UNKNOWN
            }
        }
        if (type != NftUriType.JSON) {
            // Images, audio, video, text and unknown types end here after the HEAD request, with
            // no GET sent.
            return Result.ResultSuccess(NftUriData(type, uriString))
        }
        val getRequest = Request.Builder().url(uriString).build()
        val getResponse = try {
            httpClient.newCall(getRequest).execute()
        } catch (e: Exception) {
            w(e)
            return Result.Failure(e)
        }
        if (!getResponse.isSuccessful) {
            return Result.Failure(IllegalStateException("get uri json failed"))
        }
        return getResponse.body?.string()?.takeIf { it.isNotBlank() }?.let {
            Result.ResultSuccess(NftUriData(NftUriType.JSON, it))
        } ?: return Result.Failure(IllegalStateException("get uri json failed, empty body."))
    }

    /**
     * Splitting "data:application/json;base64,<payload>" on commas and semicolons yields three
     * segments, and the longest one that isBase64 accepts is decoded. This method never fails: a
     * string without usable JSON comes back as TEXT holding the whole input.
     */
    private fun resolveData(uriString: String): Result<NftUriData> {
        val maxLenB64 = uriString
            .split(",", ";")
            .filter { it.isBase64() }
            .maxByOrNull { it.length }
        val jsonData = maxLenB64?.let { b64 ->
            val decoded = b64.decodeBase64()?.trim('\n', ' ')
            // check if json formatted success.
            val isJson = decoded != null && runCatching { JSONObject(decoded) }.isSuccess
            if (isJson) {
                decoded
            } else {
                i("base64 data is not json formatted.")
                null
            }
        }

        return if (jsonData != null) {
            // json uri
            Result.ResultSuccess(
                NftUriData(
                    NftUriType.JSON,
                    jsonData
                )
            )
        } else {
            Result.ResultSuccess(NftUriData(NftUriType.TEXT, uriString))
        }
    }

    /**
     * Every non-JSON branch sets the flag to true; TEXT and UNKNOWN give an NftMedia with all
     * fields null.
     */
    private fun parseNftMedia(data: NftUriData): Result<TokenUriResult> {
        d("parseNftMedia: $data")
        return when (data.type) {
            NftUriType.JSON -> {
                i("parseNftJsonData: $data")
                val result = parseJsonMedia(data)
                d("parseNftMedia: result: $result")
                result
            }
            NftUriType.IMAGE_HTTP -> {
                Result.ResultSuccess(
                    TokenUriResult(NftMedia(null, null, NftImg(NftImgType.HTTP, data.content), null, null), true)
                )
            }
            NftUriType.AUDIO -> {
                Result.ResultSuccess(
                    TokenUriResult(NftMedia(null, null, null, NftAnimation(NftAnimationType.AUDIO, data.content), null), true)
                )
            }
            NftUriType.VIDEO -> {
                Result.ResultSuccess(
                    TokenUriResult(NftMedia(null, null, null, NftAnimation(NftAnimationType.VIDEO, data.content), null), true)
                )
            }
            else -> {
                Result.ResultSuccess(TokenUriResult(NftMedia(null, null, null, null, null), true))
            }
        }
    }

    /**
     * Malformed JSON, or a top level that is not an object, still returns success with empty
     * media; only a wrong input type gives a Failure.
     */
    private fun parseJsonMedia(data: NftUriData): Result<TokenUriResult> {
        if (data.type != NftUriType.JSON) {
            val e = IllegalStateException("error parse type passed to json parser")
            w(e)
            return Result.Failure(e)
        }
        val jsonMap = try {
                json.decodeFromString<Map<String, JsonElement>>(data.content)
        } catch (e: Throwable) {
            w(e)
            return Result.ResultSuccess(TokenUriResult(NftMedia(null, null, null, null, null), true))
        }
        // Only string values are kept, trimmed like the URI, so "name": 5 or "name": null leaves
        // the name null.
        val jsonTextMap = jsonMap.filter {
            it.value is JsonPrimitive && (it.value as JsonPrimitive).isString
        }.mapValues {
            val jsonPrimitive = it.value as JsonPrimitive
            return@mapValues jsonPrimitive.content.trim('"', '\'', ' ', '\n')
        }

        val nameKey = nameKeys.firstOrNull { jsonTextMap.containsKey(it) }
        val descriptionKey = descriptionKeys.firstOrNull { jsonTextMap.containsKey(it) }
        val imageKey = imageKeys.firstOrNull { jsonTextMap.containsKey(it) }
        val animationKey = animationKeys.firstOrNull { jsonTextMap.containsKey(it) }
        // Attributes are an array, so they are looked up in the full map rather than in the
        // strings-only map.
        val attributeKey = attributeKeys.firstOrNull { jsonMap.containsKey(it) }

        val name = nameKey?.let {
            jsonTextMap[it]
        }
        val description = descriptionKey?.let {
            jsonTextMap[it]
        }
        val image = imageKey?.let {
            jsonTextMap[it].imageFrom()
        }

        // A missing key yields success with null. A network failure in resolveAnimation yields a
        // Failure, which clears the animation and sets the result flag to false.
        val animationRet  = animationKey?.let {
            resolveAnimation(jsonTextMap[it])
        } ?: Result.ResultSuccess(null)

        // A decode failure is logged and leaves attributes null without affecting the other
        // fields.
        val attributes = attributeKey?.let { attrKey ->
            jsonMap[attrKey]?.let { element ->
                runCatching {
                    json.decodeFromJsonElement<List<NFTAttribute>?>(element)
                }.onFailure {
                    w(it)
                }.getOrNull()
            }
        }

        // The flag is false only when the animation probe returned a Failure; format or
        // content-type problems still count as success.
        return Result.ResultSuccess(
            TokenUriResult(
                NftMedia(
                    name = name,
                    description = description,
                    image = image,
                    animation = animationRet.valueOrNull(),
                    attributes = attributes
                ),
                animationRet is Result.ResultSuccess
            )
        )
    }

    /**
     * Checks run in order: IPFS hash, HTTP URL, ipfs URL, then inline base64. A null gateway or
     * conversion result becomes an NftImg with an empty URL. A decoded payload is kept only if it
     * is an HTTP URL, an ipfs URL or a complete SVG document; decoded binary such as PNG data
     * gives null.
     */
    private fun String?.imageFrom(): NftImg? {
        return if (this == null) {
            null
        } else if (this.isIpfsHash()) {
            NftImg(
                NftImgType.HTTP,
                this.withIpfsGateway() ?: ""
            )
        } else if (this.isHttpUrl()) {
            NftImg(NftImgType.HTTP, this)
        } else if (this.isIpfsUrl()) {
            NftImg(NftImgType.HTTP, this.ipfsToHttp() ?: "")
        } else {
            val processedImageData = this
                .split(",", ";")
                .filter { it.isBase64() }
                .maxByOrNull { it.length }
                ?.decodeBase64()
                ?.trim('\n', ' ', '\'')
            when {
                processedImageData == null -> null
                processedImageData.isHttpUrl() -> {
                    NftImg(NftImgType.HTTP, processedImageData)
                }
                processedImageData.isIpfsUrl() -> {
                    NftImg(NftImgType.HTTP, processedImageData.ipfsToHttp()!!)
                }
                processedImageData.startsWith("<svg", true)
                    && processedImageData.endsWith("</svg>", true) -> {
                    NftImg(NftImgType.SVG, processedImageData)
                }
                else -> null
            }
        }
    }

    /**
     * Results follow three tiers: a bad format or a missing or odd content type gives success with
     * null, a thrown call or non-2xx HEAD gives a Failure, and only audio or video types give an
     * animation.
     */
    private fun resolveAnimation(animUrl: String?): Result<NftAnimation?> {
        if (animUrl == null) {
            return Result.ResultSuccess(null)
        }
        val httpAnimationUrl = when {
            animUrl.isIpfsHash() -> {
                animUrl.withIpfsGateway()
            }
            animUrl.isHttpUrl() -> {
                animUrl
            }
            animUrl.isIpfsUrl() -> {
                animUrl.ipfsToHttp()
            }
            else -> null
        }
        if (httpAnimationUrl == null) {
            w(IllegalArgumentException("animationUrl invalid format: $animUrl"))
            return Result.ResultSuccess(null)
        }
        if (!httpAnimationUrl.lowercase(Locale.getDefault()).startsWith("http")) {
            w(IllegalArgumentException("animationUrl not start with http: $httpAnimationUrl"))
            return Result.ResultSuccess(null)
        }
        val request = Request.Builder().url(httpAnimationUrl)
            .head()
            .build()
        val headResponse = try {
            httpClient.newCall(request).execute()
        } catch (e: Exception) {
            return Result.Failure(e)
        }
        if (!headResponse.isSuccessful) {
            return Result.Failure(IllegalStateException("head animationUrl error"))
        }
        val contentType = headResponse.headers["content-type"]
        if (contentType.isNullOrBlank()) {
            w(IllegalStateException("get uri content type failed"))
            return Result.ResultSuccess(null)
        }
        val contentTypeMain = contentType.split("/")
        if (contentTypeMain.size != 2) {
            w(IllegalStateException("invalid content type: $contentType"))
            return Result.ResultSuccess(null)
        }
        // "video/mp4" gives VIDEO and "audio/mpeg" gives AUDIO, while "image/gif" or "text/html"
        // gives null, so image-typed animations are dropped.
        return when (contentTypeMain[0].lowercase(Locale.getDefault())) {
            "audio" -> Result.ResultSuccess(NftAnimation(NftAnimationType.AUDIO, httpAnimationUrl))
            "video" -> Result.ResultSuccess(NftAnimation(NftAnimationType.VIDEO, httpAnimationUrl))
            else -> Result.ResultSuccess(null)
        }

    }

}
