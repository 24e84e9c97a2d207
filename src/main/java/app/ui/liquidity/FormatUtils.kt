/*
 * Collects top-level helpers for the liquidity screens: number and percent formatting, IPFS and
 * HTTP link checks, query parsing, Base64 and AES string conversion, conversions between Result
 * and Result2, and coroutine and LiveData timing. Amounts flow from String.formatDecimal into
 * BigDecimal.formatDecimal, which rounds through roundDecimal and then strips trailing zeros.
 * Percents go through roundDouble instead. FormatUtils and the trailing top-level functions only
 * forward to these helpers under other names. No state is shared between functions except the job
 * each debounce mediator captures.
 */
@file:JvmName("AmountFormatter")

package app.ui.liquidity

import android.text.InputType
import app.network.ApiUrl
import android.util.Base64
import android.widget.EditText
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.channel.utils.result.Result
import app.channel.utils.result.Result2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.regex.Pattern
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException
import kotlin.math.pow
import kotlin.math.roundToInt

/**
 * 格式化ipfs 返回为可访问的地址
 */
fun String.ipfsToHttp(): String? {
    return when {
        this.isIpfsUrl() -> ApiUrl.inUse("https://ipfs.gateway.example/ipfs/" + this.substring("ipfs://".length))
        else -> null
    }
}

/**
 * 是否如ipfs URL
 */
fun String.isIpfsUrl(): Boolean {
    return this.startsWith("ipfs://", ignoreCase = true)
}

/**
 * Returns the prefixed URL for a bare hash accepted by isIpfsHash, otherwise null.
 */
fun String.hasIpfsPrefix(prefix: String = "https://ipfs.gateway.example/ipfs/"): String? {
    return if (this.isIpfsHash()) {
        prefix + this
    } else {
        null
    }
}

fun String.isIpfsHash(): Boolean {
    // Only length and the leading "Qm" are checked; the remaining characters are not validated.
    return this.length == 46 && this.startsWith("Qm")
}

// 格式化百分比，输入为小数
fun Double.formatPercent(digits: Int = 2, plus: Boolean = false): String {
    // The fraction is multiplied by 100 before rounding, so 0.1234 with digits 2 gives "12.34%",
    // while 0.12 gives "12.0%" because Double.toString keeps one decimal. The "+" is added only
    // for strictly positive values; negatives already carry "-".
    return this.run { (this * 100).roundDouble(digits).toString() + "%" }
        .let { if (plus) (if (this > 0) "+" else "") + it else it }
}

// 按2位小数格式化百分比
fun BigDecimal.formatPercent(digits: Int, plus: Boolean = false): String =
    (this.toPlainString().toDoubleOrNull() ?: 0.0).formatPercent(2, plus)

/**
 * Pure prefix test, case-insensitive; the rest of the string is not validated.
 */
fun String.isHttpUrl(): Boolean =
    this.startsWith("http://", ignoreCase = true) || this.startsWith("https://", ignoreCase = true)

/** [String.isHttpUrl], in the call form the collection editor uses. */
@JvmName("isHttpUrlOf")
fun isHttpUrl(url: String) = url.isHttpUrl()

/**
 * 解析字符串中的查询参数并将它们保存在一个Map中。
 *
 * @return 包含查询参数的Map
 */
fun String.parseQueryParams(): MutableMap<String, String> {
    val params = mutableMapOf<String, String>()

    val queryString = this
    val paramsArray = queryString.split("&")

    // Pieces that do not split into exactly two parts are dropped, so "a=1&b&c=x=y" keeps only a.
    // Values are not URL-decoded, a repeated key keeps its last value, and a leading "?" stays in
    // the first key.
    for (param in paramsArray) {
        val keyValue = param.split("=")
        if (keyValue.size == 2) {
            params[keyValue[0]] = keyValue[1]
        }
    }

    return params
}

/**
 * Cold flow: the first emission comes after the initial delay, then one every period until the
 * collector cancels. Seconds are widened to Long before multiplying, so large periods do not
 * overflow Int.
 */
fun tickerFlow(periodSeconds: Int, initialDelaySeconds: Int): Flow<Unit> = flow {
    delay(initialDelaySeconds.toLong() * 1000)
    emit(Unit)
    while (true) {
        delay(periodSeconds.toLong() * 1000)
        emit(Unit)
    }
}

