/*
 * Room DAO for LP tokens cached per chain. Every query filters on chain_id, so the same token id
 * on two chains gives two separate rows.
 */
package app.wallet.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import org.meltanor.walletv3.database.ChainedLpToken

/**
 * LP tokens cached per chain (table `t_chained_lp_token`).
 */
@Dao
interface ChainedLpTokenDao {
    /**
     * LIMIT 1 returns null when the chain has no such LP token.
     */
    @Query("SELECT * FROM t_chained_lp_token WHERE chain_id = :chainId AND id = :lpId LIMIT 1")
    suspend fun getLpToken(chainId: Long, lpId: Long): ChainedLpToken?

    /** The pair of the two tokens, in either order. */
    @Query("SELECT * FROM t_chained_lp_token WHERE chain_id = :chainId AND ((id_a = :tokenAId AND id_b = :tokenBId) OR (id_a = :tokenBId AND id_b = :tokenAId)) LIMIT 1")
    suspend fun findLpToken(chainId: Long, tokenAId: Long, tokenBId: Long): ChainedLpToken?

    @Query("SELECT * FROM t_chained_lp_token WHERE chain_id = :chainId AND id IN (:tokenIds)")
    suspend fun getLpTokens(chainId: Long, tokenIds: List<Long>): List<ChainedLpToken>

    /**
     * A conflicting row is replaced, so caching a token again overwrites its earlier row,
     * including its update time.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLpToken(lpToken: ChainedLpToken)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLpTokens(lpTokens: List<ChainedLpToken>)
}
