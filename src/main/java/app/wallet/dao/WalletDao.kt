package app.wallet.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import org.meltanor.walletv3.database.ChainedToken

/**
 * The wallet's token cache per chain (table `t_chained_token`), together with its LP tokens.
 * Rows older than the given stale timestamp count as missing.
 */
@Dao
interface WalletDao : ChainedLpTokenDao {
    /**
     * The comparison is strict: a row stamped exactly at staleTimestamp counts as stale.
     */
    @Query("SELECT * FROM t_chained_token WHERE chain_id = :chainId AND id IN (:tokenIds) AND update_time > :staleTimestamp")
    suspend fun getTokens(chainId: Long, tokenIds: List<Long>, staleTimestamp: Long): List<ChainedToken>

    /**
     * Null when the row is missing or stale; callers cannot tell which.
     */
    @Query("SELECT * FROM t_chained_token WHERE chain_id = :chainId AND id = :tokenId AND update_time > :staleTimestamp LIMIT 1")
    suspend fun getToken(chainId: Long, tokenId: Long, staleTimestamp: Long): ChainedToken?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertToken(token: ChainedToken)

    /**
     * REPLACE refreshes update_time, so a re-cached token is fresh again.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTokens(tokens: List<ChainedToken>)
}