suspend fun suspendAndThrow(throwable: Exception) {
    // Always suspends and later resumes the caller with the exception from a task on the Default
    // dispatcher, so the throw surfaces after a dispatch rather than synchronously. Returning
    // COROUTINE_SUSPENDED tells the runtime that resumption happens elsewhere.
    suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
        // 在 Default 调度器上以异常恢复协程
        Dispatchers.Default.dispatch(continuation.context, Runnable {
            continuation.intercepted().resumeWithException(throwable)
        })
        COROUTINE_SUSPENDED
    }
}

/**
 * Only focusability depends on locked; the given inputType is applied either way, so unlocking
 * callers must pass the type they want back.
 */
fun EditText.setLocked(locked: Boolean, inputType: Int = InputType.TYPE_CLASS_TEXT) {
    this.isFocusable = !locked
    this.isFocusableInTouchMode = !locked
    this.inputType = inputType
}

/**
 * 字符串转为BigDecimal后格式化，无法解析时按0处理
 *
 * @param scale scale
 * @return String
 */
fun String.formatDecimal(scale: Int, roundingMode: RoundingMode = RoundingMode.HALF_UP): String =
    (toBigDecimalOrNull() ?: BigDecimal.ZERO).formatDecimal(scale, roundingMode)

/**
 * With digits 0 the value is truncated toward zero, e.g. "2.9" gives "2", and unparseable text
 * gives "0". Other digits round through Double, e.g. "3.14159" with 2 gives "3.14".
 */
fun String.roundToString(digits: Int): String {
    return if (digits == 0) {
        this.toBigDecimalOrNull()?.toBigInteger()?.toString() ?: "0"
    } else {
        (this.toDoubleOrNull() ?: 0.0).roundDouble(digits).toString().toBigDecimal().toString()
    }
}

/**
 * Each digest byte becomes two lowercase hex digits, giving 32 characters.
 */
fun String.getMD5(): String {
    val bytes = MessageDigest.getInstance("MD5").digest(this.toByteArray())
    return bytes.fold("") { str, it -> str + "%02x".format(it) }
}

/**
 * Values below the threshold are taken as seconds and scaled to milliseconds. A new
 * SimpleDateFormat is built per call, using the default locale and time zone.
 */
fun Long.formatTimestamp(pattern: String): String {
    // 小于该值时视为秒级时间戳
    val timestamp = if (this < 315_532_800_000) {
        this * 1000
    } else {
        this
    }
    return SimpleDateFormat(pattern).format(Date(timestamp))
}

/**
 * 格式化为字符串，并去掉小数末尾多余的0
 *
 * @param scale 保留的精度
 * @return String
 */
fun BigDecimal.formatDecimal(
    // 默认为-1 表示不处理
    scale: Int = -1,
    roundingMode: RoundingMode = RoundingMode.HALF_UP
): String {
    // A negative scale skips rounding and only strips zeros.
    val local = when {
        scale < 0 -> this
        else -> this.roundDecimal(scale, roundingMode = roundingMode)
    }
    var result = local.toPlainString()
    // Trimming only happens when a decimal point exists, so "100" keeps its zeros while "1.2300"
    // becomes "1.23" and "0.00" becomes "0".
    if (result.contains(".")) {
        result = result.trimEnd('0')
        if (result.contains('.')) {
            result = result.removeSuffix(".")
        }
    }
    if (result.isBlank()) {
        result = "0"
    }
    return result
}

/** The first commit's names for formatDecimal; Java callers pass the rounding mode as null. */
fun BigDecimal.formatDecimalDefaults(decimalPlaces: Int = -1, roundingMode: RoundingMode? = null, mask: Int = 0) = formatDecimal(decimalPlaces, roundingMode ?: RoundingMode.HALF_UP)
fun BigDecimal.formatAmount(decimalPlaces: Int = -1, roundingMode: RoundingMode? = null, mask: Int = 0) = formatDecimal(decimalPlaces, roundingMode ?: RoundingMode.HALF_UP)

