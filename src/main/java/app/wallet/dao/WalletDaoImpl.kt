/*
 * Implements WalletDao by hand. Two insertion adapters write tokens and LP tokens, and write runs
 * each insert inside a transaction. read binds Long arguments, runs the query off the main thread
 * through CoroutinesRoom, and maps each row with readToken or readLpToken. The SQL must agree with
 * the queries that WalletDao and ChainedLpTokenDao declare.
 */
package app.wallet.dao

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import org.meltanor.walletv3.database.ChainedLpToken
import org.meltanor.walletv3.database.ChainedToken
import java.util.concurrent.Callable

/**
 * [WalletDao] on the Room runtime, written in the way of the generated DAOs beside it.
 */
class WalletDaoImpl(private val database: RoomDatabase) : WalletDao {

    /**
     * The column list and the bind indexes 1 to 8 must stay in the same order.
     */
    private val tokenAdapter = object : EntityInsertionAdapter<ChainedToken>(database) {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `t_chained_token` (`chain_id`,`id`,`address`,`decimals`,`symbol`,`icon`,`approved`,`update_time`) VALUES (?,?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: ChainedToken) {
            statement.bindLong(1, entity.chainId)
            statement.bindLong(2, entity.id)
            statement.bindString(3, entity.address)
            statement.bindLong(4, entity.decimals.toLong())
            statement.bindString(5, entity.symbol)
            statement.bindString(6, entity.icon)
            // Booleans are stored as 1 or 0, and readToken reads them back as true for any
            // non-zero value.
            statement.bindLong(7, if (entity.approved) 1L else 0L)
            statement.bindLong(8, entity.updateTime)
        }
    }

    /**
     * Same pattern as tokenAdapter, with nine columns; id_a, id_b and anchored take the place of
     * icon and approved.
     */
    private val lpTokenAdapter = object : EntityInsertionAdapter<ChainedLpToken>(database) {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `t_chained_lp_token` (`chain_id`,`id`,`address`,`decimals`,`symbol`,`id_a`,`id_b`,`anchored`,`update_time`) VALUES (?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: ChainedLpToken) {
            statement.bindLong(1, entity.chainId)
            statement.bindLong(2, entity.id)
            statement.bindString(3, entity.address)
            statement.bindLong(4, entity.decimals.toLong())
            statement.bindString(5, entity.symbol)
            statement.bindLong(6, entity.idA)
            statement.bindLong(7, entity.idB)
            statement.bindLong(8, if (entity.anchored) 1L else 0L)
            statement.bindLong(9, entity.updateTime)
        }
    }

    /**
     * Each call runs in its own transaction, so a list insert is stored either completely or not
     * at all.
     */
    override suspend fun insertToken(token: ChainedToken) = write { tokenAdapter.insert(token) }

    override suspend fun insertTokens(tokens: List<ChainedToken>) = write { tokenAdapter.insert(tokens) }

    override suspend fun insertLpToken(lpToken: ChainedLpToken) = write { lpTokenAdapter.insert(lpToken) }

    override suspend fun insertLpTokens(lpTokens: List<ChainedLpToken>) = write { lpTokenAdapter.insert(lpTokens) }

    /**
     * SQLite cannot bind a list to a single ?, so the IN list is expanded into one placeholder per
     * id. The arguments must follow the ? order: chain id, then the ids, then the stale timestamp.
     * update_time must be strictly greater, so a row written exactly at staleTimestamp counts as
     * missing.
     */
    override suspend fun getTokens(chainId: Long, tokenIds: List<Long>, staleTimestamp: Long): List<ChainedToken> =
        read("SELECT * FROM t_chained_token WHERE chain_id = ? AND id IN (${placeholders(tokenIds)}) AND update_time > ?",
            listOf(chainId) + tokenIds + staleTimestamp, ::readToken)

    override suspend fun getToken(chainId: Long, tokenId: Long, staleTimestamp: Long): ChainedToken? =
        read("SELECT * FROM t_chained_token WHERE chain_id = ? AND id = ? AND update_time > ? LIMIT 1",
            listOf(chainId, tokenId, staleTimestamp), ::readToken).firstOrNull()

