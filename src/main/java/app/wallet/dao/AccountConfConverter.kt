package app.wallet.dao

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.meltanor.walletv3.database.AccountConf

/**
 * Room type converter of the accounts table: id lists as comma-separated text ("1,2,3") and the
 * account's conf as JSON text.
 */
class AccountConfConverter {
    /**
     * Stored JSON with keys that AccountConf no longer declares still decodes.
     */
    private val json = Json { ignoreUnknownKeys = true }

    fun formatIds(ids: List<Long>): String = ids.joinToString(",")

    /**
     * Blanks and non-numbers are dropped: null or "" gives an empty list, and "1, x,3" gives [1,
     * 3].
     */
    fun parseIds(text: String?): List<Long> =
        text.orEmpty().split(',').mapNotNull { it.trim().toLongOrNull() }

    fun formatAccountConf(conf: AccountConf): String = json.encodeToString(conf)

    /** A missing or unreadable conf gives the default settings. */
    fun parseAccountConf(text: String?): AccountConf =
        text?.let { runCatching { json.decodeFromString<AccountConf>(it) }.getOrNull() } ?: AccountConf()
}
