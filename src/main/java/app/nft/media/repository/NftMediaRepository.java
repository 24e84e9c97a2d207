/*
 * Suspending data source for NFT metadata on a chain, either in bulk from L2 records or for a
 * single token.
 */
package app.nft.media.repository;

import app.chain.Chain;
import app.channel.utils.result.Result;

import java.math.BigInteger;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import org.meltanor.walletv3.data.nft.NftL2Info;
import org.meltanor.walletv3.web3.data.NftMetaInfo;

public interface NftMediaRepository {

    /**
     * The bulk lookup returns a map keyed by token id, with no Result wrapper.
     */
    Object loadTokenMetas(Chain chain, List<NftL2Info> nftL2Info,
            Continuation<? super Map<BigInteger, NftMetaInfo>> continuation);

    /**
     * The single lookup takes a contract, token id and URI, and its answer is wrapped in a Result.
     */
    Object loadMetaInfo(Chain chain, String contractAddress, BigInteger tokenId, String uri,
            Continuation<? super Result<NftMetaInfo>> continuation);
}
