/*
 * Fetches token, quote and trading-pair prices for a chain through WalletService and returns them
 * as Result2 values. Each request first resolves the chain's API version with Chain.fromId. A
 * response with success false becomes a Failure carrying ServerException(response.error), and any
 * thrown exception becomes a Failure too. Id-based lookups fetch the chain's whole list and then
 * filter it locally. The two observe methods repeat the one-shot fetchers in a loop inside the
 * caller's scope and publish each result to LiveData.
 */
package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.callback.WalletService
import app.chain.Chain
import app.channel.utils.result.Result2
import app.channel.utils.result.stateOrThrow
import app.errors.ServerException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.meltanor.walletv3.app.data.PairPrice
import org.meltanor.walletv3.app.data.QuotesItem
import org.meltanor.walletv3.app.data.TokenPrice
import org.meltanor.walletv3.app.data.TokenWithPrice
import org.meltanor.walletv3.network.data.PagingData
import java.math.BigDecimal

class TokenDynamicRepositoryImpl(
    private val service: WalletService
) : PriceRepository {

    /**
     * Reads from the getFeeTokens endpoint. Success needs both the success flag and non-null data;
     * a successful response with null data still becomes a Failure.
     */
    override suspend fun getTokenPrices(chainId: Long): Result2<List<TokenWithPrice>> {
        return try {
            val response = service.getFeeTokens(Chain.fromId(chainId).apiVersion, chainId)
            if (response.success && response.data != null) {
                Result2.Success(response.data)
            } else {
                Result2.Failure(ServerException(response.error))
            }
        } catch (exception: Exception) {
            Result2.Failure(exception)
        }
    }

    override suspend fun getPagedQuotes(
        chainId: Long,
        sortBy: String,
        sort: String,
        search: String,
        start: Int,
        limit: Int
    ): Result2<PagingData<QuotesItem>> {
        return try {
            val response = service.getQuotes(
                Chain.fromId(chainId).apiVersion, chainId, sortBy, sort, search, start, limit
            )
            if (response.success && response.data != null) {
                Result2.Success(response.data)
            } else {
                Result2.Failure(ServerException(response.error))
            }
        } catch (exception: Exception) {
            Result2.Failure(exception)
        }
    }

    /**
     * Builds an id-to-price map from the full price list. Requested ids the server does not return
     * are skipped, so the map can be smaller than ids. A price string that does not parse becomes
     * ZERO. For example, ids [1, 2, 3] against server entries 1 with "0.5" and 3 with "abc" gives
     * {1=0.5, 3=0}.
     */
    override suspend fun getBalances(chainId: Long, ids: List<Long>): Result2<Map<Long, BigDecimal>> {
        return try {
            var resp = service.getTokenPrices(Chain.fromId(chainId).apiVersion, chainId)
            if (!resp.success) {
                return Result2.Failure(ServerException(resp.error))
            }
            // associateBy keeps the last entry for a repeated server id. Null data is a Failure
            // even when success is true.
            val itemsMap = resp.data?.associateBy(TokenPrice::id) ?: return Result2.Failure(ServerException(resp.error))
            val result = mutableMapOf<Long, BigDecimal>()
            for (id in ids) {
                val token = itemsMap[id] ?: continue
                result[token.id] = token.price.toBigDecimalOrNull() ?: BigDecimal.ZERO
            }
            Result2.Success(result)
        } catch (e: Exception) {
            return Result2.Failure(e)
        }
    }

    /**
     * A missing pair, or null data, gives a Failure with IllegalStateException rather than a
     * ServerException.
     */
    override suspend fun getPairPrice(chainId: Long, pairId: Long): Result2<PairPrice> {
        return try {
            val response = service.getPairPrices(Chain.fromId(chainId).apiVersion, chainId)
            if (response.success) {
                val tradingPair = response.data?.find { it.id == pairId }
                if (tradingPair != null) {
                    Result2.Success(tradingPair)
                } else {
                    Result2.Failure(IllegalStateException("target token not found"))
                }
            } else {
                Result2.Failure(ServerException(response.error))
            }
        } catch (exception: Exception) {
            Result2.Failure(exception)
        }
    }

    override suspend fun getQuotesByIds(chainId: Long, ids: List<Long>): Result2<List<QuotesItem>> {
        // An empty id list returns an empty Success without any network call.
        if (ids.isEmpty()) {
            return Result2.Success(listOf())
        }
        // The service receives the ids as one pipe-separated string, so [5, 9] is sent as "5|9".
        val value = ids.joinToString("|")
        return try {
            val response = service.getFavoriteQuotes(Chain.fromId(chainId).apiVersion, chainId, value)
            if (response.success && response.data != null) {
                Result2.Success(response.data)
            } else {
                Result2.Failure(ServerException(response.error))
            }
        } catch (exception: Exception) {
            Result2.Failure(exception)
        }
    }

    /**
     * An unknown tokenId and an unparsable price both return Success(ZERO). A zero here therefore
     * does not tell the caller that the token exists.
     */
    override suspend fun getTokenValue(chainId: Long, tokenId: Long): Result2<BigDecimal> {
        return try {
            val response = service.getTokenPrices(Chain.fromId(chainId).apiVersion, chainId)
            if (response.success) {
                val token = response.data?.find { it.id == tokenId }
                if (token != null) {
                    Result2.Success(token.price.toBigDecimalOrNull() ?: BigDecimal.ZERO)
                } else {
                    Result2.Success(BigDecimal.ZERO)
                }
            } else {
                Result2.Failure(ServerException(response.error))
            }
        } catch (exception: Exception) {
            Result2.Failure(exception)
        }
    }

    /**
     * Follows the same filtering as getBalances: ids with no matching pair are dropped, and
     * repeated ids collapse into one key.
     */
    override suspend fun getPairPrices(chainId: Long, ids: List<Long>): Result2<Map<Long, PairPrice>> {
        return try {
            val response = this.service.getPairPrices(Chain.fromId(chainId).apiVersion, chainId)
            if (response.success) {
                val itemsMap = response.data?.associateBy(PairPrice::id)
                if (itemsMap != null) {
                    val result = mutableMapOf<Long, PairPrice>()
                    for (id in ids) {
                        val pair = itemsMap[id] ?: continue
                        result[pair.id] = pair
                    }
                    return Result2.Success(result)

                } else {
                    return Result2.Failure(ServerException(response.error))
                }
            } else {
                Result2.Failure(ServerException(response.error))
            }
        } catch (exception: Exception) {
            Result2.Failure(exception)
        }
    }

    override fun observePairPrice(chainId: Long, scope: CoroutineScope, pairId: Long, refreshSeconds: Int): LiveData<Result2<PairPrice>> {
        val liveData = MutableLiveData<Result2<PairPrice>>()
        // setValue is LiveData's synchronous setter and must run on the main thread, so the value
        // is Loading before any fetch starts.
        liveData.setValue(Result2.Loading)
        // Polls until the scope is cancelled; a failure is only published before the first success.
        scope.launch {
            var updated = false
            while (true) {
                getPairPrice(chainId, pairId).let {
                    if (it is Result2.Success) {
                        liveData.value = it
                        // The interval is converted to milliseconds as a Long, so 30 seconds waits
                        // 30000 ms. updated is set only after this wait ends.
                        delay(refreshSeconds * 1000L)
                        updated = true
                    } else if (it is Result2.Failure) {
                        if (!updated) {
                            liveData.value = it
                        }
                        // Failures are retried after a fixed 2 seconds, whatever refreshSeconds
                        // is. After the first success, observers keep the last good value through
                        // later failures.
                        delay(2000L)
                    }
                }
            }
        }
        return liveData
    }

    override suspend fun getTokenPrice(chainId: Long, tokenId: Long): Result2<TokenWithPrice> {
        return try {
            // stateOrThrow unwraps the result of getTokenPrices. Whatever it throws is caught
            // below, and so is the missing-id case, and both are returned as a Failure.
            val fetched = getTokenPrices(chainId).stateOrThrow()
            // The lookup only searches the fee-token list that getTokenPrices returns.
            val token = fetched.find { it.id == tokenId } ?: throw IllegalStateException("invalid fee token.")
            Result2.Success(token)
        } catch (exception: Exception) {
            Result2.Failure(exception)
        }
    }

    /**
     * Works like observePairPrice, but each successful poll publishes the whole fee-token list.
     */
    override fun observeTokenPrices(chainId: Long, scope: CoroutineScope, refreshSeconds: Int): LiveData<Result2<List<TokenWithPrice>>> {
        val liveData = MutableLiveData<Result2<List<TokenWithPrice>>>()
        liveData.setValue(Result2.Loading)
        // Polls until the scope is cancelled; a failure is only published before the first success.
        scope.launch {
            var updated = false
            while (true) {
                getTokenPrices(chainId).let {
                    if (it is Result2.Success) {
                        liveData.value = it
                        // A refreshSeconds of zero or less makes delay return at once, so
                        // successful polls then run back to back.
                        delay(refreshSeconds * 1000L)
                        updated = true
                    } else if (it is Result2.Failure) {
                        if (!updated) {
                            liveData.value = it
                        }
                        delay(2000L)
                    }
                }
            }
        }
        return liveData
    }
}
