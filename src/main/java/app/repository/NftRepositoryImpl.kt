/*
 * Builds NFT lists for the selected account or a given chain by fetching NFT records from the
 * server, then pairing each record with its metadata from the media repository and, for market
 * views, with a token price looked up by token id. Every path that finds no metadata for an NFT
 * substitutes a placeholder carrying only chain, contract and token id. Results come back as
 * Result values rather than exceptions. The observe methods feed these loaders into a
 * MediatorLiveData that reacts to both selected-account changes and a periodic ticker.
 */
package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.asLiveData
import app.callback.WalletService
import app.chain.Chain
import app.chain.Web3ServiceRepository
import app.channel.utils.result.Result
import app.channel.utils.result.Result.Failure
import app.channel.utils.result.Result.ResultSuccess
import app.channel.utils.result.Result2
import app.ui.liquidity.resultOrThrow
import app.channel.utils.result.stateOrThrow
import app.ui.liquidity.toResult
import app.errors.ServerException
import app.network.RequestHelper
import app.nft.media.repository.NftMediaRepository
import app.ui.liquidity.FormatUtils
import kotlinx.coroutines.CoroutineScope
import org.web3j.contracts.eip721.generated.ERC721
import org.web3j.protocol.Web3j
import org.web3j.tx.ClientTransactionManager
import org.web3j.tx.gas.DefaultGasProvider
import org.meltanor.walletv3.data.nft.L2NFTMarketWrapper
import org.meltanor.walletv3.data.nft.L2NFTMarketWrapperWithAccount
import org.meltanor.walletv3.data.nft.L2NftDataWrapper
import org.meltanor.walletv3.data.nft.NftL2Info
import org.meltanor.walletv3.database.Account
import org.meltanor.walletv3.database.AppDatabase
import org.meltanor.walletv3.web3.data.NftMetaInfo
import java.math.BigInteger

