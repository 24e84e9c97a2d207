/*
 * Describes the wallet backend's REST endpoints as Retrofit suspend methods whose paths all begin
 * with an API version and a chain id. Reads cover gas, config, tokens, prices, quotes, pairs,
 * contract addresses, account data, NFT collections, NFT lists, stars and profiles; writes post,
 * put or delete NFT collections, stars, reports and profiles. Every transaction submission shares
 * one POST to the tx path and differs only in body type, so only the serialized body tells one
 * kind from another in the request. Several NFT reads also pass the viewing account in a
 * zk-account header apart from the path.
 */
package app.callback

import org.meltanor.walletv3.app.data.AccountBalances
import org.meltanor.walletv3.app.data.AppSyncConf
import org.meltanor.walletv3.app.data.GasTracker
import org.meltanor.walletv3.app.data.LPToken
import org.meltanor.walletv3.app.data.PairPrice
import org.meltanor.walletv3.app.data.QuotesItem
import org.meltanor.walletv3.app.data.Token
import org.meltanor.walletv3.app.data.TokenPrice
import org.meltanor.walletv3.app.data.TokenWithPrice
import org.meltanor.walletv3.app.data.TransFee
import org.meltanor.walletv3.data.nft.NFTCollection
import org.meltanor.walletv3.data.nft.NFTReportData
import org.meltanor.walletv3.data.nft.NFTStarUpdateData
import org.meltanor.walletv3.data.nft.NftL2Info
import org.meltanor.walletv3.data.nft.UserProfile
import org.meltanor.walletv3.network.MeltaNorResponse
import org.meltanor.walletv3.network.data.PagingData
import org.meltanor.walletv3.network.data.ProfileUpdateData
import org.meltanor.walletv3.network.data.ZKSpaceContracts
import org.meltanor.walletv3.pages.nft.NFTHomePageData
import org.meltanor.walletv3.tx.data.L2AccountInfo
import org.meltanor.walletv3.tx.data.TxAddLiquidityData
import org.meltanor.walletv3.tx.data.TxChangePubKeyData
import org.meltanor.walletv3.tx.data.TxNFTApproveData
import org.meltanor.walletv3.tx.data.TxNFTExchangeData
import org.meltanor.walletv3.tx.data.TxNftMintData
import org.meltanor.walletv3.tx.data.TxNftTransferData
import org.meltanor.walletv3.tx.data.TxNftWithdrawData
import org.meltanor.walletv3.tx.data.TxRemoveLiquidityData
import org.meltanor.walletv3.tx.data.TxSwapData
import org.meltanor.walletv3.tx.data.TxTransferData
import org.meltanor.walletv3.tx.data.TxWithdrawData
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every path is relative, with no leading slash, so Retrofit appends it to the base URL's own
 * path; a leading slash would drop that path. Path values are URL-encoded, so apiVersion must be a
 * single segment, since a slash inside it becomes %2F. chainId is written into the path as a
 * decimal number. On these suspend methods a non-2xx status throws HttpException instead of
 * returning a MeltaNorResponse.
 */
interface WalletService {
    /**
     * Takes no account or query, so the URL depends only on the two path values; e.g. "v1" and 13
     * give v1/13/gastracker.
     */
    @GET("{version}/{chainId}/gastracker")
    suspend fun getGasTracker(
            @Path("version") apiVersion: String,
            @Path("chainId") chainId: Long): MeltaNorResponse<GasTracker>

    /**
     * Same URL shape as getGasTracker, with config as the last segment and an AppSyncConf as the
     * payload.
     */
    @GET("{version}/{chainId}/config")
    suspend fun getAppSyncConfig(
            @Path("version") apiVersion: String,
            @Path("chainId") chainId: Long): MeltaNorResponse<AppSyncConf>

    /**
     * Returns the whole token list in one response, with no start or limit, unlike the paged
     * quotes below.
     */
    @GET("{version}/{chainId}/tokens")
    suspend fun getTokens(
            @Path("version") apiVersion: String,
            @Path("chainId") chainId: Long): MeltaNorResponse<List<Token>>

    /**
     * Pair prices and token prices live under different parents, pairs/price and tokens/price, and
     * come back as different element types.
     */
    @GET("{version}/{chainId}/pairs/price")
    suspend fun getPairPrices(
            @Path("version") apiVersion: String,
            @Path("chainId") chainId: Long): MeltaNorResponse<List<PairPrice>>

