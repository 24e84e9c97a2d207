package app.repository

import app.channel.utils.result.Result2
import org.meltanor.walletv3.app.data.LPToken
import org.meltanor.walletv3.app.data.Token
import org.meltanor.walletv3.database.AppDatabase
import org.meltanor.walletv3.database.ChainedLpToken
import org.meltanor.walletv3.database.ChainedToken
import java.util.Collections

/**
 * 使用db的token repo
 */
class TokenStaticRepositoryImpl(
    val localRepo: TokenStaticLocalRepository, val remoteRepo: TokenStaticRemoteRepository, private val db: AppDatabase
) : TokenRepository2 {
    internal val chainedDao = db.chainedTokenDao

    private suspend fun <T> getAndUpdateLocal(
        localOp: suspend () -> Result2<T>,
        remoteOp: suspend () -> Result2<T>,
        localUpdateOp: suspend (T) -> Unit
    ): Result2<T> {
        // A local hit returns at once, so the remote source is never asked and the stored copy is
        // never refreshed.
        val local = localOp()
        if (local is Result2.Success) {
            return local
        }
        val remote = remoteOp()
        if (remote is Result2.Success) {
            localUpdateOp(remote.data)
        } else if (remote is Result2.Failure) {
            // do nothing
        } else {
            // Any result that is neither Success nor Failure, such as a loading state, becomes a
            // Failure here. Only Success is written to the local store, and a Failure is passed on
            // unchanged.
            return Result2.Failure(IllegalStateException("loading result is not support here"))
        }
        return remote
    }

    override suspend fun getStaticTokens(chainId: Long, tokenIds: List<Long>): Result2<List<Token>> {
        if (tokenIds.isEmpty()) {
            return Result2.Success(emptyList())
        }
        val localResult = localRepo.getTokens(chainId, tokenIds)
        val localData = if (localResult is Result2.Success) {
            localResult.data
        } else {
            emptyList()
        }
        // If the local lookup failed, localData is empty and the non-empty request never matches,
        // so the missing tokens are fetched remotely.
        if (localData.size == tokenIds.size) {
            return localResult
        }
        val dataIds = localData.map { it.id }
        val remainIds = tokenIds.filter { !dataIds.contains(it) }
            .distinct() // a repeated id is fetched once, as the local store gives it once
        // This can be reached only when every requested id is already held locally but the counts
        // still differ, for example when tokenIds repeats an id.
        if (remainIds.isEmpty()) {
            return localResult
        }
        val remoteResult = remoteRepo.getTokens(chainId, remainIds)
        if (remoteResult !is Result2.Success) {
            // A remote failure discards the partial local data, so the caller gets a failure
            // rather than an incomplete list.
            return remoteResult
        }
        val cromData = remoteResult.data
        // store into db
        chainedDao.insertTokens(cromData.map {
            ChainedToken.from(chainId, it)
        })

        val finalList = mutableListOf<Token>()
        finalList.addAll(localData)
        finalList.addAll(cromData)
        // Local and remote tokens are appended as two separate blocks. Sorting by the requested
        // ids puts them back in request order, e.g. request [3, 1, 2] with local [1] and remote
        // [3, 2] gives [3, 1, 2].
        Collections.sort(finalList, TokenIdOrderComparator(tokenIds))

        return Result2.Success(finalList)
    }

    override suspend fun getPairInfo(chainId: Long, tokenId: Long): Result2<LpTokenPair> {
        // 查询到LP的详细信息，直接返回
        val localRes = localRepo.getPairInfo(chainId, tokenId)
        if (localRes is Result2.Success) {
            return localRes
        }
        val lpRes = getLPToken(chainId, tokenId)
        if (lpRes !is Result2.Success) {
            return Result2.Failure(IllegalStateException("get lp token error."))
        }
        // 补齐token信息
        val lpToken = lpRes.data
        val tokenARes = getToken(chainId, lpToken.id_a)
        if (tokenARes !is Result2.Success) {
            return Result2.Failure(IllegalStateException("get token error: ${lpToken.id_a}"))
        }
        val tokenBRes = getToken(chainId, lpToken.id_b)
        if (tokenBRes !is Result2.Success) {
            return Result2.Failure(IllegalStateException("get token error: ${lpToken.id_b}"))
        }
        // 返回
        return Result2.Success(LpTokenPair(lpToken, tokenARes.data, tokenBRes.data))
    }

    suspend fun getLpCompleteWithFallback(
        source: Long, chainId: Long, tokenId: Long
    ): Result2<LpTokenPair> {
        // 查询到LP的详细信息，直接返回 (the LP is cached under source below)
        val localRes = localRepo.getPairInfo(source, tokenId)
        if (localRes is Result2.Success) {
            return localRes
        }

        // 去chainId所在的链查询并记录
        val lpRes = getAndUpdateLocal(
            { localRepo.getLPToken(chainId, tokenId) },
            { remoteRepo.getLPToken(chainId, tokenId) },
            { chainedDao.insertLpToken(ChainedLpToken.from(source, it)) }
        )

        if (lpRes !is Result2.Success) {
            return Result2.Failure(IllegalStateException("get lp token error."))
        }
        // 补齐token信息
        val lpToken = lpRes.data
        val tokenARes = getToken(source, lpToken.id_a)
        if (tokenARes !is Result2.Success) {
            return Result2.Failure(IllegalStateException("get token error: ${lpToken.id_a}"))
        }
        val tokenBRes = getToken(source, lpToken.id_b)
        if (tokenBRes !is Result2.Success) {
            return Result2.Failure(IllegalStateException("get token error: ${lpToken.id_b}"))
        }
        // 返回
        return Result2.Success(LpTokenPair(lpToken, tokenARes.data, tokenBRes.data))
    }

    override suspend fun getLPTokenMap(chainId: Long, lpTokenIds: List<Long>): Result2<Map<Long, LPToken>> {
        if (lpTokenIds.isEmpty()) {
            return Result2.Success(emptyMap())
        }
        val localResult = localRepo.getLPTokenMap(chainId, lpTokenIds)
        val localData = if (localResult is Result2.Success) {
            localResult.data
        } else {
            emptyMap()
        }
        if (localData.size == lpTokenIds.size) {
            return localResult
        }
        val remainIds = lpTokenIds.filter { !localData.keys.contains(it) }
        if (remainIds.isEmpty()) {
            return localResult
        }
        val remoteResult = remoteRepo.getLPTokenMap(chainId, remainIds)
        if (remoteResult !is Result2.Success) {
            return remoteResult
        }
        val remoteData = remoteResult.data
        // store into db
        chainedDao.insertLpTokens(remoteData.values.toList().map {
            ChainedLpToken.from(chainId, it)
        })
        // return all result
        val finalMap = mutableMapOf<Long, LPToken>()
        finalMap.putAll(localData)
        // Remote entries are added last, so on a duplicate key the remote value replaces the local
        // one.
        finalMap.putAll(remoteData)
        return Result2.Success(finalMap)
    }

    override suspend fun getLPToken(chainId: Long, lpTokenId: Long): Result2<LPToken> {
        return getAndUpdateLocal(
            { localRepo.getLPToken(chainId, lpTokenId) },
            { remoteRepo.getLPToken(chainId, lpTokenId) },
            { chainedDao.insertLpToken(ChainedLpToken.from(chainId, it)) }
        )
    }

    /**
     * This is always answered from the remote source and is never written to the database.
     */
    override suspend fun getTokenList(chainId: Long): Result2<List<Token>> {
        return remoteRepo.getTokenList(chainId)
    }

    override suspend fun getToken(chainId: Long, tokenId: Long): Result2<Token> {
        return getAndUpdateLocal(
            { localRepo.getToken(chainId, tokenId) },
            { remoteRepo.getToken(chainId, tokenId) },
            { chainedDao.insertToken(ChainedToken.from(chainId, it)) }
        )
    }

    override suspend fun getLPTokens(chainId: Long): Result2<List<LPToken>> {
        return remoteRepo.getLPTokens(chainId)
    }

    /**
     * The pair of two tokens, in either order: the LP from the local cache or else the server
     * (then cached), and its two tokens as getPairInfo gives them.
     */
    override suspend fun getPairByTokens(chainId: Long, fromTokenId: Long, toTokenId: Long): Result2<LpTokenPair> {
        val lpRes = getAndUpdateLocal(
            { LpFirstFetchCoroutine(this, chainId, fromTokenId, toTokenId)() },
            { LpSecondFetchCoroutine(this, chainId, fromTokenId, toTokenId)() },
            { LpChainedStoreCoroutine(this, chainId)(it) }
        )
        if (lpRes !is Result2.Success) {
            return Result2.Failure(IllegalStateException("get lp token error."))
        }
        return getPairInfo(chainId, lpRes.data.id)
    }

}