class NftRepositoryImpl(
  db: AppDatabase,
  internal val service: WalletService,
  private val nftMediaRepo: NftMediaRepository,
  private val web3ServiceRepo: Web3ServiceRepository,
  private val tokenRepo: TokenRepository,
) : NftRepository {

  /**
   * Shared by every loader and by toLiveData; the selected account read here decides whose NFTs
   * are fetched.
   */
  internal val accountDao = db.accountDao

  override suspend fun loadMarketNfts(
    chain: Chain,
    nftList: List<NftL2Info>,
  ): Result<List<L2NFTMarketWrapper>> {
    // Prices are fetched first, so a price failure ends the call before any metadata loading
    // happens.
    val tokenPrices = tokenRepo.getTokenPrices(chain.chainId)
    if (tokenPrices !is Result2.Success) return tokenPrices.toResult() as Failure

    // Keys prices by id so each NFT's approvedTokenId can be resolved with a single map lookup.
    val tokenPricesMap = FormatUtils.associateByKey(
      tokenPrices.data
    ) { it.id }
    // Metadata comes back keyed by globalId, so NFTs the media repository could not resolve are
    // simply absent and fall through to the placeholder below.
    val l2NFTMetaList = nftMediaRepo.loadTokenMetas(chain, nftList)
    return ResultSuccess(
      nftList.map { nftInfo ->
        val nftMeta = l2NFTMetaList[nftInfo.globalId] ?: NftMetaInfo(
          chainId = chain.chainId,
          contract = nftInfo.contractAddress,
          id = nftInfo.tokenId,
          name = null,
          description = null,
          mediaUrl = null,
        )
        // Unlike loadAllMarketNfts, this runs the price lookup whether or not the NFT is approved;
        // an id missing from the map yields a null price.
        val nftPrice = tokenPricesMap[nftInfo.approvedTokenId]
        L2NFTMarketWrapper(nftInfo, nftMeta, nftPrice)
      }
    )
  }

  override suspend fun loadAllMarketNfts(): Result<List<L2NFTMarketWrapperWithAccount>> {
    // With no selected account, the caller gets an empty success rather than a failure.
    val account = accountDao.getSelectedAccount()
      ?: return ResultSuccess(emptyList()) // ignore null account

    // load nft list from server
    val nftListResult = RequestHelper.fetchAllPage({ start, limit -> getNftsByOwner(account.chain, account.address, start, limit) }, 100)
    if (nftListResult is Failure) return nftListResult

    // load token prices
    val tokenPrices = tokenRepo.getTokenPrices(account.chainId).toResult()
    // toResult converts the Result2 from the token repository so that its Failure can be returned
    // unchanged.
    if (tokenPrices is Failure) return tokenPrices

    val tokenPricesMap = FormatUtils.associateByKey(
      (tokenPrices as ResultSuccess).data
    ) { it.id }

    // load nft meta
    val nftList = (nftListResult as ResultSuccess).data
    val l2NFTMetaList = nftMediaRepo.loadTokenMetas(account.chain, nftList)
    // Resolves metadata positionally, so l2NFTMetaList2 at index i belongs to nftList at index i,
    // which the mapIndexed below relies on.
    val l2NFTMetaList2 = nftList.map {
      l2NFTMetaList[it.globalId] ?: NftMetaInfo(
        chainId = account.chain.chainId,
        contract = it.contractAddress,
        id = it.tokenId,
        name = null,
        description = null,
        mediaUrl = null,
      )
    }

    if (nftList.size != l2NFTMetaList2.size) {
      return Failure(IllegalStateException("l2 info list size not match meta list size."))
    }

    return ResultSuccess(
      nftList.mapIndexed { index, nftInfo ->
        val nftMeta = l2NFTMetaList2[index]
        // A price is attached only to approved NFTs; for example, an unapproved NFT with
        // approvedTokenId 5 gets null even if 5 has a price.
        val nftPrice = if (nftInfo.isApproved) tokenPricesMap[nftInfo.approvedTokenId] else null
        L2NFTMarketWrapperWithAccount(nftInfo, nftMeta, nftPrice, account)
      }
    )
  }

  /**
   * Follows the same fetch-and-pair path as loadAllMarketNfts but skips token prices entirely, so
   * a price outage cannot fail this list.
   */
  override suspend fun loadNfts(): Result<List<L2NftDataWrapper>> {
    val account = accountDao.getSelectedAccount()
      ?: return ResultSuccess(emptyList()) // ignore null account

    // load nft list from server
    val nftListResult = RequestHelper.fetchAllPage({ start, limit -> getNftsByOwner(account.chain, account.address, start, limit) }, 100)
    if (nftListResult is Failure) return nftListResult

    val nftList = (nftListResult as ResultSuccess).data
    val l2NFTMetaList = nftMediaRepo.loadTokenMetas(account.chain, nftList)
    val l2NFTMetaList2 = nftList.map {
      l2NFTMetaList[it.globalId] ?: NftMetaInfo(
        chainId = account.chain.chainId,
        contract = it.contractAddress,
        id = it.tokenId,
        name = null,
        description = null,
        mediaUrl = null,
      )
    }

    if (nftList.size != l2NFTMetaList2.size) {
      return Failure(IllegalStateException("l2 info list size not match meta list size."))
    }

    return ResultSuccess(
      nftList.mapIndexed { index, nftInfo ->
        val nftMeta = l2NFTMetaList2[index]

        L2NftDataWrapper(account, nftInfo, nftMeta)
      }
    )
  }

  override suspend fun fetchMarketNft(
    chain: Chain,
    globalId: BigInteger,
    account: Account?,
  ): Result<L2NFTMarketWrapperWithAccount> {
    return try {
      val response = service.getNftInfo(
        chain.apiVersion,
        chain.chainId,
        globalId.toString(),
        account?.address ?: ""
      )
      // A success flag of false or a missing payload both become a ServerException failure.
      if (!response.success || response.data == null) {
        return Failure(ServerException("server response but not success"))
      }
      val nftInfo = response.data

      // load nft meta info
      val nftMetaInfo = nftMediaRepo.loadMetaInfo(
        chain,
        nftInfo.contractAddress,
        nftInfo.tokenId,
        nftInfo.processedTokenUri,
      ).resultOrThrow()

      val price = if (nftInfo.isApproved) {
        // Price is needed only for approved NFTs; a failed price lookup throws and ends the whole
        // fetch as a Failure.
        tokenRepo.getTokenPrice(chain.chainId, nftInfo.approvedTokenId).stateOrThrow()
      } else null

      ResultSuccess(L2NFTMarketWrapperWithAccount(nftInfo, nftMetaInfo, price, account))
    } catch (err: Throwable) {
      Failure(err)
    }
  }

  override suspend fun fetchNftMetaInfo(
    chain: Chain,
    contractAddress: String,
    tokenId: BigInteger,
    processedTokenUri: String?,
  ): Result<NftMetaInfo> {
    // Delegates directly to the media repository, with no caching or fallback in this layer.
    return nftMediaRepo.loadMetaInfo(
      chain,
      contractAddress,
      tokenId,
      processedTokenUri,
    )
  }

  override fun getTokenUri(
    chain: Chain,
    contractAddress: String,
    tokenId: BigInteger,
  ): Result<String> {
    val web3j = web3ServiceRepo.getWeb3j(chain)
    val contract = ERC721.load(
      contractAddress,
      web3j,
      ClientTransactionManager(web3j, contractAddress),
      DefaultGasProvider()
    )
    return try {
      val response = contract.ownerOf(tokenId).send()
      ResultSuccess(response)
    } catch (err: Throwable) {
      Failure(err)
    }
  }

  override fun observeNfts(
    scope: CoroutineScope,
    tickerInterval: Int,
  ): LiveData<Result<List<L2NftDataWrapper>>> = toLiveData(
    scope, tickerInterval,
  ) {
    // The account argument supplied by the handlers is not used; loadNfts reads the selected
    // account itself.
    loadNfts()
  }

  override fun observeMarketNfts(
    scope: CoroutineScope,
    tickerInterval: Int,
  ): LiveData<Result<List<L2NFTMarketWrapperWithAccount>>> = toLiveData(
    scope, tickerInterval,
  ) {
    loadAllMarketNfts()
  }

  fun <T> toLiveData(
    scope: CoroutineScope,
    tickerInterval: Int,
    loadData: suspend (Account?) -> Result<T>,
  ): LiveData<Result<T>> {
    // Two sources drive reloads: a change in the selected account and each tick of the interval
    // flow.
    val accountLiveData = accountDao.observeSelectedAccount()
    val tickerFlow = FormatUtils.tickerFlow(tickerInterval, tickerInterval)
    // Collection of the ticker is tied to the caller's scope context, so ticks stop when that
    // scope is cancelled.
    val tickerLiveData = tickerFlow.asLiveData(scope.coroutineContext)

    // Both handlers receive the same mediator and loader, so a reload triggered by either source
    // is posted to the same LiveData.
    val mediatorLiveData = MediatorLiveData<Result<T>>()
    mediatorLiveData.addSource(accountLiveData, AccountFetchHandler(
      scope,
      mediatorLiveData,
      loadData as Function2<*, *, *>,
    ))
    mediatorLiveData.addSource(tickerLiveData, ChainScopeHandler(
      scope,
      this,
      mediatorLiveData,
      loadData as Function2<*, *, *>,
    ))

    return mediatorLiveData
  }
}