    /**
     * Takes no token filter, so each call asks for the full price list of the chain.
     */
    @GET("{version}/{chainId}/tokens/price")
    suspend fun getTokenPrices(
            @Path("version") apiVersion: String,
            @Path("chainId") chainId: Long): MeltaNorResponse<List<TokenPrice>>

    /**
     * Returns TokenWithPrice elements rather than the Token elements of getTokens.
     */
    @GET("{version}/{chainId}/fee-tokens")
    suspend fun getFeeTokens(
        @Path("version") apiVersion: String,
        @Path("chainId") chainId: Long): MeltaNorResponse<List<TokenWithPrice>>

    /**
     * Every query is sent even when empty, in declaration order; e.g. by "price", sort "desc",
     * search "", start 0, limit 20 give quotes?sortBy=price&sort=desc&search=&start=0&limit=20.
     */
    @GET("{version}/{chainId}/quotes")
    suspend fun getQuotes(
            @Path("version") apiVersion: String,
            @Path("chainId") chainId: Long,
            @Query("sortBy") by: String,
            @Query("sort") sort: String,
            @Query("search") search: String,
            @Query("start") start: Int,
            @Query("limit") limit: Int): MeltaNorResponse<PagingData<QuotesItem>>

    /**
     * tokens is a single query value, so a set of tokens has to be joined into that one string
     * before the call; the reply is an unpaged list.
     */
    @GET("{version}/{chainId}/favorite")
    suspend fun getFavoriteQuotes(
            @Path("version") apiVersion: String,
            @Path("chainId") chainId: Long,
            @Query("tokens") tokens: String): MeltaNorResponse<List<QuotesItem>>

    /**
     * Unpaged list of LPToken for the chain, read with only the version and chain id.
     */
    @GET("{version}/{chainId}/pairs")
    suspend fun getLiquidityPairs(
            @Path("version") apiVersion: String,
            @Path("chainId") chainId: Long): MeltaNorResponse<List<LPToken>>

    /**
     * Returns one ZKSpaceContracts object rather than a list.
     */
    @GET("{version}/{chainId}/contract-address")
    suspend fun getContractAddresses(
            @Path("version") apiVersion: String,
            @Path("chainId") chainId: Long): MeltaNorResponse<ZKSpaceContracts>

    /**
     * The account string fills the {address} slot, the same slot the balances and fee calls below
     * use, so one account value serves all three.
     */
    @GET("{version}/{chainId}/account/{address}/info")
    suspend fun getAccountInfo(
            @Path("version") version: String,
            @Path("chainId") chainId: Long,
            @Path("address") account: String
    ): MeltaNorResponse<L2AccountInfo>

    /**
     * Balances come back as a single AccountBalances object for the address, not a list.
     */
    @GET("{version}/{chainId}/account/{address}/balances")
    suspend fun getAccountBalances(
            @Path("version") apiVersion: String,
            @Path("chainId") chainId: Long,
            @Path("address") address: String
    ): MeltaNorResponse<AccountBalances>

    /**
     * The fee request names an address, so the TransFee is fetched for that account on the chain.
     */
    @GET("{version}/{chainId}/account/{address}/fee")
    suspend fun getTransFee(
        @Path("version") apiVersion: String,
        @Path("chainId") chainId: Long,
        @Path("address") address: String
    ): MeltaNorResponse<TransFee>

    /**
     * globalId selects the NFT in the path while the address goes separately in the zk-account
     * header, so the path is the same whichever account asks.
     */
    @GET("{version}/{chainId}/nft/info/{globalId}")
    suspend fun getNftInfo(
            @Path("version") apiVersion: String,
            @Path("chainId") chainId: Long,
            @Path("globalId") globalId: String,
            @retrofit2.http.Header("zk-account") address: String): MeltaNorResponse<NftL2Info>