/**
 * Scales by 10^scale and rounds to an Int, so results are clamped. For example, 3e7 with scale 2
 * scales to 3e9, which is above Int.MAX_VALUE, so 21474836.47 is returned. Infinities clamp the
 * same way, and NaN throws.
 */
fun Double.roundDouble(scale: Int): Double {
    val d = 10.0.pow(scale)
    val tmp = this * d
    when {
        tmp.isNaN() -> {
            throw IllegalArgumentException("Cannot round NaN value.")
        }

        tmp > Int.MAX_VALUE -> {
            return (Int.MAX_VALUE.toDouble()) / d
        }

        tmp < Int.MIN_VALUE -> {
            return (Int.MIN_VALUE.toDouble()) / d
        }
    }
    return (tmp.roundToInt()) / d
}

/**
 * Values whose floored integer part is non-zero round to scale decimal places normally. For values
 * between 0 and 1, scale counts significant digits after the leading zeros. Negative fractions
 * floor to -1 or below, so they take the normal path.
 */
fun BigDecimal.roundDecimal(scale: Int, roundingMode: RoundingMode): BigDecimal {
    val bigDecimal = this
    val intPartFloor = this.setScale(0, RoundingMode.FLOOR)

    // 处理正好是整数的情况
    if (this.compareTo(intPartFloor) == 0) {
        // Whole values come back unchanged, keeping their scale, e.g. 2.00 stays 2.00;
        // formatDecimal strips the zeros later.
        return this
    }
    if (intPartFloor.compareTo(BigDecimal.ZERO) != 0) {
        return this.setScale(scale, roundingMode)
    }

    // 处理0.XXXX 这类数字
    //取出小数部分
    val ceil = bigDecimal.subtract(intPartFloor).toPlainString()
    //找到第一个有效数字的位置（忽略0和点）
    var precision = -1
    // Index of the first non-zero character in the "0.xxxx" string, counting "0." as positions 0
    // and 1. For 0.00345 this is 4, so precision becomes 4-2+scale; with scale 2 the value rounds
    // to 0.0035.
    for (i in 0 until ceil.length) {
        if (ceil[i] != '0' && ceil[i] != '.') {
            precision = i
            break
        }
    }
    //没有有效数字
    if (precision == -1) {
        return this
    }
    //精度为前导0的个数加上scale，0.00345 前导0个数为2
    precision = precision - 2 + scale
    //精度不超过小数部分的位数
    val maxScale = (ceil.length - 2).coerceAtLeast(0)
    // Precision is capped at the number of fraction digits, so rounding never pads. For example,
    // 0.5 with scale 3 asks for 3 places but is capped at 1.
    if (precision > maxScale) {
        precision = maxScale
    }
    return this.setScale(precision, roundingMode)
}

/**
 * A later item with the same key replaces the earlier value, but the LinkedHashMap keeps the key
 * at the position of its first insertion.
 */
fun <K, T> List<T>.toMap(keyGetter: (T) -> K): Map<K, T> {
    val map = LinkedHashMap<K, T>()
    for (item in this) {
        map[keyGetter(item)] = item
    }
    return map
}

fun <K, T> List<T>.toMapById(keyGetter: (T) -> K): Map<K, T> = toMap(keyGetter)

/**
 * toMap, under the name that the NFT records tab calls.
 */
fun <K, T> List<T>.associateByKey(keyGetter: (T) -> K): Map<K, T> = toMap(keyGetter)

/**
 * 解码Base64字符串的扩展函数
 *
 * @param flag 解码标志，默认为Base64.DEFAULT
 * @return 解码后的字符串，如果解码失败则返回null
 */
fun String.decodeBase64(flag: Int = Base64.DEFAULT): String? {
    // Only strings matching isBase64 are decoded, and decode errors are swallowed into null. The
    // bytes are read as UTF-8.
    if (this.isBase64()) {
        try {
            val decodedBytes = Base64.decode(this, flag)
            return String(decodedBytes)
        } catch (ignore: Exception) {
        }
    }
    return null
}

/**
 * Decrypts a Base64 encoded string.
 *
 * @param secretKey The secret key used for decryption.
 * @param transformation The algorithm used for decryption. Default is "AES/ECB/PKCS5Padding".
 * @return The decrypted string.
 */