    override suspend fun getLpToken(chainId: Long, lpId: Long): ChainedLpToken? =
        read("SELECT * FROM t_chained_lp_token WHERE chain_id = ? AND id = ? LIMIT 1",
            listOf(chainId, lpId), ::readLpToken).firstOrNull()

    /**
     * The arguments repeat the two ids crosswise to fill both halves of the OR, which matches the
     * pair in either order.
     */
    override suspend fun findLpToken(chainId: Long, tokenAId: Long, tokenBId: Long): ChainedLpToken? =
        read("SELECT * FROM t_chained_lp_token WHERE chain_id = ? AND ((id_a = ? AND id_b = ?) OR (id_a = ? AND id_b = ?)) LIMIT 1",
            listOf(chainId, tokenAId, tokenBId, tokenBId, tokenAId), ::readLpToken).firstOrNull()

    override suspend fun getLpTokens(chainId: Long, tokenIds: List<Long>): List<ChainedLpToken> =
        read("SELECT * FROM t_chained_lp_token WHERE chain_id = ? AND id IN (${placeholders(tokenIds)})",
            listOf(chainId) + tokenIds, ::readLpToken)

    /**
     * Three ids give "?,?,?".
     */
    private fun placeholders(ids: List<Long>) = ids.joinToString(",") { "?" }

    /**
     * CoroutinesRoom.execute with inTransaction set to true runs the block on Room's transaction
     * executor. If the block throws, setTransactionSuccessful is skipped and endTransaction rolls
     * the write back.
     */
    private suspend fun write(block: () -> Unit) {
        CoroutinesRoom.execute(database, true, Callable {
            database.beginTransaction()
            try {
                block()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }

    /**
     * Binds every argument as a Long; the caller's list order must match the ? order in the SQL.
     */
    private suspend fun <T> read(sql: String, args: List<Long>, row: (Cursor) -> T): List<T> {
        val statement = RoomSQLiteQuery.acquire(sql, args.size)
        // SQLite bind indexes start at 1, hence i + 1.
        args.forEachIndexed { i, arg -> statement.bindLong(i + 1, arg) }
        // The statement is bound on the calling thread, and the Callable later runs the query off
        // the main thread.
        return CoroutinesRoom.execute(database, false, Callable {
            val cursor = query(database, statement, false, null)
            try {
                // The cursor's count sets the list capacity, so the list is not resized while rows
                // are added.
                val result = ArrayList<T>(cursor.count)
                while (cursor.moveToNext()) result.add(row(cursor))
                result
            } finally {
                // Both are released even when a row mapper throws; the pooled statement must not
                // be used after release.
                cursor.close()
                statement.release()
            }
        })
    }

    /**
     * Columns are looked up by name and getColumnIndexOrThrow fails on a missing column. The
     * arguments must follow the order of ChainedToken's constructor.
     */
    private fun readToken(c: Cursor) = ChainedToken(
        c.getLong(getColumnIndexOrThrow(c, "chain_id")),
        c.getLong(getColumnIndexOrThrow(c, "id")),
        c.getString(getColumnIndexOrThrow(c, "address")),
        c.getInt(getColumnIndexOrThrow(c, "decimals")),
        c.getString(getColumnIndexOrThrow(c, "symbol")),
        c.getString(getColumnIndexOrThrow(c, "icon")),
        c.getInt(getColumnIndexOrThrow(c, "approved")) != 0,
        c.getLong(getColumnIndexOrThrow(c, "update_time"))
    )

    /**
     * Builds a ChainedLpToken in the same way, with arguments in the order of ChainedLpToken's
     * constructor; anchored is true for any non-zero value.
     */
    private fun readLpToken(c: Cursor) = ChainedLpToken(
        c.getLong(getColumnIndexOrThrow(c, "chain_id")),
        c.getLong(getColumnIndexOrThrow(c, "id")),
        c.getString(getColumnIndexOrThrow(c, "address")),
        c.getInt(getColumnIndexOrThrow(c, "decimals")),
        c.getString(getColumnIndexOrThrow(c, "symbol")),
        c.getLong(getColumnIndexOrThrow(c, "id_a")),
        c.getLong(getColumnIndexOrThrow(c, "id_b")),
        c.getInt(getColumnIndexOrThrow(c, "anchored")) != 0,
        c.getLong(getColumnIndexOrThrow(c, "update_time"))
    )
}
