/*
 * Declares Retrofit reads of transaction records, each paged by start and limit query values. Four
 * methods hit the same {version}/{chainId}/txs path and differ only in whether a token query is
 * added; the last reads the record list of a single NFT by global id. On these suspend calls a
 * non-2xx status throws HttpException instead of returning a MeltaNorResponse.
 */
package app.callback

import org.meltanor.walletv3.app.data.TransRecordData
import org.meltanor.walletv3.network.MeltaNorResponse
import org.meltanor.walletv3.network.data.PagingData
import org.meltanor.walletv3.pages.nft.NFTRecordInDetail
import retrofit2.http.GET

interface TransRecordApi {
    /**
     * The page argument is sent under the query name start, so the caller's value goes out
     * unchanged; e.g. types "transfer", address "a", page 0, pageSize 20 give
     * ?types=transfer&address=a&start=0&limit=20.
     */
    @GET("{version}/{chainId}/txs")
    suspend fun getTransRecords(
            @retrofit2.http.Path("version") apiVersion: String,
            @retrofit2.http.Path("chainId") chainId: Long,
            @retrofit2.http.Query("types") type: String,
            @retrofit2.http.Query("address") address: String,
            @retrofit2.http.Query("start") page: Int,
            @retrofit2.http.Query("limit") pageSize: Int
    ) : MeltaNorResponse<TransRecordData>

    /**
     * Builds the same request as getTransRecords; the first path argument is named chain here but
     * still fills the {version} segment.
     */
    @GET("{version}/{chainId}/txs")
    suspend fun fetchNftRecords(
            @retrofit2.http.Path("version") chain: String,
            @retrofit2.http.Path("chainId") chainId: Long,
            @retrofit2.http.Query("types") requestTypes: String,
            @retrofit2.http.Query("address") userAddress: String,
            @retrofit2.http.Query("start") start: Int,
            @retrofit2.http.Query("limit") limit: Int
    ) : MeltaNorResponse<TransRecordData>

    /**
     * Adds token ahead of types, and query values go out in declaration order: token, types,
     * address, start, limit.
     */
    @GET("{version}/{chainId}/txs")
    suspend fun getTokenTransRecords(
            @retrofit2.http.Path("version") apiVersion: String,
            @retrofit2.http.Path("chainId") chainId: Long,
            @retrofit2.http.Query("token") tokenId: Long,
            @retrofit2.http.Query("types") filter: String,
            @retrofit2.http.Query("address") address: String,
            @retrofit2.http.Query("start") start: Int,
            @retrofit2.http.Query("limit") limit: Int
    ) : MeltaNorResponse<TransRecordData>

    @GET("{version}/{chainId}/txs")
    suspend fun getTokenTransRecordList(
            @retrofit2.http.Path("version") apiVersion: String,
            @retrofit2.http.Path("chainId") chainId: Long,
            @retrofit2.http.Query("token") tokenId: Long,
            @retrofit2.http.Query("types") filter: String,
            @retrofit2.http.Query("address") address: String,
            @retrofit2.http.Query("start") start: Int,
            @retrofit2.http.Query("limit") limit: Int
    ) : MeltaNorResponse<TransRecordData>

    /**
     * globalId is a path segment, so it is URL-encoded, and the reply is a PagingData of
     * NFTRecordInDetail rather than a TransRecordData.
     */
    @GET("{version}/{chainId}/nft/txs/{globalId}")
    suspend fun getNftTxRecords(
            @retrofit2.http.Path("version") apiVersion: String,
            @retrofit2.http.Path("chainId") chainId: Long,
            @retrofit2.http.Path("globalId") globalId: String,
            @retrofit2.http.Query("start") start:Int,
            @retrofit2.http.Query("limit") limit:Int
    ) : MeltaNorResponse<PagingData<NFTRecordInDetail>>
}
