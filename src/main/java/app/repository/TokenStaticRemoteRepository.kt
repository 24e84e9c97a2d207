/*
 * Looks up tokens and liquidity pairs for a chain through WalletService and reports every outcome
 * as a Result2. Each method resolves the chain's apiVersion with Chain.fromId, then fetches the
 * whole token list or pair list again, since nothing is cached between calls. getPairInfo fetches
 * the pair first and then its two tokens, one after the other, while getPairByTokens runs the pair
 * and token fetches at the same time. A response with success false becomes a ServerException
 * carrying response.error, and exceptions caught in the try blocks become Result2.Failure.
 */
package app.repository

import app.callback.WalletService
import app.chain.Chain
import app.channel.utils.result.Result2
import app.errors.ServerException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import org.meltanor.walletv3.app.data.LPToken
import org.meltanor.walletv3.app.data.Token

class TokenStaticRemoteRepository(
    private val service: WalletService
) : StaticTokenRepository {

    /**
     * Finds the pair joining idA and idB in either order, so idA=5, idB=9 also matches a pair with
     * id_a=9, id_b=5; the first match in the server list wins.
     */
    suspend fun getLp(
        chainId: Long,
        idA: Long,
        idB: Long
    ): Result2<LPToken> {
        return try {
            val chain = Chain.fromId(chainId)
            val response =
                service.getLiquidityPairs(chain.apiVersion, chainId)
            if (!response.success) {
                return Result2.Failure(ServerException(response.error))
            }
            // A null data list leaves targetPair null, so this reports "target pair not found"
            // rather than a ServerException.
            val targetPair = response.data?.firstOrNull { lPToken ->
                (lPToken.id_a == idA && lPToken.id_b == idB)
                        || (lPToken.id_a == idB && lPToken.id_b == idA)
            }
            targetPair?.let { target ->
                Result2.Success(target)
            } ?: Result2.Failure(IllegalStateException("target pair not found"))
        } catch (e: Exception) {
            Result2.Failure(e)
        }
    }

    /**
     * Returns tokens in the order of ids and silently drops ids the server does not know, so ids
     * [3, 7] with 7 unknown gives a one-element list. A duplicated id gives a duplicated entry.
     */
    override suspend fun getStaticTokens(
        chainId: Long, ids: List<Long>
    ): Result2<List<Token>> {
        return try {
            val chain = Chain.fromId(chainId)
            val response = service.getTokens(chain.apiVersion, chainId)
            if (!response.success) {
                return Result2.Failure(ServerException(response.error))
            }
            // Unlike the pair lookups, a successful response with null data is treated as a server
            // error here.
            val tokenMap =
                response.data?.associateByKey(Token::id) ?: return Result2.Failure(
                    ServerException(
                        response.error
                    )
                )
            val tokens = arrayListOf<Token>()
            ids.forEach { id ->
                tokenMap[id]?.let { token ->
                    tokens.add(token)
                }
            }
            Result2.Success(tokens)
        } catch (e: Exception) {
            return Result2.Failure(e)
        }
    }

    /**
     * The pair's two tokens come back in the order id_a, id_b, so tokens[0] is side a.
     */
    override suspend fun getPairInfo(
        chainId: Long,
        pairId: Long
    ): Result2<LpTokenPair> {
        val lpResult = getLPToken(chainId, pairId)
        if (lpResult is Result2.Failure) {
            return lpResult
        }
        // This cast relies on any result that is not a Failure being a Success.
        lpResult as Result2.Success
        val lp = lpResult.data
        val tokensResult = getStaticTokens(chainId, listOf(lp.id_a, lp.id_b))
        if (tokensResult is Result2.Failure) {
            return tokensResult
        }
        tokensResult as Result2.Success
        val tokens = tokensResult.data
        // The size is not 2 when either side's token is missing from the token list.
        if (tokens.size != 2) {
            return Result2.Failure(IllegalStateException("get tokens for pair error"))
        }
        return Result2.Success(
            data = LpTokenPair(lp, tokens[0], tokens[1])
        )
    }

    override suspend fun getLPToken(chainId: Long, id: Long): Result2<LPToken> {
        return try {
            val chain = Chain.fromId(chainId)
            val response =
                service.getLiquidityPairs(chain.apiVersion, chainId)
            if (!response.success) {
                return Result2.Failure(ServerException(response.error))
            }
            val targetPair = response.data?.firstOrNull { lPToken ->
                lPToken.id == id
            }
            targetPair?.let { target ->
                Result2.Success(target)
            } ?: Result2.Failure(IllegalStateException("target pair not found"))
        } catch (e: Exception) {
            Result2.Failure(e)
        }
    }

    /**
     * Both fetches are awaited before either result is checked, so a token failure is reported
     * even when the pair fetch also failed.
     */
    override suspend fun getPairByTokens(
        chainId: Long,
        idA: Long,
        idB: Long
    ): Result2<LpTokenPair> {
        return withContext(Dispatchers.Default) {
            val fetchLp = async { getLp(chainId, idA, idB) }
            val fetchTokens = async { getStaticTokens(chainId, listOf(idA, idB)) }
            val lpResult = fetchLp.await()
            val tokensResult = fetchTokens.await()
            if (tokensResult is Result2.Failure) {
                return@withContext tokensResult
            }
            if (lpResult is Result2.Failure) {
                return@withContext lpResult
            }
            lpResult as Result2.Success
            val lp = lpResult.data
            tokensResult as Result2.Success
            val tokens = tokensResult.data
            // Fewer than two tokens means idA or idB is not in the token list.
            if (tokens.size != 2) {
                return@withContext Result2.Failure(IllegalStateException("get tokens for pair error"))
            }
            // match the fetched tokens to the pair's sides by id
            val rToken = if (lp.id_a == tokens[0].id) {
                tokens[0]
            } else {
                tokens[1]
            }
            val lToken = if (lp.id_b == tokens[0].id) {
                tokens[0]
            } else tokens[1]
            // The tokens list follows the caller's order, which may be the reverse of the pair's
            // order. For example, with idA=9, idB=5 and a pair where id_a=5, id_b=9, tokens is
            // [t9, t5]: rToken becomes t5 and lToken becomes t9, matching getPairInfo's side
            // order.
            return@withContext Result2.Success(
                LpTokenPair(lp, rToken, lToken)
            )
        }
    }

    /**
     * A successful response with null data is reported as a ServerException.
     */
    override suspend fun getTokenList(chainId: Long): Result2<List<Token>> {
        return try {
            val chain = Chain.fromId(chainId)
            val response = service.getTokens(chain.apiVersion, chainId)
            if (response.success && response.data != null) {
                Result2.Success(response.data!!)
            } else {
                Result2.Failure(ServerException(response.error))
            }
        } catch (e: Exception) {
            Result2.Failure(e)
        }
    }

    override suspend fun getToken(chainId: Long, id: Long): Result2<Token> {
        return try {
            val chain = Chain.fromId(chainId)
            val response = service.getTokens(chain.apiVersion, chainId)
            if (!response.success) {
                return Result2.Failure(ServerException(response.error))
            }
            val token = response.data?.firstOrNull { t -> t.id == id }
            // The return inside let leaves the function with Success, so the Failure is built only
            // when no token has this id.
            token?.let { res ->
                return Result2.Success(res)
            } ?: Result2.Failure(IllegalStateException("target token not found"))
        } catch (e: Exception) {
            return Result2.Failure(e)
        }
    }

    /**
     * Behaves like getTokenList, but for the liquidity-pair list.
     */
    override suspend fun getLPTokens(chainId: Long): Result2<List<LPToken>> {
        return try {
            val chain = Chain.fromId(chainId)
            val response =
                service.getLiquidityPairs(chain.apiVersion, chainId)
            if (response.success && response.data != null) {
                Result2.Success(response.data!!)
            } else {
                Result2.Failure(ServerException(response.error))
            }
        } catch (e: Exception) {
            Result2.Failure(e)
        }
    }

    /**
     * Keys the result by pair id and drops ids with no matching pair. Duplicate ids collapse to
     * one entry, and an empty ids list gives an empty map.
     */
    override suspend fun getLPTokenMap(chainId: Long, ids: List<Long>): Result2<Map<Long, LPToken>> {
        return try {
            val chain = Chain.fromId(chainId)
            val response =
                service.getLiquidityPairs(chain.apiVersion, chainId)
            if (!response.success) {
                return Result2.Failure(ServerException(response.error))
            }
            val pairMap =
                response.data?.associateByKey(LPToken::id) ?: return Result2.Failure(
                    ServerException(response.error)
                )
            val result = mutableMapOf<Long, LPToken>()
            ids.forEach { id ->
                pairMap[id]?.let { pair ->
                    result[pair.id] = pair
                }
            }
            Result2.Success(result)
        } catch (e: Exception) {
            Result2.Failure(e)
        }
    }
}

/**
 * Uses associateBy, so when two elements share a key the later one replaces the earlier.
 */
private fun <K, T> List<T>.associateByKey(keySelector: (T) -> K): Map<K, T> = associateBy(keySelector)