    /**
     * All six query values are sent on every call, in declaration order; e.g. start 0, limit 10,
     * sortBy "time", sort "asc", type 1, name "" give
     * ?start=0&limit=10&sortBy=time&sort=asc&type=1&name=.
     */
    @GET("{version}/{chainId}/nft/collections")
    suspend fun getNftCollections(
            @retrofit2.http.Path("version") apiVersion: String,
            @retrofit2.http.Path("chainId") chainId: Long,
            @retrofit2.http.Query("start") start:Int,
            @retrofit2.http.Query("limit") limit:Int,
            @retrofit2.http.Query("sortBy") sortBy: String,
            @retrofit2.http.Query("sort") sort:String,
            @retrofit2.http.Query("type") type: Int,
            @retrofit2.http.Query("name") name: String
    ) : MeltaNorResponse<PagingData<NFTCollection>>

    /**
     * Takes no paging or sort values and returns a plain list of NFTCollection.
     */
    @GET("{version}/{chainId}/nft/filter/collections")
    suspend fun getFilteredNftCollections(
            @Path("version") apiVersion: String,
            @Path("chainId") chainId: Long): MeltaNorResponse<List<NFTCollection>>

    /**
     * Returns collections for the address as one unpaged list; getNftCollectionPage below asks for
     * the same address with paging and sorting under an extra page segment.
     */
    @GET("{version}/{chainId}/nft/collections/{address}")
    suspend fun getNftCollectionsByAddress(
            @retrofit2.http.Path("version") apiVersion: String,
            @retrofit2.http.Path("chainId") chainId: Long,
            @retrofit2.http.Path("address") address:String
    ) : MeltaNorResponse<List<NFTCollection>>

    /**
     * Queries go out as start, limit, sortBy, sort, the order in which they are declared.
     */
    @GET("{version}/{chainId}/nft/collections/page/{address}")
    suspend fun getNftCollectionPage(
            @retrofit2.http.Path("version") apiVersion: String,
            @retrofit2.http.Path("chainId") chainId: Long,
            @retrofit2.http.Path("address") address:String,
            @retrofit2.http.Query("start") start:Int,
            @retrofit2.http.Query("limit") limit:Int,
            @retrofit2.http.Query("sortBy") sortBy: String,
            @retrofit2.http.Query("sort") sort:String
    ) : MeltaNorResponse<PagingData<NFTCollection>>

    /**
     * Save, update and delete share one path and differ in HTTP method; save replies with a String
     * while the other two reply with a Boolean.
     */
    @POST("{version}/{chainId}/nft/collection")
    suspend fun saveNftCollection(
            @retrofit2.http.Path("version") apiVersion: String,
            @retrofit2.http.Path("chainId") chainId: Long,
            @retrofit2.http.Body collection: NFTCollection
    ): MeltaNorResponse<String>

    /**
     * PUT sends the whole NFTCollection as the body, the same type that save and delete send.
     */
    @PUT("{version}/{chainId}/nft/collection")
    suspend fun updateNftCollection(
        @retrofit2.http.Path("version") apiVersion: String,
        @retrofit2.http.Path("chainId") chainId: Long,
        @retrofit2.http.Body collection: NFTCollection
    ): MeltaNorResponse<Boolean>

    @HTTP(method = "DELETE", path = "{version}/{chainId}/nft/collection", hasBody = true)
    suspend fun deleteNftCollection(
            @retrofit2.http.Path("version") apiVersion: String,
            @retrofit2.http.Path("chainId") chainId: Long,
            @retrofit2.http.Body collection: NFTCollection
    ): MeltaNorResponse<Boolean>

    /**
     * uuid fills a path segment under collection/, beside the literal collection/nft template that
     * getCollectionNfts uses.
     */
    @GET("{version}/{chainId}/nft/collection/{uuid}")
    suspend fun getNftCollection(
            @retrofit2.http.Path("version") apiVersion: String,
            @retrofit2.http.Path("chainId") chainId: Long,
            @retrofit2.http.Path("uuid") uuid:String
    ) : MeltaNorResponse<NFTCollection>

    /**
     * Here the collection id is a query named collectionId rather than a path segment; isApproved
     * goes out as true or false, and token as a decimal number.
     */
    @GET("{version}/{chainId}/nft/collection/nft")
    suspend fun getCollectionNfts(
            @retrofit2.http.Path("version") apiVersion: String,
            @retrofit2.http.Path("chainId") chainId: Long,
            @retrofit2.http.Query("collectionId") uuid:String,
            @retrofit2.http.Query("start") start:Int,
            @retrofit2.http.Query("limit") limit:Int,
            @retrofit2.http.Query("token") token: Long,
            @retrofit2.http.Query("isApproved") isApproved: Boolean,
            @retrofit2.http.Query("sortBy") sortBy: String,
            @retrofit2.http.Query("sort") sort:String
    ) : MeltaNorResponse<PagingData<NftL2Info>>