fun String.decryptAes(secretKey: String, transformation: String = "AES/ECB/PKCS5Padding"): String {
    // The key's bytes are used directly, so SecretKeySpec with AES needs a 16, 24 or 32-byte key
    // or init throws. Unlike decodeBase64, bad input or padding errors propagate to the caller.
    val decoded = Base64.decode(this, Base64.NO_WRAP)
    val bytesKey = secretKey.toByteArray()
    val specKey = SecretKeySpec(bytesKey, "AES")
    val cipher = Cipher.getInstance(transformation)
    cipher.init(Cipher.DECRYPT_MODE, specKey)
    return cipher.doFinal(decoded).toString(Charsets.UTF_8)
}

/**
 * Encrypts a string and returns its Base64 encoded representation.
 *
 * @param secretKey The secret key used for encryption.
 * @param transformation The algorithm used for encryption. Default is "AES/ECB/PKCS5Padding".
 * @return The Base64 encoded string.
 */
fun String.encryptAes(secretKey: String, transformation: String = "AES/ECB/PKCS5Padding"): String {
    val original: ByteArray = this.toByteArray()
    val bytesKey = secretKey.toByteArray()
    val specKey = SecretKeySpec(bytesKey, "AES")
    val cipher = Cipher.getInstance(transformation)
    cipher.init(Cipher.ENCRYPT_MODE, specKey)
    val encryptedBytes = cipher.doFinal(original)
    // NO_WRAP keeps the output on one line, so it round-trips through decryptAes with the same key
    // and transformation.
    return Base64.encode(encryptedBytes, Base64.NO_WRAP).toString(Charsets.UTF_8)
}

fun String.isBase64(): Boolean {
    // The pattern is compiled on every call. It requires a length that is a multiple of 4, with
    // padding only at the end, so whitespace and the URL-safe characters '-' and '_' fail.
    val pattern =
        Pattern.compile("^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)?\$")
    return pattern.matcher(this).matches()
}

/**
 *  将Result 转为 Resource
 */
/**
 * toState, under the name that the NFT detail's view model calls.
 */
fun <R> Result<out R>.toResult2(): Result2<R> = toState()

/**
 * Maps the two Result variants one-to-one and never produces Loading.
 */
fun <R> Result<out R>.toState(): Result2<R> {
    return when (this) {
        is Result.Failure -> Result2.Failure(this.throwable)
        is Result.ResultSuccess -> Result2.Success(this.data)
    }
}

/**
 *  将Resource 转为 Result，Loading 状态视为失败
 */
fun <R> Result2<out R>.toResult(): Result<R> {
    // Loading has no counterpart in Result, so it becomes a failure.
    return when (this) {
        is Result2.Failure -> Result.Failure(this.exception)
        is Result2.Success -> Result.ResultSuccess(this.data)
        is Result2.Loading -> Result.Failure(IllegalStateException("loading state is not support here"))
    }
}

fun <R> Result<out R>.resultOrThrow(): R {
    return when (this) {
        is Result.Failure -> throw this.throwable
        is Result.ResultSuccess -> this.data
    }
}

fun <R> Result<out R>.valueOrNull(): R? {
    return when (this) {
        is Result.Failure -> null
        is Result.ResultSuccess -> this.data
    }
}

/**
 *  取出resource中的数据，失败或加载中时返回null
 */
fun <R> Result2<out R>.dataOrNull(): R? {
    return when (this) {
        is Result2.Failure -> null
        is Result2.Loading -> null
        is Result2.Success -> this.data
    }
}

/**
 *  取出resource中的数据 or Throw Exception
 */
fun <R> Result2<out R>.dataOrThrow(): R {
    return when (this) {
        is Result2.Failure -> throw this.exception
        is Result2.Loading -> error("Loading state not support here")
        is Result2.Success -> this.data
    }
}

/**
 * debounce
 */
fun <T : Any> LiveData<T>.debounce(
    delayMillis: Long,
    coroutineScope: CoroutineScope
) = MediatorLiveData<T>().also { mediatorLiveData ->
    val source = this
    // The job is shared by all emissions of this one mediator. Each new source value cancels the
    // pending launch, so only a value left standing for delayMillis is posted. The value is read
    // again from source at that time, and assigning value requires the scope to run on the main
    // thread.
    var job: Job? = null
    mediatorLiveData.addSource(source) {
        job?.cancel()
        job = coroutineScope.launch {
            delay(delayMillis)
            mediatorLiveData.value = source.value
        }
    }
}

