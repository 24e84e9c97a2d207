/*
 * Reads cached tokens and LP tokens for a chain from the local chained-token DAO and wraps each
 * outcome in Result2. Pair lookups first find the LP token, either by its id or by two token ids.
 * They then fetch its two tokens through getToken and return the first failure they meet. Token
 * reads pass the DAO a cutoff one day before the current time, while LP reads pass none. The two
 * full-list methods never touch the database and always fail.
 */
package app.repository

import app.channel.utils.result.Result2
import org.meltanor.walletv3.app.data.LPToken
import org.meltanor.walletv3.app.data.Token
import org.meltanor.walletv3.database.AppDatabase

class TokenStaticLocalRepository(private val db: AppDatabase): TokenRepository2 {
    /**
     * A single DAO, taken once from the database at construction, serves every query below.
     */
    private val tokenDao = db.chainedTokenDao()

    override suspend fun getStaticTokens(chainId: Long, tokenIds: List<Long>): Result2<List<Token>> {
        // The cutoff is now minus 86,400,000 ms, which is one day; the Int product 86,400 becomes
        // a Long through the 1000L factor. The result is a Success even when the DAO returns no
        // rows.
        val tokenList = tokenDao.getTokens(chainId, tokenIds = tokenIds, staleTimestamp = System.currentTimeMillis() - 60 * 60 * 24 * 1000L)
        return Result2.Success(tokenList.map { it.toToken() })
    }

    override suspend fun getPairInfo(
        chainId: Long,
        lpId: Long
    ): Result2<LpTokenPair> {
        // A missing LP ends the lookup at once with a Failure naming lpId, and the underlying
        // exception is dropped.
        val lpToken = when(val result = getLPToken(chainId, lpId)) {
            is Result2.Success -> {
                result.data
            }
            else -> {
                return Result2.Failure(Exception("local lp not exists: $lpId"))
            }
        }
        // token0 comes from id_a and token1 from id_b, so the pair order follows the LP record,
        // not the caller.
        val token0 = when(val result = getToken(chainId, lpToken.id_a)) {
            is Result2.Success -> {
                result.data
            }
            else -> {
                return Result2.Failure(Exception("local token not exists: ${lpToken.id_a}"))
            }
        }
        val token1 = when(val result = getToken(chainId, lpToken.id_b)) {
            is Result2.Success -> {
                result.data
            }
            else -> {
                return Result2.Failure(Exception("local token not exists: ${lpToken.id_b}"))
            }
        }

        return Result2.Success(LpTokenPair(lpToken, token0, token1))
    }

    override suspend fun getPairByTokens(
        chainId: Long,
        tokenAId: Long,
        tokenBId: Long
    ): Result2<LpTokenPair> {
        // tokenAId and tokenBId are passed to the DAO in the order the caller gives them.
        val lpToken = when(val result = getLp(chainId, tokenAId, tokenBId)) {
            is Result2.Success -> {
                result.data
            }
            else -> {
                return Result2.Failure(Exception("local lp not exists: $tokenAId-$tokenBId"))
            }
        }
        val token0 = when(val result = getToken(chainId, lpToken.id_a)) {
            is Result2.Success -> {
                result.data
            }
            else -> {
                return Result2.Failure(Exception("local token not exists: ${lpToken.id_a}"))
            }
        }
        val token1 = when(val result = getToken(chainId, lpToken.id_b)) {
            is Result2.Success -> {
                result.data
            }
            else -> {
                return Result2.Failure(Exception("local token not exists: ${lpToken.id_b}"))
            }
        }

        return Result2.Success(LpTokenPair(lpToken, token0, token1))
    }

    override suspend fun getToken(chainId: Long, tokenId: Long): Result2<Token> {
        // A null row from the DAO becomes a Failure holding an IllegalStateException.
        return tokenDao.getToken(chainId, tokenId, System.currentTimeMillis() - 60 * 60 * 24 * 1000L)?.let {
            Result2.Success(it.toToken())
        } ?: run {
            Result2.Failure(IllegalStateException("token not cached yet"))
        }
    }

    override suspend fun getLPToken(chainId: Long, lpId: Long): Result2<LPToken> {
        // Unlike getToken, this query passes no time cutoff.
        return tokenDao.getLpToken(chainId, lpId)?.let {
            Result2.Success(it.toLpToken())
        } ?: run {
            Result2.Failure(IllegalStateException("lp not cached yet"))
        }
    }

    suspend fun getLp(
        chainId: Long,
        tokenAId: Long,
        tokenBId: Long
    ): Result2<LPToken> {
        return tokenDao.findLpToken(chainId, tokenAId, tokenBId)?.let {
            Result2.Success(it.toLpToken())
        } ?: run {
            Result2.Failure(IllegalStateException("lp not cached yet"))
        }
    }

    override suspend fun getTokenList(chainId: Long): Result2<List<Token>> {
        // Always fails without reading the database.
        return Result2.Failure(IllegalStateException("error call"))
    }

    override suspend fun getLPTokens(chainId: Long): Result2<List<LPToken>> {
        return Result2.Failure(IllegalStateException("error call"))
    }

    override suspend fun getLPTokenMap(chainId: Long, tokenIds: List<Long>): Result2<Map<Long, LPToken>> {
        val cache = tokenDao.getLpTokens(chainId, tokenIds = tokenIds)
        // Each LP is keyed by its id. If two rows share an id, associateBy keeps the last one, and
        // an empty query gives an empty map.
        return Result2.Success(cache.map {
            it.toLpToken()
        }.associateBy(LpIdExtractor))
    }
}
