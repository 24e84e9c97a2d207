/*
 * Declares NFT lookups, mostly in Kotlin suspend form (a Continuation argument and an Object
 * return), with results wrapped in Result. Two methods return LiveData streams built from a
 * caller's CoroutineScope and a refresh interval. The default methods loadMarket, getNftMetaInfo,
 * nftListLiveData and fetchNftList each forward to one abstract method with the same arguments, so
 * implementations supply only the abstract ones. getTokenUri alone answers synchronously.
 */
package app.repository;

import androidx.lifecycle.LiveData;

import java.math.BigInteger;
import java.util.List;

import app.channel.utils.result.Result;
import app.chain.Chain;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import org.meltanor.walletv3.data.nft.L2NFTMarketWrapper;
import org.meltanor.walletv3.data.nft.L2NFTMarketWrapperWithAccount;
import org.meltanor.walletv3.data.nft.L2NftDataWrapper;
import org.meltanor.walletv3.data.nft.NftL2Info;
import org.meltanor.walletv3.database.Account;
import org.meltanor.walletv3.web3.data.NftMetaInfo;

public interface NftRepository {
    /**
     * Looks up one market NFT by id for a given chain and account; the result pairs the market
     * data with the account.
     */
    Object fetchMarketNft(Chain chain, BigInteger nftId, Account account, Continuation<? super Result<L2NFTMarketWrapperWithAccount>> continuation);

    /**
     * The token URI is passed in together with the contract and token id.
     */
    Object fetchNftMetaInfo(Chain chain, String contract, BigInteger tokenId, String tokenUri, Continuation<? super Result<NftMetaInfo>> continuation);

    /**
     * fetchMarketNft and fetchNftMetaInfo, under the names that the NFT detail screens call.
     */
    default Object loadMarket(Chain chain, BigInteger nftId, Account account, Continuation<? super Result<L2NFTMarketWrapperWithAccount>> continuation) {
        return fetchMarketNft(chain, nftId, account, continuation);
    }

    default Object getNftMetaInfo(Chain chain, String contract, BigInteger tokenId, String tokenUri, Continuation<? super Result<NftMetaInfo>> continuation) {
        return fetchNftMetaInfo(chain, contract, tokenId, tokenUri, continuation);
    }

    /**
     * The stream lives in the caller's scope, so it stops when that scope is cancelled.
     */
    LiveData<Result<List<L2NftDataWrapper>>> observeNfts(CoroutineScope scope, int refreshInterval);

    LiveData<Result<List<L2NFTMarketWrapperWithAccount>>> observeMarketNfts(CoroutineScope scope, int refreshInterval);

    /**
     * loadNfts and loadAllMarketNfts take no chain or account, so the implementation decides which
     * ones to load.
     */
    Object loadNfts(Continuation<? super Result<? extends List<L2NftDataWrapper>>> continuation);

    Object loadAllMarketNfts(Continuation<? super Result<? extends List<L2NFTMarketWrapperWithAccount>>> continuation);

    /**
     * observeMarketNfts and loadAllMarketNfts, under the names that the home page's NFT view model calls.
     */
    default LiveData<Result<List<L2NFTMarketWrapperWithAccount>>> nftListLiveData(CoroutineScope scope, int refreshInterval) {
        return observeMarketNfts(scope, refreshInterval);
    }

    default Object fetchNftList(Continuation<? super Result<? extends List<L2NFTMarketWrapperWithAccount>>> continuation) {
        return loadAllMarketNfts(continuation);
    }

    /**
     * A batch form over an explicit list of NftL2Info for one chain; it yields wrappers without
     * the account attached.
     */
    Object loadMarketNfts(Chain chain, List<NftL2Info> nfts, Continuation<? super Result<? extends List<L2NFTMarketWrapper>>> continuation);

    /**
     * Returns the Result at once, with no Continuation, so the caller's thread waits for it.
     */
    Result<String> getTokenUri(Chain chain, String contract, BigInteger tokenId);
}