/**
 * Starts one async per element inside a child scope; awaitAll keeps input order, and the first
 * failure cancels the rest and is rethrown.
 */
suspend inline fun <A, B> Iterable<A>.pmap(
        crossinline f: suspend (A) -> B) = coroutineScope {
    map {
        async { f(it) }
    }.awaitAll()
}

/**
 * The helpers above under the names that the liquidity screens and other callers of this holder
 * call them by (Java passes the defaults' mask last); each hands on.
 */
/**
 * Whether the text is an http or https link (the profile's home page).
 */
fun isUrl(text: String): Boolean = android.webkit.URLUtil.isHttpUrl(text) || android.webkit.URLUtil.isHttpsUrl(text)

/**
 * Forwards to the helpers above. isHttpUrl here checks through URLUtil rather than the prefix
 * test, associateByKey uses the standard associateBy, and the two unwrap overloads differ: Result2
 * gives null on failure, while Result throws. The observe calls pass a fixed 30 on to the
 * repositories.
 */
object FormatUtils {
    fun isHttpUrl(text: String) = isUrl(text)
    @JvmStatic @JvmOverloads
    fun format(value: BigDecimal, scale: Int = -1, roundingMode: RoundingMode? = null, mask: Int = 0) =
        value.formatDecimal(scale, roundingMode ?: RoundingMode.HALF_UP)
    @JvmStatic
    fun formatDecimal(value: BigDecimal, scale: Int, roundingMode: RoundingMode?, mask: Int) = format(value, scale, roundingMode)
    @JvmStatic
    fun formatDecimalDefaults(value: BigDecimal, scale: Int, roundingMode: RoundingMode?, mask: Int) = format(value, scale, roundingMode)
    @JvmStatic @JvmOverloads
    fun formatPercent(value: BigDecimal, digits: Int, plus: Boolean = false, mask: Int = 0) = value.formatPercent(digits, plus)
    fun formatPercent(value: Double, digits: Int) = value.formatPercent(digits)
    @JvmStatic
    fun <R> unwrap(result: Result2<out R>) = result.dataOrNull()
    fun <R> unwrap(result: Result<out R>) = result.resultOrThrow()
    fun <R> stateOrThrow(result: Result2<out R>) = result.dataOrThrow()
    fun observeAccountState(repo: app.repository.AssetRepository, scope: CoroutineScope) = repo.observeSyncState(scope, 30)
    fun observeTokensWithPrice(repo: app.repository.TokenRepository, chainId: Long, scope: CoroutineScope) =
        repo.observeTokenPrices(chainId, scope, 30)
    fun observeTransFee(repo: app.repository.CommonRepository, chainId: Long, scope: CoroutineScope) =
        repo.observeTransFee(chainId, scope, 30)
    @JvmStatic fun parseQueryParams(text: String) = text.parseQueryParams()
    fun tickerFlow(periodSeconds: Int, initialDelaySeconds: Int) = app.ui.liquidity.tickerFlow(periodSeconds, initialDelaySeconds)
    fun <K, T> associateByKey(list: List<T>, keySelector: (T) -> K) = list.associateBy(keySelector)
    fun formatTime(time: Long, pattern: String) = time.formatTimestamp(pattern)
    fun isIpfsUri(uri: String) = uri.isIpfsUrl()
    fun ipfsToHttpUrl(uri: String) = uri.ipfsToHttp()
    fun <R> dataOrNull(result: Result<out R>) = result.valueOrNull()
    fun <R> latestValue(result: Result2<out R>) = result.dataOrNull()
}

/** The NFT record rows' names for the helpers above. */
fun formatTime(time: Long, pattern: String = "yyyy/MM/dd HH:mm:ss") = time.formatTimestamp(pattern)

/**
 * Uses HALF_UP and the roundDecimal rules, so amounts below 1 keep scale significant digits.
 */
fun formatAmount(amount: BigDecimal, scale: Int) = amount.formatDecimal(scale)