    /**
     * The zk-account header and the owner path segment are passed separately and may hold
     * different accounts; the creator and stars calls below follow the same shape.
     */
    @GET("{version}/{chainId}/nft/owner/{address}")
    suspend fun getNftsByOwner(
            @retrofit2.http.Path("version") apiVersion: String,
            @retrofit2.http.Path("chainId") chainId: Long,
            @retrofit2.http.Header("zk-account") account: String,
            @retrofit2.http.Path("address") owner: String,
            @retrofit2.http.Query("start") start:Int,
            @retrofit2.http.Query("limit") limit:Int
    ) : MeltaNorResponse<PagingData<NftL2Info>>

    /**
     * Same shape as getNftsByOwner, with the creator filling the path under nft/creator.
     */
    @GET("{version}/{chainId}/nft/creator/{address}")
    suspend fun getNftsByCreator(
            @retrofit2.http.Path("version") apiVersion: String,
            @retrofit2.http.Path("chainId") chainId: Long,
            @retrofit2.http.Header("zk-account") account: String,
            @retrofit2.http.Path("address") creator: String,
            @retrofit2.http.Query("start") start:Int,
            @retrofit2.http.Query("limit") limit:Int
    ) : MeltaNorResponse<PagingData<NftL2Info>>

    /**
     * Same shape again, with the user in the path under nft/stars.
     */
    @GET("{version}/{chainId}/nft/stars/{address}")
    suspend fun getNftStarsByUser(
            @retrofit2.http.Path("version") apiVersion: String,
            @retrofit2.http.Path("chainId") chainId: Long,
            @retrofit2.http.Header("zk-account") account: String,
            @retrofit2.http.Path("address") user: String,
            @retrofit2.http.Query("start") start:Int,
            @retrofit2.http.Query("limit") limit:Int
    ) : MeltaNorResponse<PagingData<NftL2Info>>

    /**
     * The star change travels in an NFTStarUpdateData body, and the reply is a Boolean.
     */
    @POST("{version}/{chainId}/nft/star")
    suspend fun updateNftStar(
            @Path("version") apiVersion: String,
            @Path("chainId") chainId: Long,
            @Body data: NFTStarUpdateData): MeltaNorResponse<Boolean>

    /**
     * Reads the profile from account-info/{address}, while updateProfile below posts to
     * account-info with no address segment.
     */
    @GET("{version}/{chainId}/nft/account-info/{address}")
    suspend fun getUserProfile(
            @Path("version") apiVersion: String,
            @Path("chainId") chainId: Long,
            @Path("address") user: String): MeltaNorResponse<UserProfile>

    /**
     * Like getCollectionNfts but without isApproved; the viewer goes in the zk-account header and
     * queries go out as collectionId, token, sortBy, sort, start, limit.
     */
    @GET("{version}/{chainId}/nft/approved")
    suspend fun getApprovedNfts(
            @Path("version") apiVersion: String,
            @Path("chainId") chainId: Long,
            @Header("zk-account") account: String,
            @Query("collectionId") collectionId: String,
            @Query("token") tokenId: Long,
            @Query("sortBy") sortBy: String,
            @Query("sort") sort:String,
            @Query("start") start: Int,
            @Query("limit") limit: Int): MeltaNorResponse<PagingData<NftL2Info>>

    /**
     * Sends an NFTReportData body by POST and gets back a Boolean.
     */
    @POST("{version}/{chainId}/nft/report")
    suspend fun reportNft(
            @Path("version") apiVersion: String,
            @Path("chainId") chainId: Long,
            @Body data: NFTReportData
    ): MeltaNorResponse<Boolean>

    /**
     * Posts a ProfileUpdateData body to account-info and gets back a Boolean.
     */
    @POST("{version}/{chainId}/nft/account-info")
    suspend fun updateProfile(
            @Path("version") apiVersion: String,
            @Path("chainId") chainId: Long,
            @Body profile: ProfileUpdateData): MeltaNorResponse<Boolean>

