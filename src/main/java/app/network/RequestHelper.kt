/*
 * Helpers for calling the server through lambdas that return MeltaNorResponse. fetchAllPage walks
 * a paged endpoint by offset until every item is collected and returns a Result. fetchData retries
 * a single call a set number of times and returns its data or null. The first reports failures as
 * Result.Failure, while the second only logs them with Timber.
 */
package app.network

import app.channel.utils.result.Result
import app.errors.ServerException
import org.meltanor.walletv3.network.MeltaNorResponse
import org.meltanor.walletv3.network.data.PagingData
import timber.log.Timber

object RequestHelper {

    /**
     * Pages are requested as (skip, pageSize), where skip is the count of items received so far.
     * With a total of 45 and pageSize 20, the calls are (0,20), (20,20) and (40,20), returning 20,
     * 20 and 5 items, and the loop stops once 45 are accumulated. An empty page also ends the
     * loop.
     */
    suspend fun <DATA : Any> fetchAllPage(fetchPage: suspend (Int, Int) -> MeltaNorResponse<PagingData<DATA>>, pageSize: Int): Result<List<DATA>> {
        val allData = mutableListOf<DATA>()
        var skipCount = 0 // skip Count
        var total = -1 // total
        var accumulated = 0 // accumulate

        while (true) {
            val skip = skipCount
            val response = try {
                fetchPage(skip, pageSize)
            } catch (e: Throwable) {
                return Result.Failure(e)
            }
            val data = response.data
            if (response.success && data != null) {
                // The total from the first page is the reference; any later page reporting another
                // total fails the whole fetch instead of returning items from two differing lists.
                if (total == -1) {
                    total = data.pagination.total
                }
                if (total != data.pagination.total) {
                    val ex = IllegalStateException("batch fetch total cnt changed.")
                    Timber.e(ex)
                    return Result.Failure(ex)
                }

                var size = data.data.size
                skipCount += size
                accumulated += size
                allData.addAll(data.data)

                if (size == 0) {
                    break
                }
                if (total != -1) {
                    if (accumulated >= total) {
                        break
                    }
                }
            } else {
                return Result.Failure(IllegalStateException(response.error?.toString() ?: "fetch data not success."))
            }
        }

        return Result.ResultSuccess(allData)
    }

    /**
     * @param block returns the server response.
     * @param tryCount try count
     */
    suspend fun <DATA> fetchData(block: suspend () -> MeltaNorResponse<out DATA>, tryCount: Int = 1): DATA? {
        // At most tryCount calls are made, and the loop stops at the first success; with tryCount
        // 3, a failure followed by a success makes two calls. A tryCount of 0 or less makes no
        // call and returns null.
        var attempt = 0
        var result: DATA? = null

        while (attempt < tryCount) {
            if (result != null) {
                break
            }
            attempt++

            try {
                val response = block()

                if (response.success && response.data != null) {
                    result = response.data
                } else {
                    // Throwing sends an unsuccessful or empty response through the same logging
                    // catch as a network exception, after which the next attempt runs.
                    throw ServerException("server response but not success")
                }
            } catch (e: Exception) {
                Timber.e(e, "fetch data error")
            }
        }

        return result
    }
}
