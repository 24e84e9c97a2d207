package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.callback.WalletService
import app.chain.Chain
import app.channel.utils.Resource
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

    override suspend fun getFeeTokens(chainId: Long): Resource<List<TokenWithPrice>> {
        return try {
            val response = service.getFeeTokens(Chain.fromId(chainId).apiVersion, chainId)
            // A successful response with null data is treated as a failure.
            if (response.success && response.data != null) {
                Resource.Success(response.data)
            } else {
                Resource.Failure(ServerException(response.error))
            }
        } catch (exception: Exception) {
            Resource.Failure(exception)
        }
    }

    override suspend fun getQuotes(
        chainId: Long,
        position: String,
        symbol: String?,
        lastPrice: String?,
        lastId: Int,
        pageSize: Int
    ): Resource<PagingData<QuotesItem>> {
        return try {
            val response = service.getQuotes(
                Chain.fromId(chainId).apiVersion, chainId, position, symbol, lastPrice, lastId, pageSize
            )
            if (response.success && response.data != null) {
                Resource.Success(response.data)
            } else {
                Resource.Failure(ServerException(response.error))
            }
        } catch (exception: Exception) {
            Resource.Failure(exception)
        }
    }

    override suspend fun getTokensPrice(chainId: Long, ids: List<Long>): Resource<Map<Long, BigDecimal>> {
        return try {
            var resp = service.getTokenPrices(Chain.fromId(chainId).apiVersion, chainId)
            if (!resp.success) {
                return Resource.Failure(ServerException(resp.error))
            }
            // A successful response with null data is still a failure, carrying the response's
            // error.
            val itemsMap = resp.data?.associateBy(TokenPrice::id) ?: return Resource.Failure(ServerException(resp.error))
            val result = mutableMapOf<Long, BigDecimal>()
            // Ids absent from the response are left out of the map rather than failing, so the
            // result can be smaller than ids; repeated ids collapse to one entry.
            for (id in ids) {
                val token = itemsMap[id] ?: continue
                // An unparseable price is stored as zero instead of dropping the token.
                result[token.id] = token.price.toBigDecimalOrNull() ?: BigDecimal.ZERO
            }
            Resource.Success(result)
        } catch (e: Exception) {
            return Resource.Failure(e)
        }
    }

    override suspend fun getPairPrice(chainId: Long, pairId: Long): Resource<PairPrice> {
        return try {
            val response = service.getPairPrices(Chain.fromId(chainId).apiVersion, chainId)
            if (response.success) {
                // Null data on a successful response ends up in the "not found" failure, not a
                // ServerException.
                val tradingPair = response.data?.find { it.id == pairId }
                if (tradingPair != null) {
                    Resource.Success(tradingPair)
                } else {
                    Resource.Failure(IllegalStateException("target token not found"))
                }
            } else {
                Resource.Failure(ServerException(response.error))
            }
        } catch (exception: Exception) {
            Resource.Failure(exception)
        }
    }

    override suspend fun queryQuotes(chainId: Long, ids: List<Long>): Resource<List<QuotesItem>> {
        // An empty id list returns an empty success without calling the service.
        if (ids.isEmpty()) {
            return Resource.Success(listOf())
        }
        // Ids go to the service as one pipe-separated string, e.g. [3, 7] becomes "3|7".
        val value = ids.joinToString("|")
        return try {
            val response = service.getFavoriteQuotes(Chain.fromId(chainId).apiVersion, chainId, value)
            if (response.success && response.data != null) {
                Resource.Success(response.data)
            } else {
                Resource.Failure(ServerException(response.error))
            }
        } catch (exception: Exception) {
            Resource.Failure(exception)
        }
    }

    override suspend fun getTokenPrice(chainId: Long, tokenId: Long): Resource<BigDecimal> {
        return try {
            val response = service.getTokenPrices(Chain.fromId(chainId).apiVersion, chainId)
            if (response.success) {
                val token = response.data?.find { it.id == tokenId }
                if (token != null) {
                    // A price string that does not parse as a decimal also yields zero.
                    Resource.Success(token.price.toBigDecimalOrNull() ?: BigDecimal.ZERO)
                } else {
                    // Unlike getPairPrice, an id missing from the response is reported as a zero
                    // price, not a failure.
                    Resource.Success(BigDecimal.ZERO)
                }
            } else {
                Resource.Failure(ServerException(response.error))
            }
        } catch (exception: Exception) {
            Resource.Failure(exception)
        }
    }

    override suspend fun getPairsPrices(chainId: Long, ids: List<Long>): Resource<Map<Long, PairPrice>> {
        return try {
            val response = this.service.getPairPrices(Chain.fromId(chainId).apiVersion, chainId)
            if (response.success) {
                val itemsMap = response.data?.associateBy(PairPrice::id)
                if (itemsMap != null) {
                    val result = mutableMapOf<Long, PairPrice>()
                    // As in getTokensPrice, requested ids missing from the response are skipped,
                    // not reported.
                    for (id in ids) {
                        val pair = itemsMap[id] ?: continue
                        result[pair.id] = pair
                    }
                    return Resource.Success(result)

                } else {
                    return Resource.Failure(ServerException(response.error))
                }
            } else {
                Resource.Failure(ServerException(response.error))
            }
        } catch (exception: Exception) {
            Resource.Failure(exception)
        }
    }

    override fun getPairPriceLD(chainId: Long, scope: CoroutineScope, pairId: Long, refreshSeconds: Int): LiveData<Resource<PairPrice>> {
        val liveData = MutableLiveData<Resource<PairPrice>>()
        // Set synchronously before the coroutine starts, so observers see Loading before any fetch
        // result.
        liveData.setValue(Resource.Loading)
        // Polls until the scope is cancelled; a failure is only published before the first success.
        scope.launch {
            var updated = false
            while (true) {
                getPairPrice(chainId, pairId).let {
                    if (it is Resource.Success) {
                        liveData.value = it
                        // refreshSeconds is widened to Long before multiplying, so large values do
                        // not overflow Int; 30 gives a 30000 ms wait.
                        delay(refreshSeconds * 1000L)
                        updated = true
                    } else if (it is Resource.Failure) {
                        if (!updated) {
                            liveData.value = it
                        }
                        // Failures retry after a fixed 2000 ms whatever refreshSeconds is, so an
                        // early error is followed by a quick retry.
                        delay(2000L)
                    }
                }
            }
        }
        return liveData
    }

    override suspend fun getFeeTokenPrice(chainId: Long, tokenId: Long): Resource<TokenWithPrice> {
        return try {
            val fetched = getFeeTokens(chainId).stateOrThrow
            // Any exception thrown here, including an unknown fee token id, is returned as Failure
            // instead of propagating.
            val token = fetched.find { it.id == tokenId } ?: throw IllegalStateException("invalid fee token.")
            Resource.Success(token)
        } catch (exception: Exception) {
            Resource.Failure(exception)
        }
    }

    override fun getFeeTokensLD(chainId: Long, scope: CoroutineScope, refreshSeconds: Int): LiveData<Resource<List<TokenWithPrice>>> {
        val liveData = MutableLiveData<Resource<List<TokenWithPrice>>>()
        liveData.setValue(Resource.Loading)
        // Polls until the scope is cancelled; a failure is only published before the first success.
        scope.launch {
            var updated = false
            while (true) {
                getFeeTokens(chainId).let {
                    if (it is Resource.Success) {
                        liveData.value = it
                        // refreshSeconds is widened to Long before multiplying; 30 gives a 30000
                        // ms wait.
                        delay(refreshSeconds * 1000L)
                        updated = true
                    } else if (it is Resource.Failure) {
                        if (!updated) {
                            liveData.value = it
                        }
                        // Failures retry after a fixed 2000 ms whatever refreshSeconds is.
                        delay(2000L)
                    }
                }
            }
        }
        return liveData
    }
}