    /**
     * The header is declared before the path values; Retrofit builds the request from the
     * annotations, so this order does not change the URL.
     */
    @GET("{version}/{chainId}/nft/home")
    suspend fun getNftHomePage(
            @Header("zk-account") address: String,
            @Path("version") apiVersion: String,
            @Path("chainId") chainId: Long): MeltaNorResponse<NFTHomePageData>

    /**
     * Every submission below POSTs to this same {version}/{chainId}/tx URL; only the body type
     * differs, and each returns a String.
     */
    @POST("{version}/{chainId}/tx")
    suspend fun submitTransfer(
            @retrofit2.http.Path("version") apiVersion: String,
            @retrofit2.http.Path("chainId") chainId: Long,
            @retrofit2.http.Body txData: TxTransferData
    ) : MeltaNorResponse<String>

    /**
     * Takes a TxNftTransferData body; the first parameter is named version here but fills the same
     * {version} segment.
     */
    @POST("{version}/{chainId}/tx")
    suspend fun submitNftTransfer(
            @retrofit2.http.Path("version") version: String,
            @retrofit2.http.Path("chainId") chainId: Long,
            @retrofit2.http.Body txData: TxNftTransferData
    ) : MeltaNorResponse<String>

    /**
     * NFT withdrawal uses the same tx URL, so the TxNftWithdrawData body alone distinguishes it in
     * the request.
     */
    @POST("{version}/{chainId}/tx")
    suspend fun submitNftWithdraw(
            @retrofit2.http.Path("version") version: String,
            @retrofit2.http.Path("chainId") chainId: Long,
            @retrofit2.http.Body txData: TxNftWithdrawData
    ) : MeltaNorResponse<String>

    @POST("{version}/{chainId}/tx")
    suspend fun submitWithdraw(
            @retrofit2.http.Path("version") version: String,
            @retrofit2.http.Path("chainId") chainId: Long,
            @retrofit2.http.Body txData: TxWithdrawData
    ) : MeltaNorResponse<String>

    @POST("{version}/{chainId}/tx")
    suspend fun submitSwap(
            @retrofit2.http.Path("version") version: String,
            @retrofit2.http.Path("chainId") chainId: Long,
            @retrofit2.http.Body txData: TxSwapData
    ) : MeltaNorResponse<String>

    /**
     * Adding and removing liquidity both post to tx, each with its own body type.
     */
    @POST("{version}/{chainId}/tx")
    suspend fun submitAddLiquidity(
            @retrofit2.http.Path("version") version: String,
            @retrofit2.http.Path("chainId") chainId: Long,
            @retrofit2.http.Body txData: TxAddLiquidityData
    ) : MeltaNorResponse<String>

    @POST("{version}/{chainId}/tx")
    suspend fun submitRemoveLiquidity(
            @retrofit2.http.Path("version") version: String,
            @retrofit2.http.Path("chainId") chainId: Long,
            @retrofit2.http.Body txData: TxRemoveLiquidityData
    ) : MeltaNorResponse<String>

    @POST("{version}/{chainId}/tx")
    suspend fun submitChangePubKey(
        @retrofit2.http.Path("version") version: String,
        @retrofit2.http.Path("chainId") chainId: Long,
        @retrofit2.http.Body txData: TxChangePubKeyData
    ): MeltaNorResponse<String>

    @POST("{version}/{chainId}/tx")
    suspend fun submitNftApprove(
            @retrofit2.http.Path("version") version: String,
            @retrofit2.http.Path("chainId") chainId: Long,
            @Body txData: TxNFTApproveData
    ) : MeltaNorResponse<String>

    @POST("{version}/{chainId}/tx")
    suspend fun submitNftMint(
            @retrofit2.http.Path("version") version: String,
            @retrofit2.http.Path("chainId") chainId: Long,
            @Body txData: TxNftMintData
    ) : MeltaNorResponse<String>

    /**
     * NFT exchange is the last submission on the shared tx URL, sent as a TxNFTExchangeData body.
     */
    @POST("{version}/{chainId}/tx")
    suspend fun submitNftExchange(
            @retrofit2.http.Path("version") version: String,
            @retrofit2.http.Path("chainId") chainId: Long,
            @Body txData: TxNFTExchangeData
    ) : MeltaNorResponse<String>
}
